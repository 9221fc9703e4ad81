/*
 * "Yes" of the delete-scores dialog: deletes all scores.
 */
package biz.soltafen.HumanGeography;

import android.content.DialogInterface;

class SettingsConfirmListener implements DialogInterface.OnClickListener
{
	/**
	 * The settings screen whose deleteScores() this listener calls; it is set once by the
	 * constructor.
	 */
	final SettingsActivity settingsActivity;

	SettingsConfirmListener ( SettingsActivity activity )
	{
		settingsActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The button index and dialog are ignored, so every click routed here deletes the scores.
		settingsActivity.deleteScores();
	}
}
