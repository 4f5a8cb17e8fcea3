/*
 * An abstract ArrayAdapter that lists the files in one asset folder in shuffled order and puts an
 * "adString" placeholder in every fourth slot. For each cell, getView fills the artLayoutMain
 * container. A file slot gets a new ArtItemView. A placeholder slot gets the loaded native ad when
 * that view has no parent, and otherwise a promo app icon. While no ad has loaded, each
 * placeholder shown starts another native ad request. Subclasses implement onItemClick, which
 * receives the file path and the ArtItemView when that item's overlay is tapped.
 */
package com.galnotor.postermaker.custom_art;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.utils.NativeAdHelper;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;

import java.io.IOException;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

public abstract class PosterArtAdapter extends ArrayAdapter
{
    /**
     * Holds "folder/name" paths plus placeholders; getCount and getView read this list rather than
     * ArrayAdapter's own items.
     */
    private Vector<String> files = new Vector<>();
    private String assetFolder;
    private boolean adLoaded=false;
    /**
     * The single native ad view, shared by every placeholder slot; it is shown only in a slot when
     * it has no parent.
     */
    private View adView;
    private Activity activity;

    public PosterArtAdapter(Activity activity, int resource, String assetFolder) {
        super(activity, resource);
        this.activity = activity;
        this.assetFolder = assetFolder;
        loadFiles();
    }

    private void showNativeAd(NativeAd ad) {
        View view = LayoutInflater.from(activity).inflate(R.layout.native_ad_banner_templates, null);
        NativeAdView adContainerView = view.findViewById(R.id.ad_view);
        NativeAdHelper.populateNativeAdView(ad, adContainerView);
        adView = view;
        adLoaded = true;
    }

    private void loadFiles()
    {
        files.clear();
        try {
            // If listing the folder throws, the list stays empty. Shuffling happens before the
            // placeholders go in, so the ads keep fixed positions.
            String[] names = getContext().getAssets().list(assetFolder);
            for (int i = 0; i < names.length; i++) {
                files.add(assetFolder + "/" + names[i]);
            }
            Collections.shuffle(files);
            // every fourth slot becomes an ad placeholder
            for (int i = 3; i < files.size(); i += 4) {
                files.add(i, "adString");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("POSTER_MAKER", files.size() + " files found");
    }

    /**
     * Picks a random promo app; if it is installed, the first uninstalled one in array order is
     * used instead, and if all are installed, a fresh random pick is taken.
     */
    private void setRandomImage(ImageView view) {
        Random random = new Random();
        int[] promoIconIds = AssetCatalog.promoIconIds;
        String[] promoPackageNames = AssetCatalog.promoPackageNames;
        // promoIconIds must not be empty, because Random.nextInt rejects a bound of 0, and
        // promoPackageNames needs at least as many entries.
        int index = random.nextInt(promoIconIds.length);
        final int finalIndex;
        if (AppUtils.isInstalled(getContext(), promoPackageNames[index])) {
            boolean foundNotInstalled = false;
            for (int i = 0; i < promoIconIds.length; i++) {
                if (!AppUtils.isInstalled(getContext(), promoPackageNames[i])) {
                    index = i;
                    foundNotInstalled = true;
                    break;
                }
            }
            if (!foundNotInstalled) {
                index = new Random().nextInt(promoIconIds.length);
            }
            // The anonymous listener needs an effectively final copy of the chosen index.
            finalIndex = index;
            view.setImageResource(promoIconIds[index]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openStoreListing(getContext(), promoPackageNames[finalIndex]);
                }
            });
        } else {
            finalIndex = index;
            view.setImageResource(promoIconIds[index]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openStoreListing(getContext(), promoPackageNames[finalIndex]);
                }
            });
        }
    }

    /**
     * Requests one native ad with video starting muted, using the ad unit id from resources; on
     * success it builds the shared adView.
     */
    private void loadNativeAd() {
        VideoOptions.Builder builder = new VideoOptions.Builder();
        builder.setStartMuted(true);
        VideoOptions videoOptions = builder.build();
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, activity.getString(R.string.admob_native_banner_work));
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                showNativeAd(ad);
                // This check runs after showNativeAd, so adView and adLoaded are already set when
                // the ad is destroyed.
                if (activity.isDestroyed()) {
                    ad.destroy();
                }
            }
        });
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure adLoaded stays false, so the next placeholder shown requests again.
                super.onAdFailedToLoad(loadAdError);
            }
        });
        NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder();
        nativeAdOptions.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions.build());
        adLoaderBuilder.build().loadAd(NativeAdHelper.buildAdRequest());
    }

    @Override
    public int getCount() {
        Log.d("POSTER_MAKER",""+files.size());
        return files.size();
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent)
    {
        Log.d("POSTER_MAKER", "getView: ");
        if(convertView==null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_name_art_layout_inflate,null);
        }
        LinearLayout artLayout = convertView.findViewById(R.id.artLayoutMain);
        // A recycled cell may hold an earlier art item, ad or icon, so its container is emptied
        // first.
        artLayout.removeAllViews();
        if (files.get(position).equals("adString")) {

            // Loading is asynchronous, so on this same call adLoaded is still false and the promo
            // icon is shown instead.
            if (!adLoaded) {
                loadNativeAd();
            }

            if (adLoaded) {
                // A view can have only one parent; when the ad already sits in another cell, this
                // slot falls through to the promo icon.
                if (adView != null && adView.getParent() == null) {
                    artLayout.addView(adView);
                    return convertView;
                }
            }
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView promoView = new ImageView(getContext());
            promoView.setLayoutParams(adParams);
            // A square tile as tall as the square previews beside it, as a grid row takes one height
            promoView.setAdjustViewBounds(true);
            artLayout.addView(promoView);
            setRandomImage(promoView);
        } else {
            // Each call creates a new ArtItemView, so a recycled cell gets no reuse of its
            // previous art view.
            final ArtItemView view=new ArtItemView(getContext());
            artLayout.addView(view);
            if (files.size() > position) {
                String filename = files.get(position);
                Log.d("POSTER_MAKER", "setting file name: "+filename);
                // Null texts make the art use its own sticker texts.
                view.setArt(filename,null,getContext().getAssets());
            }
            // The listener goes on the overlay because it is the topmost child; position is
            // captured for the file lookup.
            view.overlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Log.d("POSTER_MAKER", "onClick: item clicked");
                    onItemClick(files.get(position), view);

                }
            });
        }

        return convertView;

    }
    /**
     * Called with the item's asset path, such as "folder/name", and the ArtItemView that was
     * tapped.
     */
    public abstract void onItemClick(String fileName, View artView);
}
