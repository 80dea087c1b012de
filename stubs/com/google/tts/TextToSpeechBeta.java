// Stand-in for the TTS library's com.google.tts.TextToSpeechBeta, which no registry serves.
// It is the platform's TextToSpeech; its init listener also gets the version of the engine in use.
package com.google.tts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;

public class TextToSpeechBeta extends TextToSpeech {
    private String requestedEngine;

    public TextToSpeechBeta(Context context, OnInitListener listener) {
        this(context, new InitRelay(context, listener));
    }

    private TextToSpeechBeta(Context context, InitRelay relay) {
        super(context, relay);
        relay.tts = this;
    }

    /**
     * Choosing an engine binds it anew, and the init listener runs again. A listener that asks for the
     * same engine there is answered at once, so the two do not call each other forever.
     */
    @Override
    public int setEngineByPackageName(String enginePackageName) {
        if (enginePackageName.equals(requestedEngine)) return SUCCESS;
        requestedEngine = enginePackageName;
        return super.setEngineByPackageName(enginePackageName);
    }

    public interface OnInitListener {
        void onInit(int status, int version);
    }

    private static final class InitRelay implements TextToSpeech.OnInitListener {
        private final Context context;
        private final OnInitListener listener;
        private TextToSpeechBeta tts;

        InitRelay(Context context, OnInitListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onInit(int status) {
            if (listener != null) listener.onInit(status, engineVersion());
        }

        /** The version code of the engine package in use, 0 when it is not known. */
        private int engineVersion() {
            String engine = tts == null ? null : tts.getCurrentEngine();
            if (engine == null) return 0;
            try {
                return context.getPackageManager().getPackageInfo(engine, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
