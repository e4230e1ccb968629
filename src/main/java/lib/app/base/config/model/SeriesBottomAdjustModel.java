package lib.app.base.config.model;

/** The value of the "series_bottom_adjust_v452" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SeriesBottomAdjustModel {
}
