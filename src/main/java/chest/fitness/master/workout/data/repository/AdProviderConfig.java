/*
 * Reads an ad unit id saved in preferences as a provider name and the id joined by a comma. The id
 * is returned only when the provider is ADMOB.
 */
package chest.fitness.master.workout.data.repository;

import android.text.TextUtils;

import chest.fitness.master.workout.ads.AdProvider;
import chest.fitness.master.workout.util.PreferenceHelper;

/**
 * 读取保存的 AdMob 广告 ID
 */
public final class AdProviderConfig {

    public static String getAdmobUnitId(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = PreferenceHelper.getInstance().getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] splitValue = value.split(",");
        // An empty key, no stored value, a part count other than two or another provider all give
        // an empty string.
        if (splitValue.length != 2) {
            return "";
        }
        if (splitValue[0].equals(AdProvider.ADMOB.name())) {
            return splitValue[1];
        }
        return "";
    }

}
