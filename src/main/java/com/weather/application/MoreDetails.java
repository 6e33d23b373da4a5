/*
 * Shows a list of forecast rows taken from the static MainActivity.weathers list, together with a
 * banner ad and an interstitial ad. onCreate sets the layout and calls typeCastViews to look up
 * views, attach the adapter and set click handlers. It then starts the Mobile Ads SDK, and only
 * when that finishes does it load the banner and request the interstitial. The Done handler checks
 * mInterstitialAd when it is clicked, so the ad appears only if its load has already succeeded.
 * Back always leaves at once.
 */
package com.weather.application;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MoreDetails extends AppCompatActivity {

    RecyclerView weatherrec;
    WeatherAdapter weatherAdapter;
    Button done,back;
    AdView mAdView;

    /**
     * This is null until the load callback delivers an ad. It is reset to null on load failure and
     * after the ad is dismissed or fails to show, and Done uses that null to go straight back.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_details);

        // This must run before ads start, because the initialization listener calls mAdView.loadAd
        // and needs mAdView to be assigned already.
        typeCastViews();

        // initialize ads
        MobileAds.initialize(MoreDetails.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // The same request object is used for both the banner and the interstitial load.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                // The ad unit id comes from the INTERSTITIAL_AD string resource. Loading is
                // asynchronous, so the result arrives only in one of the two callbacks below.
                InterstitialAd.load(MoreDetails.this, getResources().getString(R.string.INTERSTITIAL_AD), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        mInterstitialAd = null;
                    }
                });

            }
        });

    }

    /**
     * Runs once from onCreate. It uses the one-argument adapter constructor, so the adapter's
     * fragment field stays at 0.
     */
    private void typeCastViews() {
        mAdView = findViewById(R.id.details_adView);
        weatherrec = findViewById(R.id.details_recview);
        weatherrec.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list reference itself, not a copy.
        weatherAdapter = new WeatherAdapter(MainActivity.weathers);
        weatherrec.setAdapter(weatherAdapter);

        done = findViewById(R.id.btn_done);
        back = findViewById(R.id.btn_back);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done shows the interstitial when one has loaded and goes back once it closes or
                // fails to show; otherwise it goes straight back. An ad shows only once.
                if (mInterstitialAd != null) {
                    // The callback is attached before show so that both dismissal and a failed
                    // show are caught and lead back.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;
                            MoreDetails.this.onBackPressed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mInterstitialAd = null;
                            MoreDetails.this.onBackPressed();
                        }
                    });
                    mInterstitialAd.show(MoreDetails.this);
                } else {
                    MoreDetails.this.onBackPressed();
                }
            }
        });

        // Back never shows the interstitial, even when one is loaded.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreDetails.this.onBackPressed();
            }
        });
    }
}
