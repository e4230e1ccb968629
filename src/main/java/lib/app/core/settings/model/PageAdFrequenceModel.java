package lib.app.core.settings.model;

/** The value of the "page_ad_frequence_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class PageAdFrequenceModel {
}
