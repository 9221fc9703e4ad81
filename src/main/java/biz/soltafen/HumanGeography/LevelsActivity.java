/*
 * Shows the twenty level buttons for the category stored under the navigation key, marking each as
 * locked, ready or completed from scores read out of that category's database, and sends presses
 * to the quiz, the score screen or the main screen. onCreate finds the views and reads the
 * category from preferences. It then loads all score records and calls refreshLevels, which turns
 * each score and its predecessor's into a state that updateLevelButton maps to an icon and a theme
 * colour. For category values of 6 and above, an unlock flag kept in the lstate preferences
 * decides whether a blocker overlay and an UNLOCK purchase button are shown. The purchase flow
 * goes through BillingHelper, with listener objects that each hold this activity.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.soltafen.HumanGeography.billing.BillingHelper;
import biz.soltafen.HumanGeography.billing.PurchaseFinishedListener;
import biz.soltafen.HumanGeography.billing.QueryInventoryFinishedListener;
import biz.soltafen.HumanGeography.billing.SetupListener;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

public class LevelsActivity extends Activity
{
	private static String dbName = "";
	private static String dbTable = "";
  
	/**
	 * Preference key whose integer value selects the category; it is read from the My_PREFERENCE
	 * store, and 0 is used when it is absent.
	 */
	private static String currentNavigationKey = "current_navigation";
  
  	/**
  	 * 1 when the levels are unlocked and 0 otherwise; it is loaded from and saved to the lstate
  	 * preferences and only consulted when the category value is 6 or more.
  	 */
  	int gameState;
  	/**
  	 * Number of level buttons and of score records that refreshLevels reads; levels must hold at
  	 * least this many entries, or the list lookup throws.
  	 */
  	int levelCount=20;
  	int defaultLevel=1;
  	int defaultState=0;
  	
	TextView categoryView;
	TextView subtitleView;
	TextView subjectView;
	
	ImageButton levelButton11;
	ImageButton levelButton12;
	ImageButton levelButton13;
	ImageButton levelButton14;
	ImageButton levelButton15;
	ImageButton levelButton16;
	ImageButton levelButton17;
	ImageButton levelButton18;
	ImageButton levelButton19;
	ImageButton levelButton20;
	
	ImageButton blockerButton;
	Button scoreButton;

	SharedPreferences prefs;
	SharedPreferences stateStore;
	
	DatabaseHelper levelDatabase;
	/**
	 * Score records for the current category, one per level in order, filled once in onCreate from
	 * getAllRecords.
	 */
	List levels;
	/**
	 * Scratch reference reused by refreshLevels; after a refresh it points at the last record
	 * read.
	 */
	LevelInfo2 currentLevel;

	Animation fadeOutAnimation;
	Animation fadeInAnimation;

  	Typeface regularFont;
  	Typeface lightFont;
  	Typeface boldFont;  	
  	
  	ImageButton levelButton1;
  	ImageButton levelButton2;
  	ImageButton levelButton3;
  	ImageButton levelButton4;
  	ImageButton levelButton5;
  	ImageButton levelButton6;
  	ImageButton levelButton7;
  	ImageButton levelButton8;
  	ImageButton levelButton9;
  	ImageButton levelButton10;

  	LinearLayout actionBarLayout;
  	TextView unlockMessageView;
  	TextView colourBoxView;
  	
  	BillingHelper billingHelper;
  	/**
  	 * Product details for the unlock purchase; updateUnlockState shows the title and cost only
  	 * once unlockPrice is non-null, and falls back to a fixed message before that.
  	 */
  	String unlockSku;
  	String unlockCost;
  	String unlockPrice;
  	String unlockTitle;
  	String unlockDescription;
  	
    IInAppBillingService billingService;

  	/**
  	 * Each listener receives this activity in its constructor, so its callbacks can reach back
  	 * into the activity's state and views.
  	 */
  	PurchaseFinishedListener purchaseListener = new LevelsPurchaseListener(this);
  	QueryInventoryFinishedListener inventoryListener = new LevelsInventoryListener(this);
 	SetupListener billingCallback = new LevelsSetupListener(this);
  	/**
  	 * Bound in onCreate; onDestroy unbinds it only when billingService has been set.
  	 */
  	ServiceConnection serviceConnection = new LevelsBillingConnection(this);
  	
