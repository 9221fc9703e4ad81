/*
 * Reads the product details of "unlock" from the billing service, off the UI thread, into the
 * price fields of ShopActivity (title in priceAmount, price in priceText and periodText), and
 * then shows them on the UI thread through updateUnlockState. Without details nothing changes.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.BillingHelper;

import org.json.JSONObject;

class ShopProductQuery implements Runnable
{
	final ShopActivity shopActivity;

	ShopProductQuery ( ShopActivity activity )
	{
		shopActivity = activity;
	}

	@Override
	public void run()
	{
		JSONObject product = BillingHelper.getProductDetails(shopActivity.billingClient, shopActivity.getPackageName(), "unlock");
		if (product == null) return;
		shopActivity.productId = product.optString("productId");
		shopActivity.priceText = product.optString("price");
		shopActivity.priceAmount = product.optString("title");
		shopActivity.periodText = product.optString("price");
		shopActivity.pendingText = product.optString("description");
		shopActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shopActivity.updateUnlockState(shopActivity.gameState);
			}
		});
	}
}
