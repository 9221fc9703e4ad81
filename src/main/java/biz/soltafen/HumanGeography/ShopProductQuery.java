/*
 * Reads the product details of "unlock" from the billing service, off the UI thread, into the
 * price fields of ShopActivity (title in priceAmount, price in priceText and periodText), and
 * then shows them on the UI thread through updateUnlockState. Without details nothing changes.
 */
package biz.soltafen.HumanGeography;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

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
		ArrayList<String> skus = new ArrayList<String>();
		skus.add("unlock");
		Bundle query = new Bundle();
		query.putStringArrayList("ITEM_ID_LIST", skus);
		try
		{
			Bundle details = shopActivity.billingClient.getSkuDetails(3, shopActivity.getPackageName(), "inapp", query);
			for (String json : details.getStringArrayList("DETAILS_LIST"))
			{
				JSONObject product = new JSONObject(json);
				shopActivity.productId = product.getString("productId");
				shopActivity.priceText = product.getString("price");
				shopActivity.priceAmount = product.getString("title");
				shopActivity.periodText = product.getString("price");
				shopActivity.pendingText = product.optString("description");
				shopActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						shopActivity.updateUnlockState(shopActivity.gameState);
					}
				});
			}
		} catch (RemoteException | JSONException e)
		{
			Log.d("DrMedicalLite", "product details failed: " + e);
		}
	}
}
