package chest.fitness.master.workout.playback;

/**
 * Events an ad adapter reports to the ad wrapper that owns it.
 */
public interface PlaybackState {

    /** The ad has loaded. */
    void onPrepare();

    /** The ad failed to load. */
    void onPlay();

    /** The ad was closed. */
    void onPause();

    /** The ad was clicked. */
    void onEnd();
}
