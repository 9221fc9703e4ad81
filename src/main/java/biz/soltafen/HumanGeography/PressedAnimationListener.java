/*
 * Chains the lite home screen's exit, as MainProFadeInListener does on the pro screen: when the
 * pressed animation ends, it starts vanishAnimation on the three buttons and fadeOutAnimation on
 * the footer, the settings button and the image.
 */
package biz.soltafen.HumanGeography;

import android.util.Log;
import android.view.animation.Animation;

class  PressedAnimationListener implements Animation.AnimationListener
{
	final MainLiteActivity mainLiteActivity;

	PressedAnimationListener ( MainLiteActivity mainLiteActivityToUse )
	{
	  mainLiteActivity = mainLiteActivityToUse;
	}

    @Override
	public void onAnimationEnd(Animation animation)
    {
        Log.d("score", " end()");
        mainLiteActivity.gameButton.startAnimation(mainLiteActivity.vanishAnimation);
        mainLiteActivity.scoreButton.startAnimation(mainLiteActivity.vanishAnimation);
        mainLiteActivity.offerButton.startAnimation(mainLiteActivity.vanishAnimation);
        mainLiteActivity.footerLayout.startAnimation(mainLiteActivity.fadeOutAnimation);
        mainLiteActivity.settingsButton.startAnimation(mainLiteActivity.fadeOutAnimation);
        mainLiteActivity.bookImage.startAnimation(mainLiteActivity.fadeOutAnimation);
    }

    @Override
  public void onAnimationRepeat(Animation animation)
  {
      Log.d("score", " repeat()");
    }

    @Override
  public void onAnimationStart(Animation animation)
  {
      Log.d("score", " start()");
    }
}
