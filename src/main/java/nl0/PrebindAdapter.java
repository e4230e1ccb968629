package nl0;

/** An adapter whose items can be bound before they show. */
public interface PrebindAdapter {
    /** What kind of item sits at the position, for the reports. */
    String getHolderType(int position);
}
