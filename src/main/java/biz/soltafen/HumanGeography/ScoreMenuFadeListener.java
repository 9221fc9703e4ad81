/*
 * When the score menu's pressed animation ends, it starts the vanish animation on the three
 * buttons; ScoreMenuNavListener carries on when that ends.
 */
package biz.soltafen.HumanGeography;

import android.view.animation.Animation;

class ScoreMenuFadeListener implements Animation.AnimationListener
{
	final ScoreMenuActivity scoreMenuActivity;

	ScoreMenuFadeListener ( ScoreMenuActivity activity )
	{
		scoreMenuActivity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		scoreMenuActivity.localScoreButton.startAnimation(scoreMenuActivity.vanishAnim);
		scoreMenuActivity.leaderboardsButton.startAnimation(scoreMenuActivity.vanishAnim);
		scoreMenuActivity.achievementsButton.startAnimation(scoreMenuActivity.vanishAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
