/*
 * A thin wrapper that stores long values in SharedPreferences; setPrefs must run before putLong or
 * getLong, since both use the field directly.
 */
package com.ralmeza.common.prefs;

import android.content.SharedPreferences;

public class PrefsStore {
    protected SharedPreferences prefs;

    public PrefsStore(){

    }

    protected void setPrefs(SharedPreferences prefs){
        this.prefs = prefs;
    }

    public void putLong(String name, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(name, value);
        // commit writes synchronously, so the value is persisted when putLong returns.
        editor.commit();
    }

    public Long getLong(String name, long defValue) {
        return prefs.getLong(name, defValue);
    }
}
