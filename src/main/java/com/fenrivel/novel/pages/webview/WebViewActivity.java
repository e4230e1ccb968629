/*
 * Hosts a full-screen web page. onCreate reads the intent's data URI and extras, and may parse a
 * LuckyCat-lite schema into the session's SchemaModule to choose the URL and page options. It then
 * styles the status and title bars, wires the ReadingWebView's listeners and JS bridge, and loads
 * the URL with optional language, timing and test-environment headers. Loading and error overlays
 * are switched by refreshLoadingState, dismissLoading, showErrorView and hideErrorView, each
 * reporting to pageHook on lite pages or pageLogger on other pages. A file-chooser request parks
 * its ValueCallback in filePathCallback until a picker launcher, onActivityResult or a permission
 * denial answers it once, and onDestroy undoes the registrations made in onCreate.
 */
package com.fenrivel.novel.pages.webview;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.ttwebview.TTWebView;
import com.bytedance.ug.sdk.luckycat.lite.schema.SchemaConfig;
import com.ss.android.common.lib.AppLogNewUtils;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.permissions.PicResultContract;
import com.fenrivel.baselib.widget.titlebar.TitleBar;
import com.fenrivel.novel.R;
import com.fenrivel.novel.advert.adfailedcard.api.AdFailedCardDelegator;
import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;
import com.fenrivel.novel.widget.webview.WebViewDialog;

import kotlin.collections.CollectionsKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shared.app.base.debug.DebugConfig;
import shared.app.base.keyboard.KeyboardAssist;
import shared.app.base.language.LanguageManager;
import shared.app.base.permission.PermissionsManager;
import shared.app.base.permission.PermissionsResultAction;
import shared.app.base.permission.PickImageCallback;
import shared.app.base.permission.PickImagesCallback;
import shared.app.base.util.LogWrapper;
import shared.app.base.util.StatusBarUtils;
import shared.app.novel.common.CommonUtils;
import shared.app.novel.hybrid.bridge.module.LuckyCatWebPageReadyModule;
import shared.app.novel.hybrid.bridge.module.SelectImageModule;
import shared.app.novel.hybrid.bridge.module.SelectImageV2Module;
import shared.app.novel.hybrid.bridge.registry.WebViewRegistry;
import shared.app.novel.hybrid.pia.PiaLifeCycleHelper;
import shared.app.novel.media.ActivityResultHandler;
import shared.app.novel.page.offerwall.task.OfferWallManager;
import shared.app.novel.page.webview.BackClickListener;
import shared.app.novel.page.webview.CloseEventListener;
import shared.app.novel.page.webview.GoldCoinCallback;
import shared.app.novel.page.webview.HideLoadingListener;
import shared.app.novel.page.webview.RetryClickListener;
import shared.app.novel.page.webview.TreasureBoxCallback;
import shared.app.novel.page.webview.WebViewActivityChromeClient;
import shared.app.novel.page.webview.WebViewActivityClient;
import shared.app.novel.page.webview.event.CommonPageHookEvent;
import shared.app.novel.page.webview.event.LoadType;
import shared.app.novel.polaris.page.PageCallback;
import shared.app.novel.polaris.page.PageCallbackDispatcher;
import shared.app.novel.polaris.page.hook.PageHook;
import shared.app.novel.polaris.page.hook.WebPageHost;
import shared.app.novel.polaris.page.model.PageLoadType;
import lib.novel.app.service.ServiceManager;
import shared.app.novel.settings.SettingsManager;
import shared.app.novel.settings.model.ScoreTaskABModel;
import shared.sdk.env.boe.check.BoeChecker;
import shared.sdk.luckycat.lite.container.core.LuckyCatSession;
import shared.sdk.luckycat.lite.container.core.config.BridgeDepend;
import shared.sdk.luckycat.lite.container.core.config.HostSettings;
import shared.sdk.luckycat.lite.container.core.config.LuckyCatConfig;
import shared.sdk.luckycat.lite.container.core.config.LuckyCatConfigHolder;
import shared.sdk.luckycat.lite.container.core.config.LuckyCatLogger;
import shared.sdk.luckycat.lite.container.core.config.SchemaSettings;
import shared.sdk.luckycat.lite.container.core.schema.SchemaModule;
import shared.sdk.seclink.strategy.api.SecLinkStrategy;
import shared.sdk.seclink.strategy.api.impl.DefaultSecLinkStrategy;
import shared.sdk.ui.utils.UIUtils;
import shared.sdk.webkit.client.wrapper.WebViewClientWrapper;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WebPageHost so the page-ready bridge module can reach this activity through
 * getWebView and handleBridgeCall; onCreate links the web view to this activity in that module's
 * map through weak references.
 */
public final class WebViewActivity extends AbsActivity implements WebPageHost {
    /**
     * Assigned 0 in the static block and never changed anywhere in this class.
     */
    public static final int defaultFlag;
    public WebView webView;
    /**
     * Set to true by showErrorView; nothing in this class sets it back, and hideErrorView only
     * hides the overlay.
     */
    public boolean isError;
    /**
     * 0 shows the page at once, 1 shows the native loading layer, and 2 comes from the
     * loadingButHideByFront extra; refreshLoadingState treats any non-zero value alike and shows
     * the loading layer for both 1 and 2.
     */
    public int loadingState;
    /**
     * Holds the last callback passed to handleBridgeCall; onDestroy dispatches it with false and
     * then drops it.
     */
    public PageCallback pendingBridgeCall;
    public LuckyCatSession luckyCatSession;
    /**
     * Makes luckyCatKeyboardDisplay go out only once per keyboard show; onKeyboardShown sets it
     * after sending, and onKeyboardHidden clears it.
     */
    public boolean keyboardVisible;
    /**
     * True only when the data URI's webview_type query equals luckycat_lite in any letter case; it
     * chooses pageHook over pageLogger and gates every schema-driven option in this class.
     */
    public boolean useLuckyCatLite;
    /**
     * Created only for lite pages and null otherwise, which is why every use below is
     * null-checked.
     */
    public PageHook pageHook;
    /**
     * Created only for non-lite pages, so after onCreate exactly one of pageHook and pageLogger is
     * set.
     */
    public CommonPageHookEvent pageLogger;
    public PiaLifeCycleHelper piaLifeCycleHelper;
    public SecLinkStrategy secLinkStrategy;
    public boolean needUserLang;
    public WebViewDialog webViewDialog;
    public long startPageTime;
    /**
     * Holds the pending answer to a web file chooser; every path that delivers a result sets it
     * back to null, so one request gets exactly one reply.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public HubAdTreasureBoxAdapter treasureBoxAdapter;
    public HubRewardAdGoldCoinAdapter goldCoinAdapter;
    /**
     * Memo for _$_findCachedViewById, keyed by view id; it stores only views that were actually
     * found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Both launchers are registered in the constructor because AndroidX requires
     * registerForActivityResult before the activity reaches the started state; openFileChooser
     * uses them only on API 33 and up.
     */
    public final ActivityResultLauncher<Void> pickImageLauncher;
    public final ActivityResultLauncher<Integer> pickImagesLauncher;
    /**
     * Built once in the constructor and handed to the ReadingWebView during onCreate.
     */
    public final ReadingWebView.KeyboardChangeListener keyboardListener;

