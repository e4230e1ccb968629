/*
 * Two public mutable fields, non-null at construction; getId returns id as it stands.
 */
package cell;

/** One item of a mall list as the list pages hand it on: its id and the request it came from. */
public class CellModel {
    public String id = "";
    public String requestId = "";

    public String getId() {
        return id;
    }
}
