/*
 * Carries one public int code, set at construction and mutable afterwards.
 */
package chest.fitness.master.workout.data.event.model;

public final class CodeHolder {

    public int value;

    public CodeHolder(int value) {
        this.value = value;
    }
}
