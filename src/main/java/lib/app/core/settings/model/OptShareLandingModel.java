package lib.app.core.settings.model;

/** The value of the "opt_share_landing_page_v290" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class OptShareLandingModel {
}
