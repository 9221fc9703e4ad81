/*
 * Shows the no-license layout in a full-screen window; the activity defines no handlers or
 * navigation of its own.
 */
package biz.soltafen.HumanGeography;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class NoLicenseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nolicense_activity);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		

	}

	
	
}
