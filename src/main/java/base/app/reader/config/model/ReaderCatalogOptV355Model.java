package base.app.reader.config.model;

/** The value of the "reader_catalog_opt_v355" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderCatalogOptV355Model {
}
