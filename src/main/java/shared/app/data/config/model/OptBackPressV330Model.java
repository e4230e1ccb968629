package shared.app.data.config.model;

/** The value of the "opt_back_press_v330" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class OptBackPressV330Model {
}
