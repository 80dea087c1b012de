/*
 * Process-wide Observable that tells observers when the system closes its dialogs because the Home
 * or recent apps key was pressed. The receiver is registered on the application context when the
 * first observer is added and unregistered when the last one is removed. Each broadcast that
 * carries a reason updates one shared SystemDialogState and passes it to every observer.
 */
package chest.fitness.master.workout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/**
 * 监测SystemDialog, e.g.Home key, recent apps key.
 */
public final class SystemDialogNotifier extends Observable {

    private static final Object lock = new Object();

    private CloseDialogReceiver closeDialogReceiver;

    private SystemDialogState dialogState;

    private Context context;

    private static SystemDialogNotifier instance;

    private SystemDialogNotifier(Context context) {
        // The application context is kept so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
        closeDialogReceiver = new CloseDialogReceiver();
        dialogState = new SystemDialogState();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static SystemDialogNotifier getInstance(Context context){
        synchronized (lock) {
            if (null == instance) {
                instance = new SystemDialogNotifier(context);
            }
            return instance;
        }
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag makes repeated additions register the receiver only once.
        if (this.countObservers() > 0 && !this.closeDialogReceiver.registered) {
            this.closeDialogReceiver.register(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (this.countObservers() == 0 && this.closeDialogReceiver.registered) {

            this.closeDialogReceiver.unregister(context);

        }
    }

    final class CloseDialogReceiver extends BroadcastReceiver {
        private final String reasonKey = "reason";
        private final String homeKeyValue = "homekey";
        private final String recentAppsValue = "recentapps";

        /**
         * Tracks registration so register and unregister each happen once per cycle; unregistering
         * a receiver that is not registered throws.
         */
        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(this.reasonKey);
                if (null != reason) {
                    // Both flags are rewritten on every broadcast, so any other reason sets both
                    // to false but still notifies observers; the same state object is reused each
                    // time.
                    dialogState.homeKeyPressed = reason.equals(homeKeyValue);
                    dialogState.recentAppsPressed = reason.equals(recentAppsValue);
                    // notifyObservers does nothing unless setChanged was called first.
                    setChanged();
                    notifyObservers(dialogState);
                }
            }
        }

        void register(Context context) {
            if (null != context) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(this, intentFilter);
                registered = true;
            }
        }

        void unregister(Context context) {
            if (null != context) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
