/*
 * Runs the poster editor. Three views stacked in editingLayout show the design: a background
 * canvas, a color view and an item canvas. The tool buttons wired in setupListeners change the
 * background or whichever item the item canvas reports as selected. Images from the camera, the
 * gallery or the stock list come back through onActivityResult, mostly after a round trip through
 * EffectNCropActivity, whose static fields carry the result. Each changed design is kept as a Gson
 * string for undo and redo, recorded once per touch gesture, and an opened design is read in
 * onCreate for its size and loaded into the canvases on the background canvas's first layout.
 * Interstitial, native and rewarded ads gate the exit, fill a banner and offer a reward while
 * stickers are locked.
 */
package com.galnotor.postermaker;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.galnotor.postermaker.adapters.CategoryAdapter;
import com.galnotor.postermaker.adapters.ColorAdapter;
import com.galnotor.postermaker.adapters.FontAdapter;
import com.galnotor.postermaker.adapters.StickerAdapter;
import com.galnotor.postermaker.adapters.StickerPagerAdapter;
import com.galnotor.postermaker.utils.NativeAdHelper;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.assets.RewardPrefs;
import com.galnotor.postermaker.background_n_sticker_intents.EffectNCropActivity;
import com.galnotor.postermaker.drawables.DrawableIds;
import com.galnotor.postermaker.drawables.GradientSettings;
import com.galnotor.postermaker.drawables.NameArt;
import com.galnotor.postermaker.drawables.NameArtStorage;
import com.galnotor.postermaker.data.PosterSettings;
import com.galnotor.postermaker.helpers.GradientHelper;
import com.galnotor.postermaker.adapters2.LayerAdapter;
import com.galnotor.postermaker.adapters2.LayerDragListener;
import com.galnotor.postermaker.adapters2.LayerTouchCallback;
import com.galnotor.postermaker.listeners.ColorPickCallback;
import com.galnotor.postermaker.listeners.PositionChangeListener;
import com.galnotor.postermaker.listeners.StickerClickListener;
import com.galnotor.postermaker.listeners.TextEditListener;
import com.galnotor.postermaker.testing.PosterSizes;
import com.galnotor.postermaker.views.BackgroundView;
import com.galnotor.postermaker.views.ColorTabview2;
import com.galnotor.postermaker.views.NameArtPopUpSliderView;
import com.galnotor.postermaker.views.PageIndicator;
import com.galnotor.postermaker.views.PosterCanvasView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Implements LayerDragListener so rows of the layer list can start a drag through
 * layerTouchHelper; see startDrag.
 */
public class CreateTextActivity extends AppCompatActivity implements LayerDragListener {

    /**
     * Request codes for results handled in onActivityResult. The gallery codes 64 and 65 and the
     * camera code 1 used elsewhere differ from all of these, so no result is mistaken for another.
     */
    private static final int BKG_CAPTURE_AND_CROP_CODE = 100;
    private static final int CAPTURE_AND_CROP_CODE = 200;
    private static final int EFFECT_CODE = 230;
    private static final int LOGO_CROP_CODE = 321;
    private static final int CAPTURE_CODE = 1000;

    /**
     * Top layer holding the text and sticker items that the user selects and edits. It is created
     * in onCreate after setupListeners, which works because the listeners only read it when they
     * fire.
     */
    private PosterCanvasView posterCanvas;
    /**
     * Bottom layer that draws the background image, color or gradient. On its first changed layout
     * it also loads an opened design into both canvases.
     */
    private PosterCanvasView backgroundCanvas;
    //the view to draw color as background
    private BackgroundView backgroundView;
    private TextView naBtnFont;
    private TextView naBtnOpacity;
    private TextView naBtnItemGradient;
    private TextView hueButton;
    private NameArtPopUpSliderView opacitySlider;
    private com.google.firebase.analytics.FirebaseAnalytics analytics;
    /**
     * Alignment for the text editor: 1 is start, 2 is center and 3 is end, as the radio group maps
     * them. It is not reset for a new text, so a new text takes the alignment last used.
     */
    int textAlignment = 1;
    /**
     * Shadow radius and opacity (0 to 1) of the text being edited. The editor's sliders share
     * them, and the done button writes them to the text.
     */
    float shadowRadius = 0;
    float textOpacity = 1F;
    int shadowColor = Color.BLACK;
    /**
     * Font index of the text being edited. An index below AssetCatalog.typefaces.length picks a
     * bundled face, and a higher one counts into the ss_fonts assets. A new text starts at 67.
     */
    private int selectedFontIndex;
    private String selectedFontName = null;
    /**
     * Position chosen in the ColorAdapter grid. It is stored on the text so the editor can select
     * it again, and position 0 opens the full picker.
     */
    private int colorIndex = 2;
    /**
     * Main-thread handler that repeats moves while a direction button is held.
     */
    private Handler handler = new Handler();
    /**
     * True from a long click on a direction button until its release. RepeatMoveRunnable stops at
     * its next run once this turns false.
     */
    boolean isMovingRepeatedly;
    /**
     * Direction of the last touched arrow button. It is null until one is touched, and
     * moveSelectedElement does nothing while it is null.
     */
    private MoveDirection pendingMove;
    /**
     * Started by proceedAfterAd when exitAction is SHOW_PREVIEW and this is not null.
     */
    Intent previewIntent;
    ExitAction exitAction;
    /**
     * Set by openCamera so the next result crops cameraImageFile rather than reading the result's
     * data. The end of every onActivityResult clears it.
     */
    private boolean pendingCameraCapture;
    private File cameraImageFile;
    /**
     * Set by the background camera and gallery buttons so the next result becomes the background
     * through a crop with BKG_CAPTURE_AND_CROP_CODE.
     */
    private boolean pendingBackgroundImage;
    /**
     * While set, the next OK result's image goes to posterCanvas as its background. Only that
     * branch clears it; a cancelled result leaves it set.
     */
    private boolean pendingTextImage;
    //Ad stuff
    private LinearLayout adViewLayout;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Design read from a file. onCreate reads it only to set the poster size and then clears it,
     * so backgroundCanvas's first layout reads the file again and fills the canvases.
     */
    private NameArt loadedPoster;
    /**
     * Saved with the design by savePosterJson. Undo states leave it out.
     */
    private PosterSettings posterSettings = new PosterSettings();
    private LinearLayout layerItemsLayout;
    private RecyclerView layerItemsRecyclerView;
    private androidx.recyclerview.widget.ItemTouchHelper layerTouchHelper;
    private ImageView rewardedVideoAdButton;

    private LinearLayout toolsSubLayout;
    private LinearLayout colorizeSliderLayout;
    private LinearLayout itemColorOptionsLayout;
    private SeekBar colorizeSlider;
    private HorizontalScrollView backgroundOptionsScroll;
    /**
     * Set when the gallery is opened for a logo, so the pick is cropped with LOGO_CROP_CODE and
     * then placed as a sticker.
     */
    private boolean awaitingLogoGallery = false;
    private LinearLayout extraToolsLayout;
    private LinearLayout toolsParentLayout;
    RelativeLayout editingLayout;
    private RelativeLayout opacityOptionLayout;
    private ViewPager viewPager;

