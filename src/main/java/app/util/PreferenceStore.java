/*
 * Base store that turns string-resource ids into SharedPreferences keys and reads or writes typed
 * values. Most accessors take an optional SharedPreferences argument: resolvePreferences uses the
 * first one passed, or else the file opened in the constructor.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {
    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.context = context.getApplicationContext();

        // A null or empty name falls back to the package name plus "_preferences", the same name
        // Android uses for default shared preferences.
        this.preferences = this.context.getSharedPreferences(TextUtils.isEmpty(name) ?
                this.context.getPackageName() + "_preferences" : name, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(int keyId, boolean defValue) {
        String key = resolveKey(keyId);
        // Wrapping the store's own file in an array means this method always reads the
        // constructor's file. A ClassCastException, which is thrown when the key holds another
        // type, yields the default.
        SharedPreferences[] pref = {preferences};

        try {
            return resolvePreferences(pref).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public final int getInt(int keyId, int defValue, SharedPreferences... pref) {
        String key = resolveKey(keyId);

        try {
            return resolvePreferences(pref).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }


    public final String getString(int keyId, String defValue, SharedPreferences... pref) {
        String key = resolveKey(keyId);
        // Unlike getBoolean and getInt, a value of another type under the key is not caught here,
        // so the ClassCastException reaches the caller.
        return resolvePreferences(pref).getString(key, defValue);
    }

    public final SharedPreferences resolvePreferences(SharedPreferences... pref) {
        return pref.length > 0 ? pref[0] : preferences;
    }

    public final String resolveKey(int keyId) {
        return context.getString(keyId);
    }


    public final void putBoolean(int keyId, boolean val, SharedPreferences... pref) {
        String key = resolveKey(keyId);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after the put sees the new value.
        resolvePreferences(pref).edit().putBoolean(key, val).apply();
    }



    public final void putInt(int keyId, int val, SharedPreferences... pref) {
        String key = resolveKey(keyId);
        resolvePreferences(pref).edit().putInt(key, val).apply();
    }

    public final void putString(int keyId, String val, SharedPreferences... pref) {
        String key = resolveKey(keyId);
        resolvePreferences(pref).edit().putString(key, val).apply();
    }


}
