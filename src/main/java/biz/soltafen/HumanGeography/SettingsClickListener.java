/*
 * Click on the settings' score reset button: asks to confirm before the scores are deleted.
 */
package biz.soltafen.HumanGeography;

import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
	final SettingsActivity settingsActivity;

	SettingsClickListener ( SettingsActivity activity )
	{
		settingsActivity = activity;
	}

	@Override
	public void onClick(View view)
	{
		settingsActivity.confirmDeleteScores();
	}
}
