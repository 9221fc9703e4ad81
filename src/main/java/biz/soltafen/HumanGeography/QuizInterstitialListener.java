/*
 * Records in QuizActivity.interstitialPending whether an interstitial from the ads library is
 * ready. The flag is set to true when an ad loads and to false on any load failure; the error code
 * is not kept, only a fixed message is logged.
 */
package biz.soltafen.HumanGeography;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class QuizInterstitialListener extends AdListener
{

 final QuizActivity quizActivity;
 
 QuizInterstitialListener ( QuizActivity activity )
 {
 	quizActivity = activity;
 }
 
   
 @Override
 public void onAdLoaded()
    {
      Log.d("InterstitialSample", "onAdLoaded");
      
      quizActivity.interstitialPending = true;
   
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        Log.d("InterstitialSample", "error fullscreen admob");
        quizActivity.interstitialPending = false;
    }
 
}
