/*
 * Single-value enum used as the EnumMap key in TabReadyState.
 */
package lib.novel.app.feature.task;

/** The tabs whose task page reports when it is ready. */
public enum TabType {
    TASK_TAB
}
