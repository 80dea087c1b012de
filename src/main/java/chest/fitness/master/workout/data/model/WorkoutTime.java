package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

/**
 * The hour of day of one workout, kept in DayRecord's HOUR_LIST column. Equal by hour, so it can
 * count workouts per hour as a map key.
 */
@Keep
public class WorkoutTime {

    private int hour;

    public int getHour() {
        return hour;
    }

    public WorkoutTime setHour(int hour) {
        this.hour = hour;
        return this;
    }

    /**
     * equals and hashCode both use only hour. Change them together, or map lookups by hour stop
     * matching.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WorkoutTime && ((WorkoutTime) o).hour == hour;
    }

    @Override
    public int hashCode() {
        return hour;
    }

    @Override
    public String toString() {
        return "WorkoutTime{hour=" + hour + '}';
    }
}
