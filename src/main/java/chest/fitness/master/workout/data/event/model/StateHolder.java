/*
 * Holds an int count; MODE constants 0 to 2 are non-final statics.
 */
package chest.fitness.master.workout.data.event.model;

public final class StateHolder {

    public static int MODE_FIRST = 0;
    public static int MODE_SECOND = 1;
    public static int MODE_THIRD = 2;

    public int count;
}
