/*
 * Background loop that fills scoreBar1 up to score1: while shownScore1 is at most score1, it posts
 * a ScoreProgressUpdateTask to uiHandler and sleeps 40 ms. Only the posted task advances
 * shownScore1, so this must run off the UI thread or the loop would block the updates it waits
 * for.
 */
package biz.soltafen.HumanGeography;

class ScoreProgressTask implements Runnable
{
	
	final ScoreActivity activity;
	
	ScoreProgressTask ( ScoreActivity toActivity )
	{
		activity = toActivity;
		
	}	
		@Override
		public void run()
	  {

		        while (activity.shownScore1 <= activity.score1) 
		        {

					activity.uiHandler.post(new ScoreProgressUpdateTask(this));

					       try {
					    	   	Thread.sleep(40);
					    	   
							      }
							      catch (InterruptedException e) 
							      {
							    	  
							    	  e.printStackTrace();
							    	  }
		        }

		        }
}
