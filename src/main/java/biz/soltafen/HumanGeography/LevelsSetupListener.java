/*
 * Billing setup of LevelsActivity: once the billing service is reached, it asks what the player
 * owns.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.SetupListener;

class LevelsSetupListener implements SetupListener
{
	final LevelsActivity levelsActivity;

	LevelsSetupListener ( LevelsActivity activity )
	{
		levelsActivity = activity;
	}

	@Override
	public void onSetupFinished(boolean success)
	{
		if (success) levelsActivity.queryInventory();
	}
}
