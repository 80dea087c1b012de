/*
 * Plain data holder for one SPORTS_COURSE row. SportsCourseDao builds it through the full
 * constructor when reading, reads its getters when binding, and calls its setters when refreshing
 * an instance or storing a new id. @Keep stops code shrinking from removing or renaming the class
 * and its members, which the DAO reaches by name.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 課程表 SportsCourse
 * One day of a level's 30-day plan, read from the bundled course database. An empty exercise list
 * is a rest day.
 */
@Keep
public class SportsCourse {

    /**
     * Null until the row is read or inserted; SportsCourseDao sets it after an insert.
     */
    private Long id;

    private int courseId;               //天數 0-29
    private int courseType;             //級別 0-2
    private long courseTime;            //課程時間(秒)
    private int calories;               //卡路里
    private int difficulty;             //難度 0-2
    private String imagePath;           //圖片路徑
    /**
     * Null when the stored column is NULL, which is distinct from an empty list.
     */
    private List<SportsItem> exercise;  //動作列表

    /**
     * Parameter order must match the order SportsCourseDao.readEntity passes cursor columns; for
     * example, courseType comes third, read from offset + 2.
     */
    public SportsCourse(Long id, int courseId, int courseType, long courseTime, int calories,
            int difficulty, String imagePath, List<SportsItem> exercise) {
        this.id = id;
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseTime = courseTime;
        this.calories = calories;
        this.difficulty = difficulty;
        this.imagePath = imagePath;
        this.exercise = exercise;
    }

    /**
     * Allows creating an empty instance and filling it through the setters.
     */
    public SportsCourse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public long getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(long courseTime) {
        this.courseTime = courseTime;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<SportsItem> getExercise() {
        return exercise;
    }

    public void setExercise(List<SportsItem> exercise) {
        this.exercise = exercise;
    }

    @Override
    public String toString() {
        // Includes the exercise list's own toString, so the output grows with the number of items.
        return "SportsCourse{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", courseType=" + courseType +
                ", courseTime=" + courseTime +
                ", calories=" + calories +
                ", difficulty=" + difficulty +
                ", imagePath='" + imagePath + '\'' +
                ", exercise=" + exercise +
                '}';
    }
}
