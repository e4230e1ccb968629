/*
 * An immutable pair of invite code and receiver, both set once in the constructor.
 */
package lib.novel.feature.growth.ug.invite;

import com.fenrivel.novel.rpc.model.Receiver;

/** An invitation that brought the user in: its code and who it is meant for. */
public final class InviteInfo {
    public final String inviteCode;
    public final Receiver receiver;

    public InviteInfo(String inviteCode, Receiver receiver) {
        this.inviteCode = inviteCode;
        this.receiver = receiver;
    }
}
