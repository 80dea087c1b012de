/*
 * Plain mutable holder of time, weekday, boxed nullable timestamp and ids.
 */
package chest.fitness.master.workout.data.event.model;

public final class RecordHolder {
    public int hour;
    public int minute;
    public int weekday;
    public Long timestamp;
    public long reminderId;
    public int courseId;
}
