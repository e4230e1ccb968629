package lib.app.novel.settings.model;

/** The value of the "detail_catalog_opt_v355" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class DetailCatalogOptV355Model {
}
