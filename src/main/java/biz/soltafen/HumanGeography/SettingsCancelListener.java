/*
 * "No" of the delete-scores dialog: closes it and keeps the scores.
 */
package biz.soltafen.HumanGeography;

import android.content.DialogInterface;

class SettingsCancelListener implements DialogInterface.OnClickListener
{
	final SettingsActivity settingsActivity;

	SettingsCancelListener ( SettingsActivity activity )
	{
		settingsActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