/**
 * Runs LevelsProductQuery on a new thread so that the product query does not block the UI thread.
 */
public void startWorker()
{
    new Thread(new LevelsProductQuery(this)).start();
}
      
/**
 * Level 1 is always playable, and level n is playable only when level n-1 scored at least 599. A
 * playable level whose own score is 599 or more gets state 3 (check icon), another playable level
 * gets state 2 (ready), and any other level gets state 1 (lock). Example: scores 650, 300, 0 give
 * states 3, 2, 1 for levels 1 to 3.
 */
final void refreshLevels()
{
  int loopCount=0;
  int prevScore=0;
  
  for (loopCount=0;loopCount<=levelCount-1;loopCount++)
  {
    currentLevel = (LevelInfo2)levels.get(loopCount);
    int currScore  = currentLevel.getScore();
    currentLevel.getLevel();
    // The previous record is read only after the current score is held in currScore, so reusing
    // currentLevel here loses nothing.
    if (loopCount>=1)
    {
      currentLevel = (LevelInfo2)levels.get(loopCount-1);
      prevScore  = currentLevel.getScore();
    }
    
    // The first level has no predecessor, so it is never shown as locked.
    if (loopCount==0)
    {
      if (currScore >= 599)
      {
        updateLevelButton(loopCount+1,3);
      } else
      {
        updateLevelButton(loopCount+1,2);
      }
    } else if (prevScore >= 599) // can we play this level
    {
      if (currScore >= 599) // was it done with distinction
      {
	updateLevelButton(loopCount+1,3);
      } else
      {
	updateLevelButton(loopCount+1,2); // level enabled
      }
    } else
    {
	updateLevelButton(loopCount+1,1); // level locked image
    }
  }
}

/**
 * Sets one button's icon from levelState (1 lock, 2 ready, 3 check) and enables the button for
 * states 2 and 3. It never disables a button, so it relies on onCreate having disabled them all
 * first. The theme colours are also repainted on every call, once per level.
 */
