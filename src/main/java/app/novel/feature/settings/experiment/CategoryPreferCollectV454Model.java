package app.novel.feature.settings.experiment;

/** The value of the "category_prefer_collect_v454" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CategoryPreferCollectV454Model {
}
