package lib.app.base.settings.model;

/** The value of the "category_search_entrance_v230" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CategorySearchEntranceModel {
}
