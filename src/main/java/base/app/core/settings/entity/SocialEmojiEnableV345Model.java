package base.app.core.settings.entity;

/** The value of the "social_emoji_enable_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SocialEmojiEnableV345Model {
}
