/*
 * Drives the settings part of the app through Robolectric: each test opens real activities, taps
 * views by id, runs the main looper, then checks either the next started activity's intent or what
 * the repositories hold afterwards. The seed step and the helpers click, open and next set the
 * rhythm: a click only counts after the looper idles, and next pops started intents in order, so
 * tests clear that queue before the tap they mean to check.
 */
package chest.fitness.master.workout.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import chest.fitness.master.workout.AppStartTest;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.data.repository.ReminderClassRepo;
import chest.fitness.master.workout.data.repository.ReminderDetailRepo;
import chest.fitness.master.workout.data.repository.VitalityRecordRepo;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.recyclerview.view.EmptyView;
import chest.fitness.master.workout.service.InitService;
import chest.fitness.master.workout.ui.main.MainActivity;
import chest.fitness.master.workout.ui.setting.adapter.ReminderAdapter;
import chest.fitness.master.workout.ui.setting.dialog.TTSDialog;
import chest.fitness.master.workout.ui.setting.wight.TimePickFragment;
import chest.fitness.master.workout.util.TtsManager;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Settings, voice options and reminders, editing a reminder, about us, growth records and profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingJobsTest {

    /**
     * The Robolectric application of the running test, set in seed; its shadow queues the services
     * and activities the code starts.
     */
    private Application app;

    /** The app's own start seeds the user and reminder 1 (20:00, seven checked days). */
    @Before
    public void seed() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric only queues a started service and does not run it, so taking its intent and
        // calling handleIntent runs the seeding here, before any test step.
        Intent init = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(InitService.class, init).create().handleIntent();
        // The start may also queue activities; clearing them means a test's first next() sees only
        // what that test started.
        shadowOf(app).clearNextStartedActivities();
        try {  // ButterKnife's click guard is static; a test that ended between clicks leaves it shut
            // Reflection reaches the static flag directly; if it stayed false, this test's first
            // performClick would be ignored and the asserts after it would fail.
            java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field means the guard can't be reopened, so setup fails at once instead of
            // clicks failing quietly later.
            throw new IllegalStateException(e);
        }
        // Across these tests "3" leaves about-us showing its latest-version text and "9" marks a
        // newer version, so this makes the no-update state the default.
        newVersion("3");  // PreferenceHelper keeps the preferences of an earlier test's application
    }

    /** A user's tap: the click, then the main looper runs what it posted. */
    private static void click(Activity activity, int id) {
        // Searches from the decor view, so an id anywhere in the activity's window is found.
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        // findViewById gives null for an id not in this tree, so a wrong root ends in a
        // NullPointerException here.
        root.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks that are due on the paused main looper; delayed ones stay queued until
        // the clock advances.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible; the idle after it
        // lets tasks posted during those steps run before the test reads views.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private Intent next(Class<?> expected) {
        // Pops the oldest started activity; with none queued the result is null and the next line
        // throws, so each call needs one pending start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void newVersion(String latest) {
        // Rewrites the stored update config, changing only its latest version and keeping its
        // other fields.
        UpdateModel config = UpdateConfigStore.getUpdateConfig();
        config.latestVersion = latest;
        UpdateConfigStore.saveUpdateConfig(config);
    }

    @Test
    public void drawerOpensSettingsAndItsRowsOpenTheirScreens() throws Exception {
        // Stored before the main screen opens, so the settings screen reads the newer version and
        // shows its badge.
        newVersion("9");
        MainActivity main = open(MainActivity.class, null);
        // Drops whatever the main screen started while opening, so next() below sees the settings
        // launch from the tap.
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.tv_setting);
        // The started intent itself opens the settings screen, so it runs with the extras the tap
        // gave it.
        SettingActivity setting = open(SettingActivity.class, next(SettingActivity.class));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.iv_new).getVisibility());
        AppStartTest.screenshot(setting, "settings");

        click(setting, R.id.ll_voice_option);
        next(OptionVoiceActivity.class);
        click(setting, R.id.ll_about_us);
        next(AboutUsActivity.class);
        click(setting, R.id.ll_share);
        // Share starts a chooser, not the send intent; the send intent rides in its EXTRA_INTENT
        // extra and carries plain text.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        click(setting, R.id.ll_rate_us);
        // Rate us opens the store page through a market URI with the app's own package.
        assertEquals("market://details?id=chest.fitness.master.workout",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void voiceOptionsListSwitchesOpensAndSpeaks() throws Exception {
        OptionVoiceActivity voice = open(OptionVoiceActivity.class, null);
        AppStartTest.screenshot(voice, "voice-options");
        RecyclerView list = voice.findViewById(R.id.rv_reminders);
        // Measuring and laying out the list at 1080 by 1920 makes it create its rows; without
        // this, getChildAt(0) below would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only reminder 1 from the seed exists, so there is one row.
        assertEquals(1, list.getAdapter().getItemCount());

        // The row's switch turns reminder 1 off; turning it on again with no day checked checks all seven.
        for (ReminderDetail detail : ReminderDetailRepo.loadByReminderId(1L)) {
            // Unchecking every day first makes the second switch tap take the branch for a
            // reminder with no day checked.
            detail.setIsChecked(false);
            ReminderDetailRepo.getDao().update(detail);
        }
        View row = list.getChildAt(0);
        click(row, R.id.reminder_switch);
        assertFalse(ReminderClassRepo.findById(1L).getIsChecked());
        click(row, R.id.reminder_switch);
        assertTrue(ReminderClassRepo.findById(1L).getIsChecked());
        for (ReminderDetail detail : ReminderDetailRepo.loadByReminderId(1L)) {
            assertTrue(detail.getIsChecked());
        }
        // A row bound again to a reminder that is off leaves the one it showed before as it was.
        ReminderClass on = new ReminderClass();
        on.setIsChecked(true);
        ReminderClass off = new ReminderClass();
        off.setIsChecked(false);
        // A fresh adapter with one holder bound twice, first to the on reminder and then to the
        // off one, acts as a recycled row; the rebinding must not write the off state into the
        // earlier reminder.
        ReminderAdapter rows = new ReminderAdapter();
        rows.setReminders(Arrays.asList(on, off));
        RecyclerView.ViewHolder recycled = rows.onCreateViewHolder(list, 0);
        rows.onBindViewHolder(recycled, 0);
        rows.onBindViewHolder(recycled, 1);
        assertTrue(on.getIsChecked());

        // Tapping the row body, not its switch, opens the editor with the reminder's id; the add
        // button below passes -1 for a new reminder.
        row.performClick();
        idle();
        assertEquals(1L, next(WRemindActivity.class).getLongExtra("KEY_REMINDER_ID", 0L));
        click(voice, R.id.ll_add_reminder);
        assertEquals(-1L, next(WRemindActivity.class).getLongExtra("KEY_REMINDER_ID", 0L));

        // Test voice: the line is spoken once the engine is up; without the Google engine the TTS dialog
        // offers the install page or the speech settings.
        click(voice, R.id.ll_test_voice);
        idle();
        TextToSpeech tts = TtsManager.getInstance().tts;
        // Robolectric's TextToSpeech never calls its init listener by itself, so the test reports
        // SUCCESS; only then is the waiting line spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);  // the engine comes up
        idle();
        assertEquals(voice.getString(R.string.personal_test_voice), shadowOf(tts).getLastSpokenText());
        TTSDialog dialog = null;
        // The dialog is found among the activity's fragments by type, as the test holds no
        // reference to it.
        for (Fragment f : ((FragmentActivity) voice).getSupportFragmentManager().getFragments()) {
            if (f instanceof TTSDialog) dialog = (TTSDialog) f;
        }
        assertNotNull(dialog);
        View content = dialog.getDialog().getWindow().getDecorView();
        // Here the cancel button is the speech-settings choice: it starts an intent with the
        // system's TTS settings action.
        click(content, R.id.personal_dialog_cancel);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void newReminderIsSavedWithSevenDaysThenEditedThenDeletedWhole() throws Exception {
        // An id of -1 opens the editor for a new reminder.
        Intent intent = new Intent(app, WRemindActivity.class).putExtra("KEY_REMINDER_ID", -1L);
        WRemindActivity edit = open(WRemindActivity.class, intent);
        click(edit, R.id.ll_time);
        idle();
        // The time picker is the editor's only fragment at this point, so it is first in the list.
        TimePickFragment picker = (TimePickFragment) edit.getSupportFragmentManager().getFragments().get(0);
        View pickerView = picker.getDialog().getWindow().getDecorView();
        ((WheelPicker) pickerView.findViewById(R.id.wheel_hour)).setSelectedItemPosition(7);
        ((WheelPicker) pickerView.findViewById(R.id.wheel_minute)).setSelectedItemPosition(5);
        // OK takes wheel positions 7 and 5 as hour and minute, shown zero-padded as 07:05.
        click(pickerView, R.id.tv_ok);
        idle();
        assertEquals("07:05", ((TextView) edit.findViewById(R.id.tv_time)).getText().toString());
        // A new reminder starts with all seven days checked, so this tap unchecks Monday, the day
        // stored as weekday 1, as the loop below shows.
        click(edit, R.id.cb_monday);
        // The third course choice is stored as course id 2.
        click(edit, R.id.select_three_tv);
        AppStartTest.screenshot(edit, "edit-reminder");
        click(edit, R.id.tv_save);
        assertTrue(edit.isFinishing());

        List<ReminderClass> reminders = ReminderClassRepo.loadAll();
        assertEquals(2, reminders.size());
        // Reminder 1 from the seed comes first, then the new one.
        ReminderClass saved = reminders.get(1);
        assertEquals(7, saved.getHour());
        assertEquals(5, saved.getMinute());
        assertEquals(2, saved.getCourseId());
        List<ReminderDetail> details = ReminderDetailRepo.loadByReminderId(saved.getId());
        assertEquals(7, details.size());
        for (ReminderDetail d : details) {
            assertEquals(7, d.getHour());
            assertEquals(2, d.getCourseId());
            // Worked case: weekday 1 was unchecked, so it alone reads false and the other six read
            // true.
            assertEquals(d.getWeekday() != 1, d.getIsChecked());
        }

        // Editing: unchecking every day saves the reminder turned off.
        intent = new Intent(app, WRemindActivity.class).putExtra("KEY_REMINDER_ID", saved.getId());
        edit = open(WRemindActivity.class, intent);
        // Monday is already off, so unchecking the other six leaves no day checked.
        for (int id : new int[]{R.id.cb_sunday, R.id.cb_tuesday, R.id.cb_wednesday, R.id.cb_thursday,
                R.id.cb_friday, R.id.cb_saturday}) {
            click(edit, id);
        }
        click(edit, R.id.tv_save);
        assertFalse(ReminderClassRepo.findById(saved.getId()).getIsChecked());
        for (ReminderDetail d : ReminderDetailRepo.loadByReminderId(saved.getId())) {
            assertFalse(d.getIsChecked());
        }

        // Deleting removes the reminder and all seven of its rows; reminder 1 keeps its own.
        edit = open(WRemindActivity.class, intent);
        click(edit, R.id.iv_delete);
        assertEquals(1, ReminderClassRepo.loadAll().size());
        assertEquals(0, ReminderDetailRepo.loadByReminderId(saved.getId()).size());
        // Seven detail rows remain in all, which are reminder 1's seven days.
        assertEquals(7, ReminderDetailRepo.loadAll().size());
    }

    @Test
    public void aboutUsShowsVersionAndNewVersionState() throws Exception {
        // With the version set to 3 in seed, the screen shows its latest-version text.
        AboutUsActivity about = open(AboutUsActivity.class, null);
        TextView state = about.findViewById(R.id.tv_new_version);
        assertEquals(about.getString(R.string.about_latest), state.getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().length() > 0);
        // After 9 is stored, a freshly opened screen shows the update title instead, so the state
        // is read when the screen opens.
        newVersion("9");
        about = open(AboutUsActivity.class, null);
        state = about.findViewById(R.id.tv_new_version);
        assertEquals(about.getString(R.string.update_dialog_title), state.getText().toString());
        AppStartTest.screenshot(about, "about-us");
    }

    @Test
    public void growthRecordsNewestFirstTwentyAtATimeAndProfile() throws Exception {
        GrowthRecordingActivity empty = open(GrowthRecordingActivity.class, null);
        // With no records stored the first page is empty and the empty view shows.
        waitFor(empty, R.id.empty_view);
        new EmptyView(empty).setEmptyType(0);  // made in code, it has its image and title too

        for (int i = 0; i < 25; i++) {
            // Record i is dated i minutes after the epoch and titled r plus i, so r24 is the
            // newest.
            VitalityRecordRepo.getDao().insert(new VitalityRecord(null, new Date(i * 60000L), i, "r" + i, 5));
        }
        GrowthRecordingActivity growth = open(GrowthRecordingActivity.class, null);
        RecyclerView list = waitFor(growth, R.id.rv_records);
        // Only the first page of 20 is loaded, and the empty view hides once rows exist.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, growth.findViewById(R.id.empty_view).getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Newest first: the top row is r24, the record with the latest date.
        assertEquals("r24", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Scrolling far past the end reaches the last row, which loads the next page with the
        // remaining 5, making 25.
        list.scrollBy(0, 100000);
        AppStartTest.waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(25, list.getAdapter().getItemCount());

        newVersion("9");
        MainActivity main = open(MainActivity.class, null);
        shadowOf(app).clearNextStartedActivities();
        // The total figure on the main screen opens the profile.
        click(main, R.id.tv_total);
        ProfileActivity profile = open(ProfileActivity.class, next(ProfileActivity.class));
        // With version 9 stored, the profile shows the new-version badge too.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_new).getVisibility());
        assertTrue(((TextView) profile.findViewById(R.id.tv_level)).getText().length() > 0);
        click(profile, R.id.ll_growth_record);
        next(GrowthRecordingActivity.class);
    }

    /** Waits (bounded) for the first page: the view with the given id shows. */
    private static <V extends View> V waitFor(Activity activity, int id) throws Exception {
        // The view is looked up once; the wait then polls its visibility and that of the loading
        // bar.
        V view = activity.findViewById(id);
        AppStartTest.waitFor(() -> view.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE);
        // The wait is bounded and its result is ignored, so these asserts are what fail the test
        // if the first page never finished loading.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());
        return view;
    }
}
