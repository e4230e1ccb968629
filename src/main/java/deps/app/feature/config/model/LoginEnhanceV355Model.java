package deps.app.feature.config.model;

/** The value of the "login_enhance_v355" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LoginEnhanceV355Model {
}
