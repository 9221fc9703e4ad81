/*
 * Shows the score of the quiz round just played, read from "Temp_Score" in "My_PREFERENCE", and
 * colours the screen by the current navigation value. onCreate must look up buttonView and
 * colourLayout before calling loadScore, because loadScore ends by calling applyColourTheme, which
 * styles those views. The back button, the system back key and the home option all leave without a
 * transition and finish this screen; both back paths go to LevelsActivity and home goes to
 * MainActivity.
 */
package biz.soltafen.HumanGeography;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class TempScoreActivity extends Activity
	{

	    Typeface regularFont;
		Typeface lightFont;
		Typeface boldFont;
		TextView scoreView;
		Button buttonView;
		LinearLayout colourLayout;
		SharedPreferences scorePrefs;
		SharedPreferences navPrefs;
		int score = 0;
		
		 private static String scoreKey = "Temp_Score";
		 private static String navigationKey = "current_navigation";

		   final Random random = new Random();	
	
		   /**
		    * Needs navPrefs to be set by loadScore first. Values 1 to 5 use colour1 to colour5, 6
		    * uses coloursc, and any other value leaves the colours as the layout defines them.
		    */
		   private void applyColourTheme() 
		   {

				if (navPrefs.getInt(navigationKey, 0) == 1) 
				{
					// match the layout with colour
					colourLayout.setBackgroundColor(getResources().getColor(R.color.colour1));
					buttonView.setBackgroundColor(getResources().getColor(R.color.colour1));
				}

				if (navPrefs.getInt(navigationKey, 0) == 2) 
				{
					colourLayout.setBackgroundColor(getResources().getColor(R.color.colour2));
					buttonView.setBackgroundColor(getResources().getColor(R.color.colour2));
				}
				
				if (navPrefs.getInt(navigationKey, 0) == 3) 
				{
					colourLayout.setBackgroundColor(getResources().getColor(R.color.colour3));
					buttonView.setBackgroundColor(getResources().getColor(R.color.colour3));
				}
				
				if (navPrefs.getInt(navigationKey, 0) == 4) 
				{
					colourLayout.setBackgroundColor(getResources().getColor(R.color.colour4));
					buttonView.setBackgroundColor(getResources().getColor(R.color.colour4));
				}
				
				if (navPrefs.getInt(navigationKey, 0) == 5) 
				{
					colourLayout.setBackgroundColor(getResources().getColor(R.color.colour5));
					buttonView.setBackgroundColor(getResources().getColor(R.color.colour5));
				}
				
				if (navPrefs.getInt(navigationKey, 0) == 6) 
				{
					colourLayout.setBackgroundColor(getResources().getColor(R.color.coloursc));
					buttonView.setBackgroundColor(getResources().getColor(R.color.coloursc));

				}

			}

	 // load score preference and navigation preference
	 public void loadScore() 
	 {
		
		 // scorePrefs and navPrefs open the same "My_PREFERENCE" file, so both fields read one
		 // store.
		 scorePrefs  = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
	
		 Log.d("TempSocre", String.valueOf(scorePrefs.getInt(scoreKey,0)));
		 // A missing key gives 0, which shows the below-600 message.
		 score = scorePrefs.getInt(scoreKey, 0);
			navPrefs  = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
		 navPrefs.getInt(navigationKey, 0);
		 Log.d("Quiz Type", String.valueOf(navPrefs.getInt(navigationKey, 0)));
		 applyColourTheme();
		
	 	}
	 
	public void btnPressedBack(View view)
		{
			
			
			// Change activity to the levels screen
			Intent intention = new Intent(this, LevelsActivity.class);
			intention.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intention);
			finish();
			     		
		}
	
		// return to the levels screen
		@Override

		public void onBackPressed()
		{

			Intent intention = new Intent(this, LevelsActivity.class);

			intention.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

			startActivity(intention);

			finish();

		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tempscore_activity);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		buttonView = (Button) findViewById(R.id.btnsc);
		colourLayout = (LinearLayout) findViewById(R.id.layout_colour);

		regularFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		lightFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		boldFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");
	     scoreView = (TextView) findViewById(R.id.textView1);

	     scoreView.setTypeface(boldFont);
	     // Called only after the views exist, because loadScore colours them.
	     loadScore();

  		String  scoreMessage = "You scored " + String.valueOf(score) + " Points. Score more than 600 points to unlock the next level";
  		// 600 or more replaces the default text. For example, 600 shows "Welldone!! you scored 600
  		// Points", while 599 keeps the hint to score more.
  		if (score >= 600)
  		scoreMessage = "Welldone!! you scored " + String.valueOf(score) + " Points";

  		scoreView.setText(scoreMessage);

		 }

		@Override

		public boolean onCreateOptionsMenu(Menu menu)
		{

			// Inflate the menu; this adds items to the action bar if it is present.

			getMenuInflater().inflate(R.menu.main, menu);

			return true;

		}

	//synch with menu items
		@Override

		public boolean onOptionsItemSelected(MenuItem option)

		{

			// android.R.id.home is the action bar's home item; every other item goes to the
			// default handling.
			switch (option.getItemId())

			{


			case android.R.id.home:



				Intent intention1 = new Intent(this, MainActivity.class);


				intention1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);


				startActivity(intention1);


				finish();


				// app icon in action bar clicked; go home


				return true;



			default:


				return super.onOptionsItemSelected(option);


			}


		}

	}
