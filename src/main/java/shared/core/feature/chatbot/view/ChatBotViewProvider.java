/*
 * Lets a page hand its chat bot views to whoever places them on screen, and show or hide the
 * entrance.
 */
package shared.core.feature.chatbot.view;

import android.view.View;

/** The chat bot views a page shows: its entrance, and views above and below the content. */
public interface ChatBotViewProvider {
    void setEntranceVisible(boolean visible);

    View getTopView();

    View getBottomView();
}
