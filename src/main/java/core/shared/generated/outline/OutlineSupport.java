/*
 * Builds a trace event for one scene. The builder is keyed by sceneKey, takes its type code and
 * description from the given EventType, and carries extra as it is.
 */
package core.shared.generated.outline;

import core.app.feature.trace.model.EventBuilder;
import core.app.feature.trace.model.EventType;

/** Makers the compiler outlined. */
public final class OutlineSupport {
    private OutlineSupport() {
    }

    /** A trace of the operation in the scene (sceneKey's value); the repeated arguments are the outlined call's. */
    public static EventBuilder newEventBuilder(EventType type, String sceneKey, EventType sameType, String sameKey,
            Object extra) {
        EventBuilder builder = new EventBuilder(sceneKey);
        builder.type = type.getType();
        builder.description = type.getDes();
        builder.extra = extra;
        return builder;
    }
}
