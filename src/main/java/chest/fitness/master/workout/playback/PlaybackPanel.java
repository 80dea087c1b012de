package chest.fitness.master.workout.playback;

import android.view.ViewGroup;

import chest.fitness.master.workout.ads.NativeAdConfig;

/**
 * A native ad adapter.
 */
public interface PlaybackPanel {

    /** Fills the container with the loaded ad. */
    void attachTo(ViewGroup container);

    /** Keeps the layout config and sends a load request. */
    void load(NativeAdConfig config);

    /**
     * The owning wrapper receives this adapter's load, failure, close and click events through it.
     */
    void setListener(PlaybackState state);

    /** Whether an ad has loaded. */
    boolean isReady();

    /** Destroys the loaded ad. */
    void destroy();
}
