package chest.fitness.master.workout.ui.splash.model;

import a.b.e_2;
import a.b.f_2;

import chest.fitness.master.workout.util.PreferenceHelper;

final class StartTimeRecorder implements f_2 {

    static final f_2 INSTANCE = new StartTimeRecorder();

    private StartTimeRecorder() {
    }

    @Override
    public final void a(e_2 emitter) {
        // Stores the launch time and resets the notify flag each time this is subscribed.
        PreferenceHelper.getInstance().putLong("START_APP_TIME", System.currentTimeMillis());
        PreferenceHelper.getInstance().putBoolean("IS_SEND_NOTIFY_TIME", false);

        // Completes right after writing; nothing else is emitted.
        emitter.o_();
    }
}
