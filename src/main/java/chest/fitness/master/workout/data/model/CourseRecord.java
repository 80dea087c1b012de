/*
 * Holds the outcome of one workout course as a plain entity: which course and course type, the
 * course name, training time, calories and a finished flag, plus a Date and a separate long
 * timestamp. An instance is built either with the all-fields constructor or with the empty
 * constructor and setters. @Keep stops code shrinking from removing the class and its members.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * 運動紀錄表 CourseRecord
 * 記錄完成運動課程後的結果資訊
 */
@Keep
public class CourseRecord {

    /**
     * A boxed Long, so unlike the primitive fields it can be null, for example on an object that
     * has not been stored yet.
     */
    private Long id;

    /**
     * date and dateTime are stored independently, and nothing here keeps them in step, so setting
     * one leaves the other unchanged.
     */
    private Date date;              //日期
    private long dateTime;          //時間
    private long courseId;          //課程id
    private long courseType;        //課程類型
    private String name;            //課程名稱
    private long time;              //訓練時間
    private int calories;           //卡路里
    private boolean isFinish;       //是否完成

    /**
     * The arguments map one to one onto the fields in declaration order; for example, the sixth
     * argument is the name and the eighth is calories.
     */
    public CourseRecord(Long id, Date date, long dateTime, long courseId,
            long courseType, String name, long time, int calories,
            boolean isFinish) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.courseId = courseId;
        this.courseType = courseType;
        this.name = name;
        this.time = time;
        this.calories = calories;
        this.isFinish = isFinish;
    }

    public CourseRecord() {
    }

    public int getCalories() {
        return this.calories;
    }

    public long getCourseId() {
        return this.courseId;
    }

    public long getCourseType() {
        return this.courseType;
    }

    public Date getDate() {
        return this.date;
    }

    public long getDateTime() {
        return this.dateTime;
    }

    /**
     * getFinish and getIsFinish, like setFinish and setIsFinish, read and write the same isFinish
     * field, so either pair gives the same result.
     */
    public boolean getFinish() {
        return this.isFinish;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public String getName() {
        return this.name;
    }

    public long getTime() {
        return this.time;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(long courseType) {
        this.courseType = courseType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Lists every field for logging, with the name wrapped in single quotes; a null date or name
     * prints as the text null.
     */
    @Override
    public String toString() {
        return "CourseRecord{" +
                "id=" + id +
                ", date=" + date +
                ", dateTime=" + dateTime +
                ", courseId=" + courseId +
                ", courseType=" + courseType +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", calories=" + calories +
                ", isFinish=" + isFinish +
                '}';
    }
}
