/*
 * Runs off the UI thread: sets the 20 scores of every category (LevelInfo 1 to 5) back to 0,
 * counting the levels in resetLevel.
 */
package biz.soltafen.HumanGeography;

import java.util.HashMap;

class SettingsScoreSeeder implements Runnable
{
	final SettingsActivity settingsActivity;

	SettingsScoreSeeder ( SettingsActivity activity )
	{
		settingsActivity = activity;
	}

	@Override
	public void run()
	{
		DatabaseHelper database = new DatabaseHelper(settingsActivity, new LevelInfo(1).databaseName, "tb_score_1", 0, 0);
		for (int category = 1; category <= 5; category++)
		{
			for (settingsActivity.resetLevel = 1; settingsActivity.resetLevel <= 20; settingsActivity.resetLevel++)
			{
				HashMap<String, String> score = new HashMap<String, String>();
				score.put("Id", String.valueOf(settingsActivity.resetLevel));
				score.put("score", "0");
				database.updateScore(score, new LevelInfo(category).scoreTable, "scorecurrent");
			}
		}
		database.close();
	}
}
