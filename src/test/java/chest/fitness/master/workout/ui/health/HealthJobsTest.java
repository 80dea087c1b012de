/*
 * Robolectric tests that reach the physical-data screen, the body-data editor and the add-weight
 * dialog by tapping through from the main screen. They then check the shown text, the BMI bar and
 * chart, and what FitnessUserRepo and DayWeightRepo hold afterwards. seed runs before each test
 * and stores one user plus five dated weights, so every expected figure below comes from 175 cm
 * and 70 kg. openPhysicalData is the shared entry: it starts MainActivity, follows the intent into
 * PhysicalActivity and waits until the health fragment has loaded those weights. Every tap goes
 * through click, and weightOn looks up a stored weight by its day.
 */
package chest.fitness.master.workout.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static chest.fitness.master.workout.AppStartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.repository.DayWeightRepo;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.ui.main.PhysicalActivity;
import chest.fitness.master.workout.util.DateUtils;
import chest.fitness.master.workout.util.DeviceUtils;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Physical data, body data, adding a weight: each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthJobsTest {

    private Application app;
    /**
     * Hash of the Robolectric device's Android id; the seeded user is stored under it and read
     * back with FitnessUserRepo.findByDeviceId after a save.
     */
    private String deviceId;

    /**
     * A tap, then the frame after it. ButterKnife ignores taps until the frame after the last one, and
     * its gate is static: a tap whose frame never ran (an earlier test's) would keep it shut.
     */
    public static void click(View view) throws Exception {
        // getDeclaredField reaches the private static gate on DebouncingOnClickListener;
        // setBoolean takes a null target because the field is static, so one write reopens it for
        // every listener.
        java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
        view.performClick();
        // Running the main looper lets the frame that reopens the gate happen before the caller
        // asserts, along with anything the tap posted, such as a dialog's fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and a
     * missing id ends in a NullPointerException; either way the test fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Formatting the shifted day to a date string and parsing it back drops the time of day, so
     * the result is the day's start as DateUtils reads it, the same value seed stores. For
     * example, midnight(0) is today's start and midnight(3) the start of three days earlier.
     */
    private static long midnight(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return DateUtils.parseDateToMillis(DateUtils.formatDate(day.getTime()));
    }

    /**
     * A linear search comparing exact millis against midnight(daysAgo); it returns the first
     * match, or null when no weight was stored for that day.
     */
    private static DayWeight weightOn(int daysAgo) {
        for (DayWeight w : DayWeightRepo.loadAll()) {
            if (w.getDateTime() == midnight(daysAgo)) return w;
        }
        return null;
    }

    /** A 175 cm, 70 kg man with five weights over the last eight days. */
    @Before
    public void seed() {
        app = RuntimeEnvironment.getApplication();
        deviceId = DeviceUtils.getAndroidIdHash(app);
        // Height and weight go into the user as the strings "175" and "70", which is why later
        // checks read them back with Float.parseFloat.
        FitnessUserRepo.insert(new FitnessUser(null, deviceId, "", 0, 1, "175", 0, "70", 0, 0, 0, "", "", 0));
        float[] kg = {72f, 71.5f, 71f, 70.2f, 70f};
        for (int i = 0; i < kg.length; i++) {
            // With i from 0 to 4 the days run 8, 6, 4, 2 and 0 days ago, so the weights fall from
            // 72 kg eight days ago to 70 kg today; today's 70 kg is the entry later tests
            // overwrite or expect untouched.
            long time = midnight(8 - 2 * i);
            DayWeight w = new DayWeight();
            w.setWeight(kg[i]);
            w.setDate(new Date(time));
            // Both the Date and the millis are set; weightOn compares only getDateTime.
            w.setDateTime(time);
            DayWeightRepo.insert(w);
        }
    }

    private HealthFragment openPhysicalData() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.tv_physical_date));
        // Under Robolectric the tap only records an intent, so the next started activity is read
        // from the application's shadow and built by hand with that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhysicalActivity.class.getName(), intent.getComponent().getClassName());
        PhysicalActivity physical = Robolectric.buildActivity(PhysicalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The health fragment lives in the activity's fl_physical_content container.
        HealthFragment health = (HealthFragment) physical.getSupportFragmentManager().findFragmentById(R.id.fl_physical_content);
        // Loading finishes after setup, so the helper waits until the chart's second data set
        // holds the five seeded weights and the current weight text is filled.
        assertTrue(waitFor(() -> health.mChart.getData().getDataSetByIndex(1).getEntryCount() == 5
                && text(health.getView(), R.id.tv_current_weight).length() > 0));
        return health;
    }

    /**
     * The h800dp qualifier makes the screen 800 dp tall for this test only.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void physicalDataShowsWeightHeightBmiAndTheWeightChart() throws Exception {
        HealthFragment health = openPhysicalData();
        View v = health.getView();
        assertEquals("70.0", text(v, R.id.tv_weight));
        assertEquals("kg", text(v, R.id.tv_weight_unit));
        assertEquals("175.0", text(v, R.id.tv_height));
        assertEquals(View.GONE, v.findViewById(R.id.tv_height_child).getVisibility());
        // The range is BMI 18.5 to 24 at 1.75 m: 18.5 × 3.0625 = 56.656, shown as 56.66, and 24 ×
        // 3.0625 = 73.5. The progress is 70 / 3.0625 = 22.86, rounded to 22.9.
        assertEquals("56.66kg-73.5kg", text(v, R.id.tv_health_range));
        assertEquals(22.9f, health.mProgress.getProgress(), 0.001f);
        assertEquals("Healthy", health.mProgress.getDes());
        // tv_hightest shows 70.0, the least of the seeded weights, and tv_heavies shows 72.0, the
        // most.
        assertEquals("70.0", text(v, R.id.tv_hightest));
        assertEquals("72.0", text(v, R.id.tv_heavies));
        assertEquals("70.0", text(v, R.id.tv_current_weight));
        // The first chart entry is 72, the weight from eight days ago, so entries run oldest
        // first.
        assertEquals(72f, health.mChart.getData().getDataSetByIndex(1).getValues().get(0).getY(), 0f);
        AppStartTest.screenshot(health.getActivity(), "physical-data");
    }

    @Test
    public void bodyDataEditsUnitsAndSavesToTheUserAndTodaysWeight() throws Exception {
        HealthFragment health = openPhysicalData();
        click(health.getView().findViewById(R.id.tv_bim));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BIMActivity.class.getName(), intent.getComponent().getClassName());
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class, intent).setup().get();
        EditText weight = bim.findViewById(R.id.et_weight);
        assertEquals("70", weight.getText().toString());
        assertTrue(bim.mMale.isChecked());

        // Switching units converts the shown values: kg to lb, cm to feet and inches.
        click(bim.mLb);
        // 70 kg × 2.20462 = 154.32 lb, shown as 154.3; 175 cm is 68.9 inches, shown as 5 feet and
        // 8.9 inches.
        click(bim.mIn);
        assertEquals("154.3", weight.getText().toString());
        assertEquals("5", text(bim.getWindow().getDecorView(), R.id.et_in_height_fit));
        assertEquals("8.9", text(bim.getWindow().getDecorView(), R.id.et_in_height_in));
        // 160 lb is saved as 160 / 2.20462 = 72.575 kg, which the user and today's weight then
        // both hold as about 72.57.
        weight.setText("160");
        click(bim.mFemale);
        assertTrue(bim.mFemale.isChecked() && bim.mLb.isChecked() && bim.mIn.isChecked());
        // The radio buttons' check animations jump to their end before the picture.
        bim.getWindow().getDecorView().jumpDrawablesToCurrentState();
        AppStartTest.screenshot(bim, "body-data");
        // Clearing the invalidation flag first means the check after the save proves that the save
        // itself redrew the bar.
        shadowOf(health.mProgress).clearWasInvalidated();
        click(bim.findViewById(R.id.iv_save));
        assertTrue(bim.isFinishing());

        FitnessUser user = FitnessUserRepo.findByDeviceId(deviceId);
        // The female tap stores gender 0, and the two unit switches store 1 for weight and height;
        // the height stays 175 cm beneath the feet-and-inches display.
        assertEquals(72.57f, Float.parseFloat(user.getWeight()), 0.001f);
        assertEquals(0, user.getGender());
        assertEquals(1, user.getWeightUnit());
        assertEquals(1, user.getHeightUnit());
        assertEquals(175.0f, Float.parseFloat(user.getHeight()), 0.1f);
        // Today's seeded 70 kg entry now holds the new weight, so a body-data save also writes the
        // day's weight.
        assertEquals(72.57f, weightOn(0).getWeight(), 0.001f);
        // The health page shows the saved user in the new units.
        shadowOf(Looper.getMainLooper()).idle();
        View v = health.getView();
        assertEquals("160.0", text(v, R.id.tv_weight));
        assertEquals("lb", text(v, R.id.tv_weight_unit));
        assertEquals("5", text(v, R.id.tv_height));
        assertEquals("8.9", text(v, R.id.tv_height_child));
        // The BMI bar redraws with the new value.
        assertEquals(23.7f, health.mProgress.getProgress(), 0.001f);
        // The new BMI is 72.57 / 3.0625 = 23.70.
        assertTrue(shadowOf(health.mProgress).wasInvalidated());
    }

    @Test
    public void bodyDataRefusesInvalidInputWithItsMessage() throws Exception {
        // Built without an intent, unlike the tapped-through path; today's stored weight shows
        // whether anything was saved.
        BIMActivity bim = Robolectric.buildActivity(BIMActivity.class).setup().get();
        EditText weight = bim.findViewById(R.id.et_weight);
        TextView error = bim.findViewById(R.id.tv_weight_error);
        String message = app.getString(R.string.heath_data_data_error);
        // 19.5 kg is refused as it is typed: the error text appears at once, and the save that
        // follows leaves the activity open and today's weight at 70.
        weight.setText("19.5");
        assertEquals(message, error.getText().toString());
        click(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());
        assertEquals(70f, weightOn(0).getWeight(), 0f);

        // A lone "." is refused, and switching units with it does not crash.
        weight.setText(".");
        assertEquals(message, error.getText().toString());
        // Switching to lb while the field holds only "." must not throw.
        click(bim.mLb);
        // The heaviest valid weight stays valid in lb.
        click(bim.mKg);
        // 365 kg × 2.20462 = 804.69, shown as 804.7, and the error stays empty, so the lb check
        // accepts the converted upper value.
        weight.setText("365");
        click(bim.mLb);
        assertEquals("804.7", weight.getText().toString());
        assertEquals("", error.getText().toString());

        ((EditText) bim.findViewById(R.id.et_cm_height)).setText("301");
        // 301 cm is refused the same way, and save again keeps the activity open.
        assertEquals(message, text(bim.getWindow().getDecorView(), R.id.tv_height_error));
        click(bim.findViewById(R.id.iv_save));
        assertFalse(bim.isFinishing());
    }

    /**
     * click idles the looper, so the dialog's fragment transaction has already run when the dialog
     * is looked up by its tag.
     */
    private DialogFragment openAddWeight(HealthFragment health) throws Exception {
        click(health.getView().findViewById(R.id.iv_add));
        return (DialogFragment) health.getFragmentManager().findFragmentByTag("");
    }

    @Test
    public void addWeightSavesOnePerDateAndRefreshesTheChart() throws Exception {
        HealthFragment health = openPhysicalData();
        DialogFragment dialog = openAddWeight(health);
        View v = dialog.getView();
        // Pick three days ago in the month strip (today's month is shown).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -3);
        // When three days ago falls in the previous month, the strip is stepped back one month
        // first.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(v.findViewById(R.id.fl_pre_month));
        }
        RecyclerView week = v.findViewById(R.id.rv_week);
        // Positions run from the first of the month, so the 14th is position 13; scrolling and
        // then idling lets the list bind a holder there before it is tapped.
        week.scrollToPosition(day.get(Calendar.DAY_OF_MONTH) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(week.findViewHolderForAdapterPosition(day.get(Calendar.DAY_OF_MONTH) - 1).itemView);
        ((EditText) v.findViewById(R.id.et_weight)).setText("68.5");
        click(v.findViewById(R.id.tv_ok));
        // A dismissed DialogFragment has no dialog left, which shows that OK closed it.
        assertNull(dialog.getDialog());
        assertEquals(68.5f, weightOn(3).getWeight(), 0f);
        // The chart grows from five to six entries, and tv_hightest now shows 68.5, the new least
        // weight.
        assertTrue(waitFor(() -> health.mChart.getData().getDataSetByIndex(1).getEntryCount() == 6));
        assertEquals("68.5", text(health.getView(), R.id.tv_hightest));

        // Today in lb replaces today's weight (one per date) and the user's weight.
        dialog = openAddWeight(health);
        v = dialog.getView();
        // Switching to lb converts the entry: 150 lb / 2.20462 = 68.04 kg.
        click(v.findViewById(R.id.rb_lb));
        ((EditText) v.findViewById(R.id.et_weight)).setText("150");
        click(v.findViewById(R.id.tv_ok));
        // The count stays at six because today's entry is replaced, not added. The user's weight
        // takes the same value, while the page shows it in lb as 150.0.
        assertEquals(6, DayWeightRepo.loadAll().size());
        assertEquals(68.04f, weightOn(0).getWeight(), 0.001f);
        assertEquals(68.04f, Float.parseFloat(FitnessUserRepo.findByDeviceId(deviceId).getWeight()), 0.001f);
        assertEquals("150.0", text(health.getView(), R.id.tv_weight));
    }

    @Test
    public void addWeightRefusesAnEmptyOrOutOfRangeWeight() throws Exception {
        HealthFragment health = openPhysicalData();
        DialogFragment dialog = openAddWeight(health);
        View v = dialog.getView();
        // OK with an empty field shows the please-input toast; 366 then gets the range error, one
        // above the 365 that the body-data test accepts.
        click(v.findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.please_input_weight), ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_weight)).setText("366");
        click(v.findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.heath_data_data_error), ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_weight)).setText(".");
        // A lone "." survives a unit switch and is refused on OK.
        click(v.findViewById(R.id.rb_lb));
        click(v.findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.heath_data_data_error), ShadowToast.getTextOfLatestToast());
        // Nothing was saved: the five seeded weights remain and the dialog is still up.
        assertEquals(5, DayWeightRepo.loadAll().size());
        assertTrue(dialog.getDialog().isShowing());
    }
}
