/*
 * Wraps named SharedPreferences files in cached per-name instances whose reads and writes catch
 * every Throwable. getInstance maps an empty name to a default and keeps the first instance for
 * each name in a static map, so the first call's context decides the store. Reads fall back to the
 * caller's default, or to false, -1, an empty string or an empty set in the one-argument forms.
 * Writes use apply(), so they finish asynchronously and fail silently.
 */
package com.bytedance.sdk.gabadn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @Description :临时用SharedPreference
 */
public class TempSPUtils {

  /**
   * Stays null when built with a null context; every method then fails inside its try and returns
   * its fallback or does nothing.
   */
  private SharedPreferences sp;

  /**
   * A plain HashMap with no synchronization; entries are never removed, so each instance lives for
   * the whole process.
   */
  private static Map<String, TempSPUtils> SP_UTILS_MAP = new HashMap<>();

  private TempSPUtils(String spName, Context context) {
    if (context == null) return;
    // Uses the application context, so the instance does not keep a reference to the caller's
    // context.
    this.sp = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
  }

  public static TempSPUtils getInstance(String spName, Context context) {
    // Null or "" both become "tt_ad_sdk_sp", sharing one instance.
    if (TextUtils.isEmpty(spName)) spName = "tt_ad_sdk_sp";
    TempSPUtils spUtils = SP_UTILS_MAP.get(spName);
    if (spUtils == null) {
      // Only the first context given for a name is used; later contexts for that name are ignored.
      spUtils = new TempSPUtils(spName, context);
      SP_UTILS_MAP.put(spName, spUtils);
    }
    return spUtils;
  }


  public void clear() {
    try {
      sp.edit().clear().apply();
    } catch (Throwable e) {
    }
  }

  public boolean contains(String key) {
    try {
      return sp.contains(key);
    } catch (Throwable e) {
    }
    return false;

  }

  public Map<String, ?> getAll() {
    try {
      return sp.getAll();
    } catch (Throwable e) {
    }
    // Failure gives an empty immutable map rather than null.
    return Collections.emptyMap();
  }

  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public float getFloat(String key) {
    // A default of -1 means a stored -1 and a missing key look the same to the caller.
    return getFloat(key, -1);
  }

  public int getInt(String key) {
    return getInt(key, -1);
  }

  public long getLong(String key) {
    return getLong(key, -1L);
  }

  public SharedPreferences getSp() {
    return sp;
  }

  public String getString(String key) {
    try {
      // The two-argument form already catches every Throwable, so this returns the stored value or
      // "".
      return getString(key, "");
    } catch (Throwable e) {
    }
    return null;
  }

  /**
   * Returns a raw Set; the empty default is immutable.
   */
  public Set getStringSet(String key) {
    return getStringSet(key, Collections.<String>emptySet());
  }

  public void put(String key, String value) {
    try {
      // apply() updates memory at once and writes to disk in the background, so a read right after
      // sees the new value.
      sp.edit().putString(key, value).apply();
    } catch (Throwable e) {
    }
  }

  public void remove(String key) {
    try {
      sp.edit().remove(key).apply();
    } catch (Throwable e) {
    }
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    try {
      return sp.getBoolean(key, defaultValue);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public float getFloat(String key, float defaultValue) {
    try {
      return sp.getFloat(key, defaultValue);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public int getInt(String key, int defaultValue) {
    try {
      return sp.getInt(key, defaultValue);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public long getLong(String key, long defaultValue) {
    try {
      return sp.getLong(key, defaultValue);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public String getString(String key, String defaultValue) {
    try {
      return sp.getString(key, defaultValue);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public Set<String> getStringSet(String key, Set<String> defaultValue) {
    try {
      // SharedPreferences documents that the returned set must not be modified by callers.
      return sp.getStringSet(key, defaultValue);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public void put(String key, int value) {
    try {
      sp.edit().putInt(key, value).apply();
    } catch (Throwable e) {
    }
  }

  public void put(String key, long value) {
    try {
      sp.edit().putLong(key, value).apply();
    } catch (Throwable e) {
    }
  }

  public void put(String key, float value) {
    try {
      sp.edit().putFloat(key, value).apply();
    } catch (Throwable e) {
    }
  }

  public void put(String key, boolean value) {
    try {
      sp.edit().putBoolean(key, value).apply();
    } catch (Throwable e) {
    }
  }

  public void put(String key, Set<String> value) {
    try {
      sp.edit().putStringSet(key, value).apply();
    } catch (Throwable e) {
    }
  }
}
