/*
 * Shows the purchase screen for the selected category. It binds to the in-app billing service,
 * starts BillingHelper setup and reads the saved purchase state. It then fills the header labels
 * from LevelInfo and colours the screen from the scores in that category's table. The int stored
 * under "current_navigation" in "My_PREFERENCE" picks the LevelInfo, the database and table names,
 * and the colours in applyLevelTheme. gameState mirrors the int saved under "lstate" and decides
 * whether handleUnlockClick starts a purchase and which text updateUnlockState shows.
 * saveGameState writes gameState and loadGameState reads it back.
 */
package biz.soltafen.HumanGeography;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.soltafen.HumanGeography.billing.BillingHelper;
import biz.soltafen.HumanGeography.billing.ConsumeFinishedListener;
import biz.soltafen.HumanGeography.billing.PurchaseFinishedListener;
import biz.soltafen.HumanGeography.billing.QueryInventoryFinishedListener;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

public class ShopActivity extends Activity
	
{
		
	
	/**
	 * Filled once in onCreate from the category's score table and read as LevelInfo2 elements by
	 * updateScoreRows, which reads indices 0 to 19, so the table needs at least 20 records.
	 */
	List scores;
	/**
	 * Scratch reference that updateScoreRows points first at the current record and then at the
	 * previous one in each pass.
	 */
	LevelInfo2 currentScore;

	LinearLayout actionBarLayout;
	Animation fadeOutAnim;
	Animation fadeInAnim;
	Button buyButton;
	TextView headlineView;
    TextView subheadlineView;
    TextView captionView;
	TextView messageView;
    Typeface regularFont;
	Typeface lightFont;
	Typeface boldFont;
 	

	/**
	 * onDestroy unbinds serviceConnection only when this field is non-null.
	 */
	IInAppBillingService billingClient;
	
	BillingHelper billingHelper;
	/**
	 * Built during field initialisation so it already exists when onCreate passes it to
	 * bindService, and onDestroy can pass the same instance to unbindService.
	 */
	ServiceConnection serviceConnection = new ShopBillingConnection(this);
	SharedPreferences preferences;
	SharedPreferences levelStatePrefs;
	DatabaseHelper database;

	
	/**
	 * Both names are static and are overwritten from LevelInfo in onCreate before the
	 * DatabaseHelper is built with them.
	 */
	private static String databaseName = "";
	private static String scoreTableName = "";

	
	/**
	 * Key of the navigation value in "My_PREFERENCE"; TempScoreActivity reads the same key from
	 * the same file.
	 */
	private static String navigationKey = "current_navigation";

	int levelCount = 20;
	int initialLevel = 1;
	int initialState = 0;
	/**
	 * 0 means locked and 1 means unlocked, as handleUnlockClick and updateUnlockState treat it; a
	 * missing "lstate" entry loads as 0.
	 */
	int gameState;
			
	String productId;
	String productTitle;
	String productCost;
	/**
	 * updateUnlockState tests only productPrice for null before showing productTitle and
	 * productCost.
	 */
	String productPrice;
	String productDescription;
	
