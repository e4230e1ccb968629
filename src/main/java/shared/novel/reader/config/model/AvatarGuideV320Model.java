package shared.novel.reader.config.model;

/** The value of the "avatar_guide_v320" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AvatarGuideV320Model {
}
