/*
 * Field-less marker type; it differs from other types only by class.
 */
package chest.fitness.master.workout.data.event.model;

public final class FinishEvent {
}