	@Override

// load all required objects and initialize onCreate		
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.shop_activity);
		
		// bind to the billing service
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");

		// BIND_AUTO_CREATE creates the service if it is not running; connection events go to
		// ShopBillingConnection.
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

		// set up the billing helper with the app's licence key
		billingHelper = new BillingHelper(this, "YOUR_LICENSE_PUBLIC_KEY");
		// The setup outcome is reported to ShopBillingStub, which receives this activity.
		billingHelper.startSetup(new ShopBillingStub(this));
		
		// load the saved purchase state
		loadGameState ();
		
		fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.animfadeout);
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.animfadin);
	    regularFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		lightFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		boldFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");
		headlineView = (TextView) findViewById(R.id.tV1);
	    subheadlineView = (TextView) findViewById(R.id.tV2);
	    captionView = (TextView) findViewById(R.id.tV3);
	    headlineView.setTypeface(boldFont);
        subheadlineView.setTypeface(regularFont);
        captionView.setTypeface(lightFont);
		buyButton = (Button) findViewById(R.id.btnsc);
		messageView = (TextView) findViewById(R.id.textView1);
		
		actionBarLayout = (LinearLayout) findViewById(R.id.layout_fakeactionbar);
		// The application context gives the same preference file that the other screens read.
		preferences  = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
		preferences.getInt(navigationKey, 0);

		// load level information for labels
		LevelInfo levelInfo = new LevelInfo(preferences.getInt(navigationKey, 0));

		// Concatenating with "" turns a field that LevelInfo left null, as with navigation value
		// 0, into the text "null" instead of failing in setText.
		headlineView.setText(levelInfo.category + "");
		subheadlineView.setText(levelInfo.subtitle + "");
		captionView.setText(levelInfo.subject + "");
			
		// These two assignments must come before the DatabaseHelper below, which opens the table
		// they name.
		scoreTableName = levelInfo.scoreTable;
		databaseName = levelInfo.databaseName;

		// load scores from the scoreboard database 
		database = new DatabaseHelper(this,databaseName, scoreTableName, 0,0);
		// The records are read in one call and the helper is closed straight away, so later code
		// in this class uses only the scores list.
		scores = database.getAllRecords();
		database.close();		

		updateScoreRows ();		
	
		// gameState was loaded before this check, so the lock text matches the saved state;
		// navigation values 0 and 1 leave the button and message as the layout defines them.
		if (preferences.getInt(navigationKey, 0) >= 2)
		{
			if (gameState == 1)
			{
				// displays the unlocked state
			updateUnlockState(1);
			}
			else
			{
				// displays the locked state
			updateUnlockState(0);
			}
		}
	}
