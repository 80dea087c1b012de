/*
 * Adapts an AdMob AdLoader for unified native ads to the PlaybackPanel calls used by the native
 * wrapper. The constructor builds one loader. It reports each loaded ad to an inline callback, and
 * every other event to this object as its AdListener. load stores the NativeAdConfig and sends a
 * request with extra bundles for mediation networks. The callback keeps the ad and marks it
 * loaded. attachTo then inflates the configured layout into a new UnifiedNativeAdView, fills the
 * views it finds and puts the result in the container. The loaded flag, the ad and the config are
 * shared across these steps.
 */
package chest.fitness.master.workout.ads.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import chest.fitness.master.workout.ads.NativeAdConfig;
import chest.fitness.master.workout.playback.PlaybackPanel;
import chest.fitness.master.workout.playback.PlaybackState;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.List;

public class AdMobNativeAdapter extends AdListener implements PlaybackPanel {
    private final String TAG = AdMobNativeAdapter.class.getSimpleName();

    private AdLoader adLoader;
    private String adUnitId;
    /**
     * The most recent ad from the loader. It is replaced on each load callback and is not cleared
     * when a new request starts.
     */
    private UnifiedNativeAd nativeAd = null;
    private UnifiedNativeAdView adView;
    /**
     * Cleared when a request starts and set in the ad callback once the loader has finished;
     * isReady returns it.
     */
    private boolean loaded = false;
    private Context context;
    private LayoutInflater inflater;
    private NativeAdConfig nativeAdConfig;

    private PlaybackState listener;

