package chest.fitness.master.workout.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static chest.fitness.master.workout.AppStartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.TestChestApplication;
import chest.fitness.master.workout.data.config.UpdateConfigStore;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.repository.AdProviderConfig;
import chest.fitness.master.workout.net.model.UpdateModel;
import chest.fitness.master.workout.service.DataService;
import chest.fitness.master.workout.util.PreferenceHelper;

import com.squareup.otto.Subscribe;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's calls to its backend, answered by the stand-in on this machine through the app's own client. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Collects every String event on the bus after registration, in order; a test clears it before
     * each phase it checks.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestChestApplication.resetBackendData();
        // DataService is created before any test posts "UPDATE_CONFIG", which each test then
        // expects to set off the fetches.
        Robolectric.buildService(DataService.class).create();
        // The test registers itself after the service, so onEvent receives the events the fetches
        // post.
        EventBus.register(this);
    }

    @After
    public void tearDown() throws Exception {
        TestChestApplication.resetBackendData();
    }

    private static void answer(String file, String json) throws Exception {
        Files.write(new File(TestChestApplication.backendData(), file).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds an upgrade answer in the backend's envelope of code, msg, count and data. The tests
     * use 200 for an accepted answer and 500 for a failed one.
     */
    private static String upgrade(int code, String latestVersion) {
        return "{\"code\":" + code + ",\"msg\":\"ok\",\"count\":1,\"data\":{\"content\":\"New\",\"force_version\":\"1\","
                + "\"latest_version\":\"" + latestVersion + "\",\"show_dialog\":true,\"path\":\"\",\"count_dialog\":0}}";
    }

    private static String adsConfig(int code, int openApp) {
        return "{\"code\":" + code + ",\"msg\":\"ok\",\"count\":1,\"data\":{\"openapp_frequency\":" + openApp
                + ",\"complete_frequency\":40,\"return_app_inter\":10}}";
    }

    /**
     * Reads the stored model and changes only these two fields before saving, so its other fields
     * stay as they were.
     */
    private static void storeUpdateConfig(String latestVersion, int countDialog) {
        UpdateModel stored = UpdateConfigStore.getUpdateConfig();
        stored.latestVersion = latestVersion;
        stored.countDialog = countDialog;
        UpdateConfigStore.saveUpdateConfig(stored);
    }

    @Test
    public void adIdsFetchedAtStartLandInThePreferences() throws Exception {
        // The ids come from the stub answers that the start-up fetch stores, so the test waits
        // until the banner id is no longer empty.
        assertTrue(waitFor(() -> !AdProviderConfig.getAdmobUnitId("all_banner").isEmpty()));
        assertEquals("ca-app-pub-0000000000000000/1", AdProviderConfig.getAdmobUnitId("all_banner"));
        assertEquals("ca-app-pub-0000000000000000/6", AdProviderConfig.getAdmobUnitId("rest_native"));
    }

    @Test
    public void updateConfigIsStoredAndShownOnlyAboveVersionThree() throws Exception {
        // A newer version resets the dialog count and asks for the update dialog.
        storeUpdateConfig("3", 2);
        // Trace: the stored latest version is 3 with a count of 2, and the answer says 5. Because
        // 5 is newer, the count must drop to 0 and "UPDATE_SHOW" must be posted.
        answer("upgrade.json", upgrade(200, "5"));
        EventBus.post("UPDATE_CONFIG");
        assertTrue(waitFor(() -> posted.contains("UPDATE_SHOW")));
        assertEquals("5", UpdateConfigStore.getUpdateConfig().latestVersion);
        assertEquals(0, UpdateConfigStore.getUpdateConfig().countDialog);

        // The same version keeps the stored count.
        storeUpdateConfig("5", 2);
        // The answer is still 5 and now matches the stored 5, so the count stays at 2 while the
        // dialog is still asked for.
        posted.clear();
        EventBus.post("UPDATE_CONFIG");
        assertTrue(waitFor(() -> posted.contains("UPDATE_SHOW")));
        assertEquals(2, UpdateConfigStore.getUpdateConfig().countDialog);

        // Version 3 is this app's own: stored, but no dialog.
        answer("upgrade.json", upgrade(200, "3"));
        posted.clear();
        EventBus.post("UPDATE_CONFIG");
        // No event marks this case, so the test waits on the stored version and only then checks
        // that no dialog was requested.
        assertTrue(waitFor(() -> "3".equals(UpdateConfigStore.getUpdateConfig().latestVersion)));
        assertFalse(posted.contains("UPDATE_SHOW"));
    }

    @Test
    public void adsConfigIsStoredAndUsed() throws Exception {
        // The ads config is served from kuy.json. Opening frequency 7 marks this answer apart from
        // the stubbed one.
        answer("kuy.json", adsConfig(200, 7));
        EventBus.post("UPDATE_CONFIG");
        assertTrue(waitFor(() -> ChestApplication.getAdConfig().openappFrequency == 7));
        assertEquals(40, ChestApplication.getAdConfig().completeFrequency);
        // The raw answer is also cached as JSON under "ADS_CONFIG".
        assertTrue(PreferenceHelper.getInstance().getString("ADS_CONFIG", "").contains("\"openapp_frequency\":7"));
    }

    @Test
    public void aFailedAnswerOrADownServerLeavesTheCachedValues() throws Exception {
        answer("kuy.json", adsConfig(200, 7));
        EventBus.post("UPDATE_CONFIG");
        assertTrue(waitFor(() -> ChestApplication.getAdConfig().openappFrequency == 7));
        String cachedAds = PreferenceHelper.getInstance().getString("ADS_CONFIG", "");
        String cachedUpdate = PreferenceHelper.getInstance().getString("UPDATE_CONFIG", "");

        // Both answers now carry code 500. waitFor returning false means the value stayed at 7 for
        // the whole wait.
        answer("kuy.json", adsConfig(500, 1));
        answer("upgrade.json", upgrade(500, "9"));
        EventBus.post("UPDATE_CONFIG");
        assertFalse(waitFor(() -> ChestApplication.getAdConfig().openappFrequency != 7));

        // With the server stopped, even a code 200 answer of 1 cannot arrive. The restart in the
        // finally block keeps the server up for the following tests.
        TestChestApplication.setBackendUp(false);
        try {
            answer("kuy.json", adsConfig(200, 1));
            EventBus.post("UPDATE_CONFIG");
            assertFalse(waitFor(() -> ChestApplication.getAdConfig().openappFrequency != 7));
        } finally {
            TestChestApplication.setBackendUp(true);
        }
        // Neither failure case may overwrite the preferences cached from the first answer.
        assertEquals(cachedAds, PreferenceHelper.getInstance().getString("ADS_CONFIG", ""));
        assertEquals(cachedUpdate, PreferenceHelper.getInstance().getString("UPDATE_CONFIG", ""));
    }
}
