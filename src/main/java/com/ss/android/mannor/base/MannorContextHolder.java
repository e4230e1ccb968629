/*
 * Holds the shared state of one ad rendering session: the package's context, ad data, containers
 * and host bridge, plus string-keyed maps of component data, relations, components, lifecycles and
 * tracking rules. init copies these from a MannorPackage, numbers each component in map order and
 * parses its atp_config into trackConfig, either directly through Gson or through a callback for
 * compressed rules. Other code reads the state through getters and lookups such as getComponent,
 * getLifecycle and hasTrackConfig, and can replace any part through setters. clear drops views and
 * context, empties the maps in place and sets the isCleared flag.
 */
package com.ss.android.mannor.base;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.atm.api.AtmSDK;
import com.bytedance.ies.android.loki_api.Loki;
import com.bytedance.ies.android.loki_api.event.ILokiBus;
import com.bytedance.ies.android.loki_api.model.ResourceConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.mannor.api.MannorPackage;
import com.ss.android.mannor.api.bridgecontext.MannorHostBridge;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.api.component.model.MannorComponentElement;
import com.ss.android.mannor.api.hybridmonitor.MannorHybridConfig;
import com.ss.android.mannor.api.layout.ILayoutAnchorViewProvider;
import com.ss.android.mannor.api.lifecycle.IMannorComponentLifeCycle;
import com.ss.android.mannor.utils.ATMALog;
import com.ss.android.mannor_data.model.AdData;
import com.ss.android.mannor_data.model.ComponentData;
import com.ss.android.mannor_data.model.ComponentRelation;
import com.ss.android.mannor_data.model.StyleTemplate;
import com.ss.android.mannor_data.model.styletemplatemodel.CustomData;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.anim.utils.BookMallAnimUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MannorContextHolder {
    private AdData adData;
    private ILayoutAnchorViewProvider anchorViewProvider;
    private String logExtra;
    private String scene;
    private MannorComponentElement mannorComponentElement;
    private ILokiBus lokiBusDelegate;
    private ResourceConfig defaultResConfig;
    private Map<String, ? extends Map<String, ? extends Object>> globalPropsMap;
    private MannorHybridConfig hybridConfig;
    /**
     * Starts as true, but init overwrites it with null when given no package, and otherwise with
     * the package's value boxed as a Boolean.
     */
    private Boolean allowDestroyWhenDowngradeOccurs = true;
    private Integer templateId;
    private IMannorDownloadHandler downloadHandler;
    /**
     * init assigns each ComponentData its componentIndex in the insertion order of this
     * LinkedHashMap, so iteration order matters here.
     */
    private Map<String, ComponentData> componentDataMap = new LinkedHashMap<>();
    private Map<String, Object> commonMonitorMobParams = new LinkedHashMap<>();
    private Map<String, IMannorComponent> componentMap = new LinkedHashMap<>();
    private Map<String, IMannorComponentLifeCycle> componentLifeCycleMap =
            new LinkedHashMap<>();
    private Map<String, ComponentRelation> componentRelationMap = new LinkedHashMap<>();
    private Map<String, ? extends ViewGroup> containers;
    private Context context;
    private boolean isCleared;
    /**
     * Never null after construction or init, because both fall back to a default bridge, so
     * clear() calls clear on it rather than dropping it; setHostBridge can still store null.
     */
    private MannorHostBridge hostBridge = new MannorHostBridge(null, null, 3, null);
    private String testScene;
    private Map<String, CustomData> customParams = new LinkedHashMap<>();

    /**
     * Maps each componentDataMap key to that component's parsed tracking rules; parseAtpConfig
     * fills it and hasTrackConfig reads it as a three-level nested map.
     */
    private Map<String, Object> trackConfig = new LinkedHashMap<>();

    // Returns the nested map stored under the key, or null if it is missing or not a map.
    private final Map<String, Object> getAsMap(Map<String, ? extends Object> map, String str) {
        Object result;
        // A null map, a missing key and a non-map value all end as null; any Throwable raised in
        // the try block becomes a Result.Failure, which is then also turned into null, so callers
        // never see an exception.
        try {
            Object obj = map != null ? map.get(str) : null;
            if (!(obj instanceof Map)) {
                obj = null;
            }
            result = (Map) obj;
        } catch (Throwable th) {
            result = BookMallAnimUtils.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        return (Map) result;
    }

    private final void parseAtpConfig(Map.Entry<String, ComponentData> entry) {
        try {
            // Read once here; the debug log below reads it again from the entry.
            final String atpConfig = entry.getValue().getAtpConfig();
            // Stores the decoded rules of an encrypted config under the component's key.
            final class EncryptedRulesCallback extends Lambda implements Function1 {
                /**
                 * The captured entry supplies the key under which the decoded rules are stored
                 * when the callback is invoked.
                 */
                public final Map.Entry entry;

                public EncryptedRulesCallback(Map.Entry entry) {
                    super(1);
                    this.entry = entry;
                }

                @Override
                public Object invoke(Object obj) {
                    putValue(obj);
                    return Unit.INSTANCE;
                }

                /**
                 * Writes through getTrackConfig(), so the rules go into whichever map is current
                 * when the callback runs, under the captured entry's key, holding whatever object
                 * the SDK passed in.
                 */
                public final void putValue(Object obj) {
                    ((Map) MannorContextHolder.this.getTrackConfig()).put(this.entry.getKey(), obj);
                }
            }

            // The compress flag chooses the path: compressed configs go to the SDK together with
            // the callback, while plain configs are parsed here as JSON and stored directly.
            if (entry.getValue().getAtpConfigCompress()) {
                AtmSDK.INSTANCE.formatEncryptedRules(atpConfig, new EncryptedRulesCallback(entry));
            } else {
                // Gson returns null for a null config, and the null check then stores nothing;
                // malformed JSON throws and is caught below, so one bad component does not stop
                // init from processing the rest.
                Map map = (Map) new Gson().fromJson(atpConfig, new TypeToken<Map<String, ? extends Object>>() {}.getType());
                if (map != null) {
                    AtmSDK.INSTANCE.formatComponentRules(map);
                    this.trackConfig.put(entry.getKey(), map);
                }
            }

            ATMALog atmaLog = ATMALog.INSTANCE;
            atmaLog.d("Spider_Mannor_SDK_Debug", "Parse atp_config, key=" + ((String) entry.getKey()) + ", value=" + entry.getValue().getAtpConfig());
        } catch (Exception e) {
            ATMALog atmaLog2 = ATMALog.INSTANCE;
            atmaLog2.e("Spider_Mannor_SDK_ParseConfig", "Parse error: " + e);
        }
    }

    /**
     * Maps are emptied in place rather than replaced, so references already handed out by the
     * getters see them empty too; because init stores the package's commonMonitorMobParams map
     * directly, that caller's map is emptied as well. adData, scene, templateId, lokiBusDelegate,
     * hybridConfig and downloadHandler keep their values.
     */
    public final void clear() {
        // Set first, so the flag is already up even if a later step throws.
        this.isCleared = true;
        this.context = null;
        this.containers = null;
        this.anchorViewProvider = null;
        this.hostBridge.clear();
        this.defaultResConfig = null;
        this.logExtra = null;
        this.globalPropsMap = null;
        this.componentDataMap.clear();
        this.componentRelationMap.clear();
        this.componentMap.clear();
        this.componentLifeCycleMap.clear();
        this.commonMonitorMobParams.clear();
        this.trackConfig.clear();
        this.customParams.clear();
    }

    public final AdData getAdData() {
        return this.adData;
    }

    public final Boolean getAllowDestroyWhenDowngradeOccurs() {
        return this.allowDestroyWhenDowngradeOccurs;
    }

    public final ILayoutAnchorViewProvider getAnchorViewProvider() {
        return this.anchorViewProvider;
    }

    public final Map<String, Object> getCommonMonitorMobParams() {
        return this.commonMonitorMobParams;
    }

    /**
     * Returns the stored component only when it also answers isType for the same key; for example,
     * a component stored under "button" whose isType("button") is false yields null, as do a null
     * key and a missing entry.
     */
    public final IMannorComponent getComponent(String str) {
        IMannorComponent iMannorComponent = null;
        if (str != null) {
            IMannorComponent iMannorComponent2 = this.componentMap.get(str);
            if (iMannorComponent2 != null && iMannorComponent2.isType(str)) {
                iMannorComponent = iMannorComponent2;
            }
        }
        return iMannorComponent;
    }

    public final Map<String, ComponentData> getComponentDataMap() {
        return this.componentDataMap;
    }

    public final Map<String, IMannorComponentLifeCycle> getComponentLifeCycleMap() {
        return this.componentLifeCycleMap;
    }

    public final Map<String, IMannorComponent> getComponentMap() {
        return this.componentMap;
    }

    public final Map<String, ComponentRelation> getComponentRelationMap() {
        return this.componentRelationMap;
    }

    /**
     * Unchecked cast of the stored wildcard map; it is null before init, after clear, or when the
     * package had no containers.
     */
    public final Map<String, ViewGroup> getContainers() {
        return (Map<String, ViewGroup>) this.containers;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Map<String, CustomData> getCustomParams() {
        return this.customParams;
    }

    public final ResourceConfig getDefaultResConfig() {
        return this.defaultResConfig;
    }

    public final IMannorDownloadHandler getDownloadHandler() {
        return this.downloadHandler;
    }

    /**
     * Unchecked cast as well; null after clear or when the package supplied no global props.
     */
    public final Map<String, Map<String, Object>> getGlobalPropsMap() {
        return (Map<String, Map<String, Object>>) this.globalPropsMap;
    }

    public final MannorHostBridge getHostBridge() {
        return this.hostBridge;
    }

    public final MannorHybridConfig getHybridConfig() {
        return this.hybridConfig;
    }

    /**
     * Unlike getComponent, this makes no type check: any lifecycle stored under the key is
     * returned, and a null key gives null.
     */
    public final IMannorComponentLifeCycle getLifecycle(String str) {
        IMannorComponentLifeCycle iMannorComponentLifeCycle = null;
        if (str != null) {
            iMannorComponentLifeCycle = this.componentLifeCycleMap.get(str);
        }
        return iMannorComponentLifeCycle;
    }

    public final String getLogExtra() {
        return this.logExtra;
    }

    public final ILokiBus getLokiBusDelegate() {
        return this.lokiBusDelegate;
    }

    public final MannorComponentElement getMannorComponentElement() {
        return this.mannorComponentElement;
    }

    public final String getScene() {
        return this.scene;
    }

    public final Integer getTemplateId() {
        return this.templateId;
    }

    public final String getTestScene() {
        return this.testScene;
    }

    public final Map<String, Object> getTrackConfig() {
        return this.trackConfig;
    }

    /**
     * True only when trackConfig[str] and then [str2] are both maps and [str3] holds a non-null
     * value; for example, with trackConfig {"card": {"show": {"event": x}}}, ("card", "show",
     * "event") gives true, while ("card", "show", "click") or any null argument gives false.
     */
    public final boolean hasTrackConfig(String str, String str2, String str3) {
        Map asMap;
        return (str == null || str2 == null || str3 == null || (asMap = getAsMap(this.trackConfig, str)) == null || (asMap = getAsMap(asMap, str2)) == null || asMap.get(str3) == null) ? false : true;
    }

    /**
     * Accepts null: every field taken from the package then becomes null, except that a new Loki
     * bus is still created, hostBridge falls back to a default and commonMonitorMobParams to a new
     * empty map. Component data and relations are merged into the existing maps with putAll rather
     * than replacing them, so entries from an earlier init stay unless clear() ran first.
     */
    public final void init(MannorPackage mannorPackage) {
        Integer integer;
        StyleTemplate styleTemplate;
        this.context = mannorPackage != null ? mannorPackage.getContext() : null;
        this.adData = mannorPackage != null ? mannorPackage.getAdData() : null;
        this.logExtra = mannorPackage != null ? mannorPackage.getLogExtra() : null;
        if (mannorPackage == null || (styleTemplate = mannorPackage.getStyleTemplate()) == null) {
            integer = null;
        } else {
            integer = styleTemplate.getTemplateId();
        }
        this.templateId = integer;
        if (!(mannorPackage == null || (styleTemplate = mannorPackage.getStyleTemplate()) == null)) {
           Map componentDataMap = styleTemplate.getComponentDataMap();
            if (componentDataMap != null) {
                this.componentDataMap.putAll(componentDataMap);
                // Indexes count from 0 in the map's iteration order and cover every entry now in
                // the map, including entries kept from before; with keys a, b and c in that order
                // they get 0, 1 and 2. The index is set on the ComponentData objects themselves,
                // which are the same objects the template's map holds.
                int i = 0;
                for (Object obj : this.componentDataMap.entrySet()) {
                    int i2 = i + 1;
                    // i can only be negative after int overflow past Integer.MAX_VALUE entries,
                    // and the Kotlin helper then throws.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                     Map.Entry entry = (Map.Entry) obj;
                    ((ComponentData) entry.getValue()).setComponentIndex(i);
                    // Each entry's atp_config is parsed right after the entry is indexed;
                    // parseAtpConfig catches and logs its own errors, so the loop continues.
                    parseAtpConfig(entry);
                    i = i2;
                }
            }
        }
        if (!(mannorPackage == null || (styleTemplate = mannorPackage.getStyleTemplate()) == null)) {
             Map componentRelationMap = styleTemplate.getComponentRelationMap();
            if (componentRelationMap != null) {
                this.componentRelationMap.putAll(componentRelationMap);
            }
        }
        this.containers = mannorPackage != null ? mannorPackage.getContainers() : null;
        this.anchorViewProvider = mannorPackage != null ? mannorPackage.getAnchorViewProvider() : null;
        this.scene = mannorPackage != null ? mannorPackage.getScene() : null;
        // A fresh bus is created on every init, replacing any earlier one.
        this.lokiBusDelegate = Loki.INSTANCE.createLokiBus();
        // A null bridge from the package falls back to the same default the field initializer
        // builds, which keeps hostBridge non-null for clear().
        MannorHostBridge hostBridge = mannorPackage != null ? mannorPackage.getHostBridge() : null;
        if (hostBridge == null) {
            hostBridge = new MannorHostBridge(null, null, 3, null);
        }
        this.hostBridge = hostBridge;
        this.defaultResConfig = mannorPackage != null ? mannorPackage.getDefaultResConfig() : null;
        Map map = mannorPackage != null ? mannorPackage.getCommonMonitorMobParams() : null;
        if (map == null) {
            map = new LinkedHashMap();
        }
        this.commonMonitorMobParams = map;
        this.mannorComponentElement = mannorPackage != null ? mannorPackage.getMannorComponentElement() : null;
        this.globalPropsMap = mannorPackage != null ? mannorPackage.getGlobalPropsMap() : null;
        // Unlike the field default of true, a null package leaves this null.
        this.allowDestroyWhenDowngradeOccurs = mannorPackage != null ? Boolean.valueOf(mannorPackage.getAllowDestroyWhenDowngradeOccurs()) : null;
        this.hybridConfig = mannorPackage != null ? mannorPackage.getHybridConfig() : null;
    }

    /**
     * clear() sets this to true, and only setCleared turns it back to false.
     */
    public final boolean isCleared() {
        return this.isCleared;
    }

    public final void setAdData(AdData adData) {
        this.adData = adData;
    }

    public final void setAllowDestroyWhenDowngradeOccurs(Boolean bool) {
        this.allowDestroyWhenDowngradeOccurs = bool;
    }

    public final void setAnchorViewProvider(ILayoutAnchorViewProvider iLayoutAnchorViewProvider) {
        this.anchorViewProvider = iLayoutAnchorViewProvider;
    }

    public final void setCleared(boolean z) {
        this.isCleared = z;
    }

    public final void setCommonMonitorMobParams(Map<String, Object> map) {
        this.commonMonitorMobParams = map;
    }

    /**
     * init and clear call putAll and clear on whatever map is set here, so it must be non-null and
     * mutable by then.
     */
    public final void setComponentDataMap(Map<String, ComponentData> map) {
        this.componentDataMap = map;
    }

    public final void setComponentLifeCycleMap(Map<String, IMannorComponentLifeCycle> map) {
        this.componentLifeCycleMap = map;
    }

    /**
     * clear() empties whatever map is set here, so it must be non-null and mutable when clear
     * runs.
     */
    public final void setComponentMap(Map<String, IMannorComponent> map) {
        this.componentMap = map;
    }

    public final void setComponentRelationMap(Map<String, ComponentRelation> map) {
        this.componentRelationMap = map;
    }

    public final void setContainers(Map<String, ? extends ViewGroup> map) {
        this.containers = map;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setCustomParams(Map<String, CustomData> map) {
        this.customParams = map;
    }

    public final void setDefaultResConfig(ResourceConfig resourceConfig) {
        this.defaultResConfig = resourceConfig;
    }

    public final void setDownloadHandler(IMannorDownloadHandler iMannorDownloadHandler) {
        this.downloadHandler = iMannorDownloadHandler;
    }

    public final void setGlobalPropsMap(Map<String, ? extends Map<String, ? extends Object>> map) {
        this.globalPropsMap = map;
    }

    public final void setHostBridge(MannorHostBridge mannorHostBridge) {
        this.hostBridge = mannorHostBridge;
    }

    public final void setHybridConfig(MannorHybridConfig mannorHybridConfig) {
        this.hybridConfig = mannorHybridConfig;
    }

    public final void setLogExtra(String str) {
        this.logExtra = str;
    }

    public final void setLokiBusDelegate(ILokiBus iLokiBus) {
        this.lokiBusDelegate = iLokiBus;
    }

    public final void setMannorComponentElement(MannorComponentElement mannorComponentElement) {
        this.mannorComponentElement = mannorComponentElement;
    }

    public final void setScene(String str) {
        this.scene = str;
    }

    public final void setTemplateId(Integer num) {
        this.templateId = num;
    }

    public final void setTestScene(String str) {
        this.testScene = str;
    }

    /**
     * parseAtpConfig and the compressed-rules callback put into whatever map is set here, so it
     * must be non-null and mutable while init runs; getAsMap in hasTrackConfig tolerates null.
     */
    public final void setTrackConfig(Map<String, Object> map) {
        this.trackConfig = map;
    }
}
