package app.novel.feature.settings.experiment;

/** The value of the "bottom_banner_max_test" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BottomBannerMaxAdModel {
}
