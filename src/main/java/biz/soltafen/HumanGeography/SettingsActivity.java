/*
 * Settings screen for the current topic, with a sound toggle, score reset, store links and sign-in
 * or sign-out. onCreate turns the stored navigation value into a LevelInfo that supplies the
 * header texts, the database name and the score table name. It then reads all records of
 * tb_score_1 once and sets the sound icon from shared preferences. The sound flag is stored under
 * soundSettingKey in the same "My_PREFERENCE" file and is read again before each toggle, so the
 * stored value decides the next state. Deleting scores goes through a confirmation dialog whose
 * listeners receive this activity, and signedIn drives the sign-in and sign-out bars through
 * updateSignBars.
 */
package biz.soltafen.HumanGeography;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;

import java.util.List;

public class SettingsActivity extends com.google.b.a.a.a implements View.OnClickListener{
	
	Animation fadeInOutAnim;
	
	/**
	 * Static, set in onCreate from the current LevelInfo.
	 */
	static String scoreTableName = "";
	
	LinearLayout fakeActionBar;
	
	TextView titleView, subtitleView, footerView;
    Typeface regularFont;
    Typeface lightFont;
    Typeface boldFont;
	
	private static String databaseName = "";
	private static String navigationKey = "current_navigation";
	/**
	 * The stored flag is found by this exact string; changing it makes a saved setting unreadable,
	 * so it reads back as the default 0.
	 */
	private static String soundSettingKey = "Sounnd_Settings";
	
	/**
	 * Set to 0 before the seeder thread starts, and Thread.start makes that write visible to the
	 * new thread.
	 */
	int resetLevel = 0;
	int spareCount2 = 0;
	int spareCount3 = 0;
	
	List scoreRows;
	
	SharedPreferences preferences;
	DatabaseHelper scoreDatabase;
	
	ImageButton scoreResetButton;
	ImageButton soundButton;
	
	/**
	 * Public and static, set in onCreate from the application context, so it is normally non-null
	 * by the time the rate button can be pressed.
	 */
	public static String packageName;
	
	/**
	 * 1 or 0 as stored in preferences; 1 shows the btnimgsoundoff image and 0 shows btnimgsoundon.
	 */
	int soundEnabled;
	
	SignInButton signInButton;
	Button signOutButton;
	
	LinearLayout signInBar;
	LinearLayout signOutBar;
	
	boolean signedIn = false;
	
