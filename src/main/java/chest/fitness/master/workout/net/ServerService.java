package chest.fitness.master.workout.net;

import a.b.i;

import chest.fitness.master.workout.net.response.AdsConfigResponse;
import chest.fitness.master.workout.net.response.AdsListResponse;
import chest.fitness.master.workout.net.response.UpdateResponse;

import d.c.f;
import d.c.x;

/**
 * 服务器接口
 */
public interface ServerService {

    /**
     * 检查升级配置
     */
    @f(a = "chestmaster/upgrade")
    i<UpdateResponse> getUpdateConfig();


    /**
     * 获取广告配置：频率及比例
     */
    @f(a = "chestmaster/kuy")
    i<AdsConfigResponse> getAdsConfig();

    /**
     * 获取Ad信息，包含admobId、AdId
     */
    @f
    i<AdsListResponse> getAdInfo(@x String adUrl);
}
