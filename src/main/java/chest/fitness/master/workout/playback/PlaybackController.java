package chest.fitness.master.workout.playback;

/**
 * A full-screen (interstitial) ad adapter.
 */
public interface PlaybackController {

    /** Loads an ad. */
    void load();

    /**
     * The wrapper that owns this adapter gets its load, close and click events here.
     */
    void setListener(PlaybackState state);

    /** Shows the ad if it has loaded. */
    void show();

    /** Whether an ad has loaded. */
    boolean isLoaded();

    void destroy();
}
