// Stand-in for the B4A AppCompat preferences library: PreferenceManagerWrapper over the app's default SharedPreferences.
package de.amberhome.preferences;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

// A list is kept as its JSON text under its key; a second file marks which keys hold lists.
public class PreferenceManagerWrapper {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
    }

    private static SharedPreferences lists() {
        return BA.applicationContext.getSharedPreferences(BA.applicationContext.getPackageName() + "_lists", 0);
    }

    private static Object raw(String key) {
        return prefs().getAll().get(key);
    }

    private static void put(String key, Object v) {
        SharedPreferences.Editor e = prefs().edit();
        if (v instanceof Boolean) e.putBoolean(key, (Boolean) v);
        else if (v instanceof Integer) e.putInt(key, (Integer) v);
        else if (v instanceof Long) e.putLong(key, (Long) v);
        else e.putString(key, (String) v);
        e.apply();
        lists().edit().remove(key).apply();
    }

    public String GetString(String key) {
        Object v = raw(key);
        return v == null ? "" : String.valueOf(v);
    }

    public void SetString(String key, String value) {
        put(key, value);
    }

    public boolean GetBoolean(String key) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(String.valueOf(v));
    }

    public void SetBoolean(String key, boolean value) {
        put(key, value);
    }

    public int GetInt(String key) {
        return (int) GetLong2(key, 0);
    }

    public void SetInt(String key, int value) {
        put(key, value);
    }

    public long GetLong2(String key, long defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v == null) return defaultValue;
        try {
            return (long) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void SetLong(String key, long value) {
        put(key, value);
    }

    public void SetList(String key, List list) {
        JSONArray a = new JSONArray();
        for (Object o : list.getObject()) {
            if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
            a.put(o instanceof java.util.Map ? new JSONObject((java.util.Map<?, ?>) o) : o);
        }
        put(key, a.toString());
        lists().edit().putBoolean(key, true).apply();
    }

    // Every stored entry; a list comes back as a java.util.List whose maps are JSON text.
    public Map GetAll() {
        Map m = new Map();
        m.Initialize();
        SharedPreferences marks = lists();
        for (java.util.Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            Object v = e.getValue();
            if (marks.contains(e.getKey()) && v instanceof String) {
                try {
                    JSONArray a = new JSONArray((String) v);
                    ArrayList<Object> l = new ArrayList<Object>();
                    for (int i = 0; i < a.length(); i++) {
                        Object o = a.get(i);
                        l.add(o == JSONObject.NULL ? null : o instanceof JSONObject || o instanceof JSONArray ? o.toString() : o);
                    }
                    v = l;
                } catch (JSONException ex) {
                    // not a list after all: keep the text
                }
            }
            m.Put(e.getKey(), v);
        }
        return m;
    }
}
