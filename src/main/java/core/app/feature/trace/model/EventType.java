/*
 * Enum of traced operations, each carrying the type string and the description an event is labeled
 * with; only book search is defined.
 */
package core.app.feature.trace.model;

/** The traced operations: their type and description. */
public enum EventType {
    SEARCH_BOOK("search_book", "search a book");

    private final String type;
    private final String des;

    EventType(String type, String des) {
        this.type = type;
        this.des = des;
    }

    public String getType() {
        return type;
    }

    public String getDes() {
        return des;
    }
}
