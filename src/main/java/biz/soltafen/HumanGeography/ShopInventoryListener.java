/*
 * What the player owns, for ShopActivity: an owned "unlock" sets gameState 1, saves it and shows the
 * unlocked state.
 */
package biz.soltafen.HumanGeography;

import java.util.List;

import biz.soltafen.HumanGeography.billing.QueryInventoryFinishedListener;

class ShopInventoryListener implements QueryInventoryFinishedListener
{
	final ShopActivity shopActivity;

	ShopInventoryListener ( ShopActivity activity )
	{
		shopActivity = activity;
	}

	@Override
	public void onQueryInventoryFinished(List<String> ownedSkus)
	{
		if (ownedSkus.contains("unlock"))
		{
			shopActivity.gameState = 1;
			shopActivity.saveGameState();
			shopActivity.updateUnlockState(1);
		}
	}
}
