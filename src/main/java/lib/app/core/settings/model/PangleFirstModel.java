package lib.app.core.settings.model;

/** The value of the "pangle_first_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class PangleFirstModel {
}
