/*
 * Shows the user's saved images in a grid and puts an interstitial ad between this screen and its
 * closing. onCreate starts loading the interstitial and a banner, then fills the grid; tapping an
 * image opens FinalImagePreviewActivity with that image's uri and path. Every finish() call on
 * this activity goes through showAdThenFinish, so a loaded interstitial is shown first and the
 * screen closes only when that ad is dismissed or fails to show. createPoster skips the ad by
 * calling the base finish directly. The interstitialAd field is the state shared between the load
 * callback and the closing path.
 */
package com.galnotor.postermaker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galnotor.postermaker.utils.NativeAdHelper;
import com.galnotor.postermaker.testing.SelectSizeActivity;
import com.galnotor.postermaker.assets.ImageListAdapter;

public class MyCollectionActivity extends AppCompatActivity {
    private TextView headerText;
    private InterstitialAd interstitialAd;
    private boolean isLogoCollection;

    private void setupGridView() {
        // Only the presence of the show_templates extra counts, not its value: without it the
        // screen is in logo mode, with it the header reads poster templates.
        this.isLogoCollection = !getIntent().hasExtra("show_templates");
        this.headerText = (TextView) findViewById(R.id.headerTextView1);
        headerText.setText(getString(this.isLogoCollection ? R.string.logo_collection : R.string.poster_templates));
        GridView gridView = (GridView) findViewById(R.id.listView1);
        // With no saved images the adapter is never set, so the grid stays empty and the
        // emptyLayout placeholder stays visible.
        if (ImageListAdapter.hasSavedImages()) {
            findViewById(R.id.emptyLayout).setVisibility(View.GONE);
            // isLogoCollection is handed to the adapter along with the mode; the anonymous
            // subclass supplies what a tap does.
            gridView.setAdapter(new ImageListAdapter(getApplicationContext(), 0, isLogoCollection) {
                @Override
                public void onImageClicked(Uri uri, Drawable drawable, String filePath) {
                    Intent intent = new Intent(MyCollectionActivity.this, FinalImagePreviewActivity.class);
                    intent.putExtra("extra_uri", uri);
                    intent.putExtra("extra_path", filePath);
                    intent.putExtra("preview_only", false);
                    startActivity(intent);
                }
            });
        }
    }

    private void loadBannerAd() {
        LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adViewLayout);
        // The banner starts hidden and becomes visible only once a load succeeds, so a failed
        // request leaves no blank strip in adViewLayout.
        final AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.admob_banner_my_work));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
                // The view was GONE, so the parent must be asked to measure it again now that it
                // takes space.
                mAdView.requestLayout();
            }
        });
        mAdView.loadAd(NativeAdHelper.buildAdRequest());
        adViewLayout.addView(mAdView);
    }

    private void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.admob_mediation_interstitial_start), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("POSTER_MAKER", adError.getMessage());
                // With the field null, showAdThenFinish closes the screen directly.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MyCollectionActivity.this.interstitialAd = interstitialAd;
                Log.i("POSTER_MAKER", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // onAdShowedFullScreenContent has already cleared the field, so this
                        // finish() reaches the base finish and the screen closes rather than
                        // showing the ad again.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        // Dropped first, so finish closes the screen instead of showing it again.
                        MyCollectionActivity.this.interstitialAd = null;
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference once shown means the ad is shown at most once and
                        // the later finish() closes normally.
                        MyCollectionActivity.this.interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }
        });
    }

    /**
     * When an ad is loaded the close is left to its callbacks; otherwise the base finish closes at
     * once, which avoids calling back into the override.
     */
    public void showAdThenFinish() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.finish();
        }
    }

    public void createPoster(View view) {
        // The base finish is used so leaving for SelectSizeActivity never waits on the
        // interstitial.
        super.finish();
        startActivity(new Intent(this, SelectSizeActivity.class));
    }

    @Override
    public void finish() {
        // Any finish() call on this activity lands here, so a loaded ad is shown before the
        // activity closes.
        showAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Loading starts at creation; if the user leaves before it arrives the field is still null
        // and the screen closes without an ad.
        loadInterstitialAd();
        loadBannerAd();
        setupGridView();
    }
}
