package base.app.reader.config.model;

/** The value of the "reader_catalog_return_v365" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderCatalogReturnV365Model {
}
