package lib.app.base.config.model;

/** The value of the "aot_opt" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AotOptModel {
}
