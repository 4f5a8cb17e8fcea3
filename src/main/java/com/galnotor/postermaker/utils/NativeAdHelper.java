/*
 * Fills a NativeAdView's child views from a NativeAd's assets, and builds the request object
 * passed when ads are loaded. populateNativeAdView copies each asset into the view with the
 * matching id. For the icon, price, store, stars and advertiser it also sets visibility, so a
 * reused view drops assets the new ad lacks. The ad is registered with the view last. The layout
 * must hold every id looked up here, since each findViewById result is cast and used with no null
 * check.
 */
package com.galnotor.postermaker.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnotor.postermaker.R;

import java.util.Random;

public class NativeAdHelper {

    static {
        new Random();
    }

    /**
     * Builds a default AdRequest through its nested Builder, with nothing configured before build() is called.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void populateNativeAdView(NativeAd nativeAd,
                                            NativeAdView adView) {

        // The asset views are registered so the ad view handles and reports taps on them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline, body and call-to-action only get text when present; their visibility is never
        // changed, so a null asset leaves the view's earlier text in place.
        if (nativeAd.getHeadline() != null)
            ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() != null)
            ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());

        if (nativeAd.getCallToAction() != null)
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());

        MediaView mediaView = adView.findViewById(R.id.ad_media);

        // When the media view gains an ImageView child, adjustViewBounds is switched on so the
        // image keeps its aspect ratio inside the media area; removals need no handling.
        mediaView.setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (child instanceof ImageView) {
                            ImageView imageView = (ImageView) child;
                            imageView.setAdjustViewBounds(true);
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        adView.setMediaView(mediaView);


        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon uses GONE so the icon gives up its space; when present it is set and made
        // VISIBLE again, since a reused view may have been hidden for an earlier ad.
        if (icon == null) {
            adView.findViewById(R.id.ad_icon).setVisibility(View.GONE);
        } else {
            ((ImageView) adView.findViewById(R.id.ad_icon)).setImageDrawable(icon.getDrawable());
            adView.findViewById(R.id.ad_icon).setVisibility(View.VISIBLE);
        }

        Log.d("POSTER_MAKER", "populateNativeAdView: nativeAd.getPrice()---" + nativeAd.getPrice());
        if (nativeAd.getPrice() == null) {
            // Price alone uses INVISIBLE rather than GONE, so its space stays reserved and nearby
            // views don't shift when an ad has no price.
            adView.findViewById(R.id.ad_price).setVisibility(View.INVISIBLE);
        } else {
            adView.findViewById(R.id.ad_price).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.ad_price)).setText(nativeAd.getPrice());
        }

        Log.d("POSTER_MAKER", "populateNativeAdView: nativeAd.getStore()---" + nativeAd.getStore());
        if (nativeAd.getStore() == null) {
            adView.findViewById(R.id.ad_store).setVisibility(View.GONE);
        } else {
            adView.findViewById(R.id.ad_store).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.ad_store)).setText(nativeAd.getStore());
        }

        Log.d("POSTER_MAKER", "populateNativeAdView: nativeAd.getStarRating()---" + nativeAd.getStarRating());
        if (nativeAd.getStarRating() == null) {
            adView.findViewById(R.id.ad_stars).setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.findViewById(R.id.ad_stars)).setRating(nativeAd.getStarRating().floatValue());
            adView.findViewById(R.id.ad_stars).setVisibility(View.VISIBLE);
        }

        Log.d("POSTER_MAKER", "populateNativeAdView: nativeAd.getAdvertiser()---" + nativeAd.getAdvertiser());
        if (nativeAd.getAdvertiser() == null) {
            adView.findViewById(R.id.ad_advertiser).setVisibility(View.GONE);
        } else {
            ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(nativeAd.getAdvertiser());
            adView.findViewById(R.id.ad_advertiser).setVisibility(View.VISIBLE);
        }

        // Called after every asset view is filled, so the ad is bound to a fully populated view.
        adView.setNativeAd(nativeAd);
    }
}
