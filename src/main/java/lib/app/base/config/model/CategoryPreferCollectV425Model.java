package lib.app.base.config.model;

/** The value of the "category_prefer_collect_v425" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CategoryPreferCollectV425Model {
}