    public AdMobNativeAdapter(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;

        inflater = LayoutInflater.from(this.context);
        // Video in native ads starts with sound on.
        VideoOptions options =
                new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(options)
                        .build();

        adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        new StringBuilder().append(adUnitId).append("===onAdLoaded");
                        nativeAd = ad;
                        // The ad is stored even if the loader still reports loading. The loaded
                        // flag and onLoaded are set only once the loader says it is done.
                        if (adLoader != null && !adLoader.isLoading()) {
                            loaded = true;
                            if (listener != null) listener.onLoaded();
                        }
                    }
                })
                .withAdListener(AdMobNativeAdapter.this)
                .withNativeAdOptions(adOptions)
                .build();
    }

    private void populateAdView(UnifiedNativeAdView adView) {
        // Inflated with adView as the parent for layout params but not attached yet; it is added
        // last, after every asset view is registered.
        View adUnifiedView = inflater.inflate(nativeAdConfig.layoutId, adView, false);

        // Title, body, icon and action are optional. If the layout lacks the id, findViewById
        // returns null and that asset is skipped.
        TextView headlineView = adUnifiedView.findViewById(nativeAdConfig.titleId);
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headlineView);
        }

        TextView bodyView = adUnifiedView.findViewById(nativeAdConfig.bodyId);
        if (bodyView != null) {
            bodyView.setText(nativeAd.getBody());
            adView.setBodyView(bodyView);
        }

        ImageView iconView = adUnifiedView.findViewById(nativeAdConfig.iconId);
        if (iconView != null) {
            // The icon view is made visible even when the ad has no icon drawable, and then keeps
            // whatever image the layout gave it.
            iconView.setVisibility(View.VISIBLE);
            Drawable iconDrawable = nativeAd.getIcon() == null ? null : nativeAd.getIcon().getDrawable();
            if (iconDrawable != null) {
                iconView.setImageDrawable(iconDrawable);
            }
            adView.setIconView(iconView);
        }

        // The cover container is required when the ad has video content, and the cover image view
        // is required when it has none, since that branch uses its view directly.
        ViewGroup adCover = adUnifiedView.findViewById(nativeAdConfig.coverId);
        if (nativeAd.getVideoController() != null && nativeAd.getVideoController().hasVideoContent()) {
            MediaView mediaView = new MediaView(context);
            adView.setMediaView(mediaView);
            adCover.addView(mediaView);
        } else {
            ImageView coverImageView = adUnifiedView.findViewById(nativeAdConfig.coverImageId);
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images != null && images.size() > 0) {
                // Stops at the first image that has a drawable; with no such image the view keeps
                // its layout image.
                for (NativeAd.Image image : images) {
                    if (image.getDrawable() != null) {
                        coverImageView.setImageDrawable(image.getDrawable());
                        break;
                    }
                }
            }
            adView.setImageView(coverImageView);
            coverImageView.setVisibility(View.VISIBLE);
        }

        TextView ctaView = adUnifiedView.findViewById(nativeAdConfig.actionId);
        if (ctaView != null) {
            ((Button) ctaView).setText(nativeAd.getCallToAction());
            adView.setCallToActionView(ctaView);
        }

        // The ad is bound only after all asset views are registered, and the inflated layout is
        // added last.
        adView.setNativeAd(nativeAd);
        adView.addView(adUnifiedView);
    }


    @Override
    public final void attachTo(ViewGroup adContainer) {
        // Needs an ad, a config with a layout and a container; otherwise the container is left
        // untouched. Each call builds a new UnifiedNativeAdView, so repeated calls inflate the
        // same ad again.
        if (nativeAd != null && nativeAdConfig != null && nativeAdConfig.layoutId != 0 && adContainer != null) {
            adView = new UnifiedNativeAdView(context);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            populateAdView(adView);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Stores the layout config and starts a new request. Facebook's
     * expandable icon is off and the MoPub privacy icon is 15 dp.
     */
    @Override
    public final void load(NativeAdConfig nativeAdConfig) {
        if (adLoader != null) {
            this.nativeAdConfig = nativeAdConfig;
            // Cleared so that isReady is false until the new request reports back.
            loaded = false;
            FacebookAdapter.FacebookExtrasBundleBuilder facebookExtras = new FacebookAdapter.FacebookExtrasBundleBuilder();
            facebookExtras.expandableIcon = false;
            Bundle facebookBundle = new Bundle();
            facebookBundle.putBoolean("expandable_icon", facebookExtras.expandableIcon);
            MoPubAdapter.BundleBuilder mopubExtras = new MoPubAdapter.BundleBuilder();
            mopubExtras.privacyIconSizeDp = 15;
            Bundle mopubBundle = new Bundle();
            mopubBundle.putInt("privacy_icon_size_dp", mopubExtras.privacyIconSizeDp);
            // Each bundle is filed under its mediation adapter class, so that network receives its
            // own extras with the request.
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(FacebookAdapter.class, facebookBundle)
                    .addNetworkExtrasBundle(MoPubAdapter.class, mopubBundle)
                    .build();
            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public final void setListener(PlaybackState listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isReady() {
        return loaded;
    }

    @Override
    public final void destroy() {
        // For a video ad shown in adView, the media view is cleared and the ad bound again before
        // the ad itself is destroyed.
        if (nativeAd != null && nativeAd.getVideoController() != null && nativeAd.getVideoController().hasVideoContent()) {
            if (adView != null) {
                adView.setMediaView(null);
                adView.setNativeAd(nativeAd);
            }
        }
        if (nativeAd != null)
            nativeAd.destroy();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        new StringBuilder("onAdClicked===").append(adUnitId);
        if (listener != null) listener.onClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        new StringBuilder("onAdClosed===").append(adUnitId);
        if (listener != null) listener.onClosed();
    }

    /**
     * Reports failure to the listener as onLoadFailed, with the error code kept only in the message
     * text.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        new StringBuilder("onAdFailedToLoad===code:").append(errorCode).append("===").append(adUnitId);
        // Forwarded for every failure while a listener is set.
        if (listener != null) listener.onLoadFailed();

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        new StringBuilder("onAdOpened===").append(adUnitId);
    }
}
