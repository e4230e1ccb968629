package base.app.core.settings.model;

/** The value of the "search_opt_add_creation_status_v230" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SearchOptCreationStatueModel {
}
