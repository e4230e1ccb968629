package shared.app.base.feature.settings;

/** The value of the "exit_retain_v355" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ExitRetainV355Model {
}
