package shared.app.base.config.model;

/** The value of the "thread_pool_opt_v415" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ThreadPoolOptModel {
}