// update score rows and unlock status of the level
	final void updateScoreRows()
	{
		// Stays 0 while the first record is handled; only records from index 1 on read a real
		// previous score.
		int previousScoreValue = 0;
		int scoreItem = 0;
		// Runs exactly 20 times; scoreItem follows the same index and, after its increment, holds
		// the 1-based level number passed to applyLevelTheme.
		for (int count = 0; count <= 19; count++)
		{
			int colorItem = 1;

			currentScore = (LevelInfo2) scores.get(scoreItem);
			int scoreValue = currentScore.getScore();

			currentScore.getName();

				// For every record after the first, reads the score of the record just before it.
				if ( scoreItem >= 1) 
				{
					currentScore = (LevelInfo2) scores.get(scoreItem - 1);

					previousScoreValue = currentScore.getScore();

				}

			scoreItem++;

			// Level 1 gets colour 3 at 599 or more, else 2. A later level gets 3 or 2 only when
			// the previous score is at least 599, and its own score of at least 599 picks 3;
			// otherwise it gets 1. Example: scores 650, 600, 300, 700 give 3, 3, 2, 1.
			if(scoreItem == 1)
			{
					if(scoreValue >= 599)
					{
					colorItem = 3;
					applyLevelTheme(scoreItem, colorItem);
					}
					else
					{
					colorItem = 2;
					applyLevelTheme(scoreItem, colorItem);
					}

			} else {
				if(previousScoreValue >= 599)
				{
					if (scoreValue >= 599) 
					{
						colorItem = 3;
						applyLevelTheme(scoreItem, colorItem);
					} 
					else 
					{
						colorItem = 2;
						applyLevelTheme(scoreItem, colorItem);
					}
				}
				else
				{

					colorItem = 1;
					applyLevelTheme(scoreItem, colorItem);
				}
		}
	}
}
// apply the colour theme of the current category

	private void applyLevelTheme(int level, int state) 
	{
		int[] buttonImages = new int[4];
		buttonImages[0] = R.drawable.imgbtnlevellock;
		buttonImages[1] = R.drawable.imgbtnlevellock;
		// Each navigation value from 1 to 5 sets the fake action bar and the buy button to its own
		// colour, 6 uses coloursc, and any other value leaves both unchanged.
		if (preferences.getInt(navigationKey, 0) == 1) 
		{
			// match the buttons with level
			buttonImages[3] = R.drawable.imgbtnlevel1check;
			buttonImages[2] = R.drawable.imgbtnlevel1ready;
			actionBarLayout.setBackgroundColor(getResources().getColor(	R.color.colour1));
			buyButton.setBackgroundColor(getResources().getColor(R.color.colour1));
		}

		if (preferences.getInt(navigationKey, 0) == 2) 
	
		{
			// match the button with level
			buttonImages[3] = R.drawable.imgbtnlevel2check;
			buttonImages[2] = R.drawable.imgbtnlevel2ready;
			actionBarLayout.setBackgroundColor(getResources().getColor(	R.color.colour2));
			buyButton.setBackgroundColor(getResources().getColor(R.color.colour2));																								
		}

		if (preferences.getInt(navigationKey, 0) == 3) 
		{
			// match the button with level
			buttonImages[3] = R.drawable.imgbtnlevel3check;
			buttonImages[2] = R.drawable.imgbtnlevel3ready;
			actionBarLayout.setBackgroundColor(getResources().getColor(	R.color.colour3));
			buyButton.setBackgroundColor(getResources().getColor(R.color.colour3));																								
		}
		
		if (preferences.getInt(navigationKey, 0) == 4) 
		{
			// match the button with level
			buttonImages[3] = R.drawable.imgbtnlevel4check;
			buttonImages[2] = R.drawable.imgbtnlevel4ready;
			actionBarLayout.setBackgroundColor(getResources().getColor(	R.color.colour4));
			buyButton.setBackgroundColor(getResources().getColor(R.color.colour4));																								
		}		
		
		if (preferences.getInt(navigationKey, 0) == 5) 
		{
			// match the button with level
			buttonImages[3] = R.drawable.imgbtnlevel5check;
			buttonImages[2] = R.drawable.imgbtnlevel5ready;
			actionBarLayout.setBackgroundColor(getResources().getColor(	R.color.colour5));
			buyButton.setBackgroundColor(getResources().getColor(R.color.colour5));																								
		}

		if (preferences.getInt(navigationKey, 0) == 6) 
		{
			actionBarLayout.setBackgroundColor(getResources().getColor(R.color.coloursc));
			buyButton.setBackgroundColor(getResources().getColor(R.color.coloursc));
		}	
		
	
	}

	// handle the click of the unlock button
	public void handleUnlockClick()
 {
	 // In state 0 this starts the purchase of product "unlock" with request code 10001, and that
	 // result reaches onActivityResult. In state 1 it only relabels the button.
	 if (gameState == 0 )
	 {
	 	 Log.d("DrMedicalLite", "Try Unlock " + String.valueOf(gameState));
		 billingHelper.launchPurchaseFlow ( this, "unlock", 10001,
	 		 purchaseListener, "mypurchasetoken");
	 }
	 if (gameState == 1 )
	 {
	 	 Log.d("DrMedicalLite", "unlocked" + String.valueOf(gameState));
	 	 buyButton.setText("UNLOCKED"); 		 
	 }
 }
 
		 // update the user interface (lock/unlock)
		 public void updateUnlockState(int state)
		 {

				 // A state other than 0 or 1 changes nothing. In state 0 the price line replaces
				 // the default text only after productPrice has been set.
				 if (state == 0 )
				 {
				 	 Log.d("DrMedicalLite", "Keep Levels Locked " + String.valueOf(state));
				 	 buyButton.setText("UNLOCK");

				 	 if (productPrice != null)
				 	 {

					 messageView.setText(productTitle	+ " only for " + productCost);
					 
					}else
					{
					 messageView.setText("UNLOCK to play all 20 levels" + " and 5 categories and compete in all Leaderboards");
				 }
				 }

				 if (state == 1 )
				 {
				 	 Log.d("DrMedicalLite", "Levels Unlocked " + String.valueOf(state));
				 	 messageView.setText("Congratulations, You are enjoying the premium version"); 	
				 	 buyButton.setText("UNLOCKED"); 		 
				 }
		 }
	
	// call this method to query purchases
			  public void queryPurchases() 
			   {
			  	
					 // The query result is delivered to inventoryListener.
					 billingHelper.queryInventory(inventoryListener);
			   }

