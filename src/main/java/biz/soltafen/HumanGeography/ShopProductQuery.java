/*
 * Reads the product details of "unlock" from the billing service, off the UI thread, into the
 * product fields of ShopActivity, and then shows them on the UI thread through updateUnlockState.
 * Without details nothing changes.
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
		shopActivity.productPrice = product.optString("price");
		shopActivity.productTitle = product.optString("title");
		shopActivity.productCost = product.optString("price");
		shopActivity.productDescription = product.optString("description");
		shopActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shopActivity.updateUnlockState(shopActivity.gameState);
			}
		});
	}
}
