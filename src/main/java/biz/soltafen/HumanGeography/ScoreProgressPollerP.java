/*
 * Background loop that fills scoreBar2 up to score2, as ScoreProgressTask does bar 1: while
 * spareIndex7 is at most score2, it posts one step to uiHandler and sleeps 40 ms; the step shows
 * spareIndex7 on the bar and in statusLabel2, then increments it.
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
		while (activity.spareIndex7 <= activity.score2)
		{
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.scoreBar2.setProgress(activity.spareIndex7);
					activity.statusLabel2.setText(activity.spareIndex7 + "%");
					activity.spareIndex7++;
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
