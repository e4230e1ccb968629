package app.novel.base.settings.model;

/** The value of the "ug_fallback_exempt_v365" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UgFallbackExemptV365Model {
}
