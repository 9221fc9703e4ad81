/*
 * Shows how far the player has got in five score tables, as percentages with topic labels and
 * progress bars, and starts background tasks that animate them. onCreate styles the header, builds
 * one label per topic from LevelInfo 1 to 5, and reads the stored navigation value to choose the
 * database. It then finds the bars, status labels and note view, and only after that calls
 * loadScores. loadScores reads each table's total, turns it into a percentage of 12000, averages
 * the five and calls setScoreBars. setScoreBars hands this activity to six runnables, each on its
 * own thread. The score, shown-score and bar fields are package-private, so those runnables can
 * reach them through that reference.
 */
package biz.soltafen.HumanGeography;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ScoreActivity extends Activity {
	
	/**
	 * Static, so the value stays set across instances of this activity in one process; onCreate
	 * assigns it from LevelInfo before loadScores hands it to DatabaseHelper.
	 */
	private static String databaseName = "";
	/**
	 * Passed to the DatabaseHelper constructor and then overwritten inside the loop; because it is
	 * static, a later instance starts with the last table name read, "tb_score_5".
	 */
	private static String tableName = "";
	
	/**
	 * Key of the navigation value in the "My_PREFERENCE" file; a missing key reads as 0.
	 */
	private static String navigationKey = "current_navigation";
	
	Typeface latoRegular, latoLight, latoBold;
	TextView titleView, subtitleView, footerView;
	LinearLayout fakeActionBar;
	
	TextView scoreLabel1, scoreLabel2, scoreLabel3, scoreLabel4, scoreLabel5;
	ProgressBar scoreBar1, scoreBar2, scoreBar3, scoreBar4, scoreBar5;
	TextView statusLabel1, statusLabel2, statusLabel3, statusLabel4, statusLabel5;
	TextView noteView;
	String headerText;
	
	SharedPreferences preferences;
	DatabaseHelper scoreDatabase;
	
	boolean loadingDone = false;
	boolean dataReady = false;
	
	int spareIndex1 = 0;
	int spareIndex2 = 0;
	int spareIndex3 = 0;
	int spareIndex4 = 0;
	int spareIndex5 = 0;
	int shownScore1 = 0;
	int shownScore2 = 0;
	int shownScore3 = 0;
	int shownScore4 = 0;
	int shownScore5 = 0;
	int shownAverage = 0;
	
	/**
	 * These hold raw totals during the loop and percentages afterwards; the conversion finishes
	 * before setScoreBars starts any thread, so the tasks only ever get percentages.
	 */
	int score1;
	int score2;
	int score3;
	int score4;
	int score5;
	
	int averageScore;
	
	/**
	 * Created during field initialisation on the thread that builds the activity, so it is bound
	 * to that thread's looper and runs posted work there.
	 */
	Handler uiHandler = new Handler();
	int maxBarValue = 20;
	
	
	
	public void loadScores(){
		// databaseName must already be set, which is why onCreate assigns it before calling this
		// method.
		scoreDatabase = new DatabaseHelper(this, databaseName, tableName, 0, 0);
		
		// Steps run in order: tables tb_score_1 to tb_score_5 are read at i = 0 to 4, and the
		// helper is closed at i = 5, after every read.
		for(int i = 0; i <= 6; i++){
			
			if(i == 0){
				tableName = "tb_score_1";
				score1 = scoreDatabase.getTotalScore(tableName);
			}
			
			if(i == 1){
				tableName = "tb_score_2";
				score2 = scoreDatabase.getTotalScore(tableName);
			}
			
			if(i == 2){
				tableName = "tb_score_3";
				score3 = scoreDatabase.getTotalScore(tableName);
			}
			
			if(i == 3){
				tableName = "tb_score_4";
				score4 = scoreDatabase.getTotalScore(tableName);
			}
			
			if(i == 4){
				tableName = "tb_score_5";
				score5 = scoreDatabase.getTotalScore(tableName);
			}
			
			if(i == 5){
				scoreDatabase.close();
			}
		}
		
		// convert each total to a percentage of the maximum of 12000
		score1 = (int) (((double)score1 / 12000.0) * 100);
		// Worked example: a total of 6000 gives 0.5 * 100 = 50, and 11999 gives 99.99, which the
		// int cast truncates to 99; a total above 12000 gives more than 100.
		score2 = (int) (((double)score2 / 12000.0) * 100);
		score3 = (int) (((double)score3 / 12000.0) * 100);
		score4 = (int) (((double)score4 / 12000.0) * 100);
		score5 = (int) (((double)score5 / 12000.0) * 100);
		
		// Sums the percentages after truncation, e.g. 50 + 40 + 30 + 20 + 11 = 151, and 151 / 5.0
		// = 30.2 gives an average of 30.
		double scoreSum = score1 + score2 + score3 + score4 + score5;
		averageScore = (int)(scoreSum / 5.0);
		
		Log.d("score1",String.valueOf(score1));
		Log.d("score2",String.valueOf(score2));
		Log.d("score3",String.valueOf(score3));
		Log.d("score4",String.valueOf(score4));
		Log.d("score5",String.valueOf(score5));
		
		// setScoreBars ignores its View argument, so null is enough here.
		setScoreBars(null);
		
	}
	
	/**
	 * Returns to ScoreMenuActivity without a transition and finishes this activity, so back does
	 * not land here again; onBackPressed does the same.
	 */
	public void btnPressedBack(View view){
		Intent intentScoreMenu = new Intent(this, ScoreMenuActivity.class);	
		intentScoreMenu.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentScoreMenu);
		finish();
	}
	
	@Override
	public void onBackPressed(){
		Intent intentScoreMenu = new Intent(this, ScoreMenuActivity.class);	
		intentScoreMenu.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentScoreMenu);
		finish();
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.score_activity);
        
        // FONT SETUP
		latoRegular = Typeface.createFromAsset(getAssets(),"fonts/Lato-Reg.otf"); 
		latoLight = Typeface.createFromAsset(getAssets(),"fonts/Lato-Lig.otf"); 
		latoBold = Typeface.createFromAsset(getAssets(),"fonts/Lato-Bol.otf"); 
		
		titleView = (TextView) findViewById(R.id.tV1);
		subtitleView = (TextView) findViewById(R.id.tV2);
		footerView = (TextView) findViewById(R.id.tV3);
		
		titleView.setTypeface(latoBold);
		subtitleView.setTypeface(latoRegular);
		footerView.setTypeface(latoLight);
		
		fakeActionBar = (LinearLayout) findViewById(R.id.layout_fakeactionbar);
		

		scoreLabel1 = (TextView) findViewById(R.id.TextView01);
        scoreLabel2 = (TextView) findViewById(R.id.TextView02);
        scoreLabel3 = (TextView) findViewById(R.id.TextView03);
        scoreLabel4 = (TextView) findViewById(R.id.TextView04);
        scoreLabel5 = (TextView) findViewById(R.id.TextView05);
        
        
        
    	// Each label gets its own empty builder; reusing one would append every topic's text onto
    	// the previous ones.
    	StringBuilder headerBuilder1 = new StringBuilder();
    	StringBuilder headerBuilder2 = new StringBuilder();
    	StringBuilder headerBuilder3 = new StringBuilder();
    	StringBuilder headerBuilder4 = new StringBuilder();
    	StringBuilder headerBuilder5 = new StringBuilder();
        
        
    	 // scoreLabel
        
        LevelInfo topic1 = new LevelInfo(1);
		headerText = topic1.category + " " + topic1.subtitle;
		headerBuilder1.append(headerText.toLowerCase());
		headerBuilder1.setCharAt(0, Character.toUpperCase(headerBuilder1.charAt(0)));
		headerText = headerBuilder1.toString();
		scoreLabel1.setText(String.valueOf(headerText));
		
		LevelInfo topic2 = new LevelInfo(2);
		headerText = topic2.category + " " + topic2.subtitle;
		headerBuilder2.append(headerText.toLowerCase());
		headerBuilder2.setCharAt(0, Character.toUpperCase(headerBuilder2.charAt(0)));
		headerText = headerBuilder2.toString();
		scoreLabel2.setText(String.valueOf(headerText));
		
		LevelInfo topic3 = new LevelInfo(3);
		headerText = topic3.category + " " + topic3.subtitle;
		headerBuilder3.append(headerText.toLowerCase());
		headerBuilder3.setCharAt(0, Character.toUpperCase(headerBuilder3.charAt(0)));
		headerText = headerBuilder3.toString();
		scoreLabel3.setText(String.valueOf(headerText));
		
		LevelInfo topic4 = new LevelInfo(4);
		headerText = topic4.category + " " + topic4.subtitle;
		headerBuilder4.append(headerText.toLowerCase());
		headerBuilder4.setCharAt(0, Character.toUpperCase(headerBuilder4.charAt(0)));
		headerText = headerBuilder4.toString();
		scoreLabel4.setText(String.valueOf(headerText));
		
		LevelInfo topic5 = new LevelInfo(5);
		headerText = topic5.category + " " + topic5.subtitle;
		headerBuilder5.append(headerText.toLowerCase());
		headerBuilder5.setCharAt(0, Character.toUpperCase(headerBuilder5.charAt(0)));
		headerText = headerBuilder5.toString();
		scoreLabel5.setText(String.valueOf(headerText));
		
		// retrieve the current navigation value
		preferences = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
		
		preferences.getInt(navigationKey, 0);
		// With no stored value this builds LevelInfo(0).
		LevelInfo levelInfo = new LevelInfo(preferences.getInt(navigationKey, 0));  
		
		// Sets the static databaseName that loadScores passes to DatabaseHelper.
		databaseName = levelInfo.databaseName;
		
		scoreBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        scoreBar2 = (ProgressBar) findViewById(R.id.progressBar2);
        scoreBar3 = (ProgressBar) findViewById(R.id.progressBar3);
        scoreBar4 = (ProgressBar) findViewById(R.id.progressBar4);
        scoreBar5 = (ProgressBar) findViewById(R.id.progressBar5);
        
        statusLabel1 = (TextView) findViewById(R.id.stv1);
        statusLabel2 = (TextView) findViewById(R.id.stv2);
        statusLabel3 = (TextView) findViewById(R.id.stv3);
        statusLabel4 = (TextView) findViewById(R.id.stv4);
        statusLabel5 = (TextView) findViewById(R.id.stv5);
        
        noteView = (TextView) findViewById(R.id.textView1);
		
		
		// Runs last because it needs databaseName and every view looked up above; it ends by
		// starting the tasks that receive this activity.
		loadScores();
		
		
		
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    
    
    /**
     * The View parameter matches the onClick handler signature. All six threads start at once and
     * nothing waits for them, so this method returns before any task has run.
     */
    public void setScoreBars(View view){
    	
    		 
    		
			Thread t = new Thread(new ScoreCountUpTask(this));
			t.start();
			
			Thread k = new Thread(new ScoreProgressTask(this));
			k.start();
			
			Thread p = new Thread(new ScoreProgressPollerP(this));
			p.start();
			
			Thread q = new Thread(new ScoreProgressPollerQ(this));
			q.start();
			
			Thread r = new Thread(new ScoreProgressPollerR(this));
			r.start();
			
			Thread s = new Thread(new ScoreProgressPollerS(this));
			s.start();
    		
    	
    }

}
