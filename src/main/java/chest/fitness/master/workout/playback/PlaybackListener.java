package chest.fitness.master.workout.playback;

/**
 * What a screen hears from one of the ad wrappers (BannerAd, InterstitialAd, NativeAd). The names
 * are chosen so that a Fragment can implement it without clashing with its lifecycle methods.
 */
public interface PlaybackListener {

    /** The ad has loaded and can be shown. */
    void onAdLoaded();

    /** The ad failed to load. */
    void onAdFailed();

    /** The shown ad was closed by the user. */
    void onAdClosed();
}
