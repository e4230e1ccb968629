package lib.app.base.config.model;

/** The value of the "reader_loading_task_v448" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderLoadingTaskModel {
}
