/*
 * Serializable model with getters only; amount reads 0 and the texts read null when not set.
 * serialVersionUID is fixed at 0.
 */
package app.shared.novel.ug.invite.model;

import java.io.Serializable;

/** The reward an invite code gave: its title, description and amount. */
public class InviteReward implements Serializable {
    private static final long serialVersionUID = 0L;

    private String title;
    private String desc;
    private int amount;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAmount() {
        return amount;
    }
}
