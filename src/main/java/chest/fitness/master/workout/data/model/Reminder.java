/*
 * One reminder time for a weekday with an on/off flag; an instance made with the empty constructor
 * starts at hour 20, minute 0, enabled, with weekday 0.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

@Keep
public class Reminder {

    private Long id;
    /**
     * These initial values apply only to the empty constructor, because the all-fields constructor
     * overwrites each of them.
     */
    private int hour = 20;
    private int minute = 0;
    private int weekday;
    private boolean isChecked = true;

    /**
     * Every field comes from the arguments, so nothing falls back to the 20:00 enabled defaults.
     */
    public Reminder(Long id, int hour, int minute, int weekday,
            boolean isChecked) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
    }

    public Reminder() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getWeekday() {
        return this.weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
