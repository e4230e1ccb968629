package deps.app.feature.config.model;

/** The value of the "library_viewpage_sliding_v315" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LibraryViewpageSlidingV315Model {
}
