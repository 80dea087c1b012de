/*
 * Combines the fields of Reminder (hour, minute, weekday and an enabled flag) with an int courseId
 * and a Long remindId. An instance is built through the all-fields constructor or through the
 * empty constructor and setters.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

//訓練提醒 重复日程管理
@Keep
public class ReminderDetail {

    private Long id;
    /**
     * Through the empty constructor an instance starts at hour 20, minute 0, weekday 0, enabled,
     * with courseId 0.
     */
    private int hour = 20;
    private int minute = 0;
    private int weekday;
    private boolean isChecked = true;
    private int courseId = 0;
    /**
     * Starts at 0L rather than null through the empty constructor, but the full constructor and
     * setRemindId accept null, so callers cannot assume a non-null value.
     */
    private Long remindId = 0L;

    /**
     * The order is id, hour, minute, weekday, isChecked, courseId, remindId, and every default
     * above is replaced by the argument values.
     */
    public ReminderDetail(Long id, int hour, int minute, int weekday,
            boolean isChecked, int courseId, Long remindId) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.weekday = weekday;
        this.isChecked = isChecked;
        this.courseId = courseId;
        this.remindId = remindId;
    }

    public ReminderDetail() {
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

    public int getCourseId() {
        return this.courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Long getRemindId() {
        return this.remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }


}
