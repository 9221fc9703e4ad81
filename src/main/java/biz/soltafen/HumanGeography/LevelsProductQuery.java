/*
 * Reads the product details of "unlock" from the billing service, off the UI thread, into the
 * unlock fields of LevelsActivity, and then shows them on the UI thread through
 * updateUnlockState. Without details nothing changes.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.BillingHelper;

import org.json.JSONObject;

class LevelsProductQuery implements Runnable
{
	final LevelsActivity levelsActivity;

	LevelsProductQuery ( LevelsActivity activity )
	{
		levelsActivity = activity;
	}

	@Override
	public void run()
	{
		JSONObject product = BillingHelper.getProductDetails(levelsActivity.billingService, levelsActivity.getPackageName(), "unlock");
		if (product == null) return;
		levelsActivity.unlockSku = product.optString("productId");
		levelsActivity.unlockCost = product.optString("price");
		levelsActivity.unlockPrice = product.optString("price");
		levelsActivity.unlockTitle = product.optString("title");
		levelsActivity.unlockDescription = product.optString("description");
		levelsActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				levelsActivity.updateUnlockState(levelsActivity.gameState);
			}
		});
	}
}
