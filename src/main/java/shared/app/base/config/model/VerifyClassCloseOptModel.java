package shared.app.base.config.model;

/** The value of the "verify_class_close_opt" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class VerifyClassCloseOptModel {
}
