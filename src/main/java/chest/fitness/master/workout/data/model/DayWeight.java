/*
 * Records one body-weight reading: the weight, a long timestamp and a Date, plus an id that can be
 * null. An instance is built through the all-fields constructor or through the empty constructor
 * and setters.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * 日常排程表 DayWeight
 * 記錄當前鍛煉時間 和 體重紀錄
 */
@Keep
public class DayWeight {

    private Long id;

    /**
     * dateTime and date are set separately here and are never derived from each other.
     */
    private long dateTime;      //記錄時間
    private float weight;       //體重重量
    private Date date;

    /**
     * The parameter order (id, date, dateTime, weight) differs from the field order above, so
     * callers that pass arguments by position must follow this signature.
     */
    public DayWeight(Long id, Date date, long dateTime, float weight) {
        this.id = id;
        this.date = date;
        this.dateTime = dateTime;
        this.weight = weight;
    }

    public DayWeight() {
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }


    /**
     * id, weight and date are printed inside single quotes, and dateTime is printed bare.
     */
    @Override
    public String toString() {
        return "DayWeight{" +
                "'id=" + id + '\'' +
                ", dateTime=" + dateTime +
                ", weight='" + weight + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
