/*
 * Tests the mannor bridge method registry, which maps method names to classes that are built by
 * their no-arg constructor, as the component engine builds them. Each method gets a
 * MannorContextProviderFactory; holders registered on it supply the host's answers, and without
 * them the methods fall back to defaults. Every callback on the shared ILokiReturn adds a tagged
 * string to answers, so each test compares the ordered list of replies. A last test decodes
 * ComponentData JSON into its TemplateData model.
 */
package com.ss.android.mannor.method;

import static org.junit.Assert.assertEquals;

import com.bytedance.ies.android.loki_api.bridge.ILoki4HostBridgeMethod;
import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.IComponentView;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.bytedance.ies.android.loki_api.model.LokiComponentData;
import com.google.gson.Gson;
import com.ss.android.mannor.api.bridgecontext.IGetAppInfo;
import com.ss.android.mannor.api.bridgecontext.IShouldShowAdComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor_data.model.ComponentData;
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The mannor bridge methods, looked up and called as the component engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class MannorBridgeMethodsTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Minimal component the methods are called for: type "button", id 7, no view, nothing to
     * release.
     */
    private final ILokiComponent button = new ILokiComponent() {
        @Override
        public LokiComponentData getComponentData() {
            return new LokiComponentData("button", 7L, null);
        }

        @Override
        public IComponentView getComponentView() {
            return null;
        }

        @Override
        public void destroy() {
        }
    };

    /**
     * The prefixes tell onSuccess, onRawSuccess and onFailed apart in the recorded list.
     */
    private final ILokiReturn answer = new ILokiReturn() {
        @Override
        public void onSuccess(Object data) {
            answers.add("success " + data);
        }

        @Override
        public void onRawSuccess(JSONObject data) {
            answers.add("raw " + data);
        }

        @Override
        public void onFailed(int code, String msg) {
            answers.add("failed " + msg);
        }
    };

    /**
     * Looks up the class by its registered name, builds it reflectively, and attaches the factory
     * before returning it, since the methods read their host providers from it.
     */
    private MannorBase4HostBridgeMethod method(String name, MannorContextProviderFactory factory) throws Exception {
        Class<? extends ILoki4HostBridgeMethod> type = MannorJSBRegistery.INSTANCE.getMannorJSB().get(name);
        MannorBase4HostBridgeMethod method = (MannorBase4HostBridgeMethod) type.getDeclaredConstructor().newInstance();
        method.setContextData(factory);
        return method;
    }

    @Test
    public void everyRegisteredMethodAnswersToItsOwnName() throws Exception {
        Map<String, Class<? extends ILoki4HostBridgeMethod>> table = MannorJSBRegistery.INSTANCE.getMannorJSB();
        // The registry holds 29 methods, and each instance's getName matches its key.
        assertEquals(29, table.size());
        for (Map.Entry<String, Class<? extends ILoki4HostBridgeMethod>> entry : table.entrySet()) {
            assertEquals(entry.getKey(), entry.getValue().getDeclaredConstructor().newInstance().getName());
        }
    }

    @Test
    public void hostProvidersAnswerTheComponentsCalls() throws Exception {
        MannorContextProviderFactory factory = new MannorContextProviderFactory();
        MannorContextHolder holder = new MannorContextHolder();
        // The holder's component map gets a "button" entry, with null as its value.
        holder.getComponentMap().put("button", null);
        factory.registerHolder(MannorContextHolder.class, holder);
        // The provider answers true only for the "button" type when the params carry ready set to
        // true.
        factory.registerHolder(IShouldShowAdComponent.class, (type, params) -> "button".equals(type) && params.optBoolean("ready"));
        factory.registerHolder(IGetAppInfo.class, params -> {
            try {
                return new JSONObject().put("app_name", "reader");
            } catch (Exception e) {
                // JSONObject.put declares a checked JSONException, which a lambda body cannot
                // throw, so it is wrapped.
                throw new IllegalStateException(e);
            }
        });

        method("mannor.shouldShowAdComponent", factory).handle(button, new JSONObject().put("ready", true), answer);
        method("mannor.getAppInfo", factory).handle(button, new JSONObject(), answer);
        // shouldShowAdComponent replies through onSuccess wrapped as {"value":...}, while
        // getAppInfo passes the provider's JSON through onRawSuccess unchanged.
        assertEquals(List.of("success {\"value\":true}", "raw {\"app_name\":\"reader\"}"), answers);
    }

    @Test
    public void withoutHostProvidersMethodsAnswerTheirDefaults() throws Exception {
        MannorContextProviderFactory empty = new MannorContextProviderFactory();
        method("mannor.shouldShowAdComponent", empty).handle(button, new JSONObject(), answer);
        method("mannor.getAppInfo", empty).handle(button, new JSONObject(), answer);
        // Without providers the replies are false and an empty JSON object.
        assertEquals(List.of("success {\"value\":false}", "raw {}"), answers);
    }

    @Test
    public void sendEventPostsAKnownEventAndRefusesAnUnknownOne() throws Exception {
        MannorContextProviderFactory factory = new MannorContextProviderFactory();
        factory.registerHolder(MannorContextHolder.class, new MannorContextHolder());
        method("mannor.sendEvent", factory).handle(button, new JSONObject().put("event", "mannor.onViewShow"), answer);
        method("mannor.sendEvent", factory).handle(button, new JSONObject().put("event", "mannor.noSuchEvent"), answer);
        // A known event replies with the data "success"; an unknown event fails with the message
        // shown.
        assertEquals(List.of("success success", "failed this event is invalid"), answers);
    }

    @Test
    public void componentDataDecodesItsDataIntoTheTemplateModel() {
        String json = "{\"type\":1,\"data\":{\"title\":\"Read on\"}}";
        TemplateData model = new Gson().fromJson(json, ComponentData.class).getDecodedDataModel();
        assertEquals("Read on", model.getTitle());
        // The overload with an error handler fails the test if decoding reports any error, and the
        // title must still decode.
        TemplateData handled = new Gson().fromJson(json, ComponentData.class).getDecodedDataModel(e -> {
            throw new AssertionError(e);
        });
        assertEquals("Read on", handled.getTitle());
    }
}
