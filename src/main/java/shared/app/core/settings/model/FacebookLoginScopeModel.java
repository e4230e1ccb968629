package shared.app.core.settings.model;

/** The value of the "fb_login_collect_info_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class FacebookLoginScopeModel {
}