    /**
     * Inflates a new banner for each loaded ad and replaces whatever adViewLayout held, so only
     * the latest ad shows.
     */
    private void showNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        View adView = getLayoutInflater().inflate(R.layout.native_ad_banner, null);
        NativeAdHelper.populateNativeAdView(nativeAd, (NativeAdView) adView.findViewById(R.id.ad_view));
        adViewLayout.removeAllViews();
        adViewLayout.addView(adView);
    }

    /**
     * Turns a gallery pick into a crop request. The picked item's file path is read from the media
     * store's DATA column and passed as the "image" extra to EffectNCropActivity, whose result
     * comes back with targetRequestCode. sourceRequestCode must be 65 (chooser) or 64
     * (ACTION_PICK), as set by the gallery launchers; any other code does nothing.
     */
    private void handleGalleryResult(int targetRequestCode, int sourceRequestCode, Intent data) {
        // Code 65 comes from the GET_CONTENT chooser used before KitKat. A result without a URI is
        // only logged to analytics, and no crop starts.
        if (sourceRequestCode == 65) {
            String[] projection = {MediaStore.Images.Media.DATA};
            if (data.getData() != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                // A null cursor, or one with no row, skips the crop silently. A cursor with no row
                // is closed all the same.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    Intent cropIntent = new Intent(getApplicationContext(), com.galnotor.postermaker.background_n_sticker_intents.EffectNCropActivity.class);
                    cropIntent.putExtra("image", picturePath);
                    startActivityForResult(cropIntent, targetRequestCode);
                } else if (cursor != null) {
                    cursor.close();
                }
            } else {
                analytics.logEvent("gallery_image_load_error", null);
            }
        } else if (sourceRequestCode == 64) { //kitkat
            Uri uri = data.getData();
            String[] projection = {
                    MediaStore.Images.Media.DATA};
            if (uri != null) {
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    Intent cropIntent = new Intent(getApplicationContext(), com.galnotor.postermaker.background_n_sticker_intents.EffectNCropActivity.class);
                    cropIntent.putExtra("image", picturePath);
                    startActivityForResult(cropIntent, targetRequestCode);
                } else if (cursor != null) {
                    cursor.close();
                }
            } else {
                analytics.logEvent("kitkat_gallery_image_load_error", null);
            }
        }
    }

    private LinearLayout collageToolsLayout;

    /**
     * Must run after setContentView and before setupListeners, which registers listeners on these
     * fields.
     */
    private void findViews() {
        layerItemsRecyclerView = (RecyclerView) findViewById(R.id.layer_items_recyler_view);
        layerItemsLayout = (LinearLayout) findViewById(R.id.layer_items_layout);
        opacityOptionLayout = (RelativeLayout) findViewById(R.id.opacityOption);
        colorizeSliderLayout = (LinearLayout) findViewById(R.id.colorizeSliderLayout);
        backgroundOptionsScroll = (HorizontalScrollView) findViewById(R.id.layoutBackgroundOptions);
        itemColorOptionsLayout = (LinearLayout) findViewById(R.id.layoutItemColorOptions);
        naBtnFont = (TextView) findViewById(R.id.naBtnFont);
        naBtnOpacity = (TextView) findViewById(R.id.naBtnOpacity);
        naBtnItemGradient = (TextView) findViewById(R.id.naBtnItemGradient);
        hueButton = (TextView) findViewById(R.id.naBtnTextColor);
        toolsSubLayout = (LinearLayout) findViewById(R.id.textStyleOptions);
        toolsParentLayout = (LinearLayout) findViewById(R.id.toolsParentLayout);
        editingLayout = (RelativeLayout) findViewById(R.id.editingLayout);
        extraToolsLayout = (LinearLayout) findViewById(R.id.extraToolsParentlayout);
        collageToolsLayout = (LinearLayout) findViewById(R.id.collageToolsLayout);
        opacitySlider = (NameArtPopUpSliderView) findViewById(R.id.opacitySlider);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        rewardedVideoAdButton = (ImageView) findViewById(R.id.rewardedVideoAdBtn);
        colorizeSlider = (SeekBar) findViewById(R.id.colorizeSlider);
    }


    /**
     * Loads one interstitial for showInterstitialThenExit. The field is cleared as soon as the ad
     * shows, so each loaded ad shows at most once. Dismissal and failure to show both go on
     * through proceedAfterAd, so the pending exitAction still runs. A failed load leaves the field
     * null, which makes showInterstitialThenExit go on at once.
     */
    private void loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.admob_mediation_interstitial_start), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("POSTER_MAKER", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("POSTER_MAKER", "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                proceedAfterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                proceedAfterAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }


                });
    }


    /**
     * Requests one native banner. It is shown only when the loaded callback fires, and onDestroy
     * releases whichever ad nativeAd then holds.
     */
    private void loadNativeAd() {

        adViewLayout = (LinearLayout) findViewById(R.id.adViewLayout);
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.admob_native_banner_work));

        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                nativeAd = ad;
                showNativeAd(nativeAd);
                // The ad is shown before the destroyed check. When the activity is already gone,
                // it is released through destroy() and not kept.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
            }
        });

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
        };

        builder.withAdListener(adListener);
        com.google.android.gms.ads.nativead.NativeAdOptions mediaOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(mediaOptions);
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(NativeAdHelper.buildAdRequest());
    }


    /**
     * Loads a rewarded ad. Only a successful load animates the reward button and makes it visible.
     * onCreate calls this while the first late sale sticker is locked, and so does the dismissal
     * handler in showRewardedAd while it still is.
     */
    private void loadRewardedAd() {
        String adUnitId = getString(R.string.admob_mediation_rewarded);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(
                this, adUnitId, adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d("POSTER_MAKER", loadAdError.getMessage());
                        rewardedAd = null;

                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d("POSTER_MAKER", "Ad was loaded.");
                        Animation ani = AnimationUtils.loadAnimation(CreateTextActivity.this, R.anim.bobble_anim);
                        rewardedVideoAdButton.startAnimation(ani);
                        rewardedVideoAdButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Nudges the selected item one pixel in pendingMove's direction. Screen y grows downward, so
     * GO_UP subtracts. With no direction or no selection it returns before the redraw.
     */
    private void moveSelectedElement() {
        if (pendingMove == null) {
            return;
        }
        if (posterCanvas.getSelectedElement() == null) {
            return;
        }
        BaseItem item = posterCanvas.getSelectedElement();
        switch (pendingMove) {
            case GO_DOWN:
                item.setY(item.getY() + 1);
                break;
            case GO_LEFT:
                item.setX(item.getX() - 1);
                break;
            case GO_RIGHT:
                item.setX(item.getX() + 1);
                break;
            case GO_UP:
                item.setY(item.getY() - 1);
                break;
        }
        // postInvalidate lets this run from the handler's repeats as well as from a touch.
        posterCanvas.postInvalidate();
    }


    ////////////////////////////////Intent and User Action/////////////////////////////////////////

    private void proceedAfterAd() {
        // Runs the exit step chosen before the interstitial. SHOW_PREVIEW has no break, so after
        // starting previewIntent it also finishes this activity. SHOW_CUSTOM_ART matches no case
        // and does nothing.
        switch (exitAction) {
            case SHOW_PREVIEW:
                if (previewIntent != null) {
                    startActivity(previewIntent);
                }
            case CANCEL_CREATING_LOGO:
                finish();
                break;
        }
    }

    /**
     * Prepares a capture and hands the save to CreateTextActivitySaveTask. A synthetic touch-down
     * goes to backgroundView and posterCanvas, and the layout is redrawn. A cancelable spinner
     * shows while editing is disabled.
     */
    private void savePoster(boolean preview) {
        // A touch-down at (-1100, -100), outside the visible area. It is taken from the pool and
        // recycled after both views have received it.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, -1100, -100, 5363534);
        backgroundView.dispatchTouchEvent(event);
        posterCanvas.dispatchTouchEvent(event);
        event.recycle();
        editingLayout.postInvalidate();
        ProgressDialog dialog = new ProgressDialog(this, ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setMessage(getResources().getString(R.string.saving_logo));
        dialog.show();
        editingLayout.setEnabled(false);
        // Posted 300 ms later on editingLayout, after the invalidate posted above. The task gets
        // the preview flag and the dialog.
        editingLayout.postDelayed(new CreateTextActivitySaveTask(this, preview, dialog), 300L);
    }

    /**
     * Writes the design (size, background, items and settings) under the file name cut at its
     * first dot, and returns what NameArtStorage.saveNameArt returns. For "poster.jpg" the name is
     * "poster", and for "a.b.jpg" it is "a". A name with no dot makes substring throw, and that,
     * like any failure here, is logged and gives null.
     */
    final String savePosterJson(String fileName) {
        try {
            String name = fileName.substring(0, fileName.indexOf('.'));
            NameArt nameArt = new NameArt();
            Log.d("POSTER_MAKER", "savePosterJson: Current Poster " + PosterSizes.selectedSize);
            if (PosterSizes.selectedSize != null) {
                Log.d("POSTER_MAKER", "savePosterJson: With Size " + PosterSizes.selectedSize.describe());
            }
            nameArt.size = PosterSizes.selectedSize;
            nameArt.background = backgroundCanvas.getBgClass();
            nameArt.stickers = posterCanvas.getStickersAndTextClassArray();
            nameArt.settings = posterSettings;
            return NameArtStorage.saveNameArt(this, nameArt, name);
        } catch (Exception e) {
            Log.e("POSTER_MAKER", "savePosterJson: Something went wrong while saving the poster data : ", e);
            return null;
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external pictures folder. The prefix
     * holds the current date and time, and createTempFile adds digits to keep names apart. The
     * camera's output and shared posters both use it.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Wires the tool buttons and sliders to the background or to posterCanvas's selected element.
     * Listeners look up the selection when they fire, so a value picked after the selection
     * changed goes to the newly selected item.
     */
    private void setupListeners() {
        colorizeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Hue slider: the scaled progress, less 180, becomes the sticker's filter with
                // mode 4. The canvas is redrawn even when no sticker is selected.
                com.galnotor.postermaker.StickerItem sticker = posterCanvas.getSelectedSticker();
                if (sticker != null) {
                    int mappedValue = (int) AppUtils.scaleValue(0, 360, progress) - 180;
                    sticker.setFilter(mappedValue, 4);
                }
                posterCanvas.postInvalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Alpha is 255 minus the scaled slider position, so the thumb measures transparency.
        // naBtnOpacity sets the thumb the same way, as 100 × (1 − alpha/255).
        opacitySlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float x) {
                BaseItem sticker = posterCanvas.getSelectedElement();
                if (sticker != null) {
                    int value = 255 - (int) AppUtils.scaleValue(0, 255, x);
                    if (sticker instanceof com.galnotor.postermaker.StickerItem) {
                        ((com.galnotor.postermaker.StickerItem) sticker).setAlpha(value);
                    } else if (sticker instanceof com.galnotor.postermaker.TextSticker) {
                        ((com.galnotor.postermaker.TextSticker) sticker).setAlpha(value);
                    }
                    posterCanvas.postInvalidate();
                }
            }
        });

        // Adds a new text: showTextEditor with null starts from the defaults.
        findViewById(R.id.naBtnText).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                collageToolsLayout.setVisibility(View.VISIBLE);
                showTextEditor(null);
            }
        });
        // Edits the selected text. Without one, a toast asks for a text and no dialog opens.
        naBtnFont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                collageToolsLayout.setVisibility(View.VISIBLE);
                TextSticker textView = posterCanvas.getSelectedTextSticker();
                if (textView == null) {
                    Toast.makeText(CreateTextActivity.this, "Please select a Text first !!!", Toast.LENGTH_LONG).show();
                    return;
                }

                showTextEditor(textView);
            }
        });
        // The sticker and icon buttons open a category list, and the badge button opens a grid at
        // once.
        findViewById(R.id.naBtnSticker).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                 showStickers(AssetCatalog.stickerCategoryIds);
            }
        });

        // Holiday stickers use the simpler grid dialog, which also offers a logo from the gallery.
        findViewById(R.id.naBtnHolidaySticker).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showStickerDialog(AssetCatalog.holidayStickerIds);
            }
        });

        findViewById(R.id.btnShowIcons).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showStickers(AssetCatalog.iconCategoryIds);
            }
        });
        findViewById(R.id.naBtnBadges).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showStickerPicker(AssetCatalog.saleStickerIds, true);
            }
        });

        // Switches to the opacity tools and sets the thumb from the selected item's alpha. Alpha
        // 255 puts the thumb at 0, alpha 0 at 100, and alpha 191 at about 25. Any item that is not
        // a TextSticker is read as a StickerItem.
        naBtnOpacity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toolsParentLayout.setVisibility(View.INVISIBLE);
                toolsSubLayout.setVisibility(View.GONE);
                collageToolsLayout.setVisibility(View.GONE);
                opacityOptionLayout.setVisibility(View.VISIBLE);
                extraToolsLayout.setVisibility(View.VISIBLE);
                BaseItem item = posterCanvas.getSelectedElement();
                if (item instanceof com.galnotor.postermaker.TextSticker) {
                    opacitySlider.setThumb(100F * (1F - ((float) ((TextSticker) item).getAlpha()) / 255));
                } else {
                    opacitySlider.setThumb(100F * (1F - ((float) ((com.galnotor.postermaker.StickerItem) item).getAlpha()) / 255));
                }
            }
        });

        // Every event on an arrow button first records its direction. A down event moves one pixel
        // at once, and up or cancel ends repeating. Returning false lets the button handle the
        // event as well, which is how the long click below is detected.
        View.OnTouchListener moveTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()) {
                    case R.id.goLeft:
                        pendingMove = MoveDirection.GO_LEFT;
                        break;
                    case R.id.goRight:
                        pendingMove = MoveDirection.GO_RIGHT;
                        break;
                    case R.id.goTop:
                        pendingMove = MoveDirection.GO_UP;
                        break;
                    case R.id.goBottom:
                        pendingMove = MoveDirection.GO_DOWN;
                        break;
                }
                // A release ends repeating even when nothing is selected.
                if (posterCanvas.getSelectedElement() != null || event.getAction() != MotionEvent.ACTION_DOWN) {
                    Log.d("POSTER_MAKER", "onTouch: " + event.getAction());
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            moveSelectedElement();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isMovingRepeatedly = false;
                            break;
                    }
                }
                Log.d("POSTER_MAKER", "onTouch: Performing action.....");
                return false;
            }
        };
        // A long press starts repeating. RepeatMoveRunnable moves the item and posts itself again
        // every 10 ms until a release clears isMovingRepeatedly.
        View.OnLongClickListener moveRepeatlyLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("POSTER_MAKER", "onLongClick: ....");
                isMovingRepeatedly = true;
                handler.post(new RepeatMoveRunnable());
                return true;
            }
        };

        findViewById(R.id.goLeft).setOnTouchListener(moveTouchListener);
        findViewById(R.id.goLeft).setOnLongClickListener(moveRepeatlyLongClickListener);
        findViewById(R.id.goBottom).setOnTouchListener(moveTouchListener);
        findViewById(R.id.goBottom).setOnLongClickListener(moveRepeatlyLongClickListener);
        findViewById(R.id.goRight).setOnTouchListener(moveTouchListener);
        findViewById(R.id.goRight).setOnLongClickListener(moveRepeatlyLongClickListener);
        findViewById(R.id.goTop).setOnTouchListener(moveTouchListener);
        findViewById(R.id.goTop).setOnLongClickListener(moveRepeatlyLongClickListener);


        // The hue slider opens only while a sticker is selected. Otherwise a toast says a sticker
        // is needed.
        hueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (posterCanvas.getSelectedSticker() != null) {
                    colorizeSliderLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(CreateTextActivity.this,
                            getString(R.string.select_sticker_to_color), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the row of background sources. Each source button below closes it again.
        findViewById(R.id.naBtnTextureBg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                backgroundOptionsScroll.setVisibility(View.VISIBLE);
            }
        });

        // Camera and gallery background picks set pendingBackgroundImage, so onActivityResult
        // sends the image through the crop screen. The request code 1 passed here is not one of
        // the crop codes.
        findViewById(R.id.btnBGFromCamera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pendingBackgroundImage = true;
                openCamera(1);
                backgroundOptionsScroll.setVisibility(View.GONE);
            }
        });
        // openGallery only logs the 1. The result arrives with 64 or 65, which handleGalleryResult
        // needs.
        findViewById(R.id.btnBGFromGallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                pendingBackgroundImage = true;
                openGallery(1);
                backgroundOptionsScroll.setVisibility(View.GONE);
            }
        });

        // A picked color turns on the background canvas's color mode. The color is set on the view
        // and also stored as its color code.
        findViewById(R.id.btnBGFromColorPicker).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GradientHelper.showColorPicker(CreateTextActivity.this, new ColorPickCallback() {
                    @Override
                    public void onColorPicked(int color) {

                        backgroundCanvas.setColorEnabled(true);
                        backgroundCanvas.setBackgroundColor(color);
                        backgroundCanvas.setBgColorCode(color);
                    }
                });
                backgroundOptionsScroll.setVisibility(View.GONE);
            }
        });

        // Builds a drawable from GradientHelper's settings, sized to the background canvas. The
        // radius is scaled by the width, so 0.5 on a 1080 px wide canvas gives 540 px. The center
        // values pass through as GradientDrawable's relative positions. Nothing happens unless the
        // dialog left a drawable in GradientHelper.gradientDrawable.
        findViewById(R.id.btnBGFromGradient).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GradientHelper.showGradientDialog(CreateTextActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("POSTER_MAKER", "onClick: " + GradientHelper.gradientDrawable);
                        if (GradientHelper.gradientDrawable != null) {
                            GradientSettings bg = GradientHelper.settings;
                            Log.d("POSTER_MAKER", "onClick: " + backgroundCanvas.getWidth() + "   " + backgroundCanvas.getHeight());
                            Log.d("POSTER_MAKER", "onClick: " + bg.radius + "  " + bg.centerX + "  " + bg.centerY);
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setSize(backgroundCanvas.getWidth(), backgroundCanvas.getHeight());
                            drawable.setColors(bg.colors);
                            drawable.setGradientType(bg.gradientType);
                            drawable.setOrientation(GradientDrawable.Orientation.valueOf(bg.orientation));
                            drawable.setGradientRadius(bg.radius * backgroundCanvas.getWidth());
                            drawable.setGradientCenter(bg.centerX, bg.centerY);
                            backgroundCanvas.applyGradientBackground(drawable, bg);
                            backgroundCanvas.postInvalidate();
                        }
                    }
                });
                backgroundOptionsScroll.setVisibility(View.GONE);
            }
        });
        // Stock backgrounds come back with EFFECT_CODE and are read from EffectNCropActivity's
        // static image path and resource id.
        findViewById(R.id.btnBGFromImages).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CreateTextActivity.this, SelectBackgroundActivity.class);
                backgroundOptionsScroll.setVisibility(View.GONE);
                startActivityForResult(intent, EFFECT_CODE);
            }
        });

        findViewById(R.id.btnCloseBGOptions).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                backgroundOptionsScroll.setVisibility(View.GONE);
            }
        });

        // Duplicates the selected item and inserts the copy just after it in the canvas's own item
        // list: for an item at index 2 the copy goes to 3. With nothing selected, no copy is made
        // but the canvas is still redrawn.
        findViewById(R.id.copyItem).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Vector<BaseItem> stickers = posterCanvas.getStickers();
                BaseItem selectedObj = posterCanvas.getSelectedElement();

                int index = -1;

                if (selectedObj instanceof com.galnotor.postermaker.StickerItem) {
                    com.galnotor.postermaker.StickerItem sticker = (com.galnotor.postermaker.StickerItem) selectedObj;
                    index = stickers.indexOf(sticker) + 1;
                    BaseItem copy = sticker.copy();
                    stickers.add(index, copy);
                } else if (selectedObj instanceof com.galnotor.postermaker.TextSticker) {
                    com.galnotor.postermaker.TextSticker sticker = (com.galnotor.postermaker.TextSticker) selectedObj;
                    index = stickers.indexOf(sticker) + 1;
                    BaseItem copy = sticker.copy();
                    stickers.add(index, copy);
                }
                posterCanvas.invalidate();
            }
        });

        // Opens only when something is selected. The gradient goes to whatever is selected when
        // the dialog's button is pressed. An item that is neither a text nor a sticker is left
        // alone and not redrawn.
        naBtnItemGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (posterCanvas.getSelectedElement() != null) {
                    GradientHelper.showGradientDialog(CreateTextActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (GradientHelper.gradientDrawable != null) {
                                Log.d("POSTER_MAKER", "onClick: Got the gradient drawable from the gradient dialog ");
                                GradientSettings bgGradient = GradientHelper.settings;
                                BaseItem item = posterCanvas.getSelectedElement();
                                Log.d("POSTER_MAKER", "onClick: The bgGradient is : " + bgGradient);
                                Log.d("POSTER_MAKER", "onClick: the selected element is : " + item);
                                if (item instanceof com.galnotor.postermaker.TextSticker) {
                                    Log.d("POSTER_MAKER", "onClick: Setting on a EditTexts");
                                    ((com.galnotor.postermaker.TextSticker) item).setGradient(bgGradient);
                                } else if (item instanceof com.galnotor.postermaker.StickerItem) {
                                    Log.d("POSTER_MAKER", "onClick: Setting on a EditCharacters");
                                    ((com.galnotor.postermaker.StickerItem) item).setGradient(bgGradient);
                                } else {
                                    return;
                                }
                                posterCanvas.invalidate();
                            }
                        }
                    });
                }


            }
        });

        // Stickers take the picked color as filter mode 2, and texts take it as their color. The
        // selection is read again when the color arrives.
        findViewById(R.id.naBtnItemColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (posterCanvas.getSelectedElement() != null) {
                    GradientHelper.showColorPicker(CreateTextActivity.this, new ColorPickCallback() {
                        @Override
                        public void onColorPicked(int color) {
                            if (posterCanvas.getSelectedElement() instanceof com.galnotor.postermaker.StickerItem) {
                                com.galnotor.postermaker.StickerItem item = (com.galnotor.postermaker.StickerItem) posterCanvas.getSelectedElement();
                                item.setFilter(color, 2);
                            } else if (posterCanvas.getSelectedElement() instanceof com.galnotor.postermaker.TextSticker) {

                                com.galnotor.postermaker.TextSticker textSticker = (TextSticker) posterCanvas.getSelectedElement();
                                if (textSticker == null) {
                                    return;
                                }
                                textSticker.setColor(color);
                            } else {
                                return;
                            }
                            posterCanvas.invalidate();
                        }
                    });
                }
            }
        });

        // The sticker filter uses mode 3 and is offered only while a sticker is selected. The
        // selection is checked again when the color arrives.
        findViewById(R.id.naBtnStickerFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (posterCanvas.getSelectedElement() instanceof com.galnotor.postermaker.StickerItem) {
                    GradientHelper.showColorPicker(CreateTextActivity.this, new ColorPickCallback() {
                        @Override
                        public void onColorPicked(int color) {
                            if (posterCanvas.getSelectedElement() instanceof com.galnotor.postermaker.StickerItem) {
                                com.galnotor.postermaker.StickerItem item = (com.galnotor.postermaker.StickerItem) posterCanvas.getSelectedElement();
                                item.setFilter(color, 3);
                                posterCanvas.invalidate();
                            }
                        }
                    });
                }
            }
        });

        SeekBar seekBar = (SeekBar) findViewById(R.id.curveSeekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bends a selected text: progress 50 keeps it straight, and each step either side
                // bends it 3.6 degrees more, up to a half circle at either end.
                BaseItem sticker = posterCanvas.getSelectedElement();
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setCurve((progress - 50) * 3.6f);
                    posterCanvas.invalidate();
                }
            }
        });
    }

    /**
     * Renders the container into a new ARGB_8888 bitmap of its size. The container is drawn first,
     * then each child again shifted right and down by a 4 dp padding. Last, a white border as wide
     * as that padding is stroked half a padding inside each edge, so it covers the outer padding
     * strip: if 4 dp is 8 px, the stroke runs from 0 to 8 px. The container must be laid out, as
     * createBitmap throws on a zero width or height.
     */
    public Bitmap captureBitmap(RelativeLayout viewContainer) {
        Bitmap bitmap = Bitmap.createBitmap(viewContainer.getWidth(), viewContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewContainer.draw(canvas);
        int count = viewContainer.getChildCount();
        int padding = (int) AppUtils.convertDpToPixel(this, 4);
        int halfPadding = padding / 2;
        canvas.translate(padding, padding);
        for (int index = 0; index < count; index++) {
            View view = viewContainer.getChildAt(index);
            view.draw(canvas);
        }
        canvas.translate(-padding, -padding);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(padding);
        Path path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(halfPadding, halfPadding);
        path.lineTo(bitmap.getWidth() - halfPadding, halfPadding);
        path.lineTo(bitmap.getWidth() - halfPadding, bitmap.getHeight() - halfPadding);
        path.lineTo(halfPadding, bitmap.getHeight() - halfPadding);
        path.close();
        canvas.drawPath(path, paint);

        return bitmap;
    }

    /**
     * Asks before leaving. Yes sets exitAction to CANCEL_CREATING_LOGO and goes through
     * showInterstitialThenExit, so the activity finishes after the ad, or at once without one. No
     * only closes the dialog.
     */
    public void back(View v) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        dialog.setTitle(getString(R.string.confirm_exit));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                exitAction = ExitAction.CANCEL_CREATING_LOGO;
                showInterstitialThenExit();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Redo steps forward only when a later state exists.
     */
    public void btnRedoClick(View v) {
        if (historyIndex < history.size() - 1) {
            restoreHistory(historyIndex + 1);
        }
    }

    /**
     * Undo stops at the first recorded state.
     */
    public void btnUndoClick(View v) {
        if (historyIndex > 0) {
            restoreHistory(historyIndex - 1);
        }
    }

    // Undo/redo: the design (background and items, as saved in a design file) after each change,
    // and the index of the one shown. A touch gesture is recorded once, when it ends.
    private final ArrayList<String> history = new ArrayList<String>();
    /**
     * Stays -1 until the first state is recorded.
     */
    private int historyIndex = -1;
    /**
     * True from a touch's start until its up or cancel. recordHistory does nothing in between.
     */
    private boolean touching;

    /**
     * Serializes only the background and items with Gson. Size and settings are left out, so
     * changing them adds no undo step. States are compared as JSON strings.
     */
    private String designState() {
        NameArt design = new NameArt();
        design.background = backgroundCanvas.getBgClass();
        design.stickers = posterCanvas.getStickersAndTextClassArray();
        return new Gson().toJson(design);
    }

    /**
     * Called when a canvas is drawn and when a touch gesture ends: a design that differs from the
     * one shown is added after it, and the steps that could be redone are dropped.
     */
    private void recordHistory() {
        if (touching) {
            return;
        }
        String state = designState();
        // An unchanged design adds nothing, so repeated redraws do not pile up entries.
        if (historyIndex >= 0 && state.equals(history.get(historyIndex))) {
            return;
        }
        // With states [A, B, C] and index 0 after two undos, a new state D clears positions 1 and
        // 2 and gives [A, D] with index 1.
        history.subList(historyIndex + 1, history.size()).clear();
        history.add(state);
        historyIndex++;
    }

    /**
     * Moves to the stored state, rebuilds both canvases from its JSON and clears the selection.
     * Only the entry at index is rewritten, and no other entry is touched.
     */
    private void restoreHistory(int index) {
        historyIndex = index;
        NameArt design = new Gson().fromJson(history.get(index), NameArt.class);
        backgroundCanvas.setBgClass(design.background);
        posterCanvas.setStickersAndTextClassArray(design.stickers);
        posterCanvas.onSelectionCleared();
        // Kept as the canvases give it back, so drawing the restored design adds no step.
        history.set(index, designState());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Set before dispatching, so redraws during a drag are skipped. The up event clears it,
        // and the recordHistory after super then stores the gesture's result once.
        touching = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
        boolean handled = super.dispatchTouchEvent(event);
        recordHistory();
        return handled;
    }

    /**
     * Slides the layer panel out to the right by its own width over 200 ms. showLayers slides it
     * back to 0.
     */
    public void hideLayers(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(layerItemsLayout, "translationX",
                layerItemsLayout.getWidth());
        anim.setDuration(200);
        anim.start();
    }

    /**
     * Called by the layer list to start dragging a row. layerTouchHelper exists only after
     * showLayers has run.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        layerTouchHelper.startDrag(viewHolder);
    }

    /**
     * Routes results by request code and pending flags, checked in this order, and handles only
     * RESULT_OK. The flags come before the crop codes: each flag branch starts the crop and clears
     * its flag in the same call. The crop's own result, arriving with BKG_CAPTURE_AND_CROP_CODE or
     * LOGO_CROP_CODE, therefore falls through to the code branches below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        Log.d("POSTER_MAKER", "CreateTextActivity - onActivityResult: REQUEST : " + requestCode + "  RESULT CODE : " + resultCode);
        if (resultCode == RESULT_OK) {
            // Stock background: the path and resource id are read from EffectNCropActivity's
            // static fields.
            if (requestCode == EFFECT_CODE) {
                backgroundCanvas.setBackgroundImage(EffectNCropActivity.imagePath, EffectNCropActivity.selectedResId, false);
            } else if (requestCode == CAPTURE_CODE) {
                // A capture with pendingCameraCapture crops the file the camera wrote. Otherwise
                // the path comes from the result's URI. Both crops return with
                // CAPTURE_AND_CROP_CODE.
                if (pendingCameraCapture) {
                    Intent cropIntent = new Intent(getApplicationContext(), EffectNCropActivity.class);
                    cropIntent.putExtra("image", cameraImageFile.getAbsolutePath());
                    startActivityForResult(cropIntent, CAPTURE_AND_CROP_CODE);
                    pendingCameraCapture = false;
                } else {
                    Intent cropIntent = new Intent(getApplicationContext(), EffectNCropActivity.class);
                    cropIntent.putExtra("image", AppUtils.getFilePathFromUri(data.getData(), getApplicationContext()));
                    startActivityForResult(cropIntent, CAPTURE_AND_CROP_CODE);
                }
            } else if (awaitingLogoGallery) {
                handleGalleryResult(LOGO_CROP_CODE, requestCode, data);
                awaitingLogoGallery = false;
            } else if (pendingBackgroundImage) {
                if (pendingCameraCapture) {
                    Intent cropIntent = new Intent(getApplicationContext(), EffectNCropActivity.class);
                    cropIntent.putExtra("image", cameraImageFile.getAbsolutePath());
                    startActivityForResult(cropIntent, BKG_CAPTURE_AND_CROP_CODE);
                    pendingCameraCapture = false;
                } else {
                    handleGalleryResult(BKG_CAPTURE_AND_CROP_CODE, requestCode, data);
                }
                pendingBackgroundImage = false;
            } else if (pendingTextImage) {
                String picturePath = AppUtils.getFilePathFromUri(data.getData(), getApplicationContext());
                posterCanvas.setBackgroundImage(picturePath, 0, false);
                pendingTextImage = false;
            } else if (requestCode == BKG_CAPTURE_AND_CROP_CODE) {
                backgroundCanvas.setBackgroundImage(EffectNCropActivity.imagePath, 0, false);
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
            } else if (requestCode == LOGO_CROP_CODE && EffectNCropActivity.croppedBitmap != null) {
                Bitmap croppedBitmap = EffectNCropActivity.croppedBitmap;
                int x = 0, y = 0;
                if (croppedBitmap != null) {
                    int width = posterCanvas.getWidth();
                    int height = posterCanvas.getHeight();
                    // Each axis takes half of the size gap plus one, which centers a smaller
                    // bitmap: a 480 px wide logo on a 1080 px canvas gets x = (600 + 1) >> 1 =
                    // 300.
                    int widthDiff = Math.abs(width - croppedBitmap.getWidth()) + 1;
                    int heightDiff = Math.abs(height - croppedBitmap.getHeight()) + 1;
                    x = widthDiff > 0 ? widthDiff : 100;
                    y = heightDiff > 0 ? heightDiff : 100;
                    x >>= 1;
                    y >>= 1;
                }
                // A null cropped bitmap never reaches this line: the branch's condition skips it.
                com.galnotor.postermaker.StickerItem sticker = new com.galnotor.postermaker.StickerItem(this, x, y, croppedBitmap, true, croppedBitmap.getWidth(), croppedBitmap.getHeight());
                // The new sticker is unlocked, shows its handles and is tagged with the cropped
                // image's path.
                sticker.setLocked(false);
                sticker.setTag(EffectNCropActivity.imagePath);
                sticker.setShowHandles(true);
                posterCanvas.addSticker(sticker);
            } else if (requestCode == CAPTURE_AND_CROP_CODE) {
                backgroundCanvas.setBackgroundImage(EffectNCropActivity.imagePath, 0, false);
            }
        } else {
            // A cancelled or failed result clears the background and logo flags. The text-image
            // flag stays set for the next result.
            pendingBackgroundImage = false;
            awaitingLogoGallery = false;
        }
        // Reset on every result, OK or not, so a later gallery result is not taken for a camera
        // capture.
        pendingCameraCapture = false;

    }

    /**
     * Closes the innermost open panel first, in this order: background options; extra tools, which
     * also re-enables canvas touch and restores the main tools; item color options; hue slider.
     * When none is open, it asks whether to exit.
     */
    @Override
    public void onBackPressed() {

        if (backgroundOptionsScroll.getVisibility() == View.VISIBLE) {
            backgroundOptionsScroll.setVisibility(View.GONE);
            return;
        }
        if (extraToolsLayout.getVisibility() == View.VISIBLE) {
            posterCanvas.setTouchEnable(true);
            extraToolsLayout.setVisibility(View.GONE);
            toolsSubLayout.setVisibility(View.GONE);
            opacityOptionLayout.setVisibility(View.GONE);
            toolsParentLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (itemColorOptionsLayout.getVisibility() == View.VISIBLE) {
            itemColorOptionsLayout.setVisibility(View.GONE);
            return;
        }
        if (colorizeSliderLayout.getVisibility() == View.VISIBLE) {
            colorizeSliderLayout.setVisibility(View.INVISIBLE);
            return;
        }
        back(null);
    }

    /**
     * Sets up ads, views and listeners, then builds the three stacked layers. Loading a design
     * takes two steps: here the file is read only for its poster size, and backgroundCanvas's
     * onLayout loads the content once the canvases have been laid out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_text_edit_screen_layout);
        analytics = FirebaseAnalytics.getInstance(this);
        //load a native ad only on a fresh start
        if (savedInstanceState == null) {
            loadNativeAd();
        }
        loadInterstitialAd();
        findViews();
        setupListeners();
        //offer the rewarded ad while the first late sale sticker is still locked.
        if (AppUtils.isItemLocked(this, AssetCatalog.lateSaleStickerIds[0])) {
            rewardedVideoAdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewardDialog(null);
                }
            });
            loadRewardedAd();
        }

        // A page limit of 2 keeps two pages on either side alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPadding(20, 5, 20, 5);
        viewPager.setPageMargin(10);

        // Item canvas callbacks. A selection shows the item tools: hue, gradient and filter for a
        // StickerItem, the font button for any other item. Clearing the selection hides the tools.
        // Every redraw also redraws backgroundView and records an undo state.
        posterCanvas = new PosterCanvasView(this) {
            @Override
            public void onSelectionCleared() {
                itemColorOptionsLayout.setVisibility(GONE);
            }

            @Override
            public void onElementSelected() {
                itemColorOptionsLayout.setVisibility(VISIBLE);
                if (getSelectedElement() instanceof com.galnotor.postermaker.StickerItem) {
                    hueButton.setVisibility(VISIBLE);
                    naBtnItemGradient.setVisibility(VISIBLE);
                    naBtnFont.setVisibility(View.GONE);
                    itemColorOptionsLayout.findViewById(R.id.naBtnStickerFilter).setVisibility(VISIBLE);
                } else {
                    naBtnFont.setVisibility(VISIBLE);
                    naBtnItemGradient.setVisibility(GONE);
                    hueButton.setVisibility(GONE);
                    itemColorOptionsLayout.findViewById(R.id.naBtnStickerFilter).setVisibility(GONE);
                }

            }

            @Override
            public void onCanvasInvalidated() {
                backgroundView.postInvalidate();
                recordHistory();
            }
        };
        posterCanvas.setColorEnabled(false);
        // A double tap opens the editor for that text, posted with runOnUiThread.
        posterCanvas.setOnTextEditListener(new TextEditListener() {
            @Override
            public void onTextEdit(final TextSticker sticker) {
                Log.d("POSTER_MAKER", "onTextEdit: User double clicked on Text");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTextEditor(sticker);
                    }
                });
            }
        });
        // Background canvas: its redraws record undo states too, and its first changed layout
        // loads an opened design.
        backgroundCanvas = new PosterCanvasView(this) {
            @Override
            public void onCanvasInvalidated() {
                recordHistory();
            }

            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                // Unchanged layouts skip the loading. The loadedPoster check keeps a design from
                // being loaded twice.
                if (!changed) {
                    return;
                }
                if (loadedPoster == null && getIntent().getBooleanExtra("is path there", false)) {
                    String artPath = getIntent().getStringExtra("path_string");
                    Log.d("LOGO_ART", "File Name of the art that is being opened: " + artPath);
                    // Words of user_text, split on spaces with empty pieces dropped: "  Happy  New
                    // Year " gives [Happy, New, Year]. When present, they go with the design's
                    // items to setStickersWithTexts.
                    String text = getIntent().getStringExtra("user_text");
                    String userTextWords[] = null;
                    if (text != null) {
                        String words[] = text.trim().split(" ");
                        Vector<String> wordsVector = new Vector<String>();
                        for (int wordIndex = 0; wordIndex < words.length; wordIndex++) {
                            String trimmedWord = words[wordIndex].trim();
                            if (trimmedWord.length() > 0) {
                                wordsVector.add(trimmedWord);
                            }
                        }
                        userTextWords = new String[wordsVector.size()];
                        wordsVector.copyInto(userTextWords);
                    }
                    // from_assets reads a bundled design and otherwise a saved file, the same
                    // choice onCreate makes.
                    if (getIntent().getBooleanExtra("from_assets", false)) {
                        loadedPoster = NameArtStorage.parseNameArt(getApplicationContext(), artPath, getAssets());
                    } else {
                        loadedPoster = NameArtStorage.loadNameArt(getApplicationContext(), artPath);
                    }
                    Log.d("JSON_DATA", "onCreate: " + loadedPoster);
                    if (loadedPoster != null) {
                        backgroundCanvas.setBgClass(loadedPoster.background);
                        // Type 2 resolves a bundled background resource. Any non-zero type makes
                        // backgroundView transparent so the restored background shows.
                        if (loadedPoster.background.type == 2) {
                            int resId = DrawableIds.backgroundResource(loadedPoster.background.index);
                            setBackgroundType(resId);
                        }
                        if (loadedPoster.background.type != 0) {
                            backgroundView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        if (userTextWords != null) {
                            posterCanvas.setStickersWithTexts(loadedPoster.stickers, userTextWords);
                        } else {
                            posterCanvas.setStickersAndTextClassArray(loadedPoster.stickers);
                        }
                        backgroundCanvas.postInvalidate();
                        posterCanvas.postInvalidate();

                    }
                }
                // Runs on every changed layout, whether or not a design was loaded.
                backgroundCanvas.layoutCanvas();
                backgroundView.refresh();
                posterCanvas.layoutCanvas();
            }
        };
        // Added from the bottom up: background canvas, color view, item canvas. Items therefore
        // draw over the background.
        backgroundCanvas.setDrawsBackground(true);
        editingLayout.addView(backgroundCanvas);
        backgroundView = new BackgroundView(this);
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        editingLayout.addView(backgroundView);
        editingLayout.addView(posterCanvas);
        if (!backgroundCanvas.hasBackgroundImage()) {
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Reads the design only to check it and take its size. A design that cannot be read, or
        // has no positive width, shows an error and finishes the activity. loadedPoster is cleared
        // afterwards so onLayout loads the content.
        String filePath = getIntent().getStringExtra("path_string");
        if (filePath != null) {
            Log.d("LOGO_ART", "onCreate: Opening file for the logo already craeted....... " + filePath);
            if (getIntent().getBooleanExtra("from_assets", false)) {
                loadedPoster = NameArtStorage.parseNameArt(getApplicationContext(), filePath, getAssets());
            } else {
                loadedPoster = NameArtStorage.loadNameArt(getApplicationContext(), filePath);
            }
            if (loadedPoster != null && loadedPoster.size != null && loadedPoster.size.width > 0) {
                Log.d("POSTER_MAKER", "onCreate: " + loadedPoster.size.describe());
                PosterSizes.selectedSize = loadedPoster.size;
            } else {
                Toast.makeText(this, getString(R.string.poster_load_error), Toast.LENGTH_SHORT).show();
                finish();
            }
            loadedPoster = null;
        }
    }


    private void setBackgroundType(int resId) {
        // Nothing to do: setBgClass has already restored the drawable with its crop, and the
        // editor keeps no other state for the background's type.
    }

    /**
     * Releases the native ad before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Save button: savePoster with preview false.
     */
    public void save(View view) {
        savePoster(false);
    }


    public void share(View view) {
        // The same touch as in savePoster clears the selection, so no frame or handle is captured.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, -1100, -100, 5363534);
        posterCanvas.dispatchTouchEvent(event);
        event.recycle();
        // Captured with captureBitmap's padding and border, then written as a JPEG at quality 100.
        Bitmap poster = captureBitmap(editingLayout);
        try {
            // The image goes to the app's pictures folder, which the FileProvider shares.
            File file = createImageFile();
            FileOutputStream out = new FileOutputStream(file);
            poster.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            poster.recycle();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The authority must match the FileProvider declared for the app. The read grant lets
            // the receiving app open the URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galnotor.postermaker.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } catch (IOException e) {
            // A write failure is only logged, and no share sheet appears.
            Log.e("POSTER_MAKER", "share: Could not write the poster image : ", e);
        }
    }


    /**
     * Shows the editor help text with a single OK button.
     */
    public void showHelp(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.help)
                .setMessage(R.string.editor_help)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Needs at least one item. The adapter gets the canvas's own item vector, and every reorder
     * redraws the canvas through onLayersChanged and through the moved-range observer. Each call
     * attaches a new touch helper and slides the panel in to translation 0.
     */
    public void showLayers(View view) {
        Vector<BaseItem> items = posterCanvas.getStickers();
        if (items.size() < 1) {
            Toast.makeText(this, R.string.add_more_items_to_rearrange, Toast.LENGTH_SHORT).show();
            return;
        }
        LayerAdapter layerAdapter = new LayerAdapter(items, this) {
            @Override
            protected void onLayersChanged() {
                super.onLayersChanged();
                posterCanvas.postInvalidate();
            }
        };
        Log.d("POSTER_MAKER", "showLayers: setting adaptor to the Recycler view...");
        LayerTouchCallback callback = new LayerTouchCallback(layerAdapter);
        layerTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
        layerTouchHelper.attachToRecyclerView(layerItemsRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        layerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int positionStart, int toPosition, int itemCount) {
                Log.d("POSTER_MAKER", "onItemRangeMoved: From : " + positionStart + "   To : " + toPosition + "   with total items ");
                super.onItemRangeMoved(positionStart, toPosition, itemCount);
                posterCanvas.postInvalidate();
            }
        });
        layerItemsRecyclerView.setLayoutManager(manager);
        layerItemsRecyclerView.setAdapter(layerAdapter);
        ObjectAnimator anim = ObjectAnimator.ofFloat(layerItemsLayout, "translationX", 0);
        anim.setDuration(200);
        anim.start();
    }

    /**
     * Sets awaitingLogoGallery, then opens a picker: before KitKat a chooser for any image (code
     * 65), from KitKat on ACTION_PICK on the media store (code 64). handleGalleryResult depends on
     * these two codes.
     */
    public void startGalleryForLogo(View v) {
        awaitingLogoGallery = true;
        Intent intent;
        int requestCode;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent openGallery = new Intent();
            openGallery.setType("image/*");
            openGallery.setAction(Intent.ACTION_GET_CONTENT);
            intent = Intent.createChooser(openGallery, "Choose Image");
            requestCode = 65;
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            requestCode = 64;
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Each run moves once and posts a new runnable 10 ms later, so a held button moves up to about
     * 100 px a second. It stops at the first run after isMovingRepeatedly turns false.
     */
    class RepeatMoveRunnable implements Runnable {

        @Override
        public void run() {
            if (isMovingRepeatedly) {
                moveSelectedElement();
                handler.postDelayed(new RepeatMoveRunnable(), 10);
            }
        }
    }

    /**
     * Decides what proceedAfterAd does after the interstitial.
     */
    enum ExitAction {
        CANCEL_CREATING_LOGO,
        SHOW_PREVIEW,
        SHOW_CUSTOM_ART
    }

    /**
     * Direction for the arrow buttons. moveSelectedElement maps each value to a one-pixel step.
     */
    enum MoveDirection {
        GO_LEFT,
        GO_RIGHT,
        GO_UP,
        GO_DOWN
    }

    /**
     * Opens the color dialog. A given callback takes every pick; without one, the mode decides.
     * Mode 4 sets the background color code and clears backgroundView, mode 1 colors the selected
     * text, and mode 3 colors target. Mode 3 uses a theme that keeps the status bar, and the other
     * modes go full screen. OK only closes the dialog.
     */
    final void showColorPicker(final int mode, final TextView target, ColorPickCallback callback) {
        int theme;
        if (mode == 3) {
            theme = android.R.style.Theme_Translucent_NoTitleBar;
        } else {
            theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        }
        final Dialog dialog = new Dialog(this, theme);
        View customView = LayoutInflater.from(this).inflate(R.layout.color_picker_dialog, null);
        dialog.setContentView(customView);
        ColorTabview2 tabView = (ColorTabview2) dialog.findViewById(R.id.colorView);
        if (callback == null) {
            callback = new ColorPickCallback() {
                @Override
                public void onColorPicked(int color) {

                    if (mode == 4) {
                        backgroundCanvas.setBgColorCode(color);
                        backgroundCanvas.setColorEnabled(true);
                        backgroundView.setBackgroundColor(Color.TRANSPARENT);
                    } else if (mode == 1) {
                        posterCanvas.setSelectedTextColor(color);
                    } else if (mode == 3) {
                        // The text is set to itself before its color changes, as the color grid in
                        // showTextEditor also does.
                        target.setText(target.getText().toString());
                        target.setTextColor(color);
                    }
                }
            };
        }
        tabView.setColorPickCallback(callback);
        dialog.findViewById(R.id.colorDialogOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the sticker grid at once, in three columns, with the category list hidden. A locked
     * sticker opens the reward dialog instead of being added, and the dialog closes either way.
     * Back first hides the grid, and a second press closes the dialog.
     */
    private void showStickerDialog(int[] stickerArray) {
        final Dialog dialog = new Dialog(CreateTextActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View customView = LayoutInflater.from(this).inflate(R.layout.sticker_select_dialog, null);
        dialog.setContentView(customView);
        dialog.findViewById(R.id.stickersDialogMainListView).setVisibility(View.GONE);
        dialog.findViewById(R.id.llStickers).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.pickLogoFromGallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startGalleryForLogo(v);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.sticker_back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog.findViewById(R.id.llStickers).getVisibility() == View.GONE) {
                    dialog.dismiss();
                } else {
                    dialog.findViewById(R.id.llStickers).setVisibility(View.GONE);
                }
            }
        });
        TextView textView = (TextView) dialog.findViewById(R.id.stickerDialogHeaderText);
        textView.setText(getText(R.string.stickers));
        RecyclerView view = (RecyclerView) dialog.findViewById(R.id.sticker_recycler_view);
        StickerClickListener listener = new StickerClickListener() {
            @Override
            public void onStickerClick(int resId) {
                if (AppUtils.isItemLocked(CreateTextActivity.this, resId)) {
                    showRewardDialog(null);
                } else {
                    posterCanvas.addStickerResource(resId);
                }
                dialog.dismiss();
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        StickerAdapter mAdapter = new StickerAdapter(CreateTextActivity.this, stickerArray, listener);
        view.setLayoutManager(gridLayoutManager);
        view.setAdapter(mAdapter);
        dialog.show();
    }

    /**
     * Fills the dialog's grid from stickerArray. The header is chosen by array identity, so only
     * the exact AssetCatalog arrays get the background or badge titles; any other array, even with
     * equal contents, gets the sticker title.
     */
    private void populateStickerDialog(final Dialog dialog, final int[] stickerArray) {
        TextView textView = (TextView) dialog.findViewById(R.id.stickerDialogHeaderText);
        if (stickerArray == AssetCatalog.categoryBackgroundIds) {
            textView.setText("Choose Background");
        } else if (stickerArray == AssetCatalog.saleStickerIds) {
            textView.setText("Choose Badge");
        } else {
            textView.setText("Choose Stikers");
        }
        RecyclerView view = (RecyclerView) dialog.findViewById(R.id.sticker_recycler_view);
        StickerClickListener listener = new StickerClickListener() {
            @Override
            public void onStickerClick(int resId) {
                if (AppUtils.isItemLocked(CreateTextActivity.this, resId)) {
                    showRewardDialog(null);
                } else {
                    posterCanvas.addStickerResource(resId);
                }
                dialog.dismiss();
            }
        };
        view.setLayoutManager(new GridLayoutManager(this, 3));
        StickerAdapter mAdapter = new StickerAdapter(CreateTextActivity.this, stickerArray, listener);
        view.setAdapter(mAdapter);
    }

    /**
     * Shows the interstitial ad if one is loaded. Once the ad closes, or right away when no ad is
     * loaded, {@link #exitAction} decides what happens next.
     */
    final void showInterstitialThenExit() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Edits existing when given and otherwise builds a new text. The dialog's three pages (font,
     * color, filter) already sit in its layout, and the pager adapter only looks them up by id.
     * Choices go into the activity's shared fields (font, color, opacity, shadow, alignment), and
     * only the done button writes them to a TextSticker.
     */
    private void showTextEditor(final com.galnotor.postermaker.TextSticker existing) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Pan mode keeps the text field in view above the keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View customView = LayoutInflater.from(this).inflate(R.layout.name_art_add_text_dialog_layout, null);
        dialog.setContentView(customView);
        final LinearLayout textEditorBottom = (LinearLayout) dialog.findViewById(R.id.textEditorBottom);
        final LinearLayout fontTabButton = (LinearLayout) dialog.findViewById(R.id.font_text_pager_btn);
        final LinearLayout colorTabButton = (LinearLayout) dialog.findViewById(R.id.color_text_pager_btn);
        final LinearLayout filterTabButton = (LinearLayout) dialog.findViewById(R.id.filter_text_pager_btn);
        final LinearLayout fontTabSelector = (LinearLayout) dialog.findViewById(R.id.font_text_pager_ll_select);
        final LinearLayout colorTabSelector = (LinearLayout) dialog.findViewById(R.id.color_text_pager_ll_select);
        final LinearLayout filterTabSelector = (LinearLayout) dialog.findViewById(R.id.filter_text_pager_ll_select);

        class DialogPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int id = 0;
                switch (position) {
                    case 0:
                        id = R.id.page_one;
                        break;
                    case 1:
                        id = R.id.page_two;
                        break;
                    case 2:
                        id = R.id.page_three;
                        break;
                }
                return dialog.findViewById(id);
            }

            /**
             * The pages belong to the dialog layout, so nothing is removed here.
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        }

        DialogPagerAdapter adapter = new DialogPagerAdapter();

        final ViewPager tabPager = (ViewPager) dialog.findViewById(R.id.naTextMainPager);
        // A limit of 2 keeps all three pages attached.
        tabPager.setOffscreenPageLimit(2);
        tabPager.setAdapter(adapter);
        tabPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {


                // Highlights the selected tab's bar and title and resets the other two.
                switch (position) {
                    case 0:
                        fontTabSelector.setBackgroundResource(R.drawable.header_selection_slider_base);
                        colorTabSelector.setBackgroundColor(0x00FFFFFF);
                        filterTabSelector.setBackgroundColor(0x00FFFFFF);
                        ((TextView) fontTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                        ((TextView) colorTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                        ((TextView) filterTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));

                        break;
                    case 1:
                        colorTabSelector.setBackgroundResource(R.drawable.header_selection_slider_base);
                        fontTabSelector.setBackgroundColor(0x00FFFFFF);
                        filterTabSelector.setBackgroundColor(0x00FFFFFF);
                        ((TextView) colorTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                        ((TextView) fontTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                        ((TextView) filterTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                        break;
                    case 2:
                        filterTabSelector.setBackgroundResource(R.drawable.header_selection_slider_base);
                        fontTabSelector.setBackgroundColor(0x00FFFFFF);
                        colorTabSelector.setBackgroundColor(0x00FFFFFF);
                        ((TextView) filterTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                        ((TextView) fontTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                        ((TextView) colorTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                        break;
                }

            }
        });

        // Each tab button turns the pager and colors the titles. The page listener then also moves
        // the selection bar.
        fontTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabPager.setCurrentItem(0, true);
                ((TextView) fontTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                ((TextView) colorTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) filterTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
            }
        });
        colorTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabPager.setCurrentItem(1, true);
                ((TextView) fontTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) colorTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                ((TextView) filterTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
            }
        });
        filterTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabPager.setCurrentItem(2, true);
                ((TextView) fontTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) colorTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) filterTabButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));


            }
        });
        final EditText editText = (EditText) customView.findViewById(R.id.addeditText);
        editText.setTextColor(Color.BLACK);
        // Starts with the first bundled face. An existing text or a font pick changes it.
        editText.setTypeface(AssetCatalog.typefaces[0]);
        GridView gridViewFont = (GridView) customView.findViewById(R.id.gridViewForFont);
        gridViewFont.setAdapter(new FontAdapter(CreateTextActivity.this, 0) {
            // A given typeface is used as it is. Otherwise a non-empty name is loaded from
            // ss_fonts/, and an empty one resets the face.
            @Override
            public void onFontSelected(String name, Typeface tf, int index) {
                selectedFontIndex = index;
                selectedFontName = name;
                if (tf != null) {
                    editText.setTypeface(tf);
                } else {
                    if (!TextUtils.isEmpty(name)) {
                        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "ss_fonts/" + name);
                        editText.setTypeface(typeface);
                    } else {
                        editText.setTypeface(null);
                    }
                }
            }
        });
        GridView gridViewColor = (GridView) customView.findViewById(R.id.gridViewForColor);
        gridViewColor.setAdapter(new ColorAdapter(CreateTextActivity.this, 0) {
            @Override
            public void onColorSelected(int position, int color) {
                // Position 0 opens the full color picker for the edit text. Other positions apply
                // the given color at once.
                colorIndex = position;
                if (position == 0) {
                    showColorPicker(3, editText, null);
                } else {
                    editText.setText(editText.getText().toString());
                    editText.setTextColor(color);
                }
            }
        });

        RadioGroup alignmentGroup = (RadioGroup) dialog.findViewById(R.id.radio_group_text_alignment);
        // Defaults for a new text: color position 11, font 67, full opacity, no shadow and a black
        // shadow color.
        if (existing == null) {
            ((ColorAdapter) gridViewColor.getAdapter()).setSelectedPosition(11);
            colorIndex = 11;
            textOpacity = 1F;
            shadowRadius = 0F;
            shadowColor = Color.BLACK;
            selectedFontIndex = 67;
            selectedFontName = null;
            ((FontAdapter) gridViewFont.getAdapter()).setSelectedFontIndex(selectedFontIndex);
        }

        customView.findViewById(R.id.btn_text_shadow_color_pick).setOnClickListener(new CreateTextActivityShadowColorListener(this, editText));
        NameArtPopUpSliderView textOpacitySlider = (NameArtPopUpSliderView) dialog.findViewById(R.id.naSliderTextOpacity);
        // Thumb = 100 × (1 − opacity), so full opacity puts it at 0.
        textOpacitySlider.setThumb(100F * (1F - textOpacity));
        textOpacitySlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float x) {
                // Opacity is 1 minus the scaled value over 255, so moving the thumb right makes
                // the text fainter.
                textOpacity = 1F - (AppUtils.scaleValue(0, 255, x) / 255);
                editText.setAlpha(textOpacity);
                editText.postInvalidate();
            }
        });
        NameArtPopUpSliderView shadowRadiusSlider = (NameArtPopUpSliderView) dialog.findViewById(R.id.naSliderTextShadow);
        // Thumb = 5 × radius, so a radius of 20 puts it at 100. Moving it writes the scaled radius
        // and redraws the shadow with the current shadow color.
        shadowRadiusSlider.setThumb(5F * shadowRadius);
        shadowRadiusSlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float x) {
                shadowRadius = AppUtils.scaleValue(0, 20, x);
                editText.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                editText.postInvalidate();
            }
        });
        // Loads the text's values into the editor and into the shared fields, so an unchanged done
        // writes them back as they were.
        if (existing != null) {
            editText.setText(existing.getText());
            selectedFontIndex = existing.getTypefaceIndex();
            selectedFontName = existing.getFontName();
            textAlignment = existing.getAlignment();
            if (textAlignment == 1) {
                alignmentGroup.check(R.id.radio_left);
                editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            } else if (textAlignment == 2) {
                alignmentGroup.check(R.id.radio_center);
                editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else if (textAlignment == 3) {
                alignmentGroup.check(R.id.radio_right);
                editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            }
            Log.d("POSTER_MAKER", "showNaAddTextDialog:  Existing Font index is :  " + selectedFontIndex);
            ((FontAdapter) gridViewFont.getAdapter()).setSelectedFontIndex(selectedFontIndex);

            // An index below the built-in typeface count picks a bundled face. A higher index
            // counts into the ss_fonts asset list after those faces. Any error while loading is
            // logged and the current face is kept, as for the index -1 of a text known by its
            // font name alone (templates).
            if (selectedFontIndex >= 0 && selectedFontIndex < AssetCatalog.typefaces.length) {
                editText.setTypeface(AssetCatalog.typefaces[selectedFontIndex]);
            } else {
                try {
                    // With N bundled faces, index N + 2 loads the third file in the ss_fonts
                    // listing.
                    String fonts[] = getAssets().list("ss_fonts");
                    if (fonts != null) {
                        if (fonts.length >= selectedFontIndex - AssetCatalog.typefaces.length) {
                            editText.setTypeface(Typeface.createFromAsset(getAssets(), "ss_fonts/" + fonts[selectedFontIndex - AssetCatalog.typefaces.length]));
                        }
                    }
                } catch (Exception e) {
                    Log.d("POSTER_MAKER", "showNaAddTextDialog: Exception while loading font from Asset " + e);
                }
            }


            // Alpha 255 gives opacity 1, and alpha 128 gives about 0.5.
            textOpacity = (float) existing.getAlpha() / 255;
            shadowColor = existing.getShadowColor();
            shadowRadius = existing.getShadowRadius();
            editText.setAlpha(textOpacity);
            editText.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            textOpacitySlider.setThumb(100F * (1F - textOpacity));
            shadowRadiusSlider.setThumb(5F * shadowRadius);
            editText.setTextColor(existing.getColor());
            colorIndex = existing.getColorIndex();
            ((ColorAdapter) gridViewColor.getAdapter()).setSelectedPosition(colorIndex);
        }

        alignmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_center:
                        textAlignment = 2;
                        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        break;
                    case R.id.radio_left:
                        textAlignment = 1;
                        editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        break;
                    case R.id.radio_right:
                        textAlignment = 3;
                        editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        break;
                }
            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // An empty text adds or changes nothing but still closes the dialog. Alpha is stored as
        // opacity × 255, truncated, so 0.5 gives 127.
        customView.findViewById(R.id.doneButtonLayout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (existing == null) {
                        com.galnotor.postermaker.TextSticker element = new com.galnotor.postermaker.TextSticker(editText.getText().toString(), posterCanvas.getWidth(), posterCanvas.getHeight(), CreateTextActivity.this);
                        element.setShadowColor(shadowColor);
                        element.setShadowRadius(shadowRadius);
                        element.setAlpha((int) (textOpacity * 255));
                        element.setTypefaceIndex(selectedFontIndex);
                        element.setFontName(selectedFontName);
                        element.setColorIndex(colorIndex);
                        element.setColor(editText.getCurrentTextColor());
                        element.setAlignment(textAlignment);
                        posterCanvas.addTextSticker(element);
                    } else {
                        existing.setText(editText.getText().toString());
                        existing.setShadowColor(shadowColor);
                        existing.setShadowRadius(shadowRadius);
                        existing.setAlpha((int) (textOpacity * 255));
                        existing.setTypefaceIndex(selectedFontIndex);
                        existing.setFontName(selectedFontName);
                        existing.setColorIndex(colorIndex);
                        existing.setColor(editText.getCurrentTextColor());
                        existing.setAlignment(textAlignment);
                        posterCanvas.invalidate();

                    }
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_added_msg), Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Offers a rewarded ad next to a pager of unlockable stickers sized to the screen. Watching
     * closes sourceDialog if it is showing (the calls in this class pass null) and shows the ad.
     * Without a loaded ad, a toast appears instead. The dialog closes in both cases.
     */
    private void showRewardDialog(final Dialog sourceDialog) {
        final Dialog rewardDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        rewardDialog.setContentView(R.layout.reward_dialog);
        Button watchAdButton = (Button) rewardDialog.findViewById(R.id.reward_watch_ad_btn);
        ImageView closeButton = (ImageView) rewardDialog.findViewById(R.id.reward_dilog_close_btn);
        LinearLayout extraStickerPagerLayout = (LinearLayout) rewardDialog.findViewById(R.id.reward_dialog_view_pager);
        ViewPager stickerPager = new ViewPager(this) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Find tallest child
                int maxChildHeight = 0;
                for (int index = 0; index < getChildCount(); index++) {
                    final View childView = getChildAt(index);
                    childView.measure(widthMeasureSpec, heightMeasureSpec);
                    int childHeight = childView.getMeasuredHeight();
                    if (childHeight > maxChildHeight) {
                        maxChildHeight = childHeight;
                    }
                }
                // The pager's height is forced to its tallest page, so it wraps its pages instead
                // of taking the given height spec.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // The indicator starts at page 0 and follows each page selection.
        final PageIndicator indicator = new PageIndicator(this, true);
        indicator.setCurrentPage(0);
        stickerPager.setOffscreenPageLimit(1);
        stickerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPage(position);
            }
        });
        // The full display size in pixels goes to the sticker pager adapter.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        StickerPagerAdapter adapter = new StickerPagerAdapter(this, metrics.widthPixels, metrics.heightPixels);
        stickerPager.setAdapter(adapter);
        extraStickerPagerLayout.addView(stickerPager);
        extraStickerPagerLayout.addView(indicator);
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    if (sourceDialog != null && sourceDialog.isShowing()) {
                        sourceDialog.dismiss();
                    }
                    showRewardedAd();
                } else {
                    Toast.makeText(CreateTextActivity.this, "Unable to Show Ad. Please Try Again Later.", Toast.LENGTH_SHORT).show();
                }
                rewardDialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog.show();
    }

    /**
     * Shows the rewarded ad and registers what follows it. On dismissal the ad is dropped: while
     * the first late sale sticker is still locked a new one is loaded, and otherwise the reward
     * button is hidden and a toast appears. Earning the reward closes the extra tools and saves
     * the current time under RewardPrefs.lastRewardKey.
     */
    private void showRewardedAd() {
        if (rewardedAd.isLoaded()) {
            com.google.android.gms.ads.rewarded.RewardedAdCallback adCallback =
                    new com.google.android.gms.ads.rewarded.RewardedAdCallback() {
                        @Override
                        public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                        }

                        @Override
                        public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                        }

                        @Override
                        public void onRewardedAdOpened() {
                        }
                    };
            rewardedAd.show(this, adCallback);
        } else {
            Log.d("POSTER_MAKER", "The rewarded ad wasn't loaded yet.");
        }
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("POSTER_MAKER", "Ad was dismissed.");
                    rewardedAd = null;
                    // The lock state decides between loading another ad and retiring the button.
                    if (AppUtils.isItemLocked(getApplicationContext(), AssetCatalog.lateSaleStickerIds[0])) {
                        loadRewardedAd();
                    } else {
                        rewardedVideoAdButton.clearAnimation();
                        rewardedVideoAdButton.setVisibility(View.GONE);
                        Toast.makeText(CreateTextActivity.this, "Congratulations, Stickers and Backgrounds are Unlocked For One Day. Enjoy!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // Called when ad fails to show.
                    Log.d("POSTER_MAKER", "Ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("POSTER_MAKER", "Ad was shown.");
                }
            });

            // Called when the user should be rewarded for interacting with the ad.
            rewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    Log.d("POSTER_MAKER", "The user earned the reward.");
                    rewardItem.getAmount();
                    rewardItem.getType();

                    if (extraToolsLayout.getVisibility() == View.VISIBLE) {
                        posterCanvas.setTouchEnable(true);
                        extraToolsLayout.setVisibility(View.GONE);
                        toolsSubLayout.setVisibility(View.GONE);
                        toolsParentLayout.setVisibility(View.VISIBLE);
                    }

                    RewardPrefs.saveTimestamp(CreateTextActivity.this,
                            RewardPrefs.lastRewardKey,
                            System.currentTimeMillis());

                }
            });
        }
    }

    /**
     * Shows a full screen dialog listing the sticker categories of the given array.
     */
    private void showStickers(final int[] stickers) {
        showStickerPicker(stickers, false);
    }

    /**
     * Opens the sticker dialog in one of two modes. With showAsGrid the grid appears at once.
     * Otherwise the two category arrays, matched by identity, get a category list whose "see more"
     * fills the grid. The back key in grid mode closes the dialog at once, while the back button
     * hides an open grid first in both modes.
     */
    private void showStickerPicker(final int[] stickers, final boolean showAsGrid) {
        final Dialog dialog = new Dialog(CreateTextActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (!showAsGrid && findViewById(R.id.llStickers).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.llStickers).setVisibility(View.GONE);
                } else {
                    super.onBackPressed();
                }
            }
        };
        View customView = LayoutInflater.from(this).inflate(R.layout.sticker_select_dialog, null);
        dialog.setContentView(customView);

        // Picking a logo from the gallery starts the logo flow and closes the dialog.
        dialog.findViewById(R.id.pickLogoFromGallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startGalleryForLogo(v);
                dialog.dismiss();
            }
        });

        if (showAsGrid) {
            dialog.findViewById(R.id.llStickers).setVisibility(View.VISIBLE);
            populateStickerDialog(dialog, stickers);
        } else {
            if (stickers == AssetCatalog.stickerCategoryIds || stickers == AssetCatalog.iconCategoryIds) {
                ListView listView = (ListView) dialog.findViewById(R.id.stickersDialogMainListView);
                CategoryAdapter categoryAdapter = new CategoryAdapter(this, 0, stickers) {
                    @Override
                    public void onSeeMore(int[] stickers) {
                        dialog.findViewById(R.id.llStickers).setVisibility(View.VISIBLE);
                        populateStickerDialog(dialog, stickers);
                    }
                };
                listView.setAdapter(categoryAdapter);
            }
        }

        dialog.findViewById(R.id.sticker_back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog.findViewById(R.id.llStickers).getVisibility() == View.GONE) {
                    dialog.dismiss();
                } else {
                    dialog.findViewById(R.id.llStickers).setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }


    /**
     * Has the camera write into a new file from createImageFile through a FileProvider URI.
     * pendingCameraCapture is set first, so onActivityResult crops that file. On any failure a
     * toast shows, and the flag stays set until the next result clears it.
     */
    private void openCamera(int requestCode) {
        pendingCameraCapture = true;
        try {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageFile = createImageFile();
            Uri photoURI = FileProvider.getUriForFile(this, "com.galnotor.postermaker.fileprovider", cameraImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to Open Camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same picker as startGalleryForLogo, without the logo flag. pickCode is only logged, and
     * the result comes back with 64 or 65.
     */
    private void openGallery(int pickCode) {
        Log.d("DEBUG", "startGallery " + pickCode);
        Intent intent;
        int requestCode;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent openGallery = new Intent();
            openGallery.setType("image/*");
            openGallery.setAction(Intent.ACTION_GET_CONTENT);
            intent = Intent.createChooser(openGallery, "Choose Image");
            requestCode = 65;
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            requestCode = 64;
        }
        startActivityForResult(intent, requestCode);
    }

}
