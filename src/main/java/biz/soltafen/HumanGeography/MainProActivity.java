/*
 * Runs the pro edition's full-screen home menu, which has a timer button and five subject buttons.
 * onCreate loads animations, Lato fonts and views and gives each of those six buttons its own
 * listener object. onStart replays the load-in animation on all six whenever the screen becomes
 * visible. Navigation methods start the next activity with the transition suppressed and then
 * finish this one. Only settings records a navigation code (7) through saveNavigationState before
 * leaving; openLevels and btnPressedScore record none. The play-service and animation callbacks
 * only log.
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

public class MainProActivity extends LicenseCheckActivity implements
        Animation.AnimationListener {

    /**
     * Preference key used both by the write in saveNavigationState and by the reads in
     * logNavigationState and onStart.
     */
    private static String navigationKey = "current_navigation";

    Typeface regularTypeface, lightTypeface, boldTypeface;
    TextView boldLabel, regularLabel, lightLabel;

    Animation pressedAnimation, vanishAnimation, onLoadAnimation, backAnimation1, backAnimation2, fadeOutAnimation;

    ImageButton timerButton;
    ImageButton physicsButton;
    ImageButton biologyButton;
    ImageButton chemistryButton;
    ImageButton biotechButton;
    ImageButton scienceButton;
    ImageButton settingsButton;
    ImageView bookImage;

    LinearLayout footerLayout;

    /**
     * Navigation code that saveNavigationState copies out. Only settings sets it, to 7, so it
     * stays 0 otherwise.
     */
    int navigationState = 0;


    /**
     * Unlike settings, this leaves the stored navigation code untouched before opening
     * LevelsActivity.
     */
    public void openLevels(View arg0) {
        Intent intent = new Intent(this, LevelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

        // finish() after startActivity drops this menu from the back stack, so onCreate rebuilds
        // it if the menu is opened again.
        finish();


    }


    public void btnPressedScore(View v){


        Intent intent = new Intent(MainProActivity.this,ScoreMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    // Stores the current navigation state in the shared preferences
    public void saveNavigationState() {

        // Writes to the application context's named "My_PREFERENCE" file. logNavigationState and
        // onStart read this activity's getPreferences file instead, so those reads return 0 for
        // this key.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("My_PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(navigationKey, navigationState);
        // commit() writes synchronously, so the code is stored before settings starts and this
        // activity finishes.
        editor.commit();

    }

    public void logNavigationState() {
        // getInt returns the 0 default whenever the key is absent from this file.
        SharedPreferences scorePreferences = getPreferences(MODE_PRIVATE);
        Log.d("score", String.valueOf(scorePreferences.getInt(navigationKey, 0)));
    }


    /**
     * Callback declared by LicenseCheckActivity; here it only writes a debug log.
     */
    @Override
    public void onPlayServiceFailed() {
        Log.d("play service ", "failed");
    }

    @Override
    public void onPlayServiceConnected() {
        Log.d("play service ", "up");
    }


    /*
	 * 
	 * AnimationListener
	 * 
	 */

    @Override
    public void onAnimationEnd(Animation animation) {

        // Animation events only log under the "score" tag; no field changes.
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        e();

        // The layout must be set before the findViewById calls below. A missing id gives null, and
        // the setTypeface or setOnClickListener call on it would then throw.
        setContentView(R.layout.activity_main);
        p().b(1);

        // Load Animations
        pressedAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);
        vanishAnimation = AnimationUtils.loadAnimation(this, R.anim.vanish);
        onLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.buttononload);
        backAnimation1 = AnimationUtils.loadAnimation(this, R.anim.animback1);
        backAnimation2 = AnimationUtils.loadAnimation(this, R.anim.animback2);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.animfadeout);

        // Load Fonts
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");

        // Find the TextViews
        boldLabel = (TextView) findViewById(R.id.tV1);
        regularLabel = (TextView) findViewById(R.id.tV2);
        lightLabel = (TextView) findViewById(R.id.tV3);

        // Apply font settings
        boldLabel.setTypeface(boldTypeface);
        regularLabel.setTypeface(regularTypeface);
        lightLabel.setTypeface(lightTypeface);


        // Each id must name an ImageButton in activity_main, or the cast throws
        // ClassCastException.
        timerButton = (ImageButton) findViewById(R.id.relative_LTimer);
        physicsButton = (ImageButton) findViewById(R.id.btn_2Phy);
        biologyButton = (ImageButton) findViewById(R.id.btn_3Bio);
        chemistryButton = (ImageButton) findViewById(R.id.btn_4Chem);
        biotechButton = (ImageButton) findViewById(R.id.btn_5BT);
        scienceButton = (ImageButton) findViewById(R.id.btn_6SC);
        // The settings button is found but gets no listener here.
        settingsButton = (ImageButton) findViewById(R.id.btnSettings1);

        footerLayout = (LinearLayout) findViewById(R.id.layout_footer);
        bookImage = (ImageView) findViewById(R.id.imgBookImg);

        // Listen to Button being pressed
        timerButton.setOnClickListener(new TimerButtonListener(this));
        // Every subject button gets its own listener object, each constructed with this activity.
        physicsButton.setOnClickListener(new PhysicsButtonListener(this));
        biologyButton.setOnClickListener(new BiologyButtonListener(this));
        chemistryButton.setOnClickListener(new ChemistryButtonListener(this));
        biotechButton.setOnClickListener(new BiotechButtonListener(this));
        scienceButton.setOnClickListener(new ScienceButtonListener(this));

        // The pressed and vanish animations report to separate listener objects, not to this
        // class's AnimationListener methods.
        pressedAnimation.setAnimationListener(new MainProFadeInListener(this));
        vanishAnimation.setAnimationListener(new MainProFadeOutListener(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is inflated, but returning false keeps it from being shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();


        // Runs on every onStart, so the stored code is logged each time the menu becomes visible.
        SharedPreferences scorePreferences = getPreferences(MODE_PRIVATE);
        Log.d("score", "animation "+ String.valueOf(scorePreferences.getInt(navigationKey, 0)));

            // All six buttons share one Animation instance, so they animate in step. onStart runs
            // on each return to the foreground, which replays the effect.
            physicsButton.startAnimation(onLoadAnimation);
            timerButton.startAnimation(onLoadAnimation);
            biologyButton.startAnimation(onLoadAnimation);
            chemistryButton.startAnimation(onLoadAnimation);
            biotechButton.startAnimation(onLoadAnimation);
            scienceButton.startAnimation(onLoadAnimation);

    }

    public void settings(View view) {

        // 7 is the code this menu stores when settings is opened. It is saved before the intent
        // starts, so it is kept even though finish() follows.
        navigationState = 7;
        saveNavigationState();
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }


}
