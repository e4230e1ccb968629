package app.novel.base.settings.fallback;

/** The value of the "ug_vta_fallback_v240" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UgVtaFallBackModel {
}
