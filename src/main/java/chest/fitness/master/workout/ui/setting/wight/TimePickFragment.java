/*
 * A dialog that lets the user pick an hour and a minute on two wheels and hands the choice back as
 * zero-padded strings. Callers set initialHour, initialMinute and listener before the view is
 * created. onViewCreated builds the item lists, fills both wheels and selects the initial
 * positions. The OK button reads each wheel's position, maps it through the same lists and calls
 * the listener; cancel only dismisses.
 */
package chest.fitness.master.workout.ui.setting.wight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;
import chest.fitness.master.workout.util.DeviceUtils;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class TimePickFragment extends BaseDialog {

    /**
     * Used directly as wheel positions; because the lists start at "00", position and value match,
     * so 7 selects "07".
     */
    public int                  initialHour;
    public int                  initialMinute;
    public OnTimePickListener   listener;
    @BindView(R.id.wheel_hour)
    WheelPicker hourPicker;
    @BindView(R.id.wheel_minute)
    WheelPicker minutePicker;
    /**
     * Only set in onViewCreated, so onClick depends on the view having been created.
     */
    private ArrayList<String>   hourItems;
    private ArrayList<String>   minuteItems;

    /**
     * Yields 60 entries, "00" to "59"; values up to 9 get a leading zero, so 5 becomes "05".
     */
    private static ArrayList<String> buildMinuteItems() {
        final ArrayList<String> minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minuteItems.add("0".concat(String.valueOf(i)));
            } else {
                minuteItems.add(String.valueOf(i));
            }
        }
        return minuteItems;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_time_pick;
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel}) void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok: {
                if (listener != null) {
                    // Positions index the same lists the wheels show; for example, positions 9 and
                    // 5 give "09" and "05".
                    int hourIndex = hourPicker.getCurrentItemPosition();
                    int minuteIndex = minutePicker.getCurrentItemPosition();
                    listener.onTimePicked(hourItems.get(hourIndex), minuteItems.get(minuteIndex));
                }
            }
            break;
            case R.id.tv_cancel: {
            }
            break;
        }
        // Both buttons reach dismiss, with or without a listener.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ArrayList<String> hourItems = new ArrayList<>();
        // Same padding as the minutes, giving 24 entries, "00" to "23".
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hourItems.add("0".concat(String.valueOf(i)));
            } else {
                hourItems.add(String.valueOf(i));
            }
        }
        this.hourItems = hourItems;
        this.minuteItems = buildMinuteItems();
        hourPicker.setData(this.hourItems);
        hourPicker.setIndicator(true);
        hourPicker.setVisibleItemCount(3);
        hourPicker.setAtmospheric(true);
        hourPicker.setCurved(true);
        hourPicker.setSelectedItemPosition(initialHour);
        hourPicker.setIndicatorSize(DeviceUtils.dpToPx(1));
        hourPicker.setItemSpace(DeviceUtils.dpToPx(50));
        // A cyclic wheel wraps, so scrolling past "23" comes back to "00".
        hourPicker.setCyclic(true);

        minutePicker.setData(minuteItems);
        minutePicker.setIndicator(true);
        minutePicker.setVisibleItemCount(3);
        minutePicker.setAtmospheric(true);
        minutePicker.setCurved(true);
        minutePicker.setSelectedItemPosition(initialMinute);
        minutePicker.setIndicatorSize(DeviceUtils.dpToPx(1));
        minutePicker.setItemSpace(DeviceUtils.dpToPx(50));
        minutePicker.setCyclic(true);
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
