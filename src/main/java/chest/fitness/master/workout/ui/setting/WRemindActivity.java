/*
 * Edits one workout reminder, made of a reminder record plus seven detail rows, one per weekday.
 * initViews reads the reminder id from the intent and asks the presenter to load the rows, which
 * come back through showDetails and set the time, course label and check boxes. The check boxes,
 * course list and time picker then change the in-memory rows. saveData either inserts a new
 * reminder and its rows (id -1) or updates the existing ones through the presenter. Delete removes
 * the reminder and its rows directly through the repositories, and a picked time is also posted at
 * once on the event bus.
 */
package chest.fitness.master.workout.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.event.model.RecordHolder;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.ui.setting.contract.ReminderDetailContract;
import chest.fitness.master.workout.ui.setting.presenter.ReminderEditPresenter;
import chest.fitness.master.workout.ui.setting.wight.TimePickFragment;
import chest.fitness.master.workout.util.AnimationUtils;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.view.SmoothCheckBox;

import com.squareup.otto.Subscribe;

import java.util.List;

public class WRemindActivity extends BaseMvpActivity implements ReminderDetailContract.View, SmoothCheckBox.OnCheckedChangeListener {

	/**
	 * Null until showDetails accepts a list of exactly seven rows; index 0 is Sunday through 6
	 * Saturday, matching onCheckedChanged and showDetails.
	 */
	private List<ReminderDetail> reminderDetails;
	/**
	 * The course index 0 to 2, matching the three list labels. It starts as the first row's course
	 * in showDetails and changes only in selectCourse.
	 */
	private int courseId;
	/**
	 * hour and minute come from the first detail row, are replaced by the time picker and are
	 * written into every row on save.
	 */
	private int hour;
	private int minute;
	/**
	 * A value of -1 marks a reminder not yet stored; saveData replaces it with the id returned by
	 * insertReminder.
	 */
	private long reminderId;
	@BindView(R.id.tv_time)
	TextView mTime;
	@BindView(R.id.tv_repeat)
	TextView mRepeat;
	@BindView(R.id.ll_sunday)
	ViewGroup mGroupSunday;
	@BindView(R.id.ll_monday)
	ViewGroup mGroupMonday;
	@BindView(R.id.ll_tuesday)
	ViewGroup mGroupTuesday;
	@BindView(R.id.ll_wednesday)
	ViewGroup mGroupWednesday;
	@BindView(R.id.ll_thursday)
	ViewGroup mGroupThursday;
	@BindView(R.id.ll_friday)
	ViewGroup mGroupFriday;
	@BindView(R.id.ll_saturday)
	ViewGroup mGroupSaturday;
	@BindView(R.id.fl_font)
	FrameLayout mFont;
	@BindView(R.id.ll_time)
	ViewGroup timeGroup;
	@BindView(R.id.cb_sunday)
	SmoothCheckBox mSunday;
	@BindView(R.id.cb_monday)
	SmoothCheckBox mMonday;
	@BindView(R.id.cb_tuesday)
	SmoothCheckBox mTuesday;
	@BindView(R.id.cb_wednesday)
	SmoothCheckBox mWednesday;
	@BindView(R.id.cb_thursday)
	SmoothCheckBox mThursday;
	@BindView(R.id.cb_friday)
	SmoothCheckBox mFriday;
	@BindView(R.id.cb_saturday)
	SmoothCheckBox mSaturday;
	@BindView(R.id.current_movement_name)
	TextView mCurrentMovementName;
	@BindView(R.id.select_sports_root)
	LinearLayout mSelectSportsRoot;
	@BindView(R.id.iv_arrow)
	ImageView mArrow;
	@BindView(R.id.iv_delete)
	ImageView mDelete;
	@BindView(R.id.select_one_tv)
	TextView mOneTv;
	@BindView(R.id.select_two_tv)
	TextView mTwoTv;
	@BindView(R.id.select_three_tv)
	TextView mThreeTv;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_work_reminder;
	}

	@Override
	protected void initViews() {
		// A missing extra gives 0, not -1, so the screen then follows the existing-reminder paths
		// for id 0.
		reminderId = getIntent().getLongExtra("KEY_REMINDER_ID", 0L);
		// The delete icon is hidden when at most one reminder exists or the reminder is new, so
		// the last stored reminder cannot be deleted from here.
		if (ReminderClassRepo.loadAll().size() <= 1 || reminderId == -1) {
			mDelete.setVisibility(View.GONE);
		}
		((ReminderDetailContract.RefreshablePresenter) presenter).loadDetails(reminderId);
		// onCheckedChanged ignores events until reminderDetails holds seven rows, so box changes
		// before showDetails do not touch data.
		mSunday.setOnCheckedChangeListener(this);
		mMonday.setOnCheckedChangeListener(this);
		mTuesday.setOnCheckedChangeListener(this);
		mWednesday.setOnCheckedChangeListener(this);
		mThursday.setOnCheckedChangeListener(this);
		mFriday.setOnCheckedChangeListener(this);
		mSaturday.setOnCheckedChangeListener(this);
		// The labels at indices 0, 1 and 2 line up with the selectCourse(0..2) cases in
		// onViewClicked.
		mOneTv.setText(SportsCourseRepo.getCourseName(0));
		mTwoTv.setText(SportsCourseRepo.getCourseName(1));
		mThreeTv.setText(SportsCourseRepo.getCourseName(2));
		setDisplayHomeAsUp(true);
	}

	@Override
	public Context getContext() {
		// Returns the activity itself as the Context for the view contract.
		return this;
	}

	@Override
	protected MvpContract.MvpPresenter createPresenter() {
		// Every presenter call in this class casts to ReminderDetailContract.RefreshablePresenter,
		// so the returned presenter must implement it.
		return new ReminderEditPresenter();
	}

	@Subscribe
	public void onFinishReceive(FinishEvent event) {
		// Any FinishEvent posted on the event bus closes this screen.
		finish();
	}

	@OnClick({R.id.training_program_back, R.id.reminders_for, R.id.iv_delete, R.id.select_one_tv, R.id.select_two_tv, R.id.select_three_tv})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.training_program_back:
				finish();
				break;
			case R.id.reminders_for:
				// Toggles the course list. Opening rotates the arrow from 0 to 90 degrees and
				// swaps the current course name for the list; closing goes through hideCourseList,
				// which reverses both.
				if (mSelectSportsRoot.getVisibility() != View.VISIBLE) {
					AnimationUtils.createRotation(mArrow, 0, 90).start();
					mCurrentMovementName.setVisibility(View.GONE);
					mSelectSportsRoot.setVisibility(View.VISIBLE);
				} else {
					hideCourseList();
				}
				break;
			case R.id.iv_delete:
				// If no stored reminder has this id, for example a new one, the tap does nothing
				// and the screen stays open.
				if (ReminderClassRepo.findById(reminderId) != null) {
					// Remove the reminder and every detail row that belongs to it
					List<ReminderClass> reminders = ReminderClassRepo.loadAll();
					// The reminder is found by a linear scan that stops at the first match.
					for (int index = 0; index < reminders.size(); index++) {
						if (reminders.get(index).getId().longValue() == reminderId) {
							ReminderClassRepo.getDao().delete(reminders.get(index));
							break;
						}
					}
					// The rows are deleted after the reminder, one DAO delete per row.
					List<ReminderDetail> details = ReminderDetailRepo.loadByReminderId(reminderId);
					for (int index = 0; index < details.size(); index++) {
						// Only rows of this reminder are loaded, so none has a null reminder id.
						if (details.get(index).getRemindId().longValue() == reminderId) {
							ReminderDetailRepo.getDao().delete(details.get(index));
						}
					}
					// The success toast and finish run only on the path where a reminder was
					// found.
					Toast.makeText(this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
			case R.id.select_one_tv:
				selectCourse(0);
				break;
			case R.id.select_two_tv:
				selectCourse(1);
				break;
			case R.id.select_three_tv:
				selectCourse(2);
				break;
		}
	}

	@OnClick({R.id.ll_time})
	void onclick(View v) {
		switch (v.getId()) {
			case R.id.ll_time:
				// A fresh picker is built on each tap and seeded with the current hour and minute,
				// so it opens at the last picked or loaded time.
				TimePickFragment timePickFragment = new TimePickFragment();
				timePickFragment.initialHour = hour;
				timePickFragment.initialMinute = minute;
				timePickFragment.listener = new TimePickFragment.OnTimePickListener() {
					@Override
					public void onTimePicked(String hour, String minute) {
						// Shows the strings exactly as the picker passes them, joined by a colon,
						// unlike showDetails, which pads both parts to two digits.
						mTime.setText(hour.concat(":".concat(minute)));
						// Integer.parseInt throws NumberFormatException if the picker passes text
						// that is not a whole number.
						WRemindActivity.this.hour = Integer.parseInt(hour);
						WRemindActivity.this.minute = Integer.parseInt(minute);
						// DataService stores the picked time on the saved reminder and its rows as
						// soon as it is picked (a new reminder, id -1, is not stored yet).
						RecordHolder record = new RecordHolder();
						record.hour = WRemindActivity.this.hour;
						record.minute = WRemindActivity.this.minute;
						record.reminderId = reminderId;
						record.courseId = courseId;
						EventBus.post(record);
					}
				};
				// The fragment is shown with an empty tag through the activity's support
				// FragmentManager.
				timePickFragment.show(getSupportFragmentManager(), "");
				break;
		}
	}

	@OnClick({R.id.tv_save})
	public void saveData(View view) {
		// A failure is logged and the screen stays open; the success toast and finish run only
		// after a save.
		try {
			// isClose stays true only when no weekday is checked. For example, with only Monday
			// checked it becomes false and the reminder is stored as checked (true).
			boolean isClose = true;
			for (ReminderDetail rd : reminderDetails) {
				if (rd.getIsChecked()) {
					isClose = false;
				}
			}
			// New reminder: the reminder is inserted first to obtain its id, then each row is
			// stamped with that id and the current time before the rows are inserted, so the rows
			// must come after the reminder.
			if (reminderId == -1) {
				ReminderClass reminderClass = new ReminderClass();
				reminderClass.setCourseId(courseId);
				reminderClass.setMinute(minute);
				reminderClass.setHour(hour);
				reminderClass.setIsChecked(!isClose);
				// The field takes the newly assigned id.
				reminderId = ((ReminderDetailContract.RefreshablePresenter) presenter).insertReminder(reminderClass);
				for (ReminderDetail rd : reminderDetails) {
					rd.setRemindId(reminderId);
					rd.setHour(hour);
					rd.setMinute(minute);
				}
				((ReminderDetailContract.RefreshablePresenter) presenter).insertDetails(reminderDetails);
			} else {
				// Existing reminder: the current time is copied into every row and the rows are
				// saved, then the stored reminder record is updated with the same course, time and
				// checked flag.
				for (ReminderDetail rd : reminderDetails) {
					rd.setHour(hour);
					rd.setMinute(minute);
				}
				((ReminderDetailContract.RefreshablePresenter) presenter).saveDetails(reminderDetails);
				// Assumes the stored reminder still exists; if it does not, the null result throws
				// and the catch below logs it.
				ReminderClass reminderClass = ReminderClassRepo.findById(reminderId);
				reminderClass.setCourseId(courseId);
				reminderClass.setMinute(minute);
				reminderClass.setHour(hour);
				// Same value as !isClose, so the checked flag follows the rule described above.
				reminderClass.setIsChecked(isClose ? false : true);
				((ReminderDetailContract.RefreshablePresenter) presenter).saveReminder(reminderClass);
			}
		} catch (Exception e) {
			Logger.logError(e);
			return;
		}
		Toast.makeText(this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * The parameter shadows the field. The rows are rewritten only when the course actually
	 * changes, but the label update and list collapse run on every call.
	 */
	private void selectCourse(int courseId) {
		if (this.courseId != courseId) {
			this.courseId = courseId;
			for (ReminderDetail rd : reminderDetails) {
				rd.setCourseId(this.courseId);
			}
		}
		mCurrentMovementName.setText(ReminderClassRepo.getCourseName(courseId));
		hideCourseList();
	}

	private void hideCourseList() {
		// Rotates the arrow back from 90 to 0 degrees and shows the course name in place of the
		// list.
		AnimationUtils.createRotation(mArrow, 90, 0).start();
		mSelectSportsRoot.setVisibility(View.GONE);
		mCurrentMovementName.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
		// Guards against callbacks arriving before showDetails has stored a seven-row list, since
		// the indices below assume all seven exist.
		if (reminderDetails == null || reminderDetails.size() != 7) return;
		switch (checkBox.getId()) {
			case R.id.cb_sunday:
				// Each box maps to a fixed index, Sunday 0 through Saturday 6, the same order
				// showDetails reads.
				reminderDetails.get(0).setIsChecked(isChecked);
				break;
			case R.id.cb_monday:
				reminderDetails.get(1).setIsChecked(isChecked);
				break;
			case R.id.cb_tuesday:
				reminderDetails.get(2).setIsChecked(isChecked);
				break;
			case R.id.cb_wednesday:
				reminderDetails.get(3).setIsChecked(isChecked);
				break;
			case R.id.cb_thursday:
				reminderDetails.get(4).setIsChecked(isChecked);
				break;
			case R.id.cb_friday:
				reminderDetails.get(5).setIsChecked(isChecked);
				break;
			case R.id.cb_saturday:
				reminderDetails.get(6).setIsChecked(isChecked);
				break;
		}
	}

	@Override
	public void showDetails(List<ReminderDetail> reminderDetails) {
		// Any list whose size is not seven is ignored, leaving the current state and views
		// unchanged.
		if (reminderDetails.size() != 7) return;
		this.reminderDetails = reminderDetails;
		// Course and time are read from the Sunday row only, relying on all rows sharing them, as
		// saveData and selectCourse write the same values to every row.
		this.courseId = reminderDetails.get(0).getCourseId();
		mCurrentMovementName.setText(ReminderClassRepo.getCourseName(courseId));
		hour = reminderDetails.get(0).getHour();
		this.minute = reminderDetails.get(0).getMinute();
		// reminderDetails is already assigned, so any listener callback from these setChecked
		// calls passes the guard and writes back the value just read.
		mSunday.setChecked(reminderDetails.get(0).getIsChecked());
		mMonday.setChecked(reminderDetails.get(1).getIsChecked());
		mTuesday.setChecked(reminderDetails.get(2).getIsChecked());
		mWednesday.setChecked(reminderDetails.get(3).getIsChecked());
		mThursday.setChecked(reminderDetails.get(4).getIsChecked());
		mFriday.setChecked(reminderDetails.get(5).getIsChecked());
		mSaturday.setChecked(reminderDetails.get(6).getIsChecked());
		String hourText = String.valueOf(this.hour);
		String minuteText = String.valueOf(this.minute);
		// Pad both parts to two digits
		String paddedHour = hourText.length() < 2 ? "0".concat(hourText) : hourText;
		String paddedMinute = minuteText.length() < 2 ? "0".concat(minuteText) : minuteText;
		mTime.setText(paddedHour.concat(":").concat(paddedMinute));
	}
}