private void updateLevelButton(int levelNumber, int levelState)
{
  // Index 0 is a lock icon too, so a state of 0 would still show a lock.
  int [] levelIcons = new int [4];
  levelIcons[0] = R.drawable.imgbtnlevellock;
  levelIcons[1] = R.drawable.imgbtnlevellock;
  levelIcons[2] = R.drawable.imgbtnlevel1ready;
  levelIcons[3] = R.drawable.imgbtnlevel1check;
  
    // Each category 1 to 5 has its own ready/check icons and theme colour. 6 and above keep the
    // first category's icons.
    if (prefs.getInt(currentNavigationKey, 0)==1)
    {
      levelIcons[2] = R.drawable.imgbtnlevel1ready;
      levelIcons[3] = R.drawable.imgbtnlevel1check;
      actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour1));
      scoreButton.setBackgroundColor(getResources().getColor(R.color.colour1));
      colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour1));
    }
    
    if (prefs.getInt(currentNavigationKey, 0)==2)
    {
      levelIcons[2] = R.drawable.imgbtnlevel2ready;
      levelIcons[3] = R.drawable.imgbtnlevel2check;
      actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour2));
      scoreButton.setBackgroundColor(getResources().getColor(R.color.colour2));
      colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour2));
    }
    
    if (prefs.getInt(currentNavigationKey, 0)==3)
    {
      levelIcons[2] = R.drawable.imgbtnlevel3ready;
      levelIcons[3] = R.drawable.imgbtnlevel3check;
      actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour3));
      scoreButton.setBackgroundColor(getResources().getColor(R.color.colour3));
      colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour3));
    }
    
    if (prefs.getInt(currentNavigationKey, 0)==4)
    {
      levelIcons[2] = R.drawable.imgbtnlevel4ready;
      levelIcons[3] = R.drawable.imgbtnlevel4check;
      actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour4));
      scoreButton.setBackgroundColor(getResources().getColor(R.color.colour4));
      colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour4));
    }
    
    if (prefs.getInt(currentNavigationKey, 0)==5)
    {
      levelIcons[2] = R.drawable.imgbtnlevel5ready;
      levelIcons[3] = R.drawable.imgbtnlevel5check;
      actionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour5));
      scoreButton.setBackgroundColor(getResources().getColor(R.color.colour5));
      colourBoxView.setBackgroundColor(getResources().getColor(R.color.colour5));
    }
    
    // Value 6 paints the bar and the score button with the score-centre colour but leaves
    // colourBoxView's colour as it was.
    if (prefs.getInt(currentNavigationKey, 0)==6)
    {
      actionBarLayout.setBackgroundColor(getResources().getColor(R.color.coloursc));
      scoreButton.setBackgroundColor(getResources().getColor(R.color.coloursc));
    }
    // A levelNumber outside 1 to 20 matches no case and changes nothing.
    switch (levelNumber)
    {
     case 1:
        levelButton1.setImageResource(levelIcons[levelState]);
	if (levelState > 1) {levelButton1.setEnabled(true);}
   	break;
    case 2:
        levelButton2.setImageResource(levelIcons[levelState]);
	if (levelState > 1) {levelButton2.setEnabled(true);}   	
    	break;
    case 3:
    	levelButton3.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton3.setEnabled(true);}
    	break;
    case 4:
        levelButton4.setImageResource(levelIcons[levelState]);
	if (levelState > 1) {levelButton4.setEnabled(true);}
   	break;
    case 5:
        levelButton5.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton5.setEnabled(true);}
    	break;
    case 6:
    	levelButton6.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton6.setEnabled(true);}
    	break;
    case 7:
    	levelButton7.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton7.setEnabled(true);}
    	break;
    case 8:
    	levelButton8.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton8.setEnabled(true);}
    	break;
    case 9:
    	levelButton9.setImageResource(levelIcons[levelState]);
	if (levelState > 1) {levelButton9.setEnabled(true);}
    	break;
    case 10:
    	levelButton10.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton10.setEnabled(true);}
    	break;
   
    case 11:
    	levelButton11.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton11.setEnabled(true);}
    	break;
    case 12:
    	levelButton12.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton12.setEnabled(true);}
    	break;
    case 13:
    	levelButton13.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton13.setEnabled(true);}
    	break;
    case 14:
    	levelButton14.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton14.setEnabled(true);}
    	break;
    case 15:
    	levelButton15.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton15.setEnabled(true);}
    	break;
    case 16:
    	levelButton16.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton16.setEnabled(true);}
    	break;

    case 17:
    	levelButton17.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton17.setEnabled(true);}
    	break;
    case 18:
    	levelButton18.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton18.setEnabled(true);}
    	break;
    case 19:
    	levelButton19.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton19.setEnabled(true);}
    	break;
    case 20:
    	levelButton20.setImageResource(levelIcons[levelState]);   
	if (levelState > 1) {levelButton20.setEnabled(true);}
    	break;
    }
}

/**
 * Returns to MainActivity without a transition and finishes this activity, so it is not kept on
 * the back stack.
 */
public void btnPressedBack(View v)
{
  Intent intent = new Intent(this, MainActivity.class);
  intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  startActivity(intent);
  finish();
}

/**
 * Fades in the unlock message and its colour box, and keeps blockerButton visible alongside them.
 */
public void btnPressedBlocker(View v)
{
  unlockMessageView.setVisibility(View.VISIBLE);
  colourBoxView.setVisibility(View.VISIBLE);
  blockerButton.setVisibility(View.VISIBLE);
  unlockMessageView.startAnimation(fadeInAnimation);
  colourBoxView.startAnimation(fadeInAnimation);
}

