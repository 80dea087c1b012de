/*
 * Shows the user's weight, height, a BMI gauge with its category, the healthy weight range and a
 * line chart of logged weights. It is the view that DayWeightPresenterImpl, created in
 * createPresenter, feeds through showUser and showDayWeights. initView must run first: it builds
 * the chart with three placeholder data sets and seven dates ending today. showDayWeights later
 * reads those sets back by index 0, 1 and 2 and restyles them. The dates list is shared state:
 * each chart x value is an index into it, and formatDateLabel turns that index into a month/day
 * label.
 */
package chest.fitness.master.workout.ui.health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fragment.support.back.BackPressHandler;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.ActivityLauncher;
import chest.fitness.master.workout.base.BaseFragment;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.ui.health.contract.DayWeightContract;
import chest.fitness.master.workout.ui.health.presenter.DayWeightPresenterImpl;
import chest.fitness.master.workout.ui.health.converter.UnitConverter;
import chest.fitness.master.workout.ui.health.widget.AddWeightDiaLog;
import chest.fitness.master.workout.ui.health.widget.GradientProgress;
import chest.fitness.master.workout.ui.health.widget.chart.AxisValueFormatter;
import chest.fitness.master.workout.ui.health.widget.chart.ChartUtils;
import chest.fitness.master.workout.ui.health.widget.chart.Entry;
import chest.fitness.master.workout.ui.health.widget.chart.LineChart;
import chest.fitness.master.workout.ui.health.widget.chart.LineData;
import chest.fitness.master.workout.ui.health.widget.chart.LineDataSet;
import chest.fitness.master.workout.ui.health.widget.chart.XAxis;
import chest.fitness.master.workout.util.Logger;
import chest.fitness.master.workout.util.ResourceUtils;
import chest.fitness.master.workout.util.analytics.AppsFlyerAnalytics;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFragment extends BaseFragment implements DayWeightContract.DayWeightView, AxisValueFormatter, BackPressHandler {
    @BindView(R.id.progress)
    GradientProgress mProgress;
    @BindView(R.id.line_chart)
    LineChart mChart;
    @BindView(R.id.iv_gender)
    ImageView mGender;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_height)
    TextView mHeight;
    @BindView(R.id.tv_health_range)
    TextView mHealthRange;
    @BindView(R.id.tv_hightest)
    TextView mLightest;
    @BindView(R.id.tv_heavies)
    TextView mheavies;
    @BindView(R.id.tv_current_weight)
    TextView mCurrentWeight;
    @BindView(R.id.tv_weight_unit)
    TextView mWeightUnit;
    @BindView(R.id.tv_height_unit)
    TextView mHeightUnit;
    @BindView(R.id.tv_char_unit)
    TextView mChartUnit;
    @BindView(R.id.tv_height_child)
    TextView mChildHeight;
    @BindView(R.id.tv_height_child_unit)
    TextView mChildHeigtUnit;

    /**
     * Pattern used both for the x-axis labels and for logging each record's date.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat format = new SimpleDateFormat("MM/dd");

    /**
     * Date for each x index of the chart. formatDateLabel indexes it directly, so it must hold one
     * more date than the highest x value the chart asks to label.
     */
    ArrayList<Date> dates = new ArrayList<>();

    /**
     * Measures text at a 20-pixel text size so the chart unit label's start margin can be set just
     * past a y-axis label. Callers use only the width of the bounds.
     */
    private static Rect measureText(String text) {
        Paint p = new Paint();
        p.setTextSize(20);
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    @Override
    public String formatDateLabel(float value) {
        // The float is truncated to an index, so 3.0 maps to dates.get(3). Values outside 0 to
        // dates.size() - 1 are not handled here.
        return format.format(dates.get(((int) value)));
    }

    @Override
    protected void initView() {
        mChart.setExtraBottomOffset(5);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getXAxis().resetAxis();
        mChart.setPinchZoom(false);
        XAxis xAxis = mChart.getXAxis();
        // X labels sit at the bottom and both axes get a styled axis line. Of the two axes, only
        // the x axis turns its grid lines back on below.
        xAxis.position = XAxis.Position.BOTTOM;
        xAxis.gridColor = Color.parseColor("#FFEDEDED");
        xAxis.setAxisLineColor(Color.parseColor("#FFBEC9CE"));
        xAxis.applyGridStyle();
        xAxis.setDrawGridLines(true);
        xAxis.textColor = Color.parseColor("#FFF2F2F5");
        xAxis.applyLabelStyle();
        xAxis.finishStyle();
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().gridColor = Color.parseColor("#FFEDEDED");
        mChart.getAxisLeft().setAxisLineColor(Color.parseColor("#FFBEC9CE"));
        mChart.getAxisLeft().applyGridStyle();
        mChart.getAxisLeft().finishStyle();
        // The right axis, the description and the legend are switched off, leaving only the left
        // axis and the x axis.
        mChart.getAxisRight().disable();
        mChart.getDescription().disable();
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable dragging
        mChart.setDragEnabled(true);
        mChart.getLegend().disable();
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        // Seven placeholder points at x = 0..6, all with y = 0. i = 0 is six days ago (6 ×
        // 86,400,000 ms earlier) and i = 6 is now, so the axis shows the last week before any
        // records arrive.
        for (int i = 0; i < 7; i++) {
            Date date = new Date(System.currentTimeMillis() - ((6 - i) * 1000 * 60 * 60 * 24));
            dates.add(date);
            Entry entry = new Entry((float) i, 0);
            Entry entry1 = new Entry((float) i, 0);
            values.add(entry1);
            values2.add(entry);
            values3.add(new Entry((float) i, 0));
        }
        LineDataSet set1;
        LineDataSet set2;
        LineDataSet set3;
        // The order matters: showDayWeights fetches set1 as the filled background, set2 as the
        // line with circles and values, and set3 as a zero-valued series that sets how many x
        // positions exist. set3 keeps the default mode, while set1 and set2 use horizontal bezier.
        set1 = new LineDataSet(values, "set0");
        set1.setLineWidth(0f);
        set1.setDrawValues(false);
        set1.drawCircles = false;
        set1.applyLineStyle();
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER;
        set2 = new LineDataSet(values2, "set1");
        set2.setLineWidth(0f);
        set2.setDrawValues(false);
        set2.drawCircles = false;
        set2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER;
        set2.applyLineStyle();
        set3 = new LineDataSet(values3, "set2");
        set3.setLineWidth(0);
        set3.setDrawValues(false);
        set3.applyLineStyle();
        set3.drawCircles = false;
        LineData lineData = new LineData(set1, set2, set3);
        // The fragment formats its own x labels through formatDateLabel, so dates is filled by the
        // loop above before the data is set.
        mChart.getXAxis().setValueFormatter(this);
        mChart.getXAxis().configure();
        mChart.notifyDataChanged();
        // The range is fixed at 0 to 80 while there is no data. The unit label margin below is
        // measured from "80", the widest label in that range, plus 22 dp.
        mChart.getAxisLeft().setAxisMinimum(0f);
        mChart.getAxisLeft().setAxisMaximum(80);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
        layoutParams.setMarginStart(measureText("80").width() + ResourceUtils.dpToPx(22));
        mChart.setData(lineData);
        mChart.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    protected MvpContract.MvpPresenter createPresenter() {
        return new DayWeightPresenterImpl();
    }

    @Override
    public void showUser(FitnessUser user) {
        // Gender 0 selects image level 3 and gender 1 selects level 2. Any other value leaves the
        // drawable's level unchanged.
        if (user.getGender() == 0) {
            mGender.setImageLevel(3);
        }
        if (user.getGender() == 1) {
            mGender.setImageLevel(2);
        }
        // The split points 18.5, 24 and 30 on a 15 to 40 gauge match the BMI thresholds used
        // further down.
        ArrayList<Float> values = new ArrayList<>();
        values.add(18.5f);
        values.add(24f);
        values.add(30f);
        mProgress.setMaxProgress(40);
        mProgress.setStartProgress(15);
        mProgress.setSplitPoint(values);
        // The stored weight is treated as kilograms. Unit 0 shows it as stored; any other unit
        // converts it to pounds. Either way it is rounded half-up to two places, so "70.126" shows
        // as 70.13. A non-numeric string makes the BigDecimal or parseFloat call throw.
        if (!TextUtils.isEmpty(user.getWeight())) {
            if (user.getWeightUnit() == 0) {
                BigDecimal weight = new BigDecimal(user.getWeight());
                double weight_value = weight.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weight_value));
                mWeightUnit.setText(R.string.common_weight_unit);
            } else {
                BigDecimal weight = new BigDecimal(UnitConverter.kgToLb(Float.parseFloat(user.getWeight())));
                double weight_value = weight.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weight_value));
                mWeightUnit.setText(R.string.common_lb);
            }
        }
        // BMI needs both values. When either is empty, the gauge text, the height and the healthy
        // range keep whatever they showed before.
        if (!TextUtils.isEmpty(user.getHeight()) && !TextUtils.isEmpty(user.getWeight())) {
            float weight = Float.parseFloat(user.getWeight());
            // Height is stored in centimetres and becomes metres here. For example, 70 kg and 175
            // cm give 70 / 1.75² = 22.86, which falls in the healthy band.
            float height = Float.parseFloat(user.getHeight()) / 100;
            float bim;
            // A zero height yields a BMI of 0 instead of an infinite quotient, and 0 then reads as
            // the lowest category.
            if (Math.pow(height, 2) == 0) {
                bim = 0;
            } else {
                bim = (float) (weight / Math.pow(height, 2));
            }
            // Each bound is exclusive: below 18.5 is light, below 24 is healthy, below 30 is
            // overweight, and anything else is obese. So exactly 24.0 counts as overweight.
            if (bim < 18.5f) {
                mProgress.setDes(ChestApplication.getInstance().getString(R.string.light));
            } else if (bim < 24f) {
                mProgress.setDes(ChestApplication.getInstance().getString(R.string.healthy));
            } else if (bim < 30f) {
                mProgress.setDes(ChestApplication.getInstance().getString(R.string.overweight));
            } else {
                mProgress.setDes(ChestApplication.getInstance().getString(R.string.obese));
            }
            mProgress.setProgress(bim);
            if (user.getWeightUnit() == 0) {
                BigDecimal weight_value = new BigDecimal(user.getWeight());
                double weights = weight_value.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weights));
                mWeightUnit.setText(R.string.common_weight_unit);
            } else {
                BigDecimal weight_value = new BigDecimal(UnitConverter.kgToLb(Float.parseFloat(user.getWeight())));
                double weights = weight_value.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weights));
                mWeightUnit.setText(R.string.common_lb);
            }
            // Unit 0 shows centimetres in the main field and hides the secondary pair. Any other
            // unit shows whole feet in the main field and the remaining inches, to one decimal, in
            // the secondary field.
            if (user.getHeightUnit() == 0) {
                BigDecimal heightDecimal = new BigDecimal(user.getHeight());
                double roundedHeight = heightDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.GONE);
                mChildHeigtUnit.setVisibility(View.GONE);
                mHeight.setText(String.valueOf(roundedHeight));
                mHeightUnit.setText(R.string.common_height_unit);
            } else {
                BigDecimal inchDecimal = new BigDecimal(UnitConverter.cmToInch(Float.parseFloat(user.getHeight())));
                double inch = inchDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.VISIBLE);
                mChildHeigtUnit.setVisibility(View.VISIBLE);
                // Feet are truncated and the remainder is kept, so an inch value of 68.9 shows as
                // 5 and 8.9.
                mHeight.setText(String.valueOf((int) (inch / 12)));
                mHeightUnit.setText(R.string.common_fit);
                BigDecimal remainder = new BigDecimal(inch % 12);
                mChildHeight.setText(String.valueOf(remainder.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
                mChildHeigtUnit.setText(R.string.common_in_);
            }
            // The healthy range is BMI 18.5 to 24 solved for weight at the user's height. For 175
            // cm this gives 18.5 × 3.0625 = 56.66 and 24 × 3.0625 = 73.5, each followed by the
            // unit string and joined by "-".
            if (user.getWeightUnit() == 0) {
                BigDecimal light = new BigDecimal(18.5 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)));
                double weight_min = light.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal norm = new BigDecimal(24 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)));
                double weight_max = norm.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String unit = ChestApplication.getInstance().getString(R.string.common_weight_unit);
                mHealthRange.setText(String.valueOf(weight_min).concat(unit).concat("-").concat(String.valueOf(weight_max)).concat(unit));
            } else {
                // The same two bounds are converted to pounds before rounding.
                BigDecimal light = new BigDecimal(UnitConverter.kgToLb((float) (18.5 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)))));
                double weight_min = light.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal norm = new BigDecimal(UnitConverter.kgToLb((float) (24 * (Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)))));
                double weight_max = norm.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String unit = ChestApplication.getInstance().getString(R.string.common_lb);
                mHealthRange.setText(String.valueOf(weight_min).concat(unit).concat("-").concat(String.valueOf(weight_max)).concat(unit));
            }

        }
    }

    @Override
    public void showDayWeights(List<DayWeight> dayWeights) {
        // A null or empty list leaves the chart and all labels as they were.
        if (dayWeights != null && dayWeights.size() != 0) {
            float max = dayWeights.get(0).getWeight();
            float min = dayWeights.get(0).getWeight();
            long current = System.currentTimeMillis();
            // pre is the first record's distance from now and stays fixed. currentWeight therefore
            // ends as the last record, in list order, whose date is no farther from now than the
            // first record's date; record 0 always qualifies. With distances of 5, 2 and 8 days,
            // records 0 and 1 qualify and record 1's weight is shown.
            long pre = Math.abs(dayWeights.get(0).getDate().getTime() - current);
            float currentWeight = 0;
            for (int i = 0; i < dayWeights.size(); i++) {
                Logger.log(format.format(dayWeights.get(i).getDate()));
                float weight = dayWeights.get(i).getWeight();
                max = Math.max(max, weight);
                min = Math.min(min, weight);
                if (Math.abs(dayWeights.get(i).getDate().getTime() - current) <= pre) {
                    currentWeight = weight;
                }
            }
            // new BigDecimal(float) keeps the float's exact binary value, and rounding half-up to
            // two places turns 72.3f back into 72.3 for display.
            BigDecimal lights = new BigDecimal(min);
            double light_value = lights.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mLightest.setText(String.valueOf(light_value));
            BigDecimal heavies = new BigDecimal(max);
            double heavy_value = heavies.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mheavies.setText(String.valueOf(heavy_value));
            BigDecimal current_weight = new BigDecimal(currentWeight);
            double current_value = current_weight.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mCurrentWeight.setText(String.valueOf(current_value));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
            // The unit label margin is re-measured from the heaviest weight's text plus 22 dp,
            // replacing the "80" measurement made in initView.
            layoutParams.setMarginStart(measureText(mheavies.getText().toString()).width() + ResourceUtils.dpToPx(22));
            // This relies on the three sets from initView being present in this order.
            LineDataSet set1 = mChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = mChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = mChart.getData().getDataSetByIndex(2);
            List<Entry> values1 = set1.getValues();
            List<Entry> values2 = set2.getValues();
            List<Entry> values3 = set3.getValues();
            // set1 and set2 are refilled with the same Entry objects. Each x is the record's
            // position in the list, so points follow list order rather than being spaced by date.
            values1.clear();
            values2.clear();
            ArrayList<Date> datesTemp = new ArrayList<>();
            for (int i = 0; i < dayWeights.size(); i++) {
                DayWeight dayWeight = dayWeights.get(i);
                Entry entry = new Entry((float) i, dayWeight.getWeight());
                values2.add(entry);
                values1.add(entry);
                datesTemp.add(dayWeight.getDate());
            }
            int size = datesTemp.size();
            // With fewer than seven records, dates is padded with the days after the last record
            // so x = 0..6 all have labels, and set3 is left as it is. For example, 3 records get
            // four more dates, one to four days after the last.
            if (size < 7) {
                long time = datesTemp.get(size - 1).getTime();
                for (int i = 0; i < 7 - size; i++) {
                    Date date = new Date(time + (1000 * 60 * 60 * 24 * (i + 1)));
                    datesTemp.add(date);
                }
            } else {
                // With seven or more records, set3 is rebuilt with one zero entry per record so
                // the x axis spans every record.
                values3.clear();
                for (int i = 0; i < datesTemp.size(); i++) {
                    Entry entry = new Entry((float) i, 0);
                    values3.add(entry);
                }
            }
            // dates is swapped in as a whole once datesTemp is fully built.
            dates.clear();
            dates.addAll(datesTemp);
            set2.setColor(Color.parseColor("#FFFF7178"));
            set2.setLineWidth(2f);
            set2.setDrawValues(true);
            // Point values are labelled through PaddedAxisFormatter, which adds leading spaces to
            // each number.
            set2.setValueFormatter(new PaddedAxisFormatter(this));
            set2.setCircleColor(Color.parseColor("#FF7C8499"));
            set2.applyCircleStyle();
            set2.drawCircles = true;
            set2.fillColor = Color.parseColor("#FFFF7178");
            int circle_color = Color.parseColor("#FFFF7178");
            // The circle colour list is created if absent and then reduced to the single colour
            // below.
            if (set2.circleColors == null) {
                set2.circleColors = new ArrayList<Integer>();
            }
            set2.circleColors.clear();
            set2.circleColors.add(circle_color);
            set2.circleRadius = ChartUtils.convertDpToPixel(4);
            set2.setValues(values2);
            // set1 draws a 6-pixel-wide line without values or circles and is filled using the
            // shape_chart_bg drawable.
            set1.setColor(Color.WHITE);
            set1.setLineWidth(6f);
            set1.setDrawValues(false);
            set1.drawCircles = false;
            set1.drawFilled = true;
            Drawable drawable = ChestApplication.getInstance().getResources().getDrawable(R.drawable.shape_chart_bg);
            set1.setFillDrawable(drawable);
            set1.setValues(values1);
            set3.setValues(values3);
            LineData data = new LineData(set1, set2, set3);
            // The y range is widened around the data. For example, a min of 60 and a max of 80
            // give an axis from 30 to 96.
            mChart.getAxisLeft().setAxisMinimum(min * 0.5f);
            mChart.getAxisLeft().setAxisMaximum(max * 1.2f);
            mChart.setData(data);
            mChart.notifyDataChanged();
            // At most six x units are visible at once, so x = 0..6 fit and longer histories scroll
            // by dragging.
            mChart.setVisibleXRangeMaximum(6);
            // Offsets are recalculated for the new data and margins before the zoom below.
            mChart.calculateOffsets();
            if (set2.getEntryCount() >= 2) {
                // A 1.01 zoom on x, centred at x = 2, y = 0, is applied only when set2 has at
                // least two points.
                mChart.zoom(1.01f, 1, 2, 0);
            }
            mChart.invalidate();
        }
    }

    /**
     * One handler serves both clickable views and tells them apart by id. The add icon logs
     * "click_weight_chart" to analytics and shows AddWeightDiaLog with an empty tag; the BMI text
     * opens BIMActivity with no extras.
     */
    @OnClick({R.id.iv_add, R.id.tv_bim})
    void add(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                AppsFlyerAnalytics.getInstance().trackEvent("click_weight_chart");
                AddWeightDiaLog addWeightDialog = new AddWeightDiaLog();
                addWeightDialog.show(getFragmentManager(), "");
                break;
            case R.id.tv_bim:
                ActivityLauncher.launch(getActivity(), BIMActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // A "SHOW_RATE" event is posted on each back press when the hosting activity was started
        // with a COMPLETE_COURSE extra. The method returns false in both cases.
        if (getActivity() != null && getActivity().getIntent().getSerializableExtra("COMPLETE_COURSE") != null) {
            EventBus.post("SHOW_RATE");
        }
        return false;
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
