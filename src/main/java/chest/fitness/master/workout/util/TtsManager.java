/*
 * A single shared listener for the initialisation of a TextToSpeechBeta engine held in the public
 * tts field. Callers assign tts, register this object as its init listener and set callback.
 * onInit then picks an engine, tries the app's locale and reports the outcome once through
 * callback. Whether the locale worked is saved as the preference KEY_LANGUAGE_TTS_ISENABLE.
 */
package chest.fitness.master.workout.util;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsManager implements com.google.tts.TextToSpeechBeta.OnInitListener {
    private static TtsManager instance = new TtsManager();

    /**
     * 语音类
     */
    public com.google.tts.TextToSpeechBeta tts;


    public static TtsManager getInstance() {
        return instance;
    }

    private TtsManager() {
    }

    public static interface TtsCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * Optional: every report in onInit is skipped when it is null. There is only one slot, so a
     * later assignment replaces an earlier listener.
     */
    public TtsCallback callback;


    /**
     * Init callback; SUCCESS is the only success path.
     */
    @Override
    public final void onInit(int status, int version) {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // If tts is still null, no engine object was stored here, and that counts as a failure.
        if (tts == null) {
            Logger.logDebugPair("TTSManager", "====onError=======>>>1:");
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            if (status == TextToSpeech.SUCCESS) {
                String engName = "com.svox.pico"; // 默认的TTS：com.svox.pico // 如果本地安装了TTS，使用本地TTS：com.google.tts
                try {
                    if (TtsLanguageUtils.isTtsInstalled()) {
                        engName = "com.google.tts";
                    }
                    if (tts != null) {
                        tts.setEngineByPackageName(engName);
                    }
                    int languageResult = tts.setLanguage(chest.fitness.master.workout.ChestApplication.getInstance().getResources().getConfiguration().locale);
                    // If the data for the app's locale is missing or the locale is not supported,
                    // the engine falls back to English but still reports success, with the
                    // preference set to false. Any other result stores true.
                    if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                        tts.setLanguage(Locale.ENGLISH);
                        prefs.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
                    } else {
                        prefs.putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
                    }
                    Logger.logDebugPair("TTSManager", "====onFinish=======>>>1:");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    // Any exception while choosing the engine or language ends in onFailure
                    // instead of onSuccess.
                    Logger.logDebugPair("TTSManager", "====onError=======>>>2:");
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            } else {
                Logger.logDebugPair("TTSManager", "====onError=======>>>3:");
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }
    }

}
