package app.shared.novel.config.model;

/** The value of the "chapter_inside_ad_opt_v440" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterInsideAdOptModel {
}