    static {
        defaultFlag = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Paired with the onTrace call with false at the very end of this method.
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(2131558457);
        // Initialises the LuckyCat-lite service only when isInit reports false, so a second page
        // does not initialise it again.
        if (!ServiceManager.getService(ILuckyCatLiteService.class).isInit()) {
            ServiceManager.getService(ILuckyCatLiteService.class).init(BaseApplication.getInstance());
        }
        Uri data = getIntent().getData();
        String str;
        // A missing data URI becomes the empty string, so the http test below fails and the schema
        // branch skips all query parsing.
        if (data == null || (str = data.toString()) == null) {
            str = "";
        }
        // The session is created for every page, lite or not, so the schema is parsed and stored
        // even when useLuckyCatLite turns out false.
        luckyCatSession = new LuckyCatSession();
        Uri data2 = getIntent().getData();
        // For example, a data URI ending in ?webview_type=LuckyCat_Lite sets useLuckyCatLite to
        // true, because the third argument makes the comparison ignore case.
        useLuckyCatLite = StringsKt.equals("luckycat_lite", data2 != null ? data2.getQueryParameter("webview_type") : null, true);
        LuckyCatSession session = luckyCatSession;
        if (session != null) {
            // Parse the schema into the session's SchemaModule
            SchemaModule schemaModule = session.getSchemaModule();
            if (str.length() != 0 && (StringsKt.startsWith(str, "http://", false) || StringsKt.startsWith(str, "https://", false))) {
                schemaModule.url = str;
                String message = "is http/https url: " + str;
                // When the config holder is empty this only logs; the reads that follow then see
                // null and skip their work, and the same pattern repeats throughout the class.
                if (LuckyCatConfigHolder.config == null) {
                    Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                }
                LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                if (luckyCatConfig != null) {
                    LuckyCatLogger logger = luckyCatConfig.logger;
                    if (logger != null) {
                        logger.log(4, "luckycat_lite_SchemaModule", message, null);
                    }
                }
            } else {
                // Any other URI is treated as a schema whose query carries the target page URL and
                // the page options.
                SchemaConfig config = new SchemaConfig(str);
                if (str.length() != 0) {
                    Uri schemaUri = Uri.parse(str);
                    if (LuckyCatConfigHolder.config == null) {
                        Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                    }
                    LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                    SchemaSettings schemaSettings;
                    Set<String> urlKeys;
                    // Keys from schemaSettings are tried first, in set order, and url is always
                    // added as a candidate, so a schema without settings still finds its URL under
                    // url.
                    if (luckyCatConfig != null && (schemaSettings = luckyCatConfig.schemaSettings) != null) {
                        urlKeys = schemaSettings.getUrlKeys();
                    } else {
                        urlKeys = null;
                    }
                    Set<String> urlKeySet;
                    if (urlKeys != null) {
                        urlKeySet = CollectionsKt.toMutableSet(urlKeys);
                    } else {
                        urlKeySet = new LinkedHashSet<>();
                    }
                    urlKeySet.add("url");
                    Iterator<String> iterator = urlKeySet.iterator();
                    String targetUrl = null;
                    while (iterator.hasNext()) {
                        targetUrl = schemaUri.getQueryParameter(iterator.next());
                        if (targetUrl != null && targetUrl.length() != 0) {
                            break;
                        }
                    }
                    // When no key yields a URL, the SchemaConfig keeps only what its constructor
                    // set and none of its annotated fields are filled.
                    if (targetUrl != null && targetUrl.length() != 0) {
                        config.setUrl(targetUrl);
                        // Fill annotated SchemaConfig fields from the schema's query parameters
                        Field[] declaredFields = SchemaConfig.class.getDeclaredFields();
                        for (Field field : declaredFields) {
                            Annotation[] annotations = field.getAnnotations();
                            if (annotations.length != 0) {
                                for (Annotation annotation : annotations) {
                                    if (annotation instanceof SchemaConfig.b) {
                                        SchemaConfig.b schemaKey = (SchemaConfig.b) annotation;
                                        // keys() lists alternative query names for one field;
                                        // empty names are skipped, the first name with a non-empty
                                        // value wins, and defaultString() is used when none match.
                                        String[] keys = schemaKey.keys();
                                        int keyCount = keys.length;
                                        String value = "";
                                        Object fieldValue = value;
                                        int keyIndex = 0;
                                        // Once a key yields a value, the loop falls through to the
                                        // default and conversion steps, and every path through
                                        // them ends in break, so each field is set at most once.
                                        while (true) {
                                            if (keyIndex < keyCount) {
                                                String key = keys[keyIndex];
                                                if (key.length() == 0) {
                                                    keyIndex++;
                                                    continue;
                                                }
                                                // value starts as the empty string, so the first
                                                // usable key is always queried; when a query returns
                                                // text, the next check is skipped and control falls
                                                // through.
                                                if (fieldValue == null || value.length() == 0) {
                                                    value = schemaUri.getQueryParameter(key);
                                                    fieldValue = value;
                                                }
                                                if (fieldValue == null || value.length() == 0) {
                                                    keyIndex++;
                                                    continue;
                                                }
                                            }
                                            if (fieldValue == null || value.length() == 0) {
                                                value = schemaKey.defaultString();
                                                fieldValue = value;
                                            }
                                            try {
                                                field.setAccessible(true);
                                                // For boolean fields a number counts as true only
                                                // when above zero, and other text goes through
                                                // Boolean.valueOf; so 2 gives true, 0 gives false
                                                // and yes gives false, while an empty value keeps
                                                // defaultBoolean().
                                                if (field.getGenericType() == boolean.class) {
                                                    boolean defaultBoolean = schemaKey.defaultBoolean();
                                                    if (!(fieldValue == null || value.length() == 0)) {
                                                        try {
                                                            defaultBoolean = Integer.parseInt(value) > 0;
                                                        } catch (Throwable e) {
                                                            defaultBoolean = Boolean.valueOf(value);
                                                        }
                                                    }
                                                    fieldValue = defaultBoolean;
                                                } else if (field.getGenericType() != String.class) {
                                                    if (field.getGenericType() == int.class) {
                                                        fieldValue = Integer.valueOf(value);
                                                    } else if (field.getGenericType() == double.class) {
                                                        fieldValue = Double.valueOf(value);
                                                    }
                                                }
                                                // The converted value is written straight into the
                                                // new config object before the loop ends.
                                                field.set(config, fieldValue);
                                                break;
                                            } catch (Throwable e) {
                                                e.getMessage();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The config is stored even when no URL was found, so later reads such as
                // getHideStatusBar see its defaults.
                schemaModule.config = config;
                String configUrl = config.getUrl();
                // isSafeHost decides whether common parameters are added; it needs a URL with a
                // non-empty host that matches an entry in hostSettings' safe hosts.
                boolean isSafeHost = false;
                if (configUrl != null && configUrl.length() != 0) {
                    Uri uri = Uri.parse(configUrl);
                    String host = uri.getHost();
                    if (host != null && host.length() != 0) {
                        if (LuckyCatConfigHolder.config == null) {
                            Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                        }
                        LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                        HostSettings hostSettings;
                        Iterable safeHosts;
                        if (luckyCatConfig != null && (hostSettings = luckyCatConfig.hostSettings) != null) {
                            safeHosts = hostSettings.getSafeHosts();
                        } else {
                            safeHosts = null;
                        }
                        if (safeHosts != null) {
                            for (String safeHost : (Iterable<String>) safeHosts) {
                                if (safeHost == null || safeHost.length() == 0) {
                                    continue;
                                }
                                // Entries are compared with a leading dot, so the entry
                                // example.com matches host a.example.com but not host
                                // badexample.com; an exact match also counts, and blank entries
                                // are skipped.
                                String safeHostSuffix = StringsKt.startsWith(safeHost, ".", false) ? safeHost : "." + safeHost;
                                if (Intrinsics.areEqual(safeHost, host) || StringsKt.endsWith(safeHost, "." + host, true)
                                        || StringsKt.endsWith(host, safeHostSuffix, true)) {
                                    isSafeHost = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Common parameters are appended only for a safe host with appendCommon set; every
                // other case takes the schema's URL as it stands.
                if (isSafeHost && config.getAppendCommon()) {
                    String commonUrl = config.getUrl();
                    // Only http and https URLs get common parameters from commonParamsProvider;
                    // other schemes pass into schemaModule.url unchanged.
                    if (commonUrl != null && commonUrl.length() != 0
                            && (StringsKt.startsWith(commonUrl, "http://", false) || StringsKt.startsWith(commonUrl, "https://", false))) {
                        commonUrl = LuckyCatConfigHolder.commonParamsProvider.addCommonParams(commonUrl, false);
                    }
                    schemaModule.url = commonUrl;
                    if (commonUrl != null && commonUrl.length() != 0) {
                        Uri uri = Uri.parse(str);
                        Uri.Builder builder = uri.buildUpon().clearQuery();
                        if (LuckyCatConfigHolder.config == null) {
                            Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                        }
                        LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                        SchemaSettings schemaSettings;
                        Set<String> urlKeys;
                        if (luckyCatConfig != null && (schemaSettings = luckyCatConfig.schemaSettings) != null) {
                            urlKeys = schemaSettings.getUrlKeys();
                        } else {
                            urlKeys = null;
                        }
                        Set<String> urlKeySet;
                        if (urlKeys != null) {
                            urlKeySet = CollectionsKt.toMutableSet(urlKeys);
                        } else {
                            urlKeySet = new LinkedHashSet<>();
                        }
                        urlKeySet.add("url");
                        for (String name : uri.getQueryParameterNames()) {
                            if (urlKeySet.contains(name)) {
                                builder.appendQueryParameter(name, commonUrl);
                                continue;
                            }
                            builder.appendQueryParameter(name, uri.getQueryParameter(name));
                        }
                        builder.build().toString();
                    }
                } else {
                    // Non-safe hosts, or configs without appendCommon, load exactly the URL found
                    // in the schema, which may be null when none was found.
                    schemaModule.url = config.getUrl();
                }
            }
        }
        LogWrapper.info("WebViewActivity", "useLuckyCatLite= %b, intentDataStr= %s", useLuckyCatLite, str);
        // Lite pages get a page hook from the service's factory and take their status bar style
        // from the schema config.
        if (useLuckyCatLite) {
            pageHook = ServiceManager.getService(ILuckyCatLiteService.class).getPageHookFactory().createPageHook();
            Object colorResult;
            try {
                LuckyCatSession session1 = luckyCatSession;
                boolean hideStatusBar;
                if (session1 != null) {
                    SchemaConfig schemaConfig = session1.getSchemaModule().config;
                    hideStatusBar = schemaConfig != null ? schemaConfig.getHideStatusBar() : false;
                } else {
                    hideStatusBar = false;
                }
                int color;
                // A hidden status bar uses colour 0, which is fully transparent; otherwise the
                // schema's statusBarBgColor string is parsed.
                if (hideStatusBar) {
                    color = 0;
                } else {
                    LuckyCatSession session2 = luckyCatSession;
                    SchemaConfig schemaConfig;
                    String statusBarBgColor;
                    if (session2 != null && (schemaConfig = session2.getSchemaModule().config) != null) {
                        statusBarBgColor = schemaConfig.getStatusBarBgColor();
                    } else {
                        statusBarBgColor = null;
                    }
                    color = Color.parseColor(statusBarBgColor);
                }
                colorResult = color;
            } catch (Throwable th) {
                colorResult = CommonUtils.createFailure(th);
            }
            Integer defaultColor = ContextCompat.getColor(this, R.color.status_bar_material_primary);
            int intValue = ((Number) (colorResult instanceof Result.Failure ? defaultColor : colorResult)).intValue();
            LuckyCatSession session3 = luckyCatSession;
            boolean z;
            if (session3 != null) {
                SchemaConfig schemaConfig = session3.getSchemaModule().config;
                String statusBarTextColor;
                if (schemaConfig != null) {
                    statusBarTextColor = schemaConfig.getStatusBarTextColor();
                } else {
                    statusBarTextColor = null;
                }
                // z is true only for a statusBarTextColor of white in any case, and
                // setLightStatusBar then receives false; every other value, or no config at all,
                // passes true.
                z = statusBarTextColor != null && StringsKt.equals(statusBarTextColor, "white", true);
            } else {
                z = false;
            }
            // The window is made translucent before the light flag and colour are applied; the
            // non-lite branch below applies the same three calls in a different order.
            StatusBarUtils.setTranslucent(this);
            StatusBarUtils.setLightStatusBar(this, !z);
            StatusBarUtils.setStatusBarColor(this, intValue);
        } else {
            // Non-lite pages log through CommonPageHookEvent and always use the primary status bar
            // colour with the light flag on.
            pageLogger = new CommonPageHookEvent();
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_material_primary));
            StatusBarUtils.setTranslucent(this);
            StatusBarUtils.setLightStatusBar(this, true);
        }
        boolean hideStatusBar;
        // The top layout is padded by the status bar height unless the hideStatusBar extra is 1 or
        // a lite schema hides the bar; in both of those cases the content starts at the very top.
        if (!Intrinsics.areEqual("1", getIntent().getStringExtra("hideStatusBar"))) {
            boolean configHidesStatusBar = false;
            if (useLuckyCatLite) {
                LuckyCatSession session1 = luckyCatSession;
                if (session1 != null) {
                    SchemaConfig schemaConfig = session1.getSchemaModule().config;
                    configHidesStatusBar = schemaConfig != null ? schemaConfig.getHideStatusBar() : false;
                }
            }
            if (configHidesStatusBar) {
                hideStatusBar = true;
            } else {
                ((FrameLayout) _$_findCachedViewById(R.id.rl_top_layout)).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
                hideStatusBar = false;
            }
        } else {
            hideStatusBar = true;
        }
        // KeyboardAssist is attached when the assistKeyBoard extra is 1, and also whenever the
        // status bar ended up hidden.
        if (Intrinsics.areEqual("1", getIntent().getStringExtra("assistKeyBoard")) || hideStatusBar) {
            new KeyboardAssist(this);
        }
        // The title bar and its divider get visibility 8, which is GONE, for hideNavigationBar=1,
        // or for lite pages whose schema sets hideNavBar.
        if (!Intrinsics.areEqual("1", getIntent().getStringExtra("hideNavigationBar"))) {
            if (useLuckyCatLite) {
                boolean hideNavBar = false;
                LuckyCatSession session1 = luckyCatSession;
                if (session1 != null) {
                    SchemaConfig schemaConfig = session1.getSchemaModule().config;
                    hideNavBar = schemaConfig != null ? schemaConfig.getHideNavBar() : false;
                }
                if (hideNavBar) {
                    ((TitleBar) _$_findCachedViewById(R.id.web_bar)).setVisibility(8);
                    _$_findCachedViewById(R.id.title_divider).setVisibility(8);
                }
            }
        } else {
            ((TitleBar) _$_findCachedViewById(R.id.web_bar)).setVisibility(8);
            _$_findCachedViewById(R.id.title_divider).setVisibility(8);
        }
        int i2;
        // loadingButHideByFront=1 gives 2; otherwise hideLoading=1 gives 0, except that a lite
        // schema asking showLoading gives 1; with neither extra the state is 1.
        if (Intrinsics.areEqual("1", getIntent().getStringExtra("loadingButHideByFront"))) {
            i2 = 2;
        } else if (Intrinsics.areEqual("1", getIntent().getStringExtra("hideLoading"))) {
            if (useLuckyCatLite) {
                boolean showLoading = false;
                LuckyCatSession session1 = luckyCatSession;
                if (session1 != null) {
                    SchemaConfig schemaConfig = session1.getSchemaModule().config;
                    showLoading = schemaConfig != null ? schemaConfig.getShowLoading() : false;
                }
                i2 = showLoading ? 1 : 0;
            } else {
                i2 = 0;
            }
        } else {
            i2 = 1;
        }
        loadingState = i2;
        // needUserLang and start_page_time are appended to the URL further down; a start time of 0
        // or less is left out.
        needUserLang = Intrinsics.areEqual("1", getIntent().getStringExtra("needUserLang"));
        startPageTime = getIntent().getLongExtra("start_page_time", 0L);
        // The real web view comes from the placeholder, and the security strategy, Pia helper,
        // registry and client set up below are all bound to this one instance.
        TTWebView webView2 = ((ReadingWebViewPlaceHolder) _$_findCachedViewById(R.id.webview_placeholder)).getWebView();
        webView = webView2;
        secLinkStrategy = new DefaultSecLinkStrategy(webView2, "common");
        piaLifeCycleHelper = new PiaLifeCycleHelper(webView);
        WebViewRegistry.INSTANCE.register(webView);
        // Weak keys and values let the page-ready module find this activity from its web view
        // without keeping either alive; onDestroy removes the entry.
        LuckyCatWebPageReadyModule.polarisPageListeners.put(new WeakReference<>(webView), new WeakReference<>(this));
        // For lite pages each session bridge module is registered against this activity and web
        // view, and each session event name is registered; onDestroy unregisters the modules but
        // not the events.
        if (useLuckyCatLite) {
            LuckyCatSession session1 = luckyCatSession;
            if (session1 != null) {
                WebView webView3 = webView;
                for (Object bridgeModule : session1.bridgeModules) {
                    if (LuckyCatConfigHolder.config == null) {
                        Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                    }
                    LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                    if (luckyCatConfig != null) {
                        BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                        if (bridgeDepend != null) {
                            bridgeDepend.registerBridgeModule(bridgeModule, this, webView3);
                        }
                    }
                }
            }
            LuckyCatSession session2 = luckyCatSession;
            if (session2 != null) {
                for (String event : session2.events) {
                    if (LuckyCatConfigHolder.config == null) {
                        Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                    }
                    LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                    if (luckyCatConfig != null) {
                        BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                        if (bridgeDepend != null) {
                            bridgeDepend.registerEvent(event);
                        }
                    }
                }
            }
        }
        JsBridgeManager bridgeManager = JsBridgeManager.INSTANCE;
        // Ties the JS bridge interface of this web view to the activity lifecycle.
        bridgeManager.delegateJavaScriptInterface(webView, getLifecycle());
        WebView webView6 = webView;
        // Close, loading, keyboard, security and Pia listeners, the ad adapters and the offer wall
        // are set up only when the placeholder supplies a ReadingWebView.
        if (webView6 instanceof ReadingWebView) {
            ((ReadingWebView) webView6).setOnCloseEventListener(new CloseEventListener(this));
            ((ReadingWebView) webView).setHideNativeLoadingListener(new HideLoadingListener(this));
            ((ReadingWebView) webView).setOnKeyboardChangeListener(keyboardListener);
            ((ReadingWebView) webView).setSecLinkStrategy(secLinkStrategy);
            ((ReadingWebView) webView).setPiaLifeCircleHelper(piaLifeCycleHelper);
            WebView webView11 = webView;
            // A failure in either adapter is logged and does not stop page setup; if the treasure
            // box adapter throws, the gold coin adapter is never built.
            try {
                TreasureBoxCallback before = new TreasureBoxCallback(webView11);
                HubAdTreasureBoxAdapter treasureBoxAdapter2 = new HubAdTreasureBoxAdapter(this, before);
                treasureBoxAdapter = treasureBoxAdapter2;
                treasureBoxAdapter2.observeSentMsgFromJsb();
                GoldCoinCallback after = new GoldCoinCallback(webView11);
                HubRewardAdGoldCoinAdapter hubRewardAdGoldCoinAdapter = new HubRewardAdGoldCoinAdapter(this, after);
                goldCoinAdapter = hubRewardAdGoldCoinAdapter;
                hubRewardAdGoldCoinAdapter.observeSentMsgFromJsb();
            } catch (Throwable th2) {
                LogWrapper.exception("WebViewActivity", "PolarisTaskFragment.initHubAdAdapter: 243 ", th2);
            }
            LogWrapper.debug("UgAd-offerwall", "WebViewActivity.initOfferWall: enter ");
            try {
                // Offer wall setup depends on the score_task server AB value; any throw here is
                // logged and ignored.
                Object abValue = SettingsManager.getServerABValue("score_task", new ScoreTaskABModel());
                if (CommonUtils.isOfferWallEnabled((ScoreTaskABModel) abValue)) {
                    OfferWallManager.INSTANCE.init();
                } else {
                    LogWrapper.warn("UgAd-offerwall", "WebViewActivity.initWebView: enableOfferWall IS FALSE ");
                }
            } catch (Throwable th3) {
                LogWrapper.exception("UgAd-offerwall", "WebViewActivity.initOfferWall:  ", th3);
            }
            // Runs whether or not the offer wall was enabled above.
            AdFailedCardDelegator.INSTANCE.tryRestoreOfferWallTaskDone();
        }
        // The client receives both hooks, one of which is null, along with the shared security
        // strategy and Pia helper, and is wrapped by WebViewClientWrapper before being set.
        webView.setWebViewClient(WebViewClientWrapper.wrap(new WebViewActivityClient(this, pageHook, pageLogger, secLinkStrategy, piaLifeCycleHelper)));
        webView.setWebChromeClient(new WebViewActivityChromeClient(this));
        ((TitleBar) _$_findCachedViewById(R.id.web_bar)).getTitleView().setText(getIntent().getStringExtra("title"));
        ((TitleBar) _$_findCachedViewById(R.id.web_bar)).getLeftView().setOnClickListener(new BackClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.loading_container).findViewById(com.bytedance.baselib.R.id.text)).setText(R.string.load_failed_retry);
        _$_findCachedViewById(R.id.loading_container).setOnClickListener(new RetryClickListener(this));
        Intent intent = getIntent();
        String loadUrl;
        // Lite pages load the URL derived from the schema, and other pages load the url extra; a
        // null URL skips loading entirely and only refreshLoadingState runs.
        if (useLuckyCatLite) {
            LuckyCatSession session1 = luckyCatSession;
            if (session1 != null) {
                loadUrl = session1.getSchemaModule().url;
            } else {
                loadUrl = null;
            }
        } else {
            loadUrl = intent.getStringExtra("url");
        }
        if (loadUrl != null) {
            // handleLoadUrl may rewrite the URL; a null result keeps the original.
            String handledUrl = secLinkStrategy.handleLoadUrl(loadUrl);
            if (handledUrl != null) {
                loadUrl = handledUrl;
            }
            Uri.Builder buildUpon = Uri.parse(loadUrl).buildUpon();
            if (needUserLang) {
                buildUpon.appendQueryParameter("user_language", LanguageManager.Companion.getInstance().getUserLanguage());
            }
            long j2 = startPageTime;
            if (j2 > 0L) {
                buildUpon.appendQueryParameter("start_page_time", String.valueOf(j2));
            }
            String finalUrl = buildUpon.toString();
            // The load-start hook fires with the final URL before loadUrl is called.
            PageHook hook = pageHook;
            if (hook != null) {
                hook.onLoadStart(finalUrl, PageLoadType.NORMAL);
            }
            CommonPageHookEvent logger = pageLogger;
            if (logger != null) {
                logger.onLoadStart(finalUrl, LoadType.NORMAL);
            }
            Map<String, String> headers;
            // Environment headers are sent only when BoeChecker reports a test environment and the
            // URL contains one of the listed hosts; useBoe wins over usePpe, and x-tt-env is left
            // out for an empty boeEnv.
            if (BoeChecker.isBoe(this) && (StringsKt.contains(finalUrl, "novel-portal.example", false)
                    || StringsKt.contains(finalUrl, "test-gateway.example", false)
                    || StringsKt.contains(finalUrl, "story-site.example", false))) {
                if (DebugConfig.getSettings().useBoe) {
                    headers = new LinkedHashMap<>();
                    headers.put("x-use-boe", "1");
                    String boeEnv = DebugConfig.getSettings().boeEnv;
                    if (!TextUtils.isEmpty(boeEnv)) {
                        headers.put("x-tt-env", boeEnv);
                    }
                } else if (DebugConfig.getSettings().usePpe) {
                    headers = new LinkedHashMap<>();
                    headers.put("x-use-ppe", "1");
                    headers.put("x-tt-env", DebugConfig.getSettings().ppeEnv);
                } else {
                    headers = null;
                }
            } else {
                headers = null;
            }
            LogWrapper.info("WebViewActivity", "loadurl headerMap:" + headers);
            // Without headers the single-argument loadUrl is used.
            if (headers == null) {
                webView.loadUrl(finalUrl);
            } else {
                webView.loadUrl(finalUrl, headers);
            }
            LogWrapper.info("WebViewActivity", "needUserLang:" + needUserLang + ",loadUrl:" + finalUrl);
        }
        // Applies loadingState even when no URL was loaded.
        refreshLoadingState();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onCreate", false);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * When EnterTransitionCrashOptimizer holds a context, pending pre-draw listeners are run once
     * after the stop; anything they throw is swallowed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * overridePendingTransition has to follow finish to affect the closing animation; the hashCode
     * test only pre-checks the string, so only an enterForm of exactly 1 gets the fade-in
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        String stringExtra = getIntent().getStringExtra("enterForm");
        if (stringExtra != null && stringExtra.hashCode() == 49 && stringExtra.equals("1")) {
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
        }
    }

    /**
     * Hides the loading layer with GONE and reports the dismissal through whichever of pageHook or
     * pageLogger is set; it changes neither webView visibility nor loadingState.
     */
    public final void dismissLoading() {
        ((FrameLayout) _$_findCachedViewById(R.id.polaris_fragment_parent)).setVisibility(8);
        PageHook hook = pageHook;
        if (hook != null) {
            hook.onLoadingDismiss();
        }
        CommonPageHookEvent logger = pageLogger;
        if (logger != null) {
            JSONObject params = logger.buildParams(logger.pageParams);
            LogWrapper.info("CommonPageHookEvent", "onLoadingDismiss, params= %s", params);
            AppLogNewUtils.onEventV3("common_webview_loading_dismiss", params);
        }
    }

    /**
     * Opens the system picker for one openable image or video under request code 1, which
     * onActivityResult answers; a failure to start is only logged and leaves filePathCallback set.
     */
    public final void launchFilePicker() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
            intent.addCategory("android.intent.category.OPENABLE");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            LogWrapper.error("WebViewActivity", "start activity failed, error msg: " + e.getMessage());
        }
    }

    /**
     * Lite pages are told they became invisible; onResume does not send a matching event itself
     * but calls session.onResume instead.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (useLuckyCatLite && luckyCatSession != null) {
            WebView webView2 = webView;
            if (LuckyCatConfigHolder.config == null) {
                Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
            }
            LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
            if (luckyCatConfig != null) {
                BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                if (bridgeDepend != null) {
                    bridgeDepend.sendEvent("luckyCatInvisible", null, webView2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onResume", true);
        super.onResume();
        if (useLuckyCatLite) {
            LuckyCatSession session = luckyCatSession;
            if (session != null) {
                // Runs only for lite pages; other pages need nothing on resume beyond the base
                // class.
                session.onResume(webView);
            }
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onResume", false);
    }

    /**
     * Builds the two picker callbacks and the keyboard listener; all three read and write the
     * activity's fields when invoked, so they act on the current web view and pending callback.
     */
    public WebViewActivity() {
        // Single pick: a URI is delivered as a one-element array, a null URI as null, and the
        // callback is cleared in both cases.
        Function1<Uri, Unit> onImagePicked = new Function1<Uri, Unit>() {
            @Override
            public Unit invoke(Uri uri) {
                if (uri != null) {
                    ValueCallback<Uri[]> callback = WebViewActivity.this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(CollectionsKt.listOf(new Uri[]{uri}).toArray(new Uri[0]));
                    }
                } else {
                    ValueCallback<Uri[]> callback = WebViewActivity.this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                }
                WebViewActivity.this.filePathCallback = null;
                return Unit.INSTANCE;
            }
        };
        pickImageLauncher = registerForActivityResult(new PicResultContract.PickImage(), new PickImageCallback(onImagePicked));
        // Multi pick: the list is turned into an array, so an empty list delivers an empty array
        // rather than null.
        Function1<List<Uri>, Unit> onImagesPicked = new Function1<List<Uri>, Unit>() {
            @Override
            public Unit invoke(List<Uri> uris) {
                ValueCallback<Uri[]> callback = WebViewActivity.this.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(uris.toArray(new Uri[0]));
                }
                WebViewActivity.this.filePathCallback = null;
                return Unit.INSTANCE;
            }
        };
        pickImagesLauncher = registerForActivityResult(new PicResultContract.PickImages(), new PickImagesCallback(onImagesPicked));
        keyboardListener = new ReadingWebView.KeyboardChangeListener() {
            @Override
            public void onKeyboardHidden() {
                // Hide sends keyboardHide, then luckyCatKeyboardHide for lite pages, then
                // ocicOnKeyboardHide; each event name is registered as public just before it is
                // sent.
                WebViewActivity.this.keyboardVisible = false;
                LogWrapper.info("WebViewActivity", "onKeyboardHide");
                JsBridgeManager manager = JsBridgeManager.INSTANCE;
                manager.registerJsEvent("keyboardHide", "public");
                JsbridgeEventHelper helper = JsbridgeEventHelper.INSTANCE;
                helper.sendEvent("keyboardHide", null, WebViewActivity.this.webView);
                WebViewActivity activity = WebViewActivity.this;
                if (activity.useLuckyCatLite && activity.luckyCatSession != null) {
                    WebView webView1 = activity.webView;
                    if (LuckyCatConfigHolder.config == null) {
                        Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                    }
                    LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                    if (luckyCatConfig != null) {
                        BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                        if (bridgeDepend != null) {
                            bridgeDepend.sendEvent("luckyCatKeyboardHide", null, webView1);
                        }
                    }
                }
                manager.registerJsEvent("ocicOnKeyboardHide", "public");
                helper.sendEvent("ocicOnKeyboardHide", null, WebViewActivity.this.webView);
            }

            @Override
            public void onKeyboardShown(int height) {
                LogWrapper.info("WebViewActivity", "onKeyboardShow:" + height);
                JSONObject params = new JSONObject();
                try {
                    // keyboard_height is the raw pixel height passed to this method, cast to
                    // short.
                    params.put("keyboard_height", Short.valueOf((short) height));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsBridgeManager.INSTANCE.registerJsEvent("keyboardShow", "public");
                JsbridgeEventHelper helper = JsbridgeEventHelper.INSTANCE;
                helper.sendEvent("keyboardShow", params, WebViewActivity.this.webView);
                WebViewActivity activity = WebViewActivity.this;
                // The lite display event goes out only on the first show after a hide, with the
                // height in dp from UIUtils.pxToDp; later shows while keyboardVisible is true
                // still send keyboardShow and ocicOnKeyboardShow.
                if (activity.useLuckyCatLite && !activity.keyboardVisible) {
                    int heightDp = UIUtils.pxToDp(BaseApplication.getContext(), height);
                    if (activity.luckyCatSession != null) {
                        WebView webView1 = activity.webView;
                        Object result;
                        try {
                            result = new JSONObject().put("keyboardHeight", Integer.valueOf(heightDp));
                        } catch (Throwable th) {
                            result = CommonUtils.createFailure(th);
                        }
                        // If building the JSON fails, the event is still sent, with null
                        // parameters.
                        JSONObject eventParams = (JSONObject) (result instanceof Result.Failure ? null : result);
                        if (LuckyCatConfigHolder.config == null) {
                            Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                        }
                        LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                        if (luckyCatConfig != null) {
                            BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                            if (bridgeDepend != null) {
                                bridgeDepend.sendEvent("luckyCatKeyboardDisplay", eventParams, webView1);
                            }
                        }
                    }
                    // Set even when luckyCatSession is null, so no display event is attempted
                    // again until the next hide.
                    activity.keyboardVisible = true;
                }
                JsBridgeManager.INSTANCE.registerJsEvent("ocicOnKeyboardShow", "public");
                JsbridgeEventHelper helper1 = JsbridgeEventHelper.INSTANCE;
                helper1.sendEvent("ocicOnKeyboardShow", params, WebViewActivity.this.webView);
            }
        };
    }

    /**
     * State 0 shows the web view and dismisses loading; any other state hides the web view with
     * GONE, shows the loading layer and reports onLoadingShow.
     */
    public final void refreshLoadingState() {
        if (loadingState == 0) {
            webView.setVisibility(0);
            dismissLoading();
        } else {
            webView.setVisibility(8);
            ((FrameLayout) _$_findCachedViewById(R.id.polaris_fragment_parent)).setVisibility(0);
            PageHook hook = pageHook;
            if (hook != null) {
                hook.onLoadingShow();
            }
            CommonPageHookEvent logger = pageLogger;
            if (logger != null) {
                JSONObject params = logger.buildParams(logger.pageParams);
                LogWrapper.info("CommonPageHookEvent", "onLoadingShow, params= %s", params);
                AppLogNewUtils.onEventV3("common_webview_loading_show", params);
            }
        }
    }

    /**
     * Back presses go first to an open WebViewDialog, then to the main ReadingWebView's back
     * listener, then to web history, then to a lite preventBack schema; only after all of these
     * does the activity close.
     */
    @Override
    public void onBackPressed() {
        WebViewDialog webViewDialog2 = webViewDialog;
        if (webViewDialog2 != null) {
            WebView dialogWebView = webViewDialog2.getWebView();
            ReadingWebView readingWebView;
            if (dialogWebView instanceof ReadingWebView) {
                readingWebView = (ReadingWebView) dialogWebView;
            } else {
                readingWebView = null;
            }
            // If the dialog's web view does not consume the press, the dialog is dismissed with
            // its animation and forgotten, and the main page is left untouched.
            boolean intercepted = false;
            if (readingWebView != null) {
                ReadingWebView.BackPressListener interceptor = readingWebView.backPressListener;
                intercepted = interceptor != null && interceptor.onBackPress();
            }
            if (intercepted) {
                return;
            }
            WebViewDialog webViewDialog3 = webViewDialog;
            if (webViewDialog3 != null) {
                webViewDialog3.dismissWithAnimation();
            }
            webViewDialog = null;
            return;
        }
        WebView webView3 = webView;
        if (webView3 instanceof ReadingWebView) {
            ReadingWebView.BackPressListener interceptor = ((ReadingWebView) webView3).backPressListener;
            if (interceptor != null && interceptor.onBackPress()) {
                return;
            }
        }
        // Web history is walked before the activity is allowed to close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (useLuckyCatLite) {
                boolean preventBack = false;
                LuckyCatSession session = luckyCatSession;
                if (session != null) {
                    SchemaConfig schemaConfig = session.getSchemaModule().config;
                    preventBack = schemaConfig != null && schemaConfig.getPreventBack();
                }
                // With preventBack set, the page only receives luckyCatBeforeTriggerBack and the
                // activity stays open.
                if (preventBack) {
                    if (luckyCatSession != null) {
                        WebView webView6 = webView;
                        if (LuckyCatConfigHolder.config == null) {
                            Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                        }
                        LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                        if (luckyCatConfig != null) {
                            BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                            if (bridgeDepend != null) {
                                bridgeDepend.sendEvent("luckyCatBeforeTriggerBack", null, webView6);
                            }
                        }
                    }
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Undoes onCreate's registrations; JSONException from the params.put calls is rethrown
     * unchecked through rethrowUnchecked.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            WebViewRegistry.INSTANCE.unregister(webView);
            WebView webView1 = webView;
            // Searches for the weak-key entry whose referent is this web view; when none matches,
            // reference ends as null and nothing is removed.
            Iterator iterator = LuckyCatWebPageReadyModule.polarisPageListeners.entrySet().iterator();
            WeakReference reference;
            do {
                if (!iterator.hasNext()) {
                    reference = null;
                    break;
                }
                reference = (WeakReference) ((Map.Entry) iterator.next()).getKey();
            } while (!Intrinsics.areEqual(reference.get(), webView1));
            LogWrapper.verbose("LuckyCatWebPageReadyModule", "target= %s", reference);
            if (reference != null) {
                LuckyCatWebPageReadyModule.polarisPageListeners.remove(reference);
            }
            // The last stored bridge callback is dispatched with false before being dropped.
            PageCallback callback = pendingBridgeCall;
            if (callback != null) {
                PageCallbackDispatcher.dispatch(callback, false);
            }
            pendingBridgeCall = null;
            WebView webView2 = webView;
            ReadingWebView readingWebView;
            if (webView2 instanceof ReadingWebView) {
                readingWebView = (ReadingWebView) webView2;
            } else {
                readingWebView = null;
            }
            // Releasing the ReadingWebView comes after the registry and bridge-callback cleanup
            // that still refer to it.
            if (readingWebView != null) {
                readingWebView.release();
            }
            if (useLuckyCatLite) {
                LuckyCatSession session = luckyCatSession;
                if (session != null) {
                    WebView webView4 = webView;
                    for (Object bridgeModule : session.bridgeModules) {
                        if (LuckyCatConfigHolder.config == null) {
                            Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                        }
                        LuckyCatConfig luckyCatConfig = LuckyCatConfigHolder.config;
                        if (luckyCatConfig != null) {
                            BridgeDepend bridgeDepend = luckyCatConfig.bridgeDepend;
                            if (bridgeDepend != null) {
                                bridgeDepend.unregisterBridgeModule(bridgeModule, this, webView4);
                            }
                        }
                    }
                }
            }
            // If the loading layer is still visible, closing counts as a failed load: the hook
            // gets onPageClosed, and the logger records error code 90101 with page closed by user.
            FrameLayout loadingLayout = (FrameLayout) _$_findCachedViewById(R.id.polaris_fragment_parent);
            if (loadingLayout != null && loadingLayout.getVisibility() == 0) {
                PageHook hook = pageHook;
                if (hook != null) {
                    hook.onPageClosed();
                }
                CommonPageHookEvent logger = pageLogger;
                if (logger != null) {
                    JSONObject params = logger.buildParams(logger.pageParams);
                    params.put("error_code", 90101);
                    params.put("error_msg", "page closed by user");
                    LogWrapper.info("CommonPageHookEvent", "onPageLoadEnd, params= %s", params);
                    AppLogNewUtils.onEventV3("common_webview_page_load_end", params);
                }
            }
            // Clears OfferWallManager.pageReference on every destroy, whatever set it.
            OfferWallManager.pageReference = null;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Stops the looping animation and hides the error container; it does not reset isError or make
     * the web view visible again.
     */
    public static final void hideErrorView(WebViewActivity activity) {
        ((LottieAnimationView) activity._$_findCachedViewById(R.id.loading_container).findViewById(2131363973)).cancelAnimation();
        activity._$_findCachedViewById(R.id.loading_container).setVisibility(8);
    }

    /**
     * Called when the page reports ready; the callback is stored and dispatched with z at once, so
     * onDestroy dispatches it again with false unless a later call replaced it.
     */
    @Override
    public void handleBridgeCall(PageCallback callback, boolean z) throws JSONException {
        pendingBridgeCall = callback;
        PageHook hook = pageHook;
        if (hook != null) {
            hook.onPageReady(z);
        }
        if (callback != null) {
            PageCallbackDispatcher.dispatch(callback, z);
        }
    }

    /**
     * Under a lite schema with preventScroll, key code 4, KEYCODE_BACK, is consumed on key up;
     * other keys and non-lite pages get the default handling.
     */
    @Override
    public boolean onKeyUp(int i2, KeyEvent keyEvent) {
        if (useLuckyCatLite) {
            boolean preventScroll = false;
            LuckyCatSession session = luckyCatSession;
            if (session != null) {
                SchemaConfig schemaConfig = session.getSchemaModule().config;
                if (schemaConfig != null ? schemaConfig.getPreventScroll() : false) {
                    preventScroll = true;
                }
            }
            if (preventScroll && i2 == 4) {
                return true;
            }
        }
        return super.onKeyUp(i2, keyEvent);
    }

    @Override
    public void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i2, strArr, iArr);
        // Forwards results to PermissionsManager so the PermissionsResultAction registered in
        // openFileChooser gets called.
        PermissionsManager.getInstance().notifyPermissionsChange(this, strArr, iArr);
    }

    /**
     * Marks the error, hides the web view with GONE and the loading layer, then loops the
     * book_network animation in the loading container, which RetryClickListener makes clickable.
     */
    public static final void showErrorView(WebViewActivity activity, int errorCode, String errorMsg) {
        try {
            activity.isError = true;
            activity.webView.setVisibility(8);
            activity.dismissLoading();
            LottieAnimationView lottieView = (LottieAnimationView) activity._$_findCachedViewById(R.id.loading_container)
                    .findViewById(2131363973);
            lottieView.setImageAssetsFolder("lottie_img/book_network/");
            lottieView.setAnimation("book_network.json");
            // A repeat count of -1 makes Lottie repeat the animation until hideErrorView cancels
            // it.
            lottieView.setRepeatCount(-1);
            lottieView.playAnimation();
            activity._$_findCachedViewById(R.id.loading_container).setVisibility(0);
            PageHook hook = activity.pageHook;
            if (hook != null) {
                hook.onErrorPageShow(errorCode, errorMsg);
            }
            CommonPageHookEvent logger = activity.pageLogger;
            if (logger != null) {
                JSONObject params = logger.buildParams(logger.pageParams);
                params.put("error_code", errorCode);
                params.put("error_msg", errorMsg);
                LogWrapper.info("CommonPageHookEvent", "onErrorPageShow, params= %s", params);
                AppLogNewUtils.onEventV3("common_webview_error_page_show", params);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * API 33 and up use the AndroidX picker launchers with no permission request, and maxCount
     * applies only to the multi picker; older versions ignore single and maxCount and go through
     * launchFilePicker, which returns one item.
     */
    public final void openFileChooser(boolean single, int maxCount, ValueCallback<Uri[]> valueCallback) {
        if (Build.VERSION.SDK_INT >= 33) {
            filePathCallback = valueCallback;
            if (single) {
                pickImageLauncher.launch(null);
            } else {
                pickImagesLauncher.launch(Integer.valueOf(maxCount));
            }
        } else {
            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!PermissionsManager.getInstance().hasAllPermissions(this, strArr)) {
                LogWrapper.error("WebViewActivity", "no permission");
                // On grant the callback is stored and the picker opens; on denial the page
                // receives null at once and filePathCallback is left unchanged.
                PermissionsManager.getInstance().requestPermissions(this, strArr, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        LogWrapper.info("WebViewActivity", "permission accept");
                        WebViewActivity webViewActivity = WebViewActivity.this;
                        webViewActivity.filePathCallback = valueCallback;
                        webViewActivity.launchFilePicker();
                    }

                    @Override
                    public void onDenied(String str) {
                        LogWrapper.info("WebViewActivity", "permission deny");
                        if (valueCallback != null) {
                            valueCallback.onReceiveValue(null);
                        }
                    }
                });
            } else {
                filePathCallback = valueCallback;
                launchFilePicker();
            }
            // Set on every pre-33 request, before the permission answer arrives.
            SplashAdDelegator.INSTANCE.setPreventAdOnNextForeground(true);
        }
    }

    /**
     * Routes by request code: 1 answers filePathCallback, 1001 answers SelectImageModule, and 1004
     * fills SelectImageV2Module.imagePaths and wakes threads waiting on its lock;
     * ActivityResultHandler sees every result first.
     */
    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        ActivityResultHandler.getInstance().onActivityResult(this, i2, i3, intent);
        ArrayList arrayList = null;
        if (i2 != 1) {
            if (i2 != 1001) {
                if (i2 == 1004) {
                    LogWrapper.info("WebViewActivity", "onActivityResult from media finder");
                    // Only RESULT_OK, -1, builds a path list; any other result leaves imagePaths
                    // null, and an OK result without an intent gives an empty list.
                    if (i3 == -1 && i2 == 1004) {
                        List selection = new ArrayList<>();
                        if (intent != null) {
                            selection = intent.getParcelableArrayListExtra("extra_result_selection");
                            if (selection == null) {
                                selection = EmptyList.INSTANCE;
                            }
                        }
                        arrayList = new ArrayList<>();
                        for (Uri uri : (List<Uri>) selection) {
                            arrayList.add(CommonUtils.getAbsPathByUriWithFallback(BaseApplication.getContext(), uri));
                        }
                    }
                    LogWrapper.debug("SelectImageV2Module", "selectImages() called with: imagePaths = " + arrayList);
                    SelectImageV2Module.imagePaths = arrayList;
                    Object lock = SelectImageV2Module.lock;
                    // notifyAll has to run while holding the lock; threads waiting on it read
                    // imagePaths after waking.
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }
            } else {
                // Anything other than an OK result with an intent reports an empty path and a null
                // URI.
                if (i3 == -1 && intent != null) {
                    Uri data = intent.getData();
                    LogWrapper.info("BitmapFactory", "onActivityResult uri:" + data);
                    String path = CommonUtils.getAbsPathByUriWithFallback(this, data);
                    SelectImageModule.INSTANCE.onImageSelected(path, data);
                    return;
                }
                SelectImageModule.INSTANCE.onImageSelected("", null);
            }
        } else {
            // One picked URI becomes a one-element array, while a cancel or missing data delivers
            // null; the callback is cleared in both cases.
            if (i3 == -1 && (intent != null ? intent.getData() : null) != null) {
                ValueCallback<Uri[]> valueCallback = filePathCallback;
                if (valueCallback != null) {
                    Uri[] uriArr = new Uri[1];
                    uriArr[0] = intent.getData();
                    valueCallback.onReceiveValue(CollectionsKt.listOf(uriArr).toArray(new Uri[0]));
                }
            } else {
                ValueCallback<Uri[]> valueCallback2 = filePathCallback;
                if (valueCallback2 != null) {
                    valueCallback2.onReceiveValue(null);
                }
            }
            filePathCallback = null;
        }
    }

    /**
     * Looks a view up once and caches it; a missing view returns null and is looked up again on
     * the next call.
     */
    public View _$_findCachedViewById(int i2) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i2);
        if (view == null) {
            view = findViewById(i2);
            if (view != null) {
                map.put(i2, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public boolean enableSwipeBack() {
        return false;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.webview.WebViewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    // Rethrows checked exceptions (JSONException from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
