/*
 * Connection of LevelsActivity to the store's billing service: it keeps the service in billingService and
 * starts the lookup of the unlock's product details.
 */
package biz.soltafen.HumanGeography;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class LevelsBillingConnection implements ServiceConnection
{
	final LevelsActivity levelsActivity;

	LevelsBillingConnection ( LevelsActivity activity )
	{
		levelsActivity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		levelsActivity.billingService = IInAppBillingService.Stub.asInterface(service);
		if (levelsActivity.billingService != null) levelsActivity.startWorker();
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		levelsActivity.billingService = null;
	}
}
