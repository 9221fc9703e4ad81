/*
 * Score menu offering local scores, leaderboards and achievements, with a sign-in bar, built on
 * com.google.b.a.a.a. A button press stores a pendingAction code and plays pressedAnim. The
 * listeners attached in onCreate to pressedAnim and vanishAnim receive this activity;
 * openLocalScores, openLeaderboards and openAchievements start the target screens. Leaderboard and
 * achievement presses proceed only when r() returns true; otherwise d() gets a not-available
 * message. h() and i() switch the sign-in bar and signedIn, and back, the home item and the back
 * button all return to MainActivity.
 */
package biz.soltafen.HumanGeography;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;

public class ScoreMenuActivity extends com.google.b.a.a.a implements View.OnClickListener, Animation.AnimationListener {
	
	Animation onLoadAnim, vanishAnim, pressedAnim, fadeOutAnim;
	
	/**
	 * Records the button last pressed: 1 local scores, 2 leaderboards, 3 achievements; 0 until the
	 * first press.
	 */
	int pendingAction = 0;
	
	final int requestCodeSignIn = 5000;
	/**
	 * Both the leaderboard and the achievement screens are started with this same request code.
	 */
	final int requestCodeGames = 5001;
	
	TextView titleView, subtitleView, footerView;
	Typeface regularFont, lightFont, boldFont;
	ImageButton localScoreButton, leaderboardsButton, achievementsButton;
	RelativeLayout  buttonContainer;
	
	SignInButton signInButton;
	LinearLayout signInBar;
	
	boolean signedIn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_menu_activity);
		
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		p().b(0);

		pressedAnim = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);
		vanishAnim = AnimationUtils.loadAnimation(this, R.anim.vanish);
		onLoadAnim = AnimationUtils.loadAnimation(this, R.anim.buttononload);
		
		fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.animfadeout);
		
		regularFont = Typeface.createFromAsset(getAssets(),"fonts/Lato-Reg.otf"); 
		lightFont = Typeface.createFromAsset(getAssets(),"fonts/Lato-Lig.otf"); 
		boldFont = Typeface.createFromAsset(getAssets(),"fonts/Lato-Bol.otf"); 
		
		titleView = (TextView) findViewById(R.id.tV1);
		subtitleView = (TextView) findViewById(R.id.tV2);
		footerView = (TextView) findViewById(R.id.tV3);
		
		titleView.setTypeface(boldFont);
		subtitleView.setTypeface(regularFont);
		footerView.setTypeface(lightFont);
		
		
		//FIND BUTTONS
		localScoreButton = (ImageButton) findViewById(R.id.btn_local_score);
		leaderboardsButton = (ImageButton) findViewById(R.id.btn_leaderboards);
		achievementsButton = (ImageButton) findViewById(R.id.btn_achievements);
		
		buttonContainer = (RelativeLayout) findViewById(R.id.relative_button_countainer);
		
		signInBar = (LinearLayout) findViewById(R.id.sign_in_bar);
		signInButton = (SignInButton) findViewById(R.id.sign_in_button);
		
		// The bar stays hidden until h() makes it visible.
		signInBar.setVisibility(View.GONE);
		signInButton.setOnClickListener(this);
		
		// Each listener gets this activity, so it can reach pendingAction and the open methods.
		pressedAnim.setAnimationListener(new ScoreMenuFadeListener(this));
		vanishAnim.setAnimationListener(new ScoreMenuNavListener(this));
	}

	
	
	
	/**
	 * Unlike the other two buttons, this press does not test r(), because local scores are always
	 * offered.
	 */
	public void localScoreClicked(View view){
		pendingAction = 1;
		localScoreButton.startAnimation(pressedAnim);
	}
	
	/**
	 * The code is set before the animation starts, so it is already in place when the animation's
	 * listener runs; when r() is false, no animation plays and pendingAction keeps its old value.
	 */
	public void gamePlayClicked(View view){
		if(r()){
			pendingAction = 2;
			leaderboardsButton.startAnimation(pressedAnim);
		}else{
			d(getString(R.string.leaderboards_not_available));
		}
		
	}
	
	
	public void achievementsClicked(View view){
		if(r()){
			pendingAction = 3;
			achievementsButton.startAnimation(pressedAnim);
		}else{
			d(getString(R.string.achievements_not_available));
		}
			
		
	}
	
	public void btnPressedBack(View view){
		Intent intentMain = new Intent(this, MainActivity.class);	
		intentMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentMain);
		finish();
	}
	
	@Override
	public void onBackPressed(){
		Intent intentMain = new Intent(this, MainActivity.class);	
		intentMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentMain);
		finish();
	}
	
	/**
	 * Finishing here keeps the menu off the back stack; ScoreActivity's back handling starts a
	 * fresh menu instead.
	 */
	public void openLocalScores(){
		Intent intentScore = new Intent(this, ScoreActivity.class);	
		intentScore.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intentScore);
		finish();
	}
	
	/**
	 * r() is tested again when launching, not only at the press, so the intent is built only if it
	 * still holds at this point.
	 */
	public void openLeaderboards(){
		if(r()){
			startActivityForResult(com.google.android.gms.games.c.h.a(q()), requestCodeGames);
		}else{
			d(getString(R.string.leaderboards_not_available));
		}
	}
	
	public void openAchievements(){
		if(r()){
			startActivityForResult(com.google.android.gms.games.c.g.a(q()), requestCodeGames);
		}else{
			d(getString(R.string.achievements_not_available));
		}
	}
	
	

	@Override
	public void onClick(View v) {
		// Only the sign-in button has this activity as its click listener, so this is the only
		// case.
		switch (v.getId()) {
        case R.id.sign_in_button:
            // user wants to sign in
            	signIn();

            break;
        
        }
		
		
	}



	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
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
	public void onResume(){
		super.onResume();
		// onStart, onResume and gaining focus each set the container's alpha back to 1, so it is
		// fully opaque whenever the screen is shown again, whatever changed it before.
		buttonContainer.setAlpha(1);
	}
	

	@Override
	public void onWindowFocusChanged(boolean focused){
		super.onWindowFocusChanged(focused);
		
		if(focused)
		{
			buttonContainer.setAlpha(1);
		}
	}




	@Override
	public void onStart() {
		super.onStart();
		
		// One Animation instance drives all three buttons, and it replays every time the activity
		// becomes visible, including on return from the leaderboard or achievement screens.
		localScoreButton.startAnimation(onLoadAnim);
		leaderboardsButton.startAnimation(onLoadAnim);
		achievementsButton.startAnimation(onLoadAnim);
		
		buttonContainer.setAlpha(1);
	}




	public void signIn() {
		// The bar's visibility is not changed here; in this class it changes only in h() and i().
		s();
	}




	// Shows the sign-in bar.
	@Override
	public void h() {
		// h() and i() are the only places in this class that set signedIn; they keep it in step
		// with the bar, so it is false while the bar is visible and true while it is hidden.
		signedIn = false;
		signInBar.setVisibility(View.VISIBLE);
	}




	// Hides the sign-in bar.
	@Override
	public void i() {
		signedIn = true;
		signInBar.setVisibility(View.GONE);
	}
	
	

}
