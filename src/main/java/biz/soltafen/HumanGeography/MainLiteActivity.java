/*
 * Runs the lite edition's full-screen home menu. onCreate loads animations, Lato fonts and views
 * and attaches click listeners, and onStart replays the load-in animation on the game, offer and
 * score buttons each time the screen becomes visible. Each navigation method starts its target
 * activity with the transition suppressed and then finishes this one, so the menu does not stay on
 * the back stack. Before opening levels or settings it records a navigation code (1 or 7) through
 * saveNavigationState; the offer and score paths record none. The play-service callbacks and the
 * animation callbacks only write debug logs.
 */
package biz.soltafen.HumanGeography;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainLiteActivity extends LicenseCheckActivity implements Animation.AnimationListener {

    /**
     * Preference key shared by the write in saveNavigationState and the reads in
     * logNavigationState and onStart.
     */
    private static  String  navigationKey = "current_navigation";

	Typeface regularTypeface, lightTypeface, boldTypeface;
	TextView boldLabel, regularLabel, lightLabel;

    Animation pressedAnimation, vanishAnimation, onLoadAnimation, backAnimation1, backAnimation2, fadeOutAnimation;
	
	ImageButton gameButton;
    ImageButton scoreButton;
	ImageButton offerButton;
	ImageButton settingsButton;
	ImageView bookImage;

	LinearLayout footerLayout;

    /**
     * Last navigation code chosen on this screen: 0 until a choice is made, 1 for levels, 7 for
     * settings. It lives only in this instance until saveNavigationState copies it out.
     */
    int navigationState = 0;


    /**
     * Takes a View, the signature Android requires for a handler named in a layout onClick
     * attribute. The code is saved before the intent starts, so it is stored even though finish()
     * follows.
     */
    public void openLevels(View arg0) {
        navigationState = 1;
        saveNavigationState();
        Intent intent = new Intent(this, LevelsActivity.class);
        // Suppresses the window transition, so the switch to the next screen is immediate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

        // Finishing after startActivity removes this menu from the back stack.
        finish();
        navigationState = 1;
    }


	/**
	 * Opens the shop without recording a navigation code, so the stored value stays whatever an
	 * earlier levels or settings choice wrote.
	 */
	public void btnPressedOffer(View v){

        Intent intent = new Intent(MainLiteActivity.this,ShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

        finish();
	}

	public void btnPressedScore(View v) {

        Intent intent = new Intent(MainLiteActivity.this, ScoreMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    // Stores the current navigation state in the shared preferences
    public void saveNavigationState(){

            // Writes to the app-wide "My_PREFERENCE" file, not to this activity's own
            // getPreferences() file, so the reads in logNavigationState() and onStart()
            // do not see this value and log the default 0.
            SharedPreferences settings = getApplicationContext().getSharedPreferences("My_PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(navigationKey, navigationState);
            // commit() writes synchronously, so the value is stored before the caller starts the
            // next activity and finishes.
            editor.commit();

    }

    public void logNavigationState(){
        SharedPreferences scorePreferences = getPreferences(MODE_PRIVATE);
        Log.d("score", String.valueOf(scorePreferences.getInt(navigationKey,0)));
    }

    /**
     * Callback declared by LicenseCheckActivity; here it only writes a debug log.
     */
    @Override
    public void onPlayServiceFailed(){
        Log.d("play service ", "failed");

    }

    @Override
    public void onPlayServiceConnected(){
        Log.d("play service ", "up");

    }




    /*
	 *
	 * AnimationListener
	 *
	 */
	
	@Override
	public void onAnimationEnd(Animation animation) {

        // Animation events only log under the "score" tag; no field changes on any of them.
        Log.d("score", " end()");

    }

	@Override
	public void onAnimationRepeat(Animation animation) {

        Log.d("score", " repeat()");

	}

	@Override
	public void onAnimationStart(Animation animation) {

        Log.d("score", " start()");


	}

	/*
	 *
	 * onCreate() and override
	 *
	 */
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		// Full screen no notification bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		e();
		
		// The layout must be set before the findViewById calls below, or those lookups return null
		// and the setTypeface and setOnClickListener calls on them throw.
		setContentView(R.layout.activitylite_main);
	    p().b(1);
		
		// Load Animations
		pressedAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);
        vanishAnimation = AnimationUtils.loadAnimation(this, R.anim.vanish);
        onLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.buttononload);
		backAnimation1 =  AnimationUtils.loadAnimation(this, R.anim.animback1);
		backAnimation2 =  AnimationUtils.loadAnimation(this, R.anim.animback2);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.animfadeout);
		
		// Load Fonts
		regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
		lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
		boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");
		
		// Find the TextViews
		boldLabel=(TextView)findViewById(R.id.tV1);
		regularLabel=(TextView)findViewById(R.id.tV2);
		lightLabel=(TextView)findViewById(R.id.tV3);
		
		// Apply font settings
		boldLabel.setTypeface(boldTypeface);
		regularLabel.setTypeface(regularTypeface);
		lightLabel.setTypeface(lightTypeface);


		// The settings button is looked up but gets no listener here; only the game, score and
		// offer buttons get listener objects.
		gameButton = (ImageButton) findViewById(R.id.gameButton01);
		offerButton = (ImageButton) findViewById(R.id.offerButton03);
        scoreButton = (ImageButton) findViewById(R.id.btn_6SC);
		settingsButton = (ImageButton) findViewById(R.id.btnSettings1);
		
		footerLayout = (LinearLayout) findViewById(R.id.layout_footer);
		bookImage = (ImageView) findViewById(R.id.imgBookImg);
		
		//Listen to Button being pressed
		gameButton.setOnClickListener(new GameButtonListener(this));
        scoreButton.setOnClickListener(new ScoreButtonListener(this));
		offerButton.setOnClickListener(new OfferButtonListener(this));
				
				
		// The pressed and vanish animations report to separate listener objects, not to this
		// class's own AnimationListener methods.
		pressedAnimation.setAnimationListener(new PressedAnimationListener(this));
		vanishAnimation.setAnimationListener(new VanishAnimationListener(this));
		
		
				
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// The menu is inflated, but returning false tells Android not to show it.
		getMenuInflater().inflate(R.menu.main, menu);
		
		
		return false;
	}

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so the stored code is logged each time the menu becomes visible
        // again.
        SharedPreferences scorePreferences = getPreferences(MODE_PRIVATE);
        Log.d("score", "animation "+ String.valueOf(scorePreferences.getInt(navigationKey, 0)));

        // One Animation instance is started on all three buttons, so they play in step. Because
        // onStart runs on each return to visibility, the load-in effect replays every time.
        gameButton.startAnimation(onLoadAnimation);
        offerButton.startAnimation(onLoadAnimation);
        scoreButton.startAnimation(onLoadAnimation);
    }

	/**
	 * Records code 7 before opening settings, then finishes like the other navigation methods.
	 */
	public void settings(View view){

        navigationState = 7;
        saveNavigationState();
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
	}
	
	
	
}
