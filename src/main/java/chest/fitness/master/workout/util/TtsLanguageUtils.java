package chest.fitness.master.workout.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;
import android.support.annotation.StringRes;

import chest.fitness.master.workout.ChestApplication;

import java.util.Locale;

/**
 * The speech language. TtsManager speaks in the app's language when the engine supports it and
 * stores the answer as KEY_LANGUAGE_TTS_ISENABLE; otherwise it speaks English, and the spoken texts
 * are then taken in English too.
 */
public final class TtsLanguageUtils {

    private static final String GOOGLE_TTS = "com.google.tts";

    private TtsLanguageUtils() {
    }

    /** Whether the Google speech engine is installed. */
    public static boolean isTtsInstalled() {
        return DeviceUtils.isPackageInstalled(ChestApplication.getInstance(), GOOGLE_TTS);
    }

    /**
     * Gives the app the system's current language, so that its texts and the next speech engine
     * start (which reads the app's language) follow a language change.
     */
    public static void applySystemLanguage() {
        Resources resources = ChestApplication.getInstance().getResources();
        // The configuration is copied so that the resources' own object is not changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Resources.getSystem() carries the device's language, not the language currently set on
        // the app.
        configuration.setLocale(Resources.getSystem().getConfiguration().locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isEnglishDevice() {
        Locale locale = ChestApplication.getInstance().getResources().getConfiguration().locale;
        // Only the language is compared, so every English region counts as English.
        return Locale.ENGLISH.getLanguage().equals(locale.getLanguage());
    }

    /** The text in the language the engine speaks: the app's, or English when it fell back. */
    public static String getLocalizedString(@StringRes int resId) {
        Context app = ChestApplication.getInstance();
        // The default is true, so the app's language is assumed until the engine check has stored
        // an answer.
        boolean appLanguageSpoken = PreferenceHelper.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
        // On an English device the app's strings are already English, so no second context is
        // needed.
        if (appLanguageSpoken || isEnglishDevice()) {
            return app.getString(resId);
        }
        Configuration english = new Configuration(app.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        // A configuration context resolves this one string in English without changing the app's
        // own language.
        return app.createConfigurationContext(english).getString(resId);
    }

    /** The store page of the Google speech engine, to install it or its languages. */
    public static void openTtsDownloadPage(Context context) {
        IntentUtils.openAppInStore("com.google.android.tts");
    }

    /** The engine's screen that installs voice data. */
    public static void openVoiceDataInstall(Context context) {
        Analytics.start(context, new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
    }

    /** The system's text-to-speech settings. */
    public static void openTtsSettings(Context context) {
        Analytics.start(context, new Intent("com.android.settings.TTS_SETTINGS"));
    }
}
