package com.dradevex.food.seventycantosoups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import google.Analytics;

public class MainActivity extends Activity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sendTracker(R.string.startscreen);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad, or its failing to load, opens the menu. finish() removes the start
                // screen, so Back from the menu does not return to it.
                Intent intent = new Intent(getApplicationContext(), RecipeMenuActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    // The ad is shown as soon as it has loaded, not on a user action.
                    mInterstitialAd.show();
                }
            }

        });

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The start screen stays up until the interstitial has been closed or has failed to load.
        mInterstitialAd.loadAd(adRequestBuilder.build());
    }

    private void sendTracker(int resId)
    {
        String screenName = getString(resId);
        Tracker t = ((Analytics)getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }
}
