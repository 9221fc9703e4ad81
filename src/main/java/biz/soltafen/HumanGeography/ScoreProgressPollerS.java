/*
 * Background loop that fills scoreBar5 up to score5, as ScoreProgressTask does bar 1: while
 * shownScore5 is at most score5, it posts one step to uiHandler and sleeps 40 ms; the step shows
 * shownScore5 on the bar and in statusLabel5, then increments it.
 */
package biz.soltafen.HumanGeography;

class ScoreProgressPollerS implements Runnable
{
	final ScoreActivity activity;

	ScoreProgressPollerS ( ScoreActivity toActivity )
	{
		activity = toActivity;
	}

	@Override
	public void run()
	{
		while (activity.shownScore5 <= activity.score5)
		{
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.scoreBar5.setProgress(activity.shownScore5);
					activity.statusLabel5.setText(activity.shownScore5 + "%");
					activity.shownScore5++;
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
