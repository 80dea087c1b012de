/*
 * Reacts to the system locale change broadcast in three steps, in this order: it reapplies the
 * system language through TtsLanguageUtils, calls initTts on the application again, and posts a
 * LanguageChangedEvent.
 */
package chest.fitness.master.workout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.entity.LanguageChangedEvent;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.TtsLanguageUtils;

/**
 * 语言变化广播接收器
 */
public class LanguageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {

            Logger.logWarning(LanguageChangeReceiver.class.getSimpleName(), "ACTION_LOCALE_CHANGED");

            TtsLanguageUtils.applySystemLanguage();

            ChestApplication.getInstance().initTts(null);

            // The event is posted last, so subscribers are notified only after both earlier calls
            // have returned.
            EventBus.post(new LanguageChangedEvent());
        }
    }

}
