package base.app.feature.settings.model;

/** The value of the "mine_history_time_sort_v425" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class MineHistoryTimeSortV425Model {
}
