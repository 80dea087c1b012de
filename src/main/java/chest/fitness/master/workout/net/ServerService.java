package chest.fitness.master.workout.net;

import io.reactivex.Observable;

import chest.fitness.master.workout.net.response.AdsConfigResponse;
import chest.fitness.master.workout.net.response.AdsListResponse;
import chest.fitness.master.workout.net.response.UpdateResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 服务器接口
 */
public interface ServerService {

    /**
     * 检查升级配置
     */
    @GET("chestmaster/upgrade")
    Observable<UpdateResponse> getUpdateConfig();


    /**
     * 获取广告配置：频率及比例
     */
    @GET("chestmaster/kuy")
    Observable<AdsConfigResponse> getAdsConfig();

    /**
     * 获取Ad信息，包含admobId、AdId
     */
    @GET
    Observable<AdsListResponse> getAdInfo(@Url String adUrl);
}
