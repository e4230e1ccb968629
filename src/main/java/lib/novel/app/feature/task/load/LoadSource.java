/*
 * Passed to TaskController.onStartLoad and logged as the load's origin.
 */
package lib.novel.app.feature.task.load;

/** What started a load of the task page. */
public enum LoadSource {
    TAB_CLICK
}
