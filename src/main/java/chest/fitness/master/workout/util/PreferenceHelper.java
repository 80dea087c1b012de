/*
 * A process-wide wrapper over one private SharedPreferences file that opens the file on first use
 * and reads or writes single typed values. Every accessor is synchronized and calls ensureInit
 * first. As a result, the file and its one shared Editor are created once, and each put is written
 * with commit before the call returns.
 */
package chest.fitness.master.workout.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
	private static final PreferenceHelper INSTANCE = new PreferenceHelper();

	private SharedPreferences preferences;

	private SharedPreferences.Editor editor;

	public static PreferenceHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Every accessor calls this while holding the instance lock. It needs
	 * ChestApplication.getInstance() to be set.
	 */
	private void ensureInit() {
		if (preferences == null) {
			preferences = chest.fitness.master.workout.ChestApplication.getInstance().getSharedPreferences("chest.fitness.master.workout",
					Context.MODE_PRIVATE);
			editor = preferences.edit();
		}
	}

	/**
	 * Returns defaultValue when the key is absent. If the key was stored under a different type,
	 * SharedPreferences throws ClassCastException.
	 */
	public final synchronized int getInt(String key, int defaultValue) {
		ensureInit();
		return preferences.getInt(key, defaultValue);
	}

	public final synchronized long getLong(String key, long defaultValue) {
		ensureInit();
		return preferences.getLong(key, defaultValue);
	}

	public final synchronized String getString(String key, String defaultValue) {
		ensureInit();
		return preferences.getString(key, defaultValue);
	}

	public final synchronized boolean getBoolean(String key, boolean defaultValue) {
		ensureInit();
		return preferences.getBoolean(key, defaultValue);
	}

	public final synchronized void putInt(String key, int value) {
		ensureInit();
		editor.putInt(key, value);
		// commit writes to disk synchronously on the calling thread, and its success result is
		// dropped.
		editor.commit();
	}

	public final synchronized void putLong(String key, long value) {
		ensureInit();
		editor.putLong(key, value);
		editor.commit();
	}

	public final synchronized void putString(String key, String value) {
		ensureInit();
		editor.putString(key, value);
		editor.commit();
	}

	public final synchronized void putBoolean(String key, boolean value) {
		ensureInit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
