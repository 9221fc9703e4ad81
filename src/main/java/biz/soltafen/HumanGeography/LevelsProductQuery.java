/*
 * Reads the product details of "unlock" from the billing service, off the UI thread, into the
 * unlock fields of LevelsActivity, and then shows them on the UI thread through
 * updateUnlockState. Without details nothing changes.
 */
package biz.soltafen.HumanGeography;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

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
		ArrayList<String> skus = new ArrayList<String>();
		skus.add("unlock");
		Bundle query = new Bundle();
		query.putStringArrayList("ITEM_ID_LIST", skus);
		try
		{
			Bundle details = levelsActivity.billingService.getSkuDetails(3, levelsActivity.getPackageName(), "inapp", query);
			for (String json : details.getStringArrayList("DETAILS_LIST"))
			{
				JSONObject product = new JSONObject(json);
				levelsActivity.unlockSku = product.getString("productId");
				levelsActivity.unlockCost = product.getString("price");
				levelsActivity.unlockPrice = product.getString("price");
				levelsActivity.unlockTitle = product.getString("title");
				levelsActivity.unlockDescription = product.optString("description");
				levelsActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						levelsActivity.updateUnlockState(levelsActivity.gameState);
					}
				});
			}
		} catch (RemoteException | JSONException e)
		{
			Log.d("DrMedicalLite", "product details failed: " + e);
		}
	}
}
