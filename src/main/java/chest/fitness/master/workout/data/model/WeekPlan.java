/*
 * Plain mutable holder of one week target: the week's bounds, the weekday it starts on, the days
 * aimed for, two counters and two flags. WorkoutResultFactory reads startDay and days from the
 * plan found by device key to lay out the summary week, and MakingTrainingPlansActivity shows and
 * edits the same two values. Unlike VitalityRecord, its setters return nothing, so calls cannot be
 * chained.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

/**
 * 週計畫表 WeekPlan
 * The user's weekly target, one row per device (deviceId is the key it is looked up by).
 */
@Keep
public class WeekPlan {

    private Long id;

    private String deviceId;        //設備ID
    private long startTime;         //本週開始時間
    private long endTime;           //本週結束時間
    /**
     * The code that reads it treats it as 0 to 6, Sunday to Saturday: an index into the week name
     * array in MakingTrainingPlansActivity and a weekday offset in WorkoutResultFactory.
     */
    private int startDay;           //每週開始日 0 = 週日
    /**
     * MakingTrainingPlansActivity opens its DaysPicker at position days - 1, clamped to 0, so 3
     * days preselects the third entry and 0 days the first.
     */
    private int days;               //每週目標天數
    private long createTimes;       //設定次數
    private long finishTimes;       //完成次數
    private boolean vitality;       //本週獎勵已領取
    private boolean notify;         //已提醒

    /**
     * Takes every field in declaration order, id first; the id may be null since it is a Long.
     */
    public WeekPlan(Long id, String deviceId, long startTime, long endTime, int startDay,
            int days, long createTimes, long finishTimes, boolean vitality, boolean notify) {
        this.id = id;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDay = startDay;
        this.days = days;
        this.createTimes = createTimes;
        this.finishTimes = finishTimes;
        this.vitality = vitality;
        this.notify = notify;
    }

    public WeekPlan() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public long getFinishTimes() {
        return finishTimes;
    }

    public void setFinishTimes(long finishTimes) {
        this.finishTimes = finishTimes;
    }

    public boolean isVitality() {
        return vitality;
    }

    public void setVitality(boolean vitality) {
        this.vitality = vitality;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    @Override
    public String toString() {
        // Lists every field, including both flags, for logs and debugging.
        return "WeekPlan{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", startDay=" + startDay +
                ", days=" + days +
                ", createTimes=" + createTimes +
                ", finishTimes=" + finishTimes +
                ", vitality=" + vitality +
                ", notify=" + notify +
                '}';
    }
}
