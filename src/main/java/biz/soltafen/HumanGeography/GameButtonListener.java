/*
 * Click on one of the lite home screen's buttons: it sets navigationState to the button's value
 * (the game button 1), stores it with saveNavigationState() and plays pressedAnimation on the
 * button; PressedAnimationListener and VanishAnimationListener carry on from there. The score and
 * offer buttons extend it with their own values.
 */
package biz.soltafen.HumanGeography;

import android.view.View;

class GameButtonListener implements View.OnClickListener
{
	final MainLiteActivity mainLiteActivity;
	final int navigationValue;

	GameButtonListener ( MainLiteActivity mainLiteActivityToUse )
	{
	  this(mainLiteActivityToUse, 1);
	}

	GameButtonListener ( MainLiteActivity mainLiteActivityToUse, int value )
	{
	  mainLiteActivity = mainLiteActivityToUse;
	  navigationValue = value;
	}

	@Override
	public void onClick(View view)
	{
		mainLiteActivity.navigationState = navigationValue;
		mainLiteActivity.saveNavigationState();
		view.startAnimation(mainLiteActivity.pressedAnimation);
	}
}
