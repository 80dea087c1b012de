/*
 * Dialog in which the user picks a day from a horizontal day strip and enters a weight for it. The
 * weight is checked as it is typed against the kilogram or pound range of the checked unit, and it
 * is stored in kilograms as one DayWeight per day. On OK the dialog inserts or updates that day's
 * entry, found by its dateTime. If the day is today it also updates the device's FitnessUser, and
 * then it posts events so that presenters refresh. The month buttons move a Calendar that the
 * adapter displays, and a container touch listener hides the keyboard for touches outside EditText
 * views.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.local.gen.DayWeightDao;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.repository.DayWeightRepo;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.ui.health.converter.UnitConverter;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.analytics.AppsFlyerAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AddWeightDiaLog extends BaseDialog {
    @BindView(R.id.ll_container)
    public ViewGroup mContainer;
    @BindView(R.id.rg_weight)
    RadioGroup mWeightGroup;
    @BindView(R.id.rb_kg)
    RadioButton mkg;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.rv_week)
    RecyclerView mWeekView;
    @BindView(R.id.tv_month)
    TextView mMonth;

    /**
     * Holds an error message whenever the typed weight is empty, a lone ".", or outside the range
     * of the checked unit; any non-empty text here blocks OK.
     */
    @BindView(R.id.tv_weight_error)
    TextView weightError;

    /**
     * Supplies the selected day that OK reads and shows displayedMonth; it is created in
     * onViewCreated.
     */
    CalendarAdapter calendarAdapter;
    /**
     * Starts at the current month and is shared by reference with calendarAdapter.displayedMonth
     * once a month button is pressed, so moving it also moves the adapter's month.
     */
    private Calendar calendar;

    /**
     * Read on OK: 0 stores the typed number as it is, and any other value runs it through lbToKg
     * first; the range check in the text watcher goes by the checked radio button instead.
     */
    int weightUnit = 0; // KG

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_add_weight;
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel, R.id.fl_pre_month, R.id.fl_next_month})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Checked before the empty test below, so any active range error stops the save
                // with a toast.
                if (!TextUtils.isEmpty(weightError.getText().toString())) {
                    Toast.makeText(getContext(), R.string.heath_data_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                AppsFlyerAnalytics.getInstance().trackEvent("click_weight_chart_ok");
                if (!TextUtils.isEmpty(mWeight.getText().toString())) {
                    int year = calendarAdapter.selectedDate.get(Calendar.YEAR);
                    int month = calendarAdapter.selectedDate.get(Calendar.MONTH);
                    int day = calendarAdapter.selectedDate.get(Calendar.DAY_OF_MONTH);
                    Calendar c = Calendar.getInstance();
                    // Only the year, month and day of the selected date are kept; hours, minutes
                    // and seconds are set to zero.
                    c.set(year, month, day, 0, 0, 0);
                    // This is the same format-then-parse round trip that
                    // UserDataSourceImpl.saveUser uses for today, so both paths give a day the
                    // same dateTime.
                    long dateTime = DateUtils.parseDateToMillis(DateUtils.formatDate(c.getTime()));
                    Date date = new Date(dateTime);
                    // Finds the existing entry for that dateTime; greenDAO's unique() returns null
                    // when there is none, which selects the insert branch.
                    DayWeight dayWeight = QueryBuilder.internalCreate(DayWeightRepo.getDao())
                            .where(DayWeightDao.Properties.DateTime.eq(date.getTime()))
                            .build()
                            .unique();
                    Float weight = Float.valueOf(mWeight.getText().toString());

                    if (dayWeight == null) {
                        dayWeight = new DayWeight();
                        // Weights are stored in kilograms: with a nonzero weightUnit the number is
                        // converted first, so 150 lb becomes 150 × 0.45359237 ≈ 68.0389, rounded
                        // to four significant digits as 68.04.
                        dayWeight.setWeight(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeightRepo.insert(dayWeight);
                    } else {
                        dayWeight.setWeight(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight));
                        dayWeight.setDate(date);
                        dayWeight.setDateTime(date.getTime());
                        DayWeightRepo.upsert(dayWeight);
                    }
                    // Only a weight for today also becomes the profile weight; comparing the
                    // formatted strings compares calendar days, not times.
                    if (TextUtils.equals(DateUtils.formatDate(date), DateUtils.formatDate(new Date()))) {
                        FitnessUser user = FitnessUserRepo.findByDeviceId(DeviceUtils.getAndroidIdHash(ChestApplication.getInstance()));
                        // A user row is created for this device when none exists yet, with the
                        // converted weight and the hashed device id.
                        if (user == null) {
                            user = new FitnessUser();
                            user.setWeight(String.valueOf(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight)));
                            user.setDeviceId(DeviceUtils.getAndroidIdHash(ChestApplication.getInstance()));
                            FitnessUserRepo.insert(user);
                        } else {
                            user.setWeight(String.valueOf(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight)));
                            FitnessUserRepo.save(user);
                        }
                        // Set after the save, so the posted user carries the unit this dialog
                        // used; DayWeightPresenterImpl.updateUser shows it.
                        user.setWeightUnit(weightUnit);
                        EventBus.post(user);
                    }
                    dismiss();
                    // Posted after dismissing, for any chosen day; DayWeightPresenterImpl reloads
                    // the weight list when it receives it.
                    EventBus.post("UPDATE_WEIGHT_DIALOG");
                } else {
                    Toast.makeText(getContext(), ChestApplication.getInstance().getString(R.string.please_input_weight), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.fl_pre_month:
                // Moves the shared calendar, updates the month label and hands the same object to
                // the adapter before it redraws.
                calendar.add(Calendar.MONTH, -1);
                mMonth.setText(DateUtils.formatDateWithPattern(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.displayedMonth = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;

            case R.id.fl_next_month:
                calendar.add(Calendar.MONTH, 1);
                mMonth.setText(DateUtils.formatDateWithPattern(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.displayedMonth = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Kept for the touch listener below, which uses it to hide the keyboard.
        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            // remove padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            // width is the 77% of screen's width
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a screen 1080 pixels wide gives 1080 × 0.77 = 831.6, which the cast
            // cuts down to 831.
            lp.width = (int) (dm.widthPixels * 0.77);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            ColorDrawable colorDrawable = new ColorDrawable();
            // A ColorDrawable built with no color is transparent, so the window adds no background
            // of its own around the layout.
            window.setBackgroundDrawable(colorDrawable);
        }
        // The bound fields are null until this call, so all the view setup below must come after
        // it.
        ButterKnife.bind(this, view);

        mWeekView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendarAdapter = new CalendarAdapter();
        mWeekView.setAdapter(calendarAdapter);
        calendar = Calendar.getInstance();
        calendarAdapter.listener = new DatePickListener(this);
        mMonth.setText(DateUtils.formatDateWithPattern(calendar.getTime(), "yyyy/MM"));

        // Scrolls so that today sits a few positions in: day 10 scrolls to position 6, while days
        // 1 to 4 clamp to 0.
        mWeekView.scrollToPosition(Math.max(calendar.get(Calendar.DAY_OF_MONTH) - 4, 0));
        // Today is preselected, so OK works without a tap on the day strip.
        calendarAdapter.setSelectedDate(Calendar.getInstance());
        mWeightGroup.setOnCheckedChangeListener(new WeightUnitListener(this));
        mWeight.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same test as UnitConverter.isEmptyNumber: an empty field or a lone "." counts as
                // an error.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    weightError.setText(R.string.heath_data_data_error);
                    return;
                }
                float num = Float.parseFloat(s.toString());
                // The range is chosen from the checked radio button, not from weightUnit.
                if (mWeightGroup.getCheckedRadioButtonId() == R.id.rb_kg) {

                    // Kilograms must lie between 20 and 365 inclusive: 19.9 shows the error, while
                    // 20 and 365 both clear it.
                    if ((num < 20.0f) || (num > 365.0f)) {
                        weightError.setText(R.string.heath_data_data_error);

                    } else {

                        weightError.setText(null);
                    }
                } else {

                    // The pound range is the kilogram range in pounds, as kgToLb shows it.
                    if ((num < 44.09) || (num > 804.7f)) {
                        weightError.setText(R.string.heath_data_data_error);

                    } else {
                        weightError.setText(null);
                    }
                }
            }
        });
        // Checked after the group listener is attached, so WeightUnitListener sees this initial
        // selection.
        mkg.setChecked(true);
        // Posted to the view's message queue, so FocusWeightRunnable runs after the current setup
        // has finished.
        mMonth.post(new FocusWeightRunnable(this));
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean hit = false;
                List<View> views;
                // The bounds of every descendant are measured on the first touch only and reused
                // for all later touches.
                if (viewBounds == null) {
                    views = collectChildViews(v);
                    viewBounds = new HashMap<>();
                    for (int i = 0; i < views.size(); i++) {
                        View view = views.get(i);
                        int[] loc = new int[2];
                        view.getLocationOnScreen(loc);
                        RectF rectF = new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
                        viewBounds.put(view, rectF);
                    }
                }
                for (View view : viewBounds.keySet()) {
                    // A touch counts as a hit only when it falls inside the stored bounds of an
                    // EditText; other views never count.
                    hit = viewBounds.get(view).contains(event.getX(), event.getY()) && view instanceof EditText;
                    if (hit) {
                        break;
                    }
                }
                // hide the keyboard unless the touch lands on an EditText
                if (!hit) {
                    inputMethod.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Returning true consumes every touch on the container.
                return true;
            }
        });

    }

    InputMethodManager inputMethod;

    /**
     * Collects all descendants depth first, each parent before its children: a container holding A
     * (which holds B) and C yields A, B, C.
     */
    private List<View> collectChildViews(View parent) {
        List<View> childList = new ArrayList<>();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                childList.add(child);
                childList.addAll(collectChildViews(child));
            }
        }
        return childList;
    }

    /**
     * Null until the first touch on the container fills it.
     */
    private HashMap<View, RectF> viewBounds;

}
