/*
 * Result of the unlock purchase started on ShopActivity: a bought "unlock" sets gameState 1, saves it
 * and shows the unlocked state; a failed or cancelled purchase changes nothing.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.PurchaseFinishedListener;

class ShopPurchaseListener implements PurchaseFinishedListener
{
	final ShopActivity shopActivity;

	ShopPurchaseListener ( ShopActivity activity )
	{
		shopActivity = activity;
	}

	@Override
	public void onPurchaseFinished(boolean success, String sku)
	{
		if (success && "unlock".equals(sku))
		{
			shopActivity.gameState = 1;
			shopActivity.saveGameState();
			shopActivity.updateUnlockState(1);
		}
	}
}
