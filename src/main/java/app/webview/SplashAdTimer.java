/*
 * Does nothing when the application object is not an OpenAppAds. Otherwise a null open-ad id from
 * the config is stored as an empty string, and the UiRunnable receives both the application and
 * the owner.
 */
package app.webview;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;

import com.web2native.feature_admob.OpenAppAds;

// Counts down five seconds, then stores the open-ad id and posts the ad task to the UI thread.
public final class SplashAdTimer extends CountDownTimer {

    public final ConnectivityWatcher owner;

    public SplashAdTimer(ConnectivityWatcher owner) {
        // Runs five seconds in total with one-second ticks; only onFinish has an effect.
        super(5000L, 1000L);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long l = millisUntilFinished / 1000;
    }

    @Override
    public void onFinish() {
        Activity activity=owner.activity;
        android.app.Application application = activity.getApplication();
        OpenAppAds appADsObject = null;
        if(application instanceof OpenAppAds) {
            appADsObject = (OpenAppAds)application;
        }


        if (appADsObject == null) {
            return;
        }

        String prev= OpenAppAds.adUnitId;
        String temp=(owner.screen.getAppConfig().openAdId);
        // Replaces null with an empty string before it is stored in the static field.
        temp=temp==null? "":temp;
        OpenAppAds.adUnitId=temp;
        activity.runOnUiThread(new UiRunnable(2, appADsObject, owner));


    }

}
