package common.novel.app.remote.model.v464;

/** The value of the "search_default_page_opt_v464" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SearchDefaultPageOptV464Model {
}
