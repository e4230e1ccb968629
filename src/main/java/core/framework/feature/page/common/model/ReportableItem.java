/*
 * An implementer must store the flag so that isReported returns whatever setReported last set.
 */
package core.framework.feature.page.common.model;

/** An item whose show event is sent once: it remembers that it was reported. */
public interface ReportableItem {
    boolean isReported();

    void setReported(boolean reported);
}
