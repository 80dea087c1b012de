/*
 * Gson-mapped ad display settings, mostly percentages from 0 to 100, which callers test with
 * isWithinChance to decide whether to show an ad. Any key missing from the JSON leaves its int
 * field at 0, which isWithinChance treats as never.
 */
package chest.fitness.master.workout.net.model;

import java.io.Serializable;

/**
 * 广告展示配置，频率及比例
 */
public class AdsConfigModel implements Serializable{

    /**
     * openapp_frequency   出现全屏     0-100.
     * quitapp_frequency   退出应用广告概率
     *
     * trainingdetailsreturn_frequency
     * 没有完成的练习返回首页的全屏概率  0-100.
     *
     * complete_frequency
     * 完成后返回首页的banner滚动的频率
     *
     * shuffle_frequency  随机广告开屏概率  0-100.
     *
     * pause_frequency   倒计时暂停次数
     *
     * bannertraindetails_frequency    训练详情页开屏广告概率
     *
     * bannertrainrecord_frequency     训练记录页开屏广告概率
     *
     * bannertraining    训练页开屏广告概率
     */

    @com.google.gson.annotations.SerializedName("shuffle_frequency")
    public int shuffleFrequency;

    @com.google.gson.annotations.SerializedName("openapp_frequency")
    public int openappFrequency;

    @com.google.gson.annotations.SerializedName("trainingdetailsreturn_frequency")
    public int trainingdetailsreturnFrequency;

    @com.google.gson.annotations.SerializedName("complete_frequency")
    public int completeFrequency;

    @com.google.gson.annotations.SerializedName("quitapp_frequency")
    public int quitappFrequency;

    @com.google.gson.annotations.SerializedName("pause_frequency")
    public int pauseFrequency;

    @com.google.gson.annotations.SerializedName("bannertraindetails_frequency")
    public int bannertraindetailsFrequency;

    @com.google.gson.annotations.SerializedName("bannertrainrecord_frequency")
    public int bannertrainrecordFrequency;

    @com.google.gson.annotations.SerializedName("bannertraining_frequency")
    public int bannertrainingFrequency;

    //return_app_inter      返回上一个页面按钮,是否显示插屏 , 显示的概率，默认为0
    @com.google.gson.annotations.SerializedName("return_app_inter")
    public int returnAppInter;

    //click_button_inter    快速点击按钮|tab切换按钮时是否显示插屏，显示的概率，默认为0
    @com.google.gson.annotations.SerializedName("click_button_inter")
    public int clickButtonInter;

    /**
     * Math.random() lies in [0, 1), so the cast gives an integer from 0 to 99, and the result is
     * true for percent of those 100 values. Example: percent 30 is true for draws 0 to 29; a
     * percent of 0 or below is never true, and 100 or above is always true.
     */
    public static boolean isWithinChance(int percent) {
        return (int)(Math.random() * 100) < percent;
    }

    @Override
    public String toString() {
        // Labels the fields with their JSON keys, except the last two, which use the Java names.
        return "AdsConfigModel{" +
                "openapp_frequency=" + openappFrequency +
                ", quitapp_frequency=" + quitappFrequency +
                ", complete_frequency=" + completeFrequency +
                ", shuffle_frequency=" + shuffleFrequency +
                ", trainingdetailsreturn_frequency=" + trainingdetailsreturnFrequency +
                ", pause_frequency=" + pauseFrequency +
                ", bannertrainrecord_frequency=" + bannertrainrecordFrequency +
                ", bannertraining_frequency=" + bannertrainingFrequency +
                ", bannertraindetails_frequency=" + bannertraindetailsFrequency +
                ", returnAppInter=" + returnAppInter +
                ", clickButtonInter=" + clickButtonInter +
                '}';
    }
}
