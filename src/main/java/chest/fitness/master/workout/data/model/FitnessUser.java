/*
 * Stores the user's profile: device id, name, age, gender, height and weight each paired with an
 * int unit code, fitness level, growth score, avatar location, a short bio and an hour value.
 * Height and weight are kept as strings, so any parsing or unit conversion happens outside this
 * class. An instance is built through the fourteen-argument constructor or through the empty
 * constructor and setters.
 */
package chest.fitness.master.workout.data.model;

import android.support.annotation.Keep;

/**
 * 使用者表 FitnessUser
 * 存儲使用者資料
 */
@Keep
public class FitnessUser {

    /**
     * A boxed Long, so it can be null, unlike the int fields.
     */
    private Long id;

    private String deviceId;        //設備ID
    private String name;            //使用者名稱
    private int age;                //年齡
    /**
     * gender, heightUnit and weightUnit are bare int codes whose meanings are not defined in this
     * class, so every reader and writer must use the same coding.
     */
    private int gender;             //性別
    /**
     * The text here can only be read correctly together with heightUnit, and weight likewise with
     * weightUnit, so update each value and its unit together.
     */
    private String height;          //身高
    private int heightUnit;         //身高單位
    private String weight;          //體重
    private int weightUnit;         //體重單位
    private int level;              //使用者體適能等級
    private int growth;             //使用者目前成長指數
    private String icon;            //頭像位置
    private String description;     //個人簡介
    private int hour;

    /**
     * The arguments map one to one onto the fields in declaration order. For example, height is
     * the sixth argument, followed by heightUnit, and weight is the eighth, followed by
     * weightUnit.
     */
    public FitnessUser(Long id, String deviceId, String name, int age, int gender,
            String height, int heightUnit, String weight, int weightUnit,
            int level, int growth, String icon, String description, int hour) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.level = level;
        this.growth = growth;
        this.icon = icon;
        this.description = description;
        this.hour = hour;
    }

    public FitnessUser() {
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGrowth() {
        return this.growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getHeightUnit() {
        return this.heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getWeightUnit() {
        return this.weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Prints every field except hour; deviceId, name, icon and description appear in single quotes
     * and the rest appear bare.
     */
    @Override
    public String toString() {
        return "FitnessUser{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", name='" + name + '\'' +
                ", age=" + age +
                ", gender=" + gender +
                ", height=" + height +
                ", heightUnit=" + heightUnit +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                ", level=" + level +
                ", growth=" + growth +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
