/*
 * Envelope of the upgrade check; data holds the UpdateModel, and toString prints only that, under
 * the label UpdateModel.
 */
package chest.fitness.master.workout.net.response;

import chest.fitness.master.workout.net.model.UpdateModel;

public final class UpdateResponse extends BaseResponse{

    /**
     * data
     */
    @com.google.gson.annotations.SerializedName("data")
    public UpdateModel data;

    @Override
    public final String toString() {
        return "UpdateModel{" +
                "model=" + data +
                '}';
    }
}
