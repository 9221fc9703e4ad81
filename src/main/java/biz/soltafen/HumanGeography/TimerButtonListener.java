/*
 * Click on one of the pro home screen's category buttons: it sets navigationState to the button's
 * value (the timer button 1), stores it with saveNavigationState() and plays pressedAnimation on
 * the button; MainProFadeInListener and MainProFadeOutListener carry on from there. The other five
 * buttons extend it with the values 2 to 6.
 */
package biz.soltafen.HumanGeography;

import android.view.View;

class TimerButtonListener implements View.OnClickListener
{
	final MainProActivity mainProActivity;
	final int navigationValue;

	TimerButtonListener ( MainProActivity mainProActivityToUse )
	{
	  this(mainProActivityToUse, 1);
	}

	TimerButtonListener ( MainProActivity mainProActivityToUse, int value )
	{
	  mainProActivity = mainProActivityToUse;
	  navigationValue = value;
	}

	@Override
	public void onClick(View view)
	{
		mainProActivity.navigationState = navigationValue;
		mainProActivity.saveNavigationState();
		view.startAnimation(mainProActivity.pressedAnimation);
	}
}
