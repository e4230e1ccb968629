package preload;

/** A setting's value as its reader parses it from JSON; nothing reads a field of it yet. */
public class ScrollPreloadConfig {
}
