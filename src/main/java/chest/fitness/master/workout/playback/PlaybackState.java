package chest.fitness.master.workout.playback;

/**
 * Events an ad adapter reports to the ad wrapper that owns it.
 */
public interface PlaybackState {

    /** The ad has loaded. */
    void onLoaded();

    /** The ad failed to load. */
    void onLoadFailed();

    /** The ad was closed. */
    void onClosed();

    /** The ad was clicked. */
    void onClicked();
}
