/*
 * Reads the login-page experiment from the server AB settings on every call, so the getters see
 * the latest value and nothing is cached here.
 */
package app.core.feature.ab.experiment;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/** The server's experiment on the sign-in page: a top banner, and folding the rarer options. */
public final class LoginExperiment {
    private static final LoginExperiment INSTANCE = new LoginExperiment();

    private LoginExperiment() {
    }

    public static LoginExperiment getInstance() {
        return INSTANCE;
    }

    private static Model model() {
        // A fresh Model is passed as the default, so with no server value both flags are false.
        return (Model) SettingsManager.getServerABValue("login_page_experiment", new Model());
    }

    public boolean showTopBanner() {
        return model().showTopBanner;
    }

    public boolean foldLoginOptions() {
        return model().foldLoginOptions;
    }

    /**
     * Gson target; its fields map to the server keys through SerializedName.
     */
    static final class Model {
        @SerializedName("show_top_banner")
        boolean showTopBanner;
        @SerializedName("fold_login_options")
        boolean foldLoginOptions;
    }
}