public void btnPressedScore(View v)
{
      openScoreCentre();
}

/**
 * For category 6 and above, a locked state starts the purchase flow with request code 10001, whose
 * result onActivityResult hands to billingHelper, and an unlocked state opens ScoreMenuActivity.
 * Other categories go straight to ScoreMenuActivity.
 */
public void openScoreCentre()
{
   if (prefs.getInt(currentNavigationKey, 0)>=6)
   {
    
	    /* if locked */
     if (gameState==0)
     {
      Log.d("DrMedicalLite", "Try Unlock " + String.valueOf(gameState));  
      billingHelper.launchPurchaseFlow(this,"unlock",10001,purchaseListener,"mypurchasetoken");
    }
	    // take to score centre
    if (gameState==1)
    {
      Log.d("DrMedicalLite", "Take to Score Centre" + String.valueOf(gameState));
      Intent intent = new Intent(this, ScoreMenuActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
      finish();
    }
    
    
  } else
  {
      Log.d("DrMedicalLite", "Take to Score Centre" + String.valueOf(gameState));
      Intent intent = new Intent(this, ScoreMenuActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
      finish();
  }
}

/**
 * Maps the tapped button's id to a level number (ImageButton00 is level 1, ImageButton19 is level
 * 20) and starts QuizActivity with it as the level extra; an unmatched id sends level 0.
 */
public void onlevelPressed(View v)
{
  int level = 0;
  switch (v.getId())
  {
    case R.id.ImageButton00:
      level = 1;
    break;	
    case R.id.ImageButton01:
      level = 2;
    break;
    case R.id.ImageButton02:
      level = 3;
    break;
    case R.id.ImageButton03:
      level = 4;
    break;
    case R.id.ImageButton04:
      level = 5;
    break;
    case R.id.ImageButton05:
      level = 6;
    break;
    case R.id.ImageButton06:
      level = 7;
    break;
    case R.id.ImageButton07:
      level = 8;
    break;
    case R.id.ImageButton08:
      level = 9;
    break;
    case R.id.ImageButton09:
      level = 10;
    break;
    
    case R.id.ImageButton10:
      level = 11;
    break;	
    case R.id.ImageButton11:
      level = 12;
    break;
    case R.id.ImageButton12:
      level = 13;
    break;
    case R.id.ImageButton13:
      level = 14;
    break;
    case R.id.ImageButton14:
      level = 15;
    break;
    case R.id.ImageButton15:
      level = 16;
    break;
    case R.id.ImageButton16:
      level = 17;
    break;
    case R.id.ImageButton17:
      level = 18;
    break;
    case R.id.ImageButton18:
      level = 19;
    break;
    case R.id.ImageButton19:
      level = 20;
    break;
  
  }
  Intent intent = new Intent(this,QuizActivity.class);
  intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  intent.putExtra("level", level);
  startActivity(intent);
  finish();
}

/**
 * Writes gameState to the lstate preferences with a synchronous commit, then reloads it so that
 * the field matches what the store now holds.
 */
void saveGameState()
{
   stateStore = getApplicationContext().getSharedPreferences("lstate", 0);
   SharedPreferences.Editor editor = stateStore.edit();
   editor.putInt("lstate", gameState);
   editor.commit();
   Log.d("DrMedicalLite", "Saved data: game state = " + String.valueOf(gameState));
   loadGameState(); 
}

/**
 * A missing key yields 0, which is treated as the locked state.
 */
void loadGameState()
{
  stateStore = getApplicationContext().getSharedPreferences("lstate", 0);
  gameState = stateStore.getInt("lstate", 0);
  Log.d("DrMedicalLite", "Loaded data: game state = " + String.valueOf(stateStore.getInt("lstate", 0))); 
}

/**
 * Applies the unlock state to the screen only for category 6 and above. 0 shows the blocker, a
 * lock on the first button and the UNLOCK label, 1 hides the whole overlay and shows the SCORE
 * CENTRE label, and any other value changes nothing.
 */
public void  updateUnlockState(int unlockState)
{
  if (prefs.getInt(currentNavigationKey, 0)>=6)
  {
  
	 /* if locked */
    if (unlockState==0)
    {
      Log.d("DrMedicalLite", "Keep Levels Locked " + String.valueOf(unlockState));
                
      blockerButton.setVisibility(View.VISIBLE);
      levelButton1.setImageResource(R.drawable.imgbtnlevellock);
      scoreButton.setText("UNLOCK");
      
      // Once price details have been loaded, the message names the product title and its cost;
      // before that a fixed text is shown.
      if (unlockPrice != null)
      {
    	unlockMessageView.setText(unlockTitle+" only for "+unlockCost);
      } else
      {
      unlockMessageView.setText("UNLOCK to play all 20 levels and 5 categories and compete in all Leaderboards");
      }
    }
    
	    // unlocked
    if (unlockState==1)
    {
      Log.d("DrMedicalLite", "Levels Unlocked " + String.valueOf(unlockState));
      unlockMessageView.setVisibility(View.GONE);
      colourBoxView.setVisibility(View.GONE);
      blockerButton.setVisibility(View.GONE);
      scoreButton.setText("SCORE CENTRE");
    }
    
    
  } else
  {
      Log.d("DrMedicalLite", "Free stage");
  }
}

public void queryInventory()
{
  billingHelper.queryInventory(inventoryListener);
}
  
/**
 * billingHelper gets the result first, for example for the 10001 purchase request; only results it
 * does not handle reach the default handling.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data)
{
  if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
  {
    super.onActivityResult(requestCode, resultCode, data);
  }
}

  /**
   * Behaves like the back button: it starts MainActivity directly rather than popping the back
   * stack.
   */
  @Override
  public void onBackPressed()
  {
      Intent intent = new Intent(this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
      finish();
  }


  /**
   * The order of steps matters. The views must be found before refreshLevels and updateUnlockState
   * touch them. prefs must be set before updateLevelButton reads the category. loadGameState must
   * run before the unlock check at the end.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags
		(
			    WindowManager.LayoutParams.FLAG_FULLSCREEN,
			    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.levels_activity);

    // Binds the Play Store in-app billing service by its action and package, with
    // serviceConnection receiving the connection.
    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    billingHelper = new BillingHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
    // Billing setup runs with a new LevelsSetupListener that holds this activity.
    billingHelper.startSetup(new LevelsSetupListener(this));

// get game state on load
    loadGameState();
    
    fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.animfadeout);
    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.animfadin);  

    regularFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
    lightFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
    boldFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");
    
    categoryView = (TextView)findViewById(R.id.tV1);
    subtitleView = (TextView)findViewById(R.id.tV2);
    subjectView = (TextView)findViewById(R.id.tV3);
    
    categoryView.setTypeface(boldFont);
    subtitleView.setTypeface(regularFont);
    subjectView.setTypeface(lightFont);

    levelButton1 = (ImageButton)findViewById(R.id.ImageButton00);
    levelButton2 = (ImageButton)findViewById(R.id.ImageButton01);
    levelButton3 = (ImageButton)findViewById(R.id.ImageButton02);
    levelButton4 = (ImageButton)findViewById(R.id.ImageButton03);
    levelButton5 = (ImageButton)findViewById(R.id.ImageButton04);
    levelButton6 = (ImageButton)findViewById(R.id.ImageButton05);
    levelButton7 = (ImageButton)findViewById(R.id.ImageButton06);
    levelButton8 = (ImageButton)findViewById(R.id.ImageButton07);
    levelButton9 = (ImageButton)findViewById(R.id.ImageButton08);
    levelButton10 = (ImageButton)findViewById(R.id.ImageButton09);
    levelButton11 = (ImageButton)findViewById(R.id.ImageButton10);
    levelButton12 = (ImageButton)findViewById(R.id.ImageButton11);
    levelButton13 = (ImageButton)findViewById(R.id.ImageButton12);
    levelButton14 = (ImageButton)findViewById(R.id.ImageButton13);
    levelButton15 = (ImageButton)findViewById(R.id.ImageButton14);
    levelButton16 = (ImageButton)findViewById(R.id.ImageButton15);
    levelButton17 = (ImageButton)findViewById(R.id.ImageButton16);
    levelButton18 = (ImageButton)findViewById(R.id.ImageButton17);
    levelButton19 = (ImageButton)findViewById(R.id.ImageButton18);
    levelButton20 = (ImageButton)findViewById(R.id.ImageButton19);
      
    scoreButton = (Button)findViewById(R.id.btnsc);
    unlockMessageView = (TextView)findViewById(R.id.txtUnlockMsg);
    colourBoxView = (TextView)findViewById(R.id.txtColourbox);
    blockerButton = (ImageButton)findViewById(R.id.btnBlocker);
	
    // Every level button starts disabled, and updateLevelButton re-enables only the playable ones.
    levelButton1.setEnabled(false);
    levelButton2.setEnabled(false);
    levelButton3.setEnabled(false);
    levelButton4.setEnabled(false);
    levelButton5.setEnabled(false);
    levelButton6.setEnabled(false);
    levelButton7.setEnabled(false);
    levelButton8.setEnabled(false);
    levelButton9.setEnabled(false);
    levelButton10.setEnabled(false);
    levelButton11.setEnabled(false);
    levelButton12.setEnabled(false);
    levelButton13.setEnabled(false);
    levelButton14.setEnabled(false);
    levelButton15.setEnabled(false);
    levelButton16.setEnabled(false);
    levelButton17.setEnabled(false);
    levelButton18.setEnabled(false);
    levelButton19.setEnabled(false);
    levelButton20.setEnabled(false);
    
    actionBarLayout = (LinearLayout)findViewById(R.id.layout_fakeactionbar);
    
//Load level data from here
    prefs = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
    prefs.getInt(currentNavigationKey, 0);

    LevelInfo levelInfo;
    // LevelInfo maps the category value to its display texts and to the database and table that
    // hold its scores.
    levelInfo = new LevelInfo(prefs.getInt(currentNavigationKey, 0));
    categoryView.setText(String.valueOf(levelInfo.category));
    subtitleView.setText(String.valueOf(levelInfo.subtitle));
    subjectView.setText(String.valueOf(levelInfo.subject));

  	dbTable = levelInfo.scoreTable;
  	dbName = levelInfo.databaseName;
  	
    // The database is read once and closed straight away; levels keeps the records for the
    // activity's lifetime.
    levelDatabase = new DatabaseHelper(this,dbName,dbTable, 0, 0);
    levels = levelDatabase.getAllRecords();
    levelDatabase.close();
  
    // The overlay starts hidden. updateUnlockState(0) makes only the blocker visible, and the
    // message appears when btnPressedBlocker fades it in.
    unlockMessageView.setVisibility(View.GONE);
    colourBoxView.setVisibility(View.GONE);
    blockerButton.setVisibility(View.GONE);
    refreshLevels();
    
    // The unlock check applies only from category 6 upwards; lower categories keep the levels as
    // refreshLevels set them.
    if (prefs.getInt(currentNavigationKey, 0)>=6)
    {  
      if (gameState==1)
      {
         updateUnlockState(1);
      } else
      {
	 updateUnlockState(0);
      }
    }
}
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }
  
  /**
   * Disposes of the billing helper and clears the reference; the service is unbound only when
   * billingService has been set.
   */
  @Override
  public void onDestroy() {
      super.onDestroy();
      if (billingHelper != null) {
          billingHelper.dispose();
      }
      billingHelper = null;
      
      if (billingService != null) unbindService(serviceConnection);
  }
}
