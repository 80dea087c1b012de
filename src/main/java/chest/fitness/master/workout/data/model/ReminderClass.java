/*
 * Holds a reminder tied to a course through courseId, with an hour, a minute and an enabled flag;
 * unlike Reminder it has no weekday field.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

/**
 * 上课提醒 重复提醒
 */
@Keep
public class ReminderClass {

    private Long id;
    /**
     * These defaults (enabled, courseId 0, hour 20, minute 0) take effect only through the empty
     * constructor.
     */
    private boolean isChecked = true;
    private int courseId = 0;
    private int hour = 20;
    private int minute = 0;

    /**
     * The order differs from Reminder: isChecked comes second, before courseId, hour and minute.
     */
    public ReminderClass(Long id, boolean isChecked, int courseId, int hour,
                         int minute) {
        this.id = id;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.hour = hour;
        this.minute = minute;
    }

    public ReminderClass() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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
}