// handle clicked action bar buttons
	public void btnPressedBack(View view)
	{
		
		// Change activity to the main screen

		Intent intention = new Intent(this, MainActivity.class);

		// NO_ANIMATION skips the transition, and finish removes this screen so back navigation
		// does not return to it.
		intention.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		startActivity(intention);
		finish();
		     		
	}
  
	public void btnPressedBlocker(View view)
	{
					messageView.setVisibility(View.VISIBLE);
					messageView.startAnimation(fadeInAnim);
				
	}
	public void btnPressedScore(View view)
	{
		// The score button starts the same unlock flow as handleUnlockClick.
		handleUnlockClick();
	}
	 
	// start query request to retrieve product information
	 public void startPurchaseLookup ( )
	    {
			 Log.d("DrMedicalLite", "productId of IAB = " + productId); 
	    		// The product lookup runs on a new thread so it does not block the UI thread;
	    		// ShopProductQuery gets this activity.
	    		new Thread (new ShopProductQuery(this)).start ();
	    }
	    
	        // save the purchase state
				void saveGameState()
				{
					
					// The purchase state lives in its own preference file "lstate", apart from
					// "My_PREFERENCE".
					levelStatePrefs = getApplicationContext().getSharedPreferences("lstate", 0);
					SharedPreferences.Editor levelStateEditor = levelStatePrefs.edit();
					levelStateEditor.putInt ("lstate", gameState);
					// commit writes synchronously, so the reload that follows reads the value just
					// stored and gameState stays in step with storage.
					levelStateEditor.commit();
					 Log.d("DrMedicalLite", "Saved data: game state = " + String.valueOf(gameState));
					 loadGameState ();
				}
				    
			    // load the purchase state
				void loadGameState()
				{
					levelStatePrefs = getApplicationContext().getSharedPreferences("lstate", 0);
					gameState = levelStatePrefs.getInt("lstate", 0);
					
					 Log.d("DrMedicalLite", "Loaded data: game state = " + String.valueOf( levelStatePrefs.getInt("lstate", 0)));

				}
				 
			    
				 // pass the result of a purchase to the billing helper
				@Override
				protected void onActivityResult(int requestCode, int resultCode, Intent data)
				{
				
					// The default handling runs only when BillingHelper reports that it did not
					// handle this result.
					if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
					{
						super.onActivityResult(requestCode, resultCode, data);
					}
				}
				           
				    // conclude all processes related to the billing before and after the closure of the activity
				    @Override
				    public void onDestroy()
				    		{
				    		super.onDestroy();
				    			// The helper is disposed and then set to null so that nothing
				    			// later in this activity uses it.
				    			if ( billingHelper != null )
				    			{
				    			billingHelper.dispose();
				    			}

				    			billingHelper = null;

				    			// Unbinding is skipped whenever billingClient is null.
				    			if ( billingClient != null )
				    			{
				    				unbindService(serviceConnection);
				    			}
				    		}

				    // billing listeners
				    PurchaseFinishedListener purchaseListener = new ShopPurchaseListener(this);
				    /**
				     * Field initialisers run before onCreate, so these listeners exist before
				     * handleUnlockClick or queryPurchases pass them to BillingHelper.
				     */
				    QueryInventoryFinishedListener inventoryListener = new ShopInventoryListener(this);
				    ConsumeFinishedListener consumeListener = new ShopConsumeListener(this);
				 
	// default methods
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.main, menu);

		return true;

	}

	/**
	 * The system back button leaves this screen the same way btnPressedBack does.
	 */
	@Override
	public void onBackPressed()
	{
		// Change activity to the main screen

		Intent intention = new Intent(this, MainActivity.class);

		intention.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		startActivity(intention);

		finish();

	}
	
}
