/*
 * Gson-mapped entry of the ad list that holds the admob_id and ad_id strings; each is null when
 * its key is absent.
 */
package chest.fitness.master.workout.net.model;

import java.io.Serializable;

public final class AdInfo implements Serializable {

    /**
     * 显示的Admob ad Id
     */
    @com.google.gson.annotations.SerializedName("admob_id")
    public String admobId;

    /**
     * chestmaster网站配置中的 关键字
     */
    @com.google.gson.annotations.SerializedName("ad_id")
    public String adId;
}