	public void btnPressedBack(View view){
		Intent intentMainMenu = new Intent(this, MainActivity.class);	
		intentMainMenu.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentMainMenu);
		finish();
	}
	
	/**
	 * Opens the store details page for this package; only if packageName is null does it fall back
	 * to the store search URI.
	 */
	public void btnRateAppClicked(View view){
		
		String url = null;
		
		if(packageName != null)
			url = "https://play.google.com/store/apps/details?id=" + packageName;
		else
			url = "market://search?q=pub:Example+Studio";
		Log.d("Sounds", String.valueOf(url));
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	
	/**
	 * Rereads the stored value first, so the toggle always flips what is saved: 1 becomes 0 and 0
	 * becomes 1, with the icon following the same mapping as refreshSoundIcon.
	 */
	public void btnSoundClicked(View view){
		loadSoundSetting();
		
		if(soundEnabled == 1){
			soundEnabled = 0;
			saveSoundSetting();
			soundButton.setImageResource(R.drawable.btnimgsoundon);
			
		}else{
			soundEnabled = 1;
			saveSoundSetting();
			soundButton.setImageResource(R.drawable.btnimgsoundoff);
			
		}
	}
	
	public void btnWhatsNewClicked(View view){
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
	}
	
	/**
	 * Needs soundButton to be found first, which is why onCreate calls this only after its
	 * findViewById.
	 */
	public void refreshSoundIcon(){
		loadSoundSetting();
		if(soundEnabled == 1){
			soundButton.setImageResource(R.drawable.btnimgsoundoff);
		}else{
			soundButton.setImageResource(R.drawable.btnimgsoundon);
		}
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        p().b(0);

    	fadeInOutAnim = AnimationUtils.loadAnimation(this, R.anim.animfadinout);
    	// Assigned here before any click can reach btnRateAppClicked.
    	packageName = getApplicationContext().getPackageName();
    	
    	regularFont = Typeface.createFromAsset(getAssets(),"fonts/Lato-Reg.otf"); 
		lightFont = Typeface.createFromAsset(getAssets(),"fonts/Lato-Lig.otf"); 
		boldFont = Typeface.createFromAsset(getAssets(),"fonts/Lato-Bol.otf"); 
		
		titleView = (TextView) findViewById(R.id.tV1);
		subtitleView = (TextView) findViewById(R.id.tV2);
		footerView = (TextView) findViewById(R.id.tV3);
		
		titleView.setTypeface(boldFont);
		subtitleView.setTypeface(regularFont);
		footerView.setTypeface(lightFont);
    	
    	scoreResetButton = (ImageButton) findViewById(R.id.btn_score_reset);
    	soundButton = (ImageButton) findViewById(R.id.btn_1sound);
    	
    	signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        signOutButton = (Button) findViewById(R.id.sign_out_button);
        
        signInButton.setOnClickListener(this);
        signOutButton.setOnClickListener(this);
        
        fakeActionBar = (LinearLayout) findViewById(R.id.layout_fakeactionbar);
        signInBar = (LinearLayout) findViewById(R.id.sign_in_bar);
        signOutBar = (LinearLayout) findViewById(R.id.sign_out_bar);
        
        // Both bars stay hidden until h() or i() reports the sign-in state.
        signInBar.setVisibility(View.GONE);
        signOutBar.setVisibility(View.GONE);
		
		preferences = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
		
		preferences.getInt(navigationKey, 0);
		// With no stored value this builds LevelInfo(0), which supplies the three header texts and
		// both names below.
		LevelInfo levelInfo = new LevelInfo(preferences.getInt(navigationKey, 0));  
		
		titleView.setText(String.valueOf(levelInfo.category));
		subtitleView.setText(String.valueOf(levelInfo.subtitle));
		footerView.setText(String.valueOf(levelInfo.subject));
		
		
		databaseName = levelInfo.databaseName;
		scoreTableName = levelInfo.scoreTable;
		
		// Opens the topic database on tb_score_1, reads every record into scoreRows once, and
		// closes it straight away.
		scoreDatabase = new DatabaseHelper(this, databaseName, "tb_score_1", 0, 0);
    	scoreRows = scoreDatabase.getAllRecords();
    	scoreDatabase.close();
    	
    	refreshSoundIcon();
    	
    	// The reset button's listener receives this activity, so it can call confirmDeleteScores.
    	scoreResetButton.setOnClickListener(new SettingsClickListener(this));
    	
    	
    }
    
    
    /**
     * commit() writes synchronously, so the next loadSoundSetting reads the new value.
     */
    public void saveSoundSetting(){
		SharedPreferences.Editor editorTemp;
		SharedPreferences preferencesTemp = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
		editorTemp = preferencesTemp.edit();
		editorTemp.putInt(soundSettingKey , soundEnabled); 
		editorTemp.commit();
	}
	
	/**
	 * Returns 0 when nothing has been saved, so the first toggle stores 1.
	 */
	public void loadSoundSetting(){
		preferences = getApplicationContext().getSharedPreferences("My_PREFERENCE", MODE_PRIVATE);
		Log.d("Sounds", String.valueOf(preferences.getInt(soundSettingKey, 0)));
		soundEnabled = preferences.getInt(soundSettingKey, 0);
	}
    
    /**
     * show() returns immediately; nothing is deleted here, and what happens next depends on which
     * listener the dialog calls.
     */
    final void confirmDeleteScores() {
        new AlertDialog.Builder(this)
                .setTitle("Delete Scores")
                .setMessage("Are you sure you want to delete all scores?")
                .setPositiveButton(android.R.string.yes, new SettingsConfirmListener(this))
                .setNegativeButton(android.R.string.no, new SettingsCancelListener(this)).show();
    }
    
    /**
     * The deletion runs on a new thread, so this returns before any score is touched.
     */
    final void deleteScores(){
    	resetLevel = 0;
    	 new Thread(new SettingsScoreSeeder(this)).start();
    }
    
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intentMain = new Intent(this, MainActivity.class);	
            	intentMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        		startActivity(intentMain);
        		finish();
        		return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
	public void onBackPressed()
	{
    	Intent intentMain = new Intent(this, MainActivity.class);	
    	intentMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentMain);
		finish();
	}

    

	@Override
	public void onClick(View v) {
		// Both sign buttons share this activity as their click listener and are told apart by view
		// id.
		switch (v.getId()) {
        case R.id.sign_in_button:
            // user wants to sign in
            	signIn();

            break;
        case R.id.sign_out_button:
            // user wants to sign out
            	signOut();

            break;
        
        }
		
	}
	
	/**
	 * Exactly one of the two bars is visible: the sign-out bar when signedIn is true, the sign-in
	 * bar when it is false.
	 */
	void updateSignBars() {

        findViewById(R.id.sign_in_bar).setVisibility(
        		signedIn ? View.GONE : View.VISIBLE
        		);

        findViewById(R.id.sign_out_bar).setVisibility(
        		signedIn ? View.VISIBLE : View.GONE
        		);
    }


	// Shows the signed-out state.
	@Override
	public void h() {
		// Both callbacks set the flag first and then redraw, because updateSignBars reads
		// signedIn.
		signedIn = false;
		updateSignBars();
	}


	// Shows the signed-in state.
	@Override
	public void i() {
		signedIn = true;
		updateSignBars();
	}


	public void signIn() {
		s();
	}


	/**
	 * The flag and bars are switched straight after t(), without waiting for h() to be called.
	 */
	public void signOut() {
		t();
		signedIn = false;
		updateSignBars();
	}
	
	
	
}
