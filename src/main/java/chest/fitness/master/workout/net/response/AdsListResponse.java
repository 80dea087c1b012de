package chest.fitness.master.workout.net.response;

import chest.fitness.master.workout.net.model.AdInfo;

import java.util.ArrayList;

/**
 * 应答：广告信息列表
 */
public final class AdsListResponse extends BaseResponse{

    /**
     * datas
     */
    @com.google.gson.annotations.SerializedName("datas")
    public ArrayList<AdInfo> datas;

}
