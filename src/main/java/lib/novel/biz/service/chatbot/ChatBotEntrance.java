/*
 * A single-method interface that a page calls to refresh its chat bot entrance.
 */
package lib.novel.biz.service.chatbot;

/** The chat bot entrance a page shows; update refreshes it (true on the page's first set-up). */
public interface ChatBotEntrance {
    void update(boolean init);
}
