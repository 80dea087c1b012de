/*
 * Turns a course's exercise list into JSON text for its database column and back, with one shared
 * Gson doing both directions.
 */
package chest.fitness.master.workout.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a course's exercise list as JSON text, e.g. [{"actionId":2,"time":10,"rest":15}].
 */
public class SportsItemListConverter implements PropertyConverter<List<SportsItem>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<SportsItem> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the element type, so Gson builds SportsItem objects
        // instead of generic maps.
        return GSON.fromJson(databaseValue, new TypeToken<List<SportsItem>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportsItem> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
