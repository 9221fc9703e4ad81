/*
 * Once-a-second ticker for QuizActivity: each run calls tick and posts itself again 1000 ms later.
 * It keeps the handler it saw at construction, so once the activity replaces its handler the next
 * run finds a mismatch and the chain stops.
 */
package biz.soltafen.HumanGeography;

import android.os.Handler;

class QuizTimerTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
    private final Handler handler;

	QuizTimerTask ( QuizActivity activity )
	{
		quizActivity = activity;
		handler = quizActivity.handler;
	}	
	
	 @Override
	 public void run()
	  {
		 // only keep ticking while the activity still uses the same handler
		 if ( quizActivity.handler == handler )
		 {
			 quizActivity.tick();
			 
	          // schedule the next tick
	          quizActivity.handler.postDelayed(this, 1000);
		 }
		 
	  }
	
}
