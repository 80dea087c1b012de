/*
 * Dialog with a wheel offering the numbers 1 to 7, starting at selectedPosition, which is read
 * once when the view is created and so must be set before that. Either button reports through
 * listener whether cancel was tapped and the value under the wheel, then dismisses.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.base.BaseDialog;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class DaysPicker extends BaseDialog
{
	public DaysPickListener listener;
	@BindView(R.id.wheel_pick) WheelPicker mPicker;
	public int selectedPosition = 0;

	private ArrayList<Integer> days;

	@Override
	public final int getLayoutId()
	{
		return R.layout.layout_days_picker;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		days = new ArrayList<>();
		// Values are position + 1, so position 0 shows 1 and position 6 shows 7.
		for (int i = 0; i < 7; i++) days.add(i + 1);
		mPicker.setData(days);
		mPicker.setIndicator(true);
		mPicker.setVisibleItemCount(3);
		mPicker.setAtmospheric(true);
		mPicker.setCurved(true);
		mPicker.setIndicatorSize(DeviceUtils.dpToPx(1));
		mPicker.setItemSpace(DeviceUtils.dpToPx(50));
		mPicker.setSelectedItemPosition(selectedPosition);
	}

	@OnClick({R.id.tv_ok, R.id.tv_cancel})
	void onclick(View v)
	{
		final int position = mPicker.getCurrentItemPosition();
		if (listener != null)
			listener.onPicked(v.getId() == R.id.tv_cancel, days.get(position));
		dismiss();
	}

	public interface DaysPickListener
	{
		void onPicked(boolean cancel, int days);
	}
}
