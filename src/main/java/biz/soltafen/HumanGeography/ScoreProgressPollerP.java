/*
 * Background loop that fills scoreBar2 up to score2, as ScoreProgressTask does bar 1: while
 * shownScore2 is at most score2, it posts one step to uiHandler and sleeps 40 ms; the step shows
 * shownScore2 on the bar and in statusLabel2, then increments it.
 */
package biz.soltafen.HumanGeography;

class ScoreProgressPollerP implements Runnable
{
	final ScoreActivity activity;

	ScoreProgressPollerP ( ScoreActivity toActivity )
	{
		activity = toActivity;
	}

	@Override
	public void run()
	{
		while (activity.shownScore2 <= activity.score2)
		{
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.scoreBar2.setProgress(activity.shownScore2);
					activity.statusLabel2.setText(activity.shownScore2 + "%");
					activity.shownScore2++;
				}
			});
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
