/*
 * Carries one public mutable int, set by the constructor.
 */
package chest.fitness.master.workout.data.event.model;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
