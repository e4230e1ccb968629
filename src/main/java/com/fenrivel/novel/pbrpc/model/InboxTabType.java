package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * The values run from 1 to 3. This is a coarser grouping than InboxContentType, but no mapping
 * between the two exists in this class.
 */
@RpcKeep
public enum InboxTabType {
    @b("1")
    CommentReply(1),
    @b("2")
    CommentDigg(2),
    @b("3")
    Follow(3);

    private final int value;

    private InboxTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     *
     * @return null if the value is not found.
     */
    public static InboxTabType findByValue(int value) {
        // Any value other than 1 to 3 returns null.
        switch (value) {
            case 1:
                return CommentReply;
            case 2:
                return CommentDigg;
            case 3:
                return Follow;
            default:
                return null;
        }
    }
}
