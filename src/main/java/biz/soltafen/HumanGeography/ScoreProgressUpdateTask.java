/*
 * UI-thread step for ScoreProgressTask. It sets scoreBar1's progress and statusLabel1's text from
 * shownScore1, so 42 gives progress 42 and "42%". It then increments shownScore1 for the next
 * post.
 */
package biz.soltafen.HumanGeography;

class ScoreProgressUpdateTask implements Runnable
{
	
	final ScoreProgressTask scoreProgressTask;
	
	ScoreProgressUpdateTask ( ScoreProgressTask progressToUse )
	{
		scoreProgressTask = progressToUse;
	}
	
		@Override
		public void run()
	  {

				scoreProgressTask.activity.scoreBar1.setProgress(scoreProgressTask.activity.shownScore1);
  	
				scoreProgressTask.activity.statusLabel1.setText(scoreProgressTask.activity.shownScore1 + "%");	
				scoreProgressTask.activity.shownScore1++;
				
	  }
	
}
