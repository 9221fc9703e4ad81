/*
 * Result of the unlock purchase started on LevelsActivity: a bought "unlock" sets gameState 1, saves it
 * and shows the unlocked state; a failed or cancelled purchase changes nothing.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.PurchaseFinishedListener;

class LevelsPurchaseListener implements PurchaseFinishedListener
{
	final LevelsActivity levelsActivity;

	LevelsPurchaseListener ( LevelsActivity activity )
	{
		levelsActivity = activity;
	}

	@Override
	public void onPurchaseFinished(boolean success, String sku)
	{
		if (success && "unlock".equals(sku))
		{
			levelsActivity.gameState = 1;
			levelsActivity.saveGameState();
			levelsActivity.updateUnlockState(1);
		}
	}
}
