/*
 * Reads server-sent settings from private preferences on every call, with no caching.
 * getLinkConfig parses a stored JSON object into LinkConfig, and enableFailFirstLaunch parses a
 * boolean from a stored string.
 */
package common.novel.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The app's own settings that arrive from the server as JSON and are kept in the "app_settings"
 * preferences; each model is parsed from its key when read, so a new value takes effect at once.
 */
public final class AppSettings {
    public static final String PREFS = "app_settings";
    public static final String KEY_LINK_CONFIG = "link_config";

    /**
     * One shared instance, also returned by getInstance; it holds no state apart from the Gson
     * parser.
     */
    public static final AppSettings INSTANCE = new AppSettings();
    private static final Gson GSON = new Gson();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The links of the legal pages; an absent or malformed value reads as no links. */
    public LinkConfig getLinkConfig() {
        // Uses the application context's private preferences, so the result does not depend on
        // which screen calls.
        SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        LinkConfig config = null;
        try {
            // Gson returns null for a missing (null) string, and a malformed one throws
            // JsonSyntaxException, a RuntimeException that is caught here.
            config = GSON.fromJson(prefs.getString(KEY_LINK_CONFIG, null), LinkConfig.class);
        } catch (RuntimeException ignored) {
        }
        // Both cases end in an empty LinkConfig, so callers never get null, though every getter
        // may still return null.
        return config != null ? config : new LinkConfig();
    }

    /** Whether an install whose attribution failed is shown a fallback book at its first launch ("enable_fail_first_launch"). */
    public boolean enableFailFirstLaunch() {
        // The settings update keeps each value as its JSON text.
        return Boolean.parseBoolean(BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("enable_fail_first_launch", null));
    }

    public static final class LinkConfig {
        @SerializedName("privacy_policy_url")
        public String privacyPolicyUrl;
        @SerializedName("service_agreement_url")
        public String serviceAgreementUrl;
        @SerializedName("community_guidelines_url")
        public String communityGuidelinesUrl;
        @SerializedName("ai_chatbot_terms_url")
        public String aiChatbotTermsUrl;
        @SerializedName("email_login_schema")
        public String emailLoginSchema;
        @SerializedName("feedback_url")
        public String feedbackUrl;

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public String getServiceAgreementUrl() {
            return serviceAgreementUrl;
        }

        public String getCommunityGuidelinesUrl() {
            return communityGuidelinesUrl;
        }

        public String getAiChatbotTermsUrl() {
            return aiChatbotTermsUrl;
        }

        public String getEmailLoginSchema() {
            return emailLoginSchema;
        }

        public String getFeedbackUrl() {
            return feedbackUrl;
        }
    }
}
