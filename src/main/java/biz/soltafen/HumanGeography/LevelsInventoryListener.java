/*
 * What the player owns, for LevelsActivity: an owned "unlock" sets gameState 1, saves it and shows the
 * unlocked state.
 */
package biz.soltafen.HumanGeography;

import java.util.List;

import biz.soltafen.HumanGeography.billing.QueryInventoryFinishedListener;

class LevelsInventoryListener implements QueryInventoryFinishedListener
{
	final LevelsActivity levelsActivity;

	LevelsInventoryListener ( LevelsActivity activity )
	{
		levelsActivity = activity;
	}

	@Override
	public void onQueryInventoryFinished(List<String> ownedSkus)
	{
		if (ownedSkus.contains("unlock"))
		{
			levelsActivity.gameState = 1;
			levelsActivity.saveGameState();
			levelsActivity.updateUnlockState(1);
		}
	}
}
