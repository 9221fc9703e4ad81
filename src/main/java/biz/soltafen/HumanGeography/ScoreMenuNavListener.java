/*
 * When the score menu's vanish animation ends, it opens what was pressed: pendingAction 1 the
 * local scores, 2 the leaderboards, 3 the achievements.
 */
package biz.soltafen.HumanGeography;

import android.view.animation.Animation;

class ScoreMenuNavListener implements Animation.AnimationListener
{
	final ScoreMenuActivity scoreMenuActivity;

	ScoreMenuNavListener ( ScoreMenuActivity activity )
	{
		scoreMenuActivity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (scoreMenuActivity.pendingAction == 1) scoreMenuActivity.openLocalScores();
		if (scoreMenuActivity.pendingAction == 2) scoreMenuActivity.openLeaderboards();
		if (scoreMenuActivity.pendingAction == 3) scoreMenuActivity.openAchievements();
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
