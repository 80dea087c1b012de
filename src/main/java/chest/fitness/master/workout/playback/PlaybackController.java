package chest.fitness.master.workout.playback;

/**
 * A full-screen (interstitial) ad adapter.
 */
public interface PlaybackController {

    /** Loads an ad. */
    void start();

    void setState(PlaybackState state);

    /** Shows the ad if it has loaded. */
    void pause();

    /** Whether an ad has loaded. */
    boolean isPlaying();

    void release();
}
