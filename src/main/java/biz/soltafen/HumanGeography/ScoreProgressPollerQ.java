/*
 * Background loop that fills scoreBar3 up to score3, as ScoreProgressTask does bar 1: while
 * spareIndex8 is at most score3, it posts one step to uiHandler and sleeps 40 ms; the step shows
 * spareIndex8 on the bar and in statusLabel3, then increments it.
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
		while (activity.spareIndex8 <= activity.score3)
		{
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.scoreBar3.setProgress(activity.spareIndex8);
					activity.statusLabel3.setText(activity.spareIndex8 + "%");
					activity.spareIndex8++;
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
