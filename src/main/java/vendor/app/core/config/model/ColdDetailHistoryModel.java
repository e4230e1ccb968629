package vendor.app.core.config.model;

/** The value of the "cold_detail_history_v305" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ColdDetailHistoryModel {
}
