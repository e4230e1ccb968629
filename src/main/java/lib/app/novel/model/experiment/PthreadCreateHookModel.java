package lib.app.novel.model.experiment;

/** The value of the "pthread_create_hook_v330" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class PthreadCreateHookModel {
}
