package shared.novel.app.config.model;

/** The value of the "async_opt_v1_24q1" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AsyncOptModel {
}
