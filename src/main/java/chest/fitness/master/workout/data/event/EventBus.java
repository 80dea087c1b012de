/*
 * Wraps one static Otto Bus so that posting, registering and unregistering can be called from any
 * thread. Each of the three operations first checks that createBus has run. It then acts at once
 * when already on the main thread, or otherwise schedules the same action onto the main thread
 * through a one-item RxJava Observable. Otto's default Bus enforces main-thread use, which is why
 * the off-thread path switches threads. Any Throwable raised by the bus is caught and only logged
 * with the tag, so callers never see failures.
 */
package chest.fitness.master.workout.data.event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.os.Looper;

import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.Logger;

import com.squareup.otto.Bus;

public class EventBus {

    public static String tag = EventBus.class.getSimpleName();
    /**
     * Shared by all three operations. Until createBus runs it is null and every call is silently
     * dropped.
     */
    private static Bus bus;

    /**
     * Replaces any previous bus, so objects registered on the old instance stop receiving events
     * posted after this call.
     */
    public static Bus createBus() {
        return bus = new Bus();
    }

    public static void post(final Object event) {
        if (bus == null) {
            return;
        }

        boolean invokeOnUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (invokeOnUiThread) {
            try {
                bus.post(event);
            } catch (Throwable ex) {
                Logger.logDebug(tag);
            }
        } else {
            // Off the main thread, delivery is asynchronous: post returns before subscribers run,
            // and the bus and event are checked again when the queued action executes.
            Observable.just(0)//
                    .observeOn(AndroidSchedulers.mainThread())//
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            if (CommonUtils.allNotNull(bus, event)) {
                                try {
                                    bus.post(event);
                                } catch (Throwable ex) {
                                    Logger.logDebug(tag);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Follows the same threading rule as post. An unregister from a background thread takes effect
     * only once the main thread runs it, so events posted on the main thread before then can still
     * reach the subscriber.
     */
    public static void unregister(final Object subscriber) {
        if (bus == null) {
            return;
        }

        boolean invokeOnUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (invokeOnUiThread) {
            try {
                bus.unregister(subscriber);
            } catch (Throwable ex) {
                Logger.logDebug(tag);
            }
        } else {
            Observable.just(0)//
                    .observeOn(AndroidSchedulers.mainThread())//
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            if (CommonUtils.allNotNull(bus, subscriber)) {
                                try {
                                    bus.unregister(subscriber);
                                } catch (Throwable ex) {
                                    Logger.logDebug(tag);
                                }
                            }
                        }
                    });
        }
    }

    public static void register(final Object subscriber) {
        if (bus == null) {
            return;
        }

        boolean invokeOnUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (invokeOnUiThread) {
            try {
                bus.register(subscriber);
            } catch (Throwable ex) {
                Logger.logDebug(tag);
            }
        } else {
            Observable.just(0)//
                    .observeOn(AndroidSchedulers.mainThread())//
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            if (CommonUtils.allNotNull(bus, subscriber)) {
                                try {
                                    bus.register(subscriber);
                                } catch (Throwable ex) {
                                    Logger.logDebug(tag);
                                }
                            }
                        }
                    });
        }
    }


}
