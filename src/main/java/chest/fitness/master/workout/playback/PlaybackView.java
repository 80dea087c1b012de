package chest.fitness.master.workout.playback;

import android.view.ViewGroup;

/**
 * A banner ad adapter.
 */
public interface PlaybackView {

    /** Sends a new load request; the ad counts as not loaded until it answers. */
    void load();

    /** Puts the ad view into the container. */
    void attachTo(ViewGroup container);

    /**
     * The owning wrapper receives this banner's load, failure, close and click events here.
     */
    void setListener(PlaybackState state);

    /** Whether an ad has loaded. */
    boolean isLoaded();

    /** Destroys the ad view. */
    void destroy();
}
