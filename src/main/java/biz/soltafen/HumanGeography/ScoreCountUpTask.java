/*
 * Background loop that counts ScoreActivity's shown average upward: while shownAverage is at most
 * averageScore, it posts a ScoreTotalUpdateTask to uiHandler and sleeps 40 ms. Only the posted
 * task advances the counter, so starting from 0 with averageScore 50 needs 51 updates, about two
 * seconds.
 */
package biz.soltafen.HumanGeography;

class ScoreCountUpTask implements Runnable
{
	final ScoreActivity activity;

	ScoreCountUpTask ( ScoreActivity toActivity  )
	{
		activity = toActivity;
	}
	
	@Override
	public void run ()
	{
		
		while (activity.shownAverage <= activity.averageScore ) 
        {
					
			activity.uiHandler.post(new ScoreTotalUpdateTask(this));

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
