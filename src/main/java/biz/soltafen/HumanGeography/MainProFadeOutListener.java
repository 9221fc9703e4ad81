/*
 * Ends the main screen's exit. When the animation it listens to ends, it sets the same nine views
 * of MainProActivity to GONE so they take no layout space, then moves on according to
 * navigationState. The start and repeat callbacks only log.
 */
package biz.soltafen.HumanGeography;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class  MainProFadeOutListener implements Animation.AnimationListener
{
	final MainProActivity mainProActivity;

	MainProFadeOutListener ( MainProActivity mainProActivityToUse )
	{
	  mainProActivity = mainProActivityToUse;
	}

    @Override
    // returns the end state when animation is complete
	public void onAnimationEnd(Animation animation)
    {
        Log.d("score", " end()");
        
        mainProActivity.physicsButton.setVisibility(View.GONE);
        mainProActivity.timerButton.setVisibility(View.GONE); 	
        mainProActivity.biologyButton.setVisibility(View.GONE);
        mainProActivity.chemistryButton.setVisibility(View.GONE);
        mainProActivity.biotechButton.setVisibility(View.GONE);
        mainProActivity.scienceButton.setVisibility(View.GONE);
        mainProActivity.footerLayout.setVisibility(View.GONE);
        mainProActivity.settingsButton.setVisibility(View.GONE);
        mainProActivity.bookImage.setVisibility(View.GONE);
        
 	   // The two checks cover every value: navigationState 6 calls btnPressedScore, and any other
 	   // value calls openLevels, both with a null view because no click started them.
 	   if ( mainProActivity.navigationState != 6 ) mainProActivity.openLevels(null);
 	   if ( mainProActivity.navigationState == 6 ) mainProActivity.btnPressedScore(null);
		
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
