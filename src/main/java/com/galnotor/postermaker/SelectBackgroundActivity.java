/*
 * Lets the user pick a background from category tabs, with a native ad banner shown above them.
 * onCreate builds eleven TabSpecs, each hosting BGBirthdayActivity with a drawable resource id
 * under BGBirthdayActivity.resourceIdKey, then adds them in a fixed order so Texture comes first
 * and is the tab shown on open. A tab-change listener recolours the labels so only the selected
 * one is white. The native ad is loaded only on a fresh start, placed in adHolder and destroyed in
 * onDestroy; goBack returns RESULT_CANCELED to the caller.
 */
package com.galnotor.postermaker;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnotor.postermaker.background_n_sticker_intents.BGBirthdayActivity;
import com.galnotor.postermaker.utils.NativeAdHelper;

public class SelectBackgroundActivity extends TabActivity {
    /**
     * Holds the ad banner; looked up in loadNativeAd before any ad can arrive.
     */
    private LinearLayout adContainer;
    /**
     * Last loaded ad, kept so onDestroy can release it.
     */
    private NativeAd nativeAd;

    /**
     * Inflates the native ad banner, fills it with the given ad and shows it
     * in the ad container.
     *
     * @param nativeAd the object containing the ad's assets
     */
    private void showNativeAd(NativeAd nativeAd) {

        // Inflate a layout and add it to the parent ViewGroup.
        View adView = getLayoutInflater()
                .inflate(R.layout.native_ad_banner, null);

        // NativeAdHelper binds the ad's assets into this view.
        NativeAdView nativeAdView = (NativeAdView) adView.findViewById(R.id.ad_view);
        NativeAdHelper.populateNativeAdView(nativeAd, nativeAdView);
        // Clearing old children first makes a second load replace the banner rather than stack a
        // new one below it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    private void loadNativeAd() {
        // The container is found here, so showNativeAd depends on this method having run; onCreate
        // calls it only when savedInstanceState is null, so a recreated activity shows no native
        // ad.
        adContainer = findViewById(R.id.adHolder);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_banner_work));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                nativeAd = unifiedNativeAd;
                showNativeAd(nativeAd);
                // If the activity was destroyed while loading, onDestroy has already run and will
                // not see this ad, so it is released here.
                if (isDestroyed()) {
                    nativeAd.destroy();
                }
            }
        });
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failure only calls the base listener; the container keeps what it holds, which
                // is nothing on a first load.
                super.onAdFailedToLoad(adError);
            }
        };
        // Default native options; the request itself comes from NativeAdHelper.buildAdRequest.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(NativeAdHelper.buildAdRequest());
    }


    public void goBack(View view) {
        // RESULT_CANCELED tells the caller that this exit carries no chosen background.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the tab activities are only logged, never passed on to this activity's
        // caller.
        Log.d("POSTER_MAKER", "SelectBackgroundActivity - onActivityResult: REQUEST : " + requestCode + "  RESULT CODE : " + resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background);
        if (savedInstanceState == null) {
            loadNativeAd();
        }
        TabHost tabHostobj = findViewById(android.R.id.tabhost);

        // Every tab hosts the same activity and differs only in the drawable passed under
        // resourceIdKey; the tag given to newTabSpec is the id onTabChanged receives.
        TabSpec splashtab = tabHostobj.newTabSpec("Splash");
        Intent splashIntent = new Intent(this, BGBirthdayActivity.class);
        splashIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_splash);
        splashtab.setIndicator("Splash");
        splashtab.setContent(splashIntent);

        TabSpec woodtab = tabHostobj.newTabSpec("Wood");
        Intent woodIntent = new Intent(this, BGBirthdayActivity.class);
        woodIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_wood);
        woodtab.setIndicator("Wood");
        woodtab.setContent(woodIntent);

        // Tab for retro
        TabSpec retrotab = tabHostobj.newTabSpec("Retro");
        Intent retroIntent = new Intent(this, BGBirthdayActivity.class);
        retroIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_pattern);
        retrotab.setIndicator("Retro");
        retrotab.setContent(retroIntent);

        TabSpec lovetab = tabHostobj.newTabSpec("Love");
        Intent loveIntent = new Intent(this, BGBirthdayActivity.class);
        loveIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_love);
        lovetab.setIndicator("Love");
        lovetab.setContent(loveIntent);

        TabSpec gradienttab = tabHostobj.newTabSpec("Gradient");
        Intent gradientIntent = new Intent(this, BGBirthdayActivity.class);
        gradientIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_gradient);
        gradienttab.setIndicator("Gradient");
        gradienttab.setContent(gradientIntent);


        //Tab For Flower
        TabSpec flowertab = tabHostobj.newTabSpec("Flower");
        flowertab.setIndicator("Flower");

        Intent intent = new Intent(this, BGBirthdayActivity.class);
        intent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_flower);
        flowertab.setContent(intent);

        // This tab's id is Bricks while its label reads Brick; the id is what the change listener
        // is passed.
        TabSpec bricktab = tabHostobj.newTabSpec("Bricks");
        bricktab.setIndicator("Brick");
        Intent brickIntent = new Intent(this, BGBirthdayActivity.class);
        brickIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_brick);

        bricktab.setContent(brickIntent);

        TabSpec naturetab = tabHostobj.newTabSpec("Nature");
        Intent natureIntent = new Intent(this, BGBirthdayActivity.class);
        natureIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_nature);
        naturetab.setIndicator("Nature");
        naturetab.setContent(natureIntent);

        TabSpec textureTab = tabHostobj.newTabSpec("Texture");
        Intent textureIntent = new Intent(this, BGBirthdayActivity.class);
        textureIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_texture);
        textureTab.setIndicator("Texture");
        textureTab.setContent(textureIntent);

        TabSpec birthdaytab = tabHostobj.newTabSpec("Birthday");
        Intent birthdayIntent = new Intent(this, BGBirthdayActivity.class);
        birthdayIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_birthday);
        birthdaytab.setIndicator("Birthday");
        birthdaytab.setContent(birthdayIntent);


        TabSpec blurTab = tabHostobj.newTabSpec("Blur");
        Intent blurIntent = new Intent(this, BGBirthdayActivity.class);
        // The Blur tab is given bg_category_blue as its resource.
        blurIntent.putExtra(BGBirthdayActivity.resourceIdKey, R.drawable.bg_category_blue);
        blurTab.setIndicator("Blur");
        blurTab.setContent(blurIntent);


        //Adding all TabSpec to TabHost

        tabHostobj.setup();

        // The order of addTab calls sets the tab order, unlike the order the specs were built in,
        // and the first added, Texture, becomes the current tab.
        tabHostobj.addTab(textureTab);
        tabHostobj.addTab(birthdaytab);
        tabHostobj.addTab(blurTab);
        tabHostobj.addTab(bricktab);
        tabHostobj.addTab(flowertab);
        tabHostobj.addTab(gradienttab);
        tabHostobj.addTab(lovetab);
        tabHostobj.addTab(retrotab);
        tabHostobj.addTab(splashtab);
        tabHostobj.addTab(woodtab);
        tabHostobj.addTab(naturetab);

        tabHostobj.setOnTabChangedListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // tabHostobj is an effectively final local, which lets this anonymous listener
                // capture it.
                TabWidget widget = tabHostobj.getTabWidget();
                int total = widget.getTabCount();
                Log.d("POSTER_MAKER", "onTabChanged: total tabs : " + total);
                // Every label is repainted on each change: moving from tab 0 to tab 2 turns label
                // 0 black, label 2 white and the rest black.
                for (int i = 0; i < total; i++) {
                    View tabChildView = widget.getChildTabViewAt(i);
                    // Only LinearLayout tab views are walked; labels held in any other view type
                    // keep their colour.
                    if (tabChildView instanceof LinearLayout) {

                        for (int j = 0; j < ((LinearLayout) tabChildView).getChildCount(); j++) {
                            View child = ((LinearLayout) tabChildView).getChildAt(j);
                            Log.d("POSTER_MAKER", "onTabChanged: " + child);
                            if (child instanceof TextView) {
                                int currentItem = tabHostobj.getCurrentTab();
                                ((TextView) child).setTextColor(i == currentItem ? Color.WHITE : Color.BLACK);
                            }
                        }
                    }

                }
            }
        });

        // The listener was attached after the tabs were added, so the opening selection never
        // fired it; the current label is whitened here by hand, and the others keep their default
        // colour until the first change.
        View currentTabView = tabHostobj.getCurrentTabView();
        if (currentTabView != null && currentTabView instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) currentTabView).getChildCount(); i++) {
                View child = ((LinearLayout) currentTabView).getChildAt(i);
                Log.d("POSTER_MAKER", "onTabChanged: " + child);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when no ad arrived, or when loading was skipped because the activity was recreated.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
