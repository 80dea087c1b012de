/*
 * Reads the user profile and the update config for the profile screen. It keeps no state, so each
 * call reads again.
 */
package chest.fitness.master.workout.ui.setting.model;

import android.content.Context;

import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.ui.setting.contract.ProfileContract;
import chest.fitness.master.workout.util.DeviceUtils;

public final class UserInfoModel implements ProfileContract.Presenter {

    @Override
    public final FitnessUser getUser(Context context) {
        // Looks the user up by the Android ID hash that DeviceUtils derives from the context.
        return FitnessUserRepo.findByDeviceId(DeviceUtils.getAndroidIdHash(context));
    }


    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final UpdateModel getUpdateConfig() {
        // Reads the store on every call instead of caching it at onStart.
        return UpdateConfigStore.getUpdateConfig();
    }
}
