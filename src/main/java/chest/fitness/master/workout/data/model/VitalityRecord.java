/*
 * Holds one experience entry: when it was earned, from which source and how many points, plus a
 * database id. Its setters return the record itself, so one can be built in a chain such as new
 * VitalityRecord().setDate(d).setTitle(t).setGrowth(10).
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

import java.util.Date;

/**
 * 經驗紀錄表 VitalityRecord
 * One line of the growth log: the experience a workout or a week target earned.
 */
@Keep
public class VitalityRecord {

    /**
     * A Long rather than a long, so a record can exist without an id.
     */
    private Long id;

    private Date date;          //日期
    private long time;          //時間
    private String title;       //來源
    private int growth;         //經驗值

    /**
     * Takes the fields in declaration order; the no-argument constructor leaves every field at its
     * default.
     */
    public VitalityRecord(Long id, Date date, long time, String title, int growth) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.title = title;
        this.growth = growth;
    }

    public VitalityRecord() {
    }

    public Long getId() {
        return id;
    }

    public VitalityRecord setId(Long id) {
        this.id = id;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public VitalityRecord setDate(Date date) {
        this.date = date;
        return this;
    }

    public long getTime() {
        return time;
    }

    public VitalityRecord setTime(long time) {
        this.time = time;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VitalityRecord setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getGrowth() {
        return growth;
    }

    public VitalityRecord setGrowth(int growth) {
        this.growth = growth;
        return this;
    }
}
