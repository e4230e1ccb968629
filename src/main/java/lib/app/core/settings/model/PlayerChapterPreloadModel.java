package lib.app.core.settings.model;

/** The value of the "player_chapter_preload" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class PlayerChapterPreloadModel {
}
