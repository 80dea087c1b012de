// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no registry serves.
// A picker of list items on top of the platform's NumberPicker; positions index the list given to setData.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelPicker extends NumberPicker {
    private boolean indicator;
    private int indicatorSize;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A wheel, not a text field: taps do not open the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setCyclic(false);
        setAtmospheric(false);
        showIndicator();
    }

    public void setData(List<?> data) {
        String[] items = new String[data.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(data.get(i));
        // The old labels must go first: NumberPicker checks them against each new bound.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public int getCurrentItemPosition() {
        return getValue() - getMinValue();
    }

    /** Whether the last item is followed by the first again. */
    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** Whether the items away from the selected one fade out. */
    public void setAtmospheric(boolean atmospheric) {
        setVerticalFadingEdgeEnabled(atmospheric);
    }

    /** Whether lines mark the selected item. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        showIndicator();
    }

    /** The thickness of the indicator lines in px. */
    public void setIndicatorSize(int size) {
        indicatorSize = size;
        showIndicator();
    }

    /** NumberPicker always shows three items, the count the callers ask for. */
    public void setVisibleItemCount(int count) {
    }

    /** NumberPicker draws its items flat and spaces them itself; both are looks only. */
    public void setCurved(boolean curved) {
    }

    public void setItemSpace(int space) {
    }

    private void showIndicator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setSelectionDividerHeight(indicator ? indicatorSize : 0);
    }
}
