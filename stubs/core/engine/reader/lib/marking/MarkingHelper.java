// Stand-in for the reader engine's underline helper (the engine is not rebuilt).
package core.engine.reader.lib.marking;

public class MarkingHelper {
    public static class MarkingConfig {
    }
}
