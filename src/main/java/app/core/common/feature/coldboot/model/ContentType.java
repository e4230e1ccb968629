/*
 * Pairs each content kind with the int code that getValue returns; NOVEL is the only kind, with
 * code 0.
 */
package app.core.common.feature.coldboot.model;

/** The kind of content a cold start page shows. */
public enum ContentType {
    NOVEL(0);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
