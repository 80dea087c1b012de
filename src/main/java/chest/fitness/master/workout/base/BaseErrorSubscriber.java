package chest.fitness.master.workout.base;

import chest.fitness.master.workout.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Receives the error of a stream and logs it, so the error never reaches RxJava's global handler.
 */
public class BaseErrorSubscriber implements Consumer<Throwable> {

    @Override
    public void accept(Throwable t) {
        // Every error is consumed here; nothing is rethrown.
        Logger.logError(t);
    }
}
