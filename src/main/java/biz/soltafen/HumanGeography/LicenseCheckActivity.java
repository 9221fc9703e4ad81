/*
 * Base of the two home screens: a sign-in screen whose h() and i() reach onPlayServiceFailed()
 * and onPlayServiceConnected(), and whose e() asks the licence server about this copy. A refusal
 * opens NoLicenseActivity and closes the home screen.
 */
package biz.soltafen.HumanGeography;

import android.content.Intent;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

public abstract class LicenseCheckActivity extends com.google.b.a.a.a implements LicenseCheckerCallback {

	public abstract void onPlayServiceFailed();

	public abstract void onPlayServiceConnected();

	@Override
	public void h() {
		onPlayServiceFailed();
	}

	@Override
	public void i() {
		onPlayServiceConnected();
	}

	// starts the licence check
	void e() {
		new LicenseChecker().checkAccess(this);
	}

	@Override
	public void dontAllow() {
		Intent intent = new Intent(this, NoLicenseActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();
	}
}
