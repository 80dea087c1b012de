/*
 * Summarises one calendar day of training: whether the day counts as finished, whether it carries
 * the vitality flag, how many finishes were counted, calorie and time totals, and a list of
 * WorkoutTime entries for that day. An instance is built through the all-fields constructor or
 * through the empty constructor and setters.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;
import java.util.List;

/**
 * 運動日曆表 DayRecord
 * 記錄每個每日是否有運動紀錄以及是否達成
 */

@Keep
public class DayRecord {

    /**
     * A boxed Long, so it can be null, unlike the primitive fields.
     */
    private Long id;

    private Date date;
    /**
     * The constructor and setHourList keep the list reference they are given without copying it,
     * so later changes the caller makes to that list show up here.
     */
    private List<WorkoutTime> hourList;
    private boolean isFinish;
    private boolean isVitality;
    private int finishTimes;
    private int calories;
    private long time;

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    /**
     * isFinish and getIsFinish, setFinish and setIsFinish all use the one isFinish field; the
     * isVitality and getIsVitality accessors pair up the same way.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isVitality() {
        return isVitality;
    }

    public void setVitality(boolean vitality) {
        isVitality = vitality;
    }

    public int getFinishTimes() {
        return finishTimes;
    }

    public void setFinishTimes(int finishTimes) {
        this.finishTimes = finishTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<WorkoutTime> getHourList() {
        return hourList;
    }

    public void setHourList(List<WorkoutTime> hourList) {
        this.hourList = hourList;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean getIsVitality() {
        return this.isVitality;
    }

    public void setIsVitality(boolean isVitality) {
        this.isVitality = isVitality;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The arguments follow the field order; for example, finishTimes comes sixth and calories
     * seventh, and the two are easy to swap since both are ints.
     */
    public DayRecord(Long id, Date date, List<WorkoutTime> hourList, boolean isFinish,
            boolean isVitality, int finishTimes, int calories, long time) {
        this.id = id;
        this.date = date;
        this.hourList = hourList;
        this.isFinish = isFinish;
        this.isVitality = isVitality;
        this.finishTimes = finishTimes;
        this.calories = calories;
        this.time = time;
    }

    public DayRecord() {
    }

    /**
     * hourList is printed through the list's own toString, so the output of each WorkoutTime
     * shapes that part; a null list prints as null.
     */
    @Override
    public String toString() {
        return "DayRecord{" +
                "id=" + id +
                ", date=" + date +
                ", hourList=" + hourList +
                ", isFinish=" + isFinish +
                ", isVitality=" + isVitality +
                ", finishTimes=" + finishTimes +
                ", calories=" + calories +
                ", time=" + time +
                '}';
    }
}
