/*
 * Process-wide Observable that relays the system's once-a-minute ACTION_TIME_TICK broadcast to its
 * observers, with a null argument. As with the dialog notifier, the receiver is registered on the
 * application context only while at least one observer is attached.
 */
package chest.fitness.master.workout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/**
 * TIME_TICK广播发送器
 */
public final class TimeTickNotifier extends Observable {

    private static final Object lock = new Object();

    private TimeTickReceiver tickReceiver;

    private Context context;

    private static TimeTickNotifier instance;

    private TimeTickNotifier(Context context) {
        this.context = context.getApplicationContext();
        tickReceiver = new TimeTickReceiver();
    }

    /**
     * The first caller's context is kept; later ones are ignored.
     */
    public static TimeTickNotifier getInstance(Context context){
        synchronized (lock) {
            if (null == instance) {
                instance = new TimeTickNotifier(context);
            }
            return instance;
        }
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        if (this.countObservers() > 0 && !this.tickReceiver.registered) {
            this.tickReceiver.register(context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Removing the last observer unregisters the receiver, so ticks stop arriving until an
        // observer is added again.
        if (this.countObservers() == 0 && this.tickReceiver.registered) {

            this.tickReceiver.unregister(context);

        }
    }

    private final class TimeTickReceiver extends BroadcastReceiver {

        boolean registered = false;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if(Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                // setChanged is needed on every tick, because notifyObservers clears the changed
                // flag after notifying.
                setChanged();
                notifyObservers();
            }
        }

        void register(Context context) {
            if (null != context) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_TIME_TICK);
                // ACTION_TIME_TICK is delivered only to receivers registered in code, like this
                // one.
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
