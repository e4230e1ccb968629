package lib.app.reader.settings.experiment;

/** The value of the "region_adjust_v325" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class RegionAdjustV325Model {
}
