package shared.app.base.config.model;

/** The value of the "user_long_press_v330" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UserLongPressModel {
}
