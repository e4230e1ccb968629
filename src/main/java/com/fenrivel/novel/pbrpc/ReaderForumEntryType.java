/*
 * Maps four forum-entry kinds to the int values 1 to 4 used on the wire; the nested adapter reads
 * a number through fromValue and writes a constant through getValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ReaderForumEntryType implements WireEnum {
    OprBarForum(1),

    OprBarPost(2),

    OprBarRole(3),

    ItemCommentRightForum(4);

    public static final ProtoAdapter<ReaderForumEntryType> ADAPTER = new ProtoAdapter_ReaderForumEntryType();

    /**
     * The protobuf number for each constant, set once by the constructor and returned by getValue.
     */
    private final int value;

    ReaderForumEntryType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ReaderForumEntryType fromValue(int value) {
        // Any number other than 1 to 4 yields null rather than throwing, so callers holding raw
        // numbers must check for null.
        switch (value) {
            case 1: return OprBarForum;
            case 2: return OprBarPost;
            case 3: return OprBarRole;
            case 4: return ItemCommentRightForum;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_ReaderForumEntryType extends EnumAdapter<ReaderForumEntryType> {
        public ProtoAdapter_ReaderForumEntryType() {
            super(ReaderForumEntryType.class);
        }

        @Override
        public ReaderForumEntryType fromValue(int value) {
            return ReaderForumEntryType.fromValue(value);
        }
    }
}
