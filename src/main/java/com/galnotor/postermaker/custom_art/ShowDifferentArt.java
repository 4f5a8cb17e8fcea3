/*
 * Shows a grid of poster templates and, for a tapped one, a dialog to edit, save or share it or to
 * open store pages. onCreate starts loading an interstitial and a rewarded ad and picks the
 * template set, and the grid adapter is attached after a short delay. Edit goes to
 * CreateTextActivity directly unless AppUtils reports the first lateSaleStickerIds item locked. In
 * that case the path waits in pendingPath while a reward dialog offers the rewarded ad, and
 * dismissing that ad opens the path if the lock is gone. Save and share snapshot the tapped cell
 * into the gallery and copy the template asset to a .txt with the same base name. The
 * interstitial, when loaded, is shown whenever the activity finishes.
 */
package com.galnotor.postermaker.custom_art;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.galnotor.postermaker.CreateTextActivity;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.adapters.StickerPagerAdapter;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.assets.OnImageSavedListener;
import com.galnotor.postermaker.assets.RewardPrefs;
import com.galnotor.postermaker.drawables.NameArtStorage;
import com.galnotor.postermaker.views.PageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class ShowDifferentArt extends Activity {
    /**
     * Null until a load succeeds and again once it is shown, so one loaded ad is shown at most
     * once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private GridView previewGrid;
    private String templateType;
    /**
     * Path of the last template whose edit hit the lock; it is read when the rewarded ad is
     * dismissed and is never cleared here.
     */
    private String pendingPath;
    /**
     * Set by the loadRewardedAd callback and cleared after each dismissal, because a shown ad is
     * not reused.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /**
     * Does nothing while no interstitial is loaded.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    private void openInEditor(String path) {
        // The extra keys and values must match what CreateTextActivity reads, spelled exactly as
        // here; path is the same asset path that saveAssetAsTxt opens from the assets.
        Intent intent = new Intent(this, CreateTextActivity.class);
        intent.putExtra("is path there", true);
        intent.putExtra("path_string", path);
        intent.putExtra("from_assets", true);
        intent.putExtra("collageType", "mannualCollage");
        startActivity(intent);
    }

    private void loadPreviewGrid() {
        // postDelayed on the grid runs the adapter setup on the UI thread 400 ms after onCreate.
        previewGrid.postDelayed(new Runnable() {
            @Override
            public void run() {
                previewGrid.setAdapter(new PosterArtAdapter(ShowDifferentArt.this, 0, templateType) {
                    @Override
                    public void onItemClick(String path, View view) {
                        // runOnUiThread keeps the dialog work on the UI thread, whichever thread
                        // the adapter reports the click from.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showOptionsDialog(path, view);
                            }
                        });
                    }
                });
            }
        }, 400L);
    }

    private void loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The load runs asynchronously; the callback either stores the ad in the field or clears
        // the field on failure.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getString(R.string.admob_mediation_interstitial_start),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.i("POSTER_MAKER", error.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The parameter shadows the field, so the field is reached through the
                        // qualified name.
                        ShowDifferentArt.this.interstitialAd = interstitialAd;
                        Log.i("POSTER_MAKER", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on show, so a later finish cannot show the same ad a
                                // second time.
                                ShowDifferentArt.this.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                }
        );
    }

    /**
     * Called from onCreate, and again after a dismissal while the item is still locked, so a fresh
     * ad is loading for the next try.
     */
    private void loadRewardedAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.admob_mediation_rewarded), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("POSTER_MAKER", error.getMessage());
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                rewardedAd = ad;
                Log.d("POSTER_MAKER", "Ad was loaded.");
            }
        });
    }

    // Copies the template asset next to the saved image, as a .txt file with the image's base name.
    private void saveAssetAsTxt(String assetPath, String imageName) {
        try {
            // The .txt keeps the image's base name, so "MyPoster1.jpg" gives
            // "MyPoster1.txt". A name without a dot throws and is caught by the outer handler.
            String txtName = imageName.substring(0, imageName.indexOf('.')) + ".txt";
            InputStream inputStream = null;
            Log.d("JSON", "About to open output stream: ");
            File file;
            // DIRECTORY_DOCUMENTS exists only from API 19, so older devices write into Pictures
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The path is joined by plain string concatenation, so any separators between the
                // directory, folderPath and the name must come from folderPath itself.
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + NameArtStorage.folderPath + txtName);
            } else {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + NameArtStorage.folderPath + txtName);
            }
            // Creates the missing folders before FileOutputStream opens the file.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                try {
                    inputStream = getAssets().open(assetPath);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies 1 KB at a time until read returns -1 at the end of the asset.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } catch (IOException e) {
                        Log.e("JSON", "saveJson: ", e);
                    } finally {
                        // The output is flushed and closed even when a read fails partway through.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    Log.e("JSON", "saveJson: Inner", e);
                    // If the asset failed to open, nothing was written and there is no stream to
                    // close, so the method returns. If only the output failed, control falls
                    // through to close the input below.
                    if (inputStream == null) {
                        return;
                    }
                }
            } catch (Throwable th) {
                // Any other error closes the input and is rethrown to the outer handler, which
                // only logs it.
                if (inputStream != null) {
                    inputStream.close();
                }
                throw th;
            }
            inputStream.close();
        } catch (Exception e) {
            // Every failure ends here and is only logged, so save and share go on without the
            // .txt.
            Log.e("JSON", "saveJson: Outer", e);
            e.printStackTrace();
        }
    }

    /**
     * path is the template's asset path and view is the grid cell showing it; each button closes
     * the dialog after its action, except Edit while the item is locked.
     */
    private void showOptionsDialog(String path, View view) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_art_options_layout);
        ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.options_btn_edit_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // lateSaleStickerIds[0] is the lock that gates editing; while locked the path is kept so
                // it survives the reward flow.
                if (AppUtils.isItemLocked(getApplicationContext(), AssetCatalog.lateSaleStickerIds[0])) {
                    pendingPath = path;
                    showRewardDialog(dialog);
                } else {
                    openInEditor(path);
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.options_btn_save_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The cache is destroyed and rebuilt so the bitmap shows the cell as it is drawn
                // now, not an older cached frame.
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(true);
                view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                view.buildDrawingCache();
                Bitmap drawingCache = view.getDrawingCache();
                // The image and the .txt share a base name: MyPoster plus the suffix, ending in
                // .jpg for the image and .txt for the copy.
                String fileName = "MyPoster" + AppUtils.getFileSuffix() + ".jpg";
                saveAssetAsTxt(path, fileName);
                AppUtils.saveImageToGallery("Poster_Maker_App", fileName, drawingCache, getApplicationContext(), new OnImageSavedListener() {
                    @Override
                    public void onImageSaved(Uri uri) {
                        // The toast is posted with runOnUiThread so it works whichever thread
                        // calls onImageSaved.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(ShowDifferentArt.this, "Image Saved to gallery", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                });
                drawingCache.recycle();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.options_btn_share_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(true);
                view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                view.buildDrawingCache();
                Bitmap drawingCache = view.getDrawingCache();
                // The separate MyPoster_share prefix keeps shared copies apart from plain saves,
                // and the share sheet opens only once the saved image has a Uri.
                String fileName = "MyPoster_share" + AppUtils.getFileSuffix() + ".jpg";
                saveAssetAsTxt(path, fileName);
                AppUtils.saveImageToGallery("Poster_Maker_App", fileName, drawingCache, getApplicationContext(), new OnImageSavedListener() {
                    @Override
                    public void onImageSaved(Uri uri) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                // ACTION_SEND carries the gallery Uri as EXTRA_STREAM with type
                                // image/jpeg, and createChooser makes the app picker appear every
                                // time.
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.putExtra(Intent.EXTRA_TEXT, "Created by this awesome app https://app.example/share");
                                intent.setType("image/jpeg");
                                ShowDifferentArt.this.startActivity(Intent.createChooser(intent, ShowDifferentArt.this.getResources().getString(R.string.share)));
                            }
                        });
                    }
                });
                drawingCache.recycle();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.options_btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                AppUtils.openPlayStore(ShowDifferentArt.this, true);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.options_btn_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                AppUtils.openPlayStore(ShowDifferentArt.this, false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showRewardDialog(final Dialog optionsDialog) {
        // A full-screen translucent dialog that explains the reward, with a paged preview and a
        // button that plays the rewarded ad.
        final Dialog rewardDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        rewardDialog.setContentView(R.layout.reward_dialog);
        Button button = (Button) rewardDialog.findViewById(R.id.reward_watch_ad_btn);
        ImageView imageView = (ImageView) rewardDialog.findViewById(R.id.reward_dilog_close_btn);
        ((TextView) rewardDialog.findViewById(R.id.reward_msg)).setText(R.string.reward_edit_template_text);
        LinearLayout linearLayout = (LinearLayout) rewardDialog.findViewById(R.id.reward_dialog_view_pager);
        // Pager that takes the height of its tallest page.
        final ViewPager viewPager = new ViewPager(this) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Each child is measured first: with pages 200 px and 350 px tall the pager is set
                // to exactly 350 px, and with no children it gets 0.
                int maxHeight = 0;
                for (int index = 0; index < getChildCount(); index++) {
                    View childAt = getChildAt(index);
                    childAt.measure(widthMeasureSpec, heightMeasureSpec);
                    int measuredHeight = childAt.getMeasuredHeight();
                    if (measuredHeight > maxHeight) {
                        maxHeight = measuredHeight;
                    }
                }
                // The pager is fixed at the tallest child's height.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
            }
        };
        final PageIndicator pageIndicator = new PageIndicator(this, true);
        pageIndicator.setCurrentPage(0);
        // One page on each side stays attached as a child, so its height takes part in the
        // measurement above.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dots in step with the page shown.
                pageIndicator.setCurrentPage(position);
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The adapter is given the screen width and height in pixels.
        viewPager.setAdapter(new StickerPagerAdapter(this, displayMetrics.widthPixels, displayMetrics.heightPixels));
        linearLayout.addView(viewPager);
        linearLayout.addView(pageIndicator);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The options dialog is closed only when an ad will actually play; the reward
                // dialog closes in every case.
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    if (optionsDialog != null && optionsDialog.isShowing()) {
                        optionsDialog.dismiss();
                    }
                    showRewardedAd();
                } else {
                    Toast.makeText(ShowDifferentArt.this, "Unable to Show Ad. Please Try Again Later.", Toast.LENGTH_SHORT).show();
                }
                rewardDialog.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog.show();
    }

    private void showRewardedAd() {
        if (rewardedAd != null) {
            // The callback is set before show so that the dismissal is seen.
            rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("POSTER_MAKER", "Ad was dismissed.");
                    // A shown rewarded ad is spent, so the field is cleared; the lock is then
                    // checked again to choose between loading a new ad and opening pendingPath.
                    rewardedAd = null;
                    if (AppUtils.isItemLocked(getApplicationContext(), AssetCatalog.lateSaleStickerIds[0])) {
                        loadRewardedAd();
                    } else if (pendingPath != null) {
                        // The reward opened the lock, so the design chosen before the ad opens.
                        openInEditor(pendingPath);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    Log.d("POSTER_MAKER", "Ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("POSTER_MAKER", "Ad was shown.");
                }
            });
            rewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    Log.d("POSTER_MAKER", "The user earned the reward.");
                    rewardItem.getAmount();
                    rewardItem.getType();
                    // Storing the current time under lastRewardKey is the only thing earning the
                    // reward does in this class.
                    RewardPrefs.saveTimestamp(getApplicationContext(), RewardPrefs.lastRewardKey, System.currentTimeMillis());
                }
            });
        }
    }

    public void close(View view) {
        // Goes through the overridden finish, so the interstitial shows on close too.
        finish();
    }

    @Override
    public void finish() {
        // The interstitial is started before the activity closes; with none loaded, this is a
        // plain finish.
        showInterstitial();
        super.finish();
    }

    public void moreApps(View view) {
        AppUtils.openPlayStore(this, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_different_art);
        loadInterstitialAd();
        loadRewardedAd();
        previewGrid = (GridView) findViewById(R.id.gridviewPreview);
        // Any new_year_templates extra selects that template set, whatever its value.
        if (getIntent().hasExtra("new_year_templates")) {
            templateType = "new_year_templates";
        } else {
            templateType = "templates";
        }
        loadPreviewGrid();
    }

    public void rateApp(View view) {
        AppUtils.openPlayStore(this, true);
    }
}
