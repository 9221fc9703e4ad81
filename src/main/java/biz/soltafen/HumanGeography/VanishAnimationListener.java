/*
 * Ends the lite home screen's exit, as MainProFadeOutListener does on the pro screen: when the
 * vanish animation ends, it sets the six views GONE and moves on by navigationState: 6 to the
 * score menu, 2 to the shop, any other value to the levels.
 */
package biz.soltafen.HumanGeography;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class  VanishAnimationListener implements Animation.AnimationListener
{
	final MainLiteActivity mainLiteActivity;

	VanishAnimationListener ( MainLiteActivity mainLiteActivityToUse )
	{
	  mainLiteActivity = mainLiteActivityToUse;
	}

    @Override
	public void onAnimationEnd(Animation animation)
    {
        Log.d("score", " end()");
        mainLiteActivity.gameButton.setVisibility(View.GONE);
        mainLiteActivity.scoreButton.setVisibility(View.GONE);
        mainLiteActivity.offerButton.setVisibility(View.GONE);
        mainLiteActivity.footerLayout.setVisibility(View.GONE);
        mainLiteActivity.settingsButton.setVisibility(View.GONE);
        mainLiteActivity.bookImage.setVisibility(View.GONE);

        if ( mainLiteActivity.navigationState == 6 ) mainLiteActivity.btnPressedScore(null);
        else if ( mainLiteActivity.navigationState == 2 ) mainLiteActivity.btnPressedOffer(null);
        else mainLiteActivity.openLevels(null);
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
