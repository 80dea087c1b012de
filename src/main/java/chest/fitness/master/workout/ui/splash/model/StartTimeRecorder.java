/*
 * Writes the current time to START_APP_TIME and resets IS_SEND_NOTIFY_TIME to false each time a
 * Flowable built from it is subscribed. It then completes without emitting any items. One shared
 * INSTANCE is used, since the class holds no state.
 */
package chest.fitness.master.workout.ui.splash.model;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import chest.fitness.master.workout.util.PreferenceHelper;

final class StartTimeRecorder implements FlowableOnSubscribe {

    static final FlowableOnSubscribe INSTANCE = new StartTimeRecorder();

    private StartTimeRecorder() {
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        PreferenceHelper.getInstance().putLong("START_APP_TIME", System.currentTimeMillis());
        PreferenceHelper.getInstance().putBoolean("IS_SEND_NOTIFY_TIME", false);

        // Completing ends the subscription once both preference writes are done.
        emitter.onComplete();
    }
}
