// Stand-in for the reader engine's refresh arguments (the engine is not rebuilt).
package core.engine.reader.lib.model;

public class RefreshArgs {
}
