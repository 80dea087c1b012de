/*
 * Envelope of the ad config request: BaseResponse's code, msg and count, with the settings object
 * under data.
 */
package chest.fitness.master.workout.net.response;

import chest.fitness.master.workout.net.model.AdsConfigModel;

/**
 * 广告配置应答实体
 */
public final class AdsConfigResponse extends BaseResponse{

    /**
     * data
     */
    @com.google.gson.annotations.SerializedName("data")
    public AdsConfigModel data;

    /**
     * Prints only data, not the inherited fields.
     */
    @Override
    public final String toString() {
        return "AdsConfigResponse{" +
                "model=" + data +
                '}';
    }
}
