package shared.app.base.config.model;

/** The value of the "login_page_v420" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LoginPageV420Model {
}
