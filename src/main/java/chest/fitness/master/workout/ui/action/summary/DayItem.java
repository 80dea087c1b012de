/*
 * Holds one entry of a daily summary: calories, the course record, its date and time, and whether
 * it is the first entry of its day. Equality and hashing use only key, so hash-based collections
 * treat items with equal keys as a single item.
 */
package chest.fitness.master.workout.ui.action.summary;

import android.text.TextUtils;

import chest.fitness.master.workout.data.model.CourseRecord;

import java.util.Date;

public final class DayItem
{

    public int calories;
    public CourseRecord courseRecord;
    public Date date;
    public String key;
    public boolean firstOfDay;
    public long time;

    // Equal keys give equal hash codes, as equals requires.
    @Override
    public final int hashCode()
    {
        // A null key hashes to 0. This matches equals, where two null keys compare as equal under
        // TextUtils.equals.
        return key == null ? 0 : key.hashCode();
    }

    // Two items are equal when their keys match
    @Override
    public final boolean equals(Object obj)
    {
label0:
        {
label1:
            {
                if (this == obj)
                {
                    break label1;
                }
                // instanceof is false for null, so equals(null) returns false.
                if (obj instanceof DayItem)
                {
                    if (TextUtils.equals(((DayItem)obj).key, key))
                    {
                        break label1;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
