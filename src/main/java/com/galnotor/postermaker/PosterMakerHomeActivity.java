/*
 * Serves as the app's home screen: navigation buttons record a destination, show an interstitial
 * ad if one is ready, and then open the chosen screen. selectedDestination is the state shared
 * between click handlers and ad callbacks; each navigation button sets it before calling
 * showAdThenOpen, and openSelectedDestination reads it either at once or after the ad is dismissed
 * or fails to show. The interstitial is requested only after MobileAds initialization completes.
 * The other buttons and the popup menu log a Firebase Analytics event, then open the Play Store, a
 * share chooser or the privacy policy page.
 */
package com.galnotor.postermaker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.postermaker.custom_art.ShowDifferentArt;
import com.galnotor.postermaker.utils.AppRater;
import com.galnotor.postermaker.testing.SelectSizeActivity;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.PermissionHelper;

public class PosterMakerHomeActivity extends AppCompatActivity {
    private FirebaseAnalytics analytics;
    private InterstitialAd interstitialAd;
    /**
     * Which screen to open next; null until a navigation button is pressed.
     */
    private HomeDestination selectedDestination;

    /**
     * Targets of the home buttons; openSelectedDestination maps each one to an activity and its
     * extras.
     */
    enum HomeDestination {CREATE_LOGO, SHOW_MY_WORK, SHOW_CUSTOM_ART, SHOW_NEW_YEAR_ART}


    private void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.admob_mediation_interstitial_start), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("POSTER_MAKER", adError.getMessage());
                // With no ad held, showAdThenOpen navigates straight away.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                PosterMakerHomeActivity.this.interstitialAd = interstitialAd;
                Log.i("POSTER_MAKER", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // Navigation waits for the ad to close, so the chosen screen appears only
                        // after the ad.
                        openSelectedDestination();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        // A failed show still navigates, so the tap is not lost; this path leaves
                        // interstitialAd set, so a later tap calls show on the same ad object.
                        openSelectedDestination();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Nothing here requests another ad after this, so once one ad has been
                        // shown every later button opens its screen directly.
                        PosterMakerHomeActivity.this.interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }

    private void openSelectedDestination() {
        Intent nextIntent = null;
        switch (selectedDestination) {
            case CREATE_LOGO:
                nextIntent = new Intent(this, SelectSizeActivity.class);
                break;
            case SHOW_MY_WORK:
                nextIntent = new Intent(this, MyCollectionActivity.class);
                break;
            // Both art destinations open ShowDifferentArt and differ only in the boolean extra
            // they add: show_templates here, new_year_templates below.
            case SHOW_CUSTOM_ART:
                nextIntent = new Intent(this, ShowDifferentArt.class);
                nextIntent.putExtra("show_templates", true);
                break;
            case SHOW_NEW_YEAR_ART:
                nextIntent = new Intent(this, ShowDifferentArt.class);
                nextIntent.putExtra("new_year_templates", true);
                break;
            // All four enum values have a case, so this branch runs only for a value without one
            // and starts nothing.
            default:
                return;
        }
        startActivity(nextIntent);
    }

    /**
     * When an ad is shown its callbacks do the navigation, so this method opens the screen itself
     * only when no ad is loaded.
     */
    public void showAdThenOpen() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            openSelectedDestination();
        }
    }

    public void btnCreateClick(View view) {
        this.selectedDestination = HomeDestination.CREATE_LOGO;
        showAdThenOpen();
    }

    public void btnDrawingActivity(View view) {
        this.selectedDestination = HomeDestination.SHOW_MY_WORK;
        showAdThenOpen();
    }

    public void moreApps(View view) {
        this.analytics.logEvent("user_clicked_more_apps", null);
        // Passes false where rateApp passes true; the flag is read by AppUtils.openPlayStore.
        AppUtils.openPlayStore(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_maker_home);
        // Load the interstitial once the ads SDK is initialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This runs on the SDK callback, so a tap before it completes finds interstitialAd
                // null and navigates without an ad.
                loadInterstitialAd();
            }
        });

        this.analytics = FirebaseAnalytics.getInstance(this);
        // AppRater is handed the analytics instance, so analytics has to be created on the line
        // before.
        AppRater.onAppLaunch(this, this.analytics);
        // Asks for storage write access at start, with the given text as the explanation shown to
        // the user.
        PermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, "Permission required");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
    }

    public void rateApp(View view) {
        this.analytics.logEvent("user_rated_by_self", null);
        AppUtils.openPlayStore(this, true);
    }

    public void shareApp(View view) {
        this.analytics.logEvent("user_shared_by_self", null);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the localized invitation followed by a fixed link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message) + " https://share.example/poster");
        sendIntent.setType("text/plain");
        // The chooser lists every app that accepts plain text, titled with the share_app string.
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_app)));
    }

    public void showArtCollection(View view) {
        this.selectedDestination = HomeDestination.SHOW_CUSTOM_ART;
        showAdThenOpen();
    }

    public void showNewYearCollection(View view) {
        this.selectedDestination = HomeDestination.SHOW_NEW_YEAR_ART;
        showAdThenOpen();
    }

    public void showPopup(View v) {
        PopupMenu menu = new PopupMenu(this, v);
        menu.getMenuInflater().inflate(R.menu.action_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.more_apps:
                        // Menu items reuse the button handlers with a null view, which those
                        // handlers never read.
                        moreApps(null);
                        return true;
                    case R.id.privacy_policy:
                        analytics.logEvent("user_clicked_privacy_policy", null);
                        Uri webpage = Uri.parse("https://www.studio.example/privacy_policy_page.html");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        // Without an app that can open a web link, startActivity would throw, so
                        // the user gets a toast instead.
                        if (webIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(webIntent);
                        } else {
                            Toast.makeText(PosterMakerHomeActivity.this, "Could not load the page. Please try later.. ", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.rate_app:
                        rateApp(null);
                        return true;
                    case R.id.share_app:
                        shareApp(null);
                        return true;
                    default:
                        // Returning false leaves unknown items to the menu's default handling.
                        return false;
                }
            }
        });
        menu.show();
    }
}
