/*
 * Background loop that fills scoreBar3 up to score3, as ScoreProgressTask does bar 1: while
 * shownScore3 is at most score3, it posts one step to uiHandler and sleeps 40 ms; the step shows
 * shownScore3 on the bar and in statusLabel3, then increments it.
 */
package biz.soltafen.HumanGeography;

class ScoreProgressPollerQ implements Runnable
{
	final ScoreActivity activity;

	ScoreProgressPollerQ ( ScoreActivity toActivity )
	{
		activity = toActivity;
	}

	@Override
	public void run()
	{
		while (activity.shownScore3 <= activity.score3)
		{
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.scoreBar3.setProgress(activity.shownScore3);
					activity.statusLabel3.setText(activity.shownScore3 + "%");
					activity.shownScore3++;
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
