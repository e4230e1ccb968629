/*
 * Serves the "vm_shrink_v330" setting as a VmShrinkModel. getModel reports an exposure, then
 * returns the cached model or parses the JSON string held in the injected SettingsStorage with
 * Gson. updateSettings copies the key's value from a SettingsResponse into that storage and drops
 * the cached object so the next getModel parses afresh. It then stores the raw response text in
 * SettingsSpStore. With a null response, it first tries to obtain one locally, controlled by a
 * version number kept for this key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.config.model.VmShrinkModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IVmShrinkV330Config$$Impl implements IVmShrinkV330Config {
  /**
   * Compared with the version stored under "vm_shrink_v330_" plus the interface's class name. On a
   * difference, updateSettings creates a response and saves this value, so a later null-response
   * call can match.
   */
  private static final int VERSION = -1102230392;

  /**
   * One static Gson instance is enough because Gson is thread-safe.
   */
  private static final Gson GSON = new Gson();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(final Class<T> type) {
      return null;
    }
  };

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Parsed model per storage key. getModel adds it after a non-null parse, and updateSettings
   * removes it whenever a new string is written.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  /**
   * A null storage makes getModel return null and makes updateSettings write nothing.
   */
  private SettingsStorage mStorage = null;

  private ExposedSettingsManager mExposedManager = null;

  /**
   * Looked up once and may be null, so each report checks it.
   */
  private IEnsure iEnsure = null;

  /**
   * The storage is kept as passed, null included; the manager and reporter come from process-wide
   * lookups.
   */
  public IVmShrinkV330Config$$Impl(SettingsStorage storage) {
    mStorage=storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
    iEnsure = ServiceLocator.get(IEnsure.class);
  }

  @Override
  public VmShrinkModel getModel() {
    // Logged ahead of the cache check, so every call counts, even when the result is null.
    mExposedManager.expose("vm_shrink_v330");
    VmShrinkModel result = null;
    // Only non-null parses are cached, so a hit always means a successful earlier parse.
    if (mCachedSettings.containsKey("vm_shrink_v330")) {
      result = (VmShrinkModel) mCachedSettings.get("vm_shrink_v330");
    } else {
      if (mStorage!=null && mStorage.contains("vm_shrink_v330")) {
        final String value = mStorage.getString("vm_shrink_v330");
        // A malformed string makes Gson throw; the trace is printed and null returned uncached, so
        // parsing repeats on every call until the string is replaced.
        try {
          Type type = new TypeToken<VmShrinkModel>(){}.getType();
          // The stored JSON literal null gives null without throwing, just like a missing key.
          result = GSON.fromJson(value, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (result != null) {
        mCachedSettings.put("vm_shrink_v330", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    // Source of the version compared below and target of the raw response text saved at the end.
    final SettingsSpStore store = SettingsSpStore.getInstance(AppContextHolder.getContext());
    // A null argument means no data arrived; the code below tries to make a response, and with
    // none it writes nothing.
    if (null == response) {
      if (VERSION != store.getVersion("vm_shrink_v330_" + IVmShrinkV330Config.class.getName())) {
        response = SettingsJsonHelper.parse("");
        try {
          // oneSpEnabled limits the version write to when parsing produced a response; without it
          // the write always happens.
          if (mExposedManager.oneSpEnabled) {
            if (null != response) {
              store.putVersion("vm_shrink_v330_" + IVmShrinkV330Config.class.getName(), VERSION);
            }
          } else {
            store.putVersion("vm_shrink_v330_" + IVmShrinkV330Config.class.getName(), VERSION);
          }
        } catch (Throwable ex) {
          // Runs when the flag read or version write threw: the version is written again if a
          // response exists, and the error is reported, not rethrown, so the write section still
          // runs.
          if (null != response) {
            store.putVersion("vm_shrink_v330_" + IVmShrinkV330Config.class.getName(), VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
          }
        }
      } else if (store.getString("vm_shrink_v330_" + IVmShrinkV330Config.class.getName(), "")) {
        response = SettingsJsonHelper.parse("");
      } else {
        // Fallback: load from the delegate when the one-sp store has no entry for this key
        try {
          if (null == response) {
            // Any other state leaves response null, skipping the final writes.
            if (mExposedManager.oneSpEnabled && !store.contains("vm_shrink_v330_" + IVmShrinkV330Config.class.getName())) {
              final SettingsDelegate settingsDelegate = SettingsDelegate.getInstance(AppContextHolder.getContext());
              response = settingsDelegate.fetch("");
              // Clear the store's flag for this key after the fallback load
              store.remove("vm_shrink_v330_" + IVmShrinkV330Config.class.getName());
            }
          }
        } catch (Throwable ex) {
          // Delegate failures are reported and swallowed; response keeps any value set before the
          // failure.
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // Both a response and a storage must exist, or even the SettingsSpStore save is skipped.
    if (response != null && mStorage!=null) {
      JSONObject object = response.json;
      if (object != null) {
        // Without the key, the stored string and cache stay as they were. optString renders a
        // nested object as JSON text for getModel to parse.
        if (object.has("vm_shrink_v330")) {
          mStorage.putString("vm_shrink_v330", object.optString("vm_shrink_v330"));
          // Eviction after the put ensures the next getModel parses the new string.
          mCachedSettings.remove("vm_shrink_v330");
        }
      }
      mStorage.apply();
      String rawJson = response.rawJson;
      // Stored under the versioned key used in the version check, whether or not the JSON
      // contained this setting.
      SettingsJsonHelper.save(store.prefs, "vm_shrink_v330_" + IVmShrinkV330Config.class.getName(), rawJson);
    }
  }
}
