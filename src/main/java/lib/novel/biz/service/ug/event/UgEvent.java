/*
 * An immutable bus event that carries a single name, set at construction and read through getName.
 */
package lib.novel.biz.service.ug.event;

/** A user growth event on the bus, such as an undertake step finishing. */
public final class UgEvent {
    private final String name;

    public UgEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
