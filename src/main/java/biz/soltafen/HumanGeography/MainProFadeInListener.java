/*
 * Chains the main screen's exit animation. When the animation it listens to ends, it starts
 * vanishAnimation on six buttons and fadeOutAnimation on the footer, the settings button and the
 * image of MainProActivity. The start and repeat callbacks only log. It reads these views and
 * animations straight from the activity's fields, so they must be set before the animation ends.
 */
package biz.soltafen.HumanGeography;

import android.util.Log;
import android.view.animation.Animation;

class  MainProFadeInListener implements Animation.AnimationListener
{
	final MainProActivity mainProActivity;

	MainProFadeInListener ( MainProActivity mainProActivityToUse )
	{
	  mainProActivity = mainProActivityToUse;
	}

    @Override
    // returns the end state when animation is complete
	public void onAnimationEnd(Animation animation) 
    {
        Log.d("score", " end()");
   mainProActivity.physicsButton.startAnimation(mainProActivity.vanishAnimation);
   mainProActivity.timerButton.startAnimation(mainProActivity.vanishAnimation);
   mainProActivity.biologyButton.startAnimation(mainProActivity.vanishAnimation);
   mainProActivity.chemistryButton.startAnimation(mainProActivity.vanishAnimation);
   
     	mainProActivity.biotechButton.startAnimation(mainProActivity.vanishAnimation);
   mainProActivity.scienceButton.startAnimation(mainProActivity.vanishAnimation);
   // These three views use fadeOutAnimation rather than vanishAnimation, unlike the six buttons
   // above.
   mainProActivity.footerLayout.startAnimation(mainProActivity.fadeOutAnimation);
   mainProActivity.settingsButton.startAnimation(mainProActivity.fadeOutAnimation);
   mainProActivity.bookImage.startAnimation(mainProActivity.fadeOutAnimation);
   

    }

    @Override
    // runs when the animation is repeated
  public void onAnimationRepeat(Animation animation) 
  {
      Log.d("score", " repeat()");

    }

    @Override
    // runs when the animation is starting
  public void onAnimationStart(Animation animation) 
  {
      Log.d("score", " start()");

    }
}
