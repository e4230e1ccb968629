package lib.novel.base.config.model;

/** The value of the "fizzo_chat_bot_v458" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChatBotModel {
}
