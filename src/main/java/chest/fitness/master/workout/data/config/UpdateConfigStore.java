package chest.fitness.master.workout.data.config;

import android.text.TextUtils;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.util.PreferenceHelper;

import com.google.gson.Gson;

public final class UpdateConfigStore {

    /**
     * Returns a built-in default when nothing has been saved yet, otherwise the stored JSON parsed
     * back into an UpdateModel.
     */
    public static UpdateModel getUpdateConfig(){
        UpdateModel updateConfig = null;
        String configJson = PreferenceHelper.getInstance().getString("UPDATE_CONFIG","");
        // An empty or missing stored value falls back to defaults: localized content, version "3"
        // for both latest and force, and an empty path.
        if (TextUtils.isEmpty(configJson)) {
            updateConfig = new UpdateModel();
            updateConfig.content = ChestApplication.getInstance().getString(R.string.update_dialog_content);
            updateConfig.latestVersion = "3";
            updateConfig.forceVersion = "3";
            updateConfig.path = "";
        } else {
            // Whatever JSON was saved is parsed as is. Fields missing from the JSON stay at the
            // UpdateModel defaults.
            updateConfig = new Gson().fromJson(configJson, UpdateModel.class);
        }

        return updateConfig;
    }


    /**
     * Overwrites the single "UPDATE_CONFIG" entry that getUpdateConfig reads. Passing null stores
     * the JSON text "null".
     */
    public static void saveUpdateConfig(UpdateModel updateConfig){
        PreferenceHelper.getInstance().putString("UPDATE_CONFIG",new Gson().toJson(updateConfig));
    }

}
