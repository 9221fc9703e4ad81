/*
 * Background loop that fills scoreBar4 up to score4, as ScoreProgressTask does bar 1: while
 * shownScore4 is at most score4, it posts one step to uiHandler and sleeps 40 ms; the step shows
 * shownScore4 on the bar and in statusLabel4, then increments it.
 */
package biz.soltafen.HumanGeography;

class ScoreProgressPollerR implements Runnable
{
	final ScoreActivity activity;

	ScoreProgressPollerR ( ScoreActivity toActivity )
	{
		activity = toActivity;
	}

	@Override
	public void run()
	{
		while (activity.shownScore4 <= activity.score4)
		{
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.scoreBar4.setProgress(activity.shownScore4);
					activity.statusLabel4.setText(activity.shownScore4 + "%");
					activity.shownScore4++;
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
