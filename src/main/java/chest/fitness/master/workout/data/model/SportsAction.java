/*
 * Describes one exercise move with its ids, name, unit, image and video paths, coach, speed,
 * duration, description name, count and rest value. It can be passed between Android components as
 * a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * the framework uses CREATOR to rebuild instances on the receiving side.
 */
package chest.fitness.master.workout.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * Class SportsAction
 * 運動動作Table
 * 記錄每一個運動動作簡述
 *
 */
@Keep
public class SportsAction implements Parcelable {

    /**
     * A boxed Long, so it can be null; the parcel code writes it with writeValue for that reason.
     */
    private Long id;

    private int actionId;           //動作id
    private String name;            //動作名稱 多國語言
    private String unit;            //動作單位
    private String imagePath;       //圖片路徑
    private String videoPath;       //影片路徑
    private String coach;           //動作教練
    private int speed;              //每秒速率
    private int duration;           //動作持續時間
    private String descriptionName; //多國語言對應描述ID
    /**
     * time and rest are not set by the ten-argument constructor, so after it they stay 0 until
     * their setters are called.
     */
    private int time;               //次數
    private int rest;               //休息時間

    public SportsAction() {

    }

    /**
     * Sets every field except time and rest, which keep their int default of 0.
     */
    public SportsAction(Long id, int actionId, String name, String unit, String imagePath, String videoPath, String coach, int speed, int duration, String descriptionName) {
        this.id = id;
        this.actionId = actionId;
        this.name = name;
        this.unit = unit;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.coach = coach;
        this.speed = speed;
        this.duration = duration;
        this.descriptionName = descriptionName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDescriptionName() {
        return descriptionName;
    }

    public void setDescriptionName(String descriptionName) {
        this.descriptionName = descriptionName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    /**
     * Prints every field except id; time and rest appear in single quotes although they are ints.
     */
    @Override
    public String toString() {
        return "SportsAction{" +
                ", actionId=" + actionId +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", coach='" + coach + '\'' +
                ", speed=" + speed +
                ", duration=" + duration +
                ", descriptionName='" + descriptionName + '\'' +
                ", time='" + time + '\'' +
                ", rest='" + rest + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so no special content flag
     * applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field must be done at the same position in both methods, or
     * every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also records the value's type, so a null id survives the trip, which
        // writeLong could not carry.
        dest.writeValue(this.id);
        dest.writeInt(this.actionId);
        dest.writeString(this.name);
        dest.writeString(this.unit);
        dest.writeString(this.imagePath);
        dest.writeString(this.videoPath);
        dest.writeString(this.coach);
        dest.writeInt(this.speed);
        dest.writeInt(this.duration);
        dest.writeString(this.descriptionName);
        dest.writeInt(this.time);
        dest.writeInt(this.rest);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: id, actionId, five strings, speed, duration,
     * descriptionName, time, rest.
     */
    protected SportsAction(Parcel in) {
        // readValue returns the stored Long, or null when null was written, and the cast restores
        // the boxed type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.actionId = in.readInt();
        this.name = in.readString();
        this.unit = in.readString();
        this.imagePath = in.readString();
        this.videoPath = in.readString();
        this.coach = in.readString();
        this.speed = in.readInt();
        this.duration = in.readInt();
        this.descriptionName = in.readString();
        this.time = in.readInt();
        this.rest = in.readInt();
    }


    /**
     * The framework looks up this public static field to rebuild SportsAction objects from a
     * Parcel and to allocate arrays of them.
     */
    public static final Creator<SportsAction> CREATOR = new Creator<SportsAction>() {
        @Override
        public SportsAction createFromParcel(Parcel source) {
            return new SportsAction(source);
        }

        @Override
        public SportsAction[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it.
            return new SportsAction[size];
        }
    };

}
