package chest.fitness.master.workout.base;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * onSubscribe step of a Flowable subscription: asks for every item at once.
 */
public class RequestLifecycle implements Consumer<Subscription> {

    @Override
    public void accept(Subscription subscription) {
        // Long.MAX_VALUE means unbounded demand in Reactive Streams, so this subscriber never
        // applies backpressure.
        subscription.request(Long.MAX_VALUE);
    }
}
