/*
 * Holds one subtitle line as an immutable value. equals and hashCode use the same three fields, so
 * equal lines hash alike and can serve as map keys or set members.
 */
package subtitleinfo;

import java.util.Objects;

/** One subtitle line: shown from pts for duration milliseconds. Equal when all three are. */
public final class ActorPageInfo {
    private final int pts;
    private final long duration;
    private final String text;

    public ActorPageInfo(int pts, long duration, String text) {
        this.pts = pts;
        this.duration = duration;
        this.text = text;
    }

    public int getPts() {
        return pts;
    }

    public long getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also false for null. The class is final, so no subclass can be equal.
        if (!(other instanceof ActorPageInfo)) {
            return false;
        }
        ActorPageInfo info = (ActorPageInfo) other;
        // Objects.equals lets two null texts match.
        return pts == info.pts && duration == info.duration && Objects.equals(text, info.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pts, duration, text);
    }
}
