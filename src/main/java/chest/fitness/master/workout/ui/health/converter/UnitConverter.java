package chest.fitness.master.workout.ui.health.converter;

import android.text.TextUtils;

/**
 * A util for convert unit.
 */
public final class UnitConverter {

    /**
     * To pounds, 1 pound = ? kilogram
     */
    public static final double POUND_KILOGRAM = 0.45359237;

    /**
     * To inch, 1 inch = ? centimeter
     */
    public static final double INCH_CENTIMETER = 2.54;

    /**
     * The max precision of calculation.
     */
    private static final int MAX_PRECISION = 4;

    /**
     * Round number to {@link #MAX_PRECISION } length.
     *
     * @param number The number to round
     * @return The rounded number
     */
    private static double roundToSignificant(double number) {
        // log10 of zero is negative infinity, so zero must return early.
        if (number == 0) {
            return 0;
        } else {
            // Digits before the decimal point, for example 72.3 gives ceil(1.859) = 2, so 4 - 2 =
            // 2 decimals are kept.
            double integerDigits = Math.ceil(Math.log10(number < 0 ? -number : number));
            int power = MAX_PRECISION - (int) integerDigits;

            double magnitude = Math.pow(10, power);
            // Example: 160.6666 gives power 1, and Math.round(1606.666) / 10 = 160.7. Exact powers
            // of ten keep one extra digit, since ceil(log10(100)) is 2, not 3.
            double shifted = Math.round(number * magnitude);
            return shifted / magnitude;
        }
    }

    /**
     * Count fraction digit length.
     *
     * @param s number to count.
     * @return digit length.
     */
    public static int countDecimals(String s) {
        int result = 0;
        // Text without a dot counts as zero decimals.
        if (!TextUtils.isEmpty(s) && s.contains(".")) {
            String[] parts = s.split("\\.");

            // split drops trailing empty strings, so "5." yields one part and returns 0.
            if (parts.length == 2) {
                result = parts[parts.length - 1].length();
            }
        }
        return result;
    }

    /**
     * True for text that holds no number: empty, or a lone "." typed in a decimal field.
     */
    public static boolean isEmptyNumber(String s) {
        return TextUtils.isEmpty(s) || TextUtils.equals(s, ".");
    }

    /**
     * Convert unit from kilogram to pound.
     *
     * @param kg Number to be converted, the unit is kilogram.
     * @return The converted number, the unit is pound.
     */
    public static float kgToLb(float kg) {
        // Uses the full double factor, while the other conversions cast it to float first, so
        // their products carry float rounding.
        return (float) roundToSignificant(kg / POUND_KILOGRAM);
    }

    /**
     * Convert unit from pound to kilogram.
     *
     * @param lb Number to be converted, the unit is pound.
     * @return The converted number, the unit is kilogram.
     */
    public static float lbToKg(float lb) {
        return (float) roundToSignificant(lb * (float) POUND_KILOGRAM);
    }

    /**
     * Convert unit from inch to cm.
     *
     * @param inch Number to be converted, the unit is inch.
     * @return The converted number, the unit is cm.
     */
    public static float inchToCm(float inch) {
        return (float) roundToSignificant(inch * (float) INCH_CENTIMETER);
    }

    /**
     * Convert unit from cm to inch.
     *
     * @param cm Number to be converted, the unit is cm.
     * @return The converted number, the unit is inch.
     */
    public static float cmToInch(float cm) {
        return (float) roundToSignificant(cm / (float) INCH_CENTIMETER);
    }

}
