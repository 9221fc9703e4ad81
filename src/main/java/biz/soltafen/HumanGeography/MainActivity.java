/*
 * Routes the app at launch. It reads the stored unlock flag from the lstate preferences, where a
 * missing value counts as 0. It starts MainProActivity when the flag is 1 and MainLiteActivity
 * otherwise, then finishes so that it is not left on the back stack.
 */
package biz.soltafen.HumanGeography;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

public class MainActivity extends Activity {

	SharedPreferences stateStore;
  	int gameState;

  	void loadGameState()
  	{
    		stateStore = getApplicationContext().getSharedPreferences("lstate", 0);
    		gameState = stateStore.getInt("lstate", 0);
    		Log.d("SingleApps", "Loaded data: game state = " + String.valueOf(stateStore.getInt("lstate", 0))); 
  	}
        
        @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
                getWindow().setFlags
		(
		    WindowManager.LayoutParams.FLAG_FULLSCREEN,
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    
		loadGameState();
		// Both branches show the same start layout briefly before leaving; only the target
		// activity differs.
		if (gameState==1)
                     {
                        setContentView(R.layout.tempstart_activity);
              		Intent intent = new Intent(this, MainProActivity.class);
              		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        		startActivity(intent);
        		finish();
                } else
                {
                        setContentView(R.layout.tempstart_activity);
                	Intent intent = new Intent(this, MainLiteActivity.class);
                	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        		startActivity(intent);
        		finish();
                }
           }    
       }
