package shared.app.base.config.model;

/** The value of the "login_method_collapse_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LoginMethodCollapseV340Model {
}
