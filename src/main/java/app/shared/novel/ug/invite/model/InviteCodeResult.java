/*
 * Serializable reply model exposing its two fields through getters only. Nothing here sets them,
 * so they stay null unless deserialization fills them.
 */
package app.shared.novel.ug.invite.model;

import java.io.Serializable;

/** The answer to an entered invite code: its title and the reward it gave. */
public class InviteCodeResult implements Serializable {
    private static final long serialVersionUID = 0L;

    private String title;
    private InviteReward reward;

    public String getTitle() {
        return title;
    }

    /** Null when the code gave no reward. */
    public InviteReward getReward() {
        return reward;
    }
}
