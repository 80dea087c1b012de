/*
 * Dialog with a wheel listing the entries of the week string array, starting at selectedPosition,
 * which is read once when the view is created. Either button hands listener the cancel flag and
 * the wheel's current index, then dismisses.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.base.BaseDialog;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;

public class WeeksPicker extends BaseDialog
{
	public WeeksPickListener listener;
	@BindView(R.id.wheel_pick) WheelPicker mPicker;
	public int selectedPosition = 0;

	private ArrayList<String> weeks;

	@Override
	public final int getLayoutId()
	{
		return R.layout.weeks_picker;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		weeks = new ArrayList<>();
		// The strings come from the application instance's resources rather than from the dialog's
		// own context.
		String[] array = ChestApplication.getInstance().getResources().getStringArray(R.array.week);
		weeks.addAll(Arrays.asList(array));
		mPicker.setData(weeks);
		mPicker.setIndicator(true);
		mPicker.setVisibleItemCount(3);
		mPicker.setAtmospheric(true);
		mPicker.setCurved(true);
		mPicker.setSelectedItemPosition(selectedPosition);
		mPicker.setIndicatorSize(DeviceUtils.dpToPx(1));
		mPicker.setItemSpace(DeviceUtils.dpToPx(50));
	}

	@OnClick({R.id.tv_ok, R.id.tv_cancel})
	void onclick(View v)
	{
		final int position = mPicker.getCurrentItemPosition();
		if (listener != null)
			listener.onPicked(v.getId() == R.id.tv_cancel, position);
		dismiss();
	}

	public interface WeeksPickListener
	{
		void onPicked(boolean cancel, int index);
	}
}
