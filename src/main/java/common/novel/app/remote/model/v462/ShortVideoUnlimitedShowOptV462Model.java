package common.novel.app.remote.model.v462;

/** The value of the "short_video_unlimited_show_opt_v462" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ShortVideoUnlimitedShowOptV462Model {
}
