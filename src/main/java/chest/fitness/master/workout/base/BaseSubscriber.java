package chest.fitness.master.workout.base;

import chest.fitness.master.workout.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Receives the items of a stream; this base only logs them. Subclasses call super and act.
 */
public class BaseSubscriber<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {
        // Logged under the subclass's name; String.valueOf turns a null into "null".
        Logger.logDebugPair(getClass().getSimpleName(), String.valueOf(t));
    }
}
