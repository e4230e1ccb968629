package lib.app.base.config.model;

/** The value of the "category_prefer_collect_v410" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CategoryPreferCollectV410Model {
}
