/*
 * Runs on ScoreActivity's uiHandler. It shows shownAverage as a percentage in noteView and then
 * increments it, the step that lets ScoreCountUpTask's loop end.
 */
package biz.soltafen.HumanGeography;

class ScoreTotalUpdateTask implements Runnable
{
	
	final ScoreCountUpTask scoreCountUpTask;
	
	ScoreTotalUpdateTask ( ScoreCountUpTask countUpToUse )
	{
		scoreCountUpTask = countUpToUse;
	}
	
	@Override
	public void run()
	{

		scoreCountUpTask.activity.noteView.setText(scoreCountUpTask.activity.shownAverage + "%");
		scoreCountUpTask.activity.shownAverage++;
	}
	
}
