/*
 * Connection of ShopActivity to the store's billing service: it keeps the service in billingClient and
 * starts the lookup of the unlock's product details.
 */
package biz.soltafen.HumanGeography;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class ShopBillingConnection implements ServiceConnection
{
	final ShopActivity shopActivity;

	ShopBillingConnection ( ShopActivity activity )
	{
		shopActivity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		shopActivity.billingClient = IInAppBillingService.Stub.asInterface(service);
		if (shopActivity.billingClient != null) shopActivity.startPurchaseLookup();
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		shopActivity.billingClient = null;
	}
}
