package lib.app.base.settings.model;

/** The value of the "catalog_read_progress_v280" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CatalogReadProgressModel {
}
