/*
 * Turns a day's list of workout hours into JSON text for its database column and back, with one
 * shared Gson doing both directions.
 */
package chest.fitness.master.workout.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a day's workout hours as JSON text, e.g. [{"hour":7},{"hour":20}].
 */
public class WorkoutTimeListConverter implements PropertyConverter<List<WorkoutTime>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<WorkoutTime> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the element type, so the parsed list holds WorkoutTime
        // objects that compare by hour.
        return GSON.fromJson(databaseValue, new TypeToken<List<WorkoutTime>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<WorkoutTime> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
