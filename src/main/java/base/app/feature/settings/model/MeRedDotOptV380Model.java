package base.app.feature.settings.model;

/** The value of the "me_red_dot_opt_v380" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class MeRedDotOptV380Model {
}
