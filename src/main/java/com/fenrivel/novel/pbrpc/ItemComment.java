/*
 * Holds one page of NovelComment entries along with a total count, a has-more flag and the next
 * offset, and converts them to and from protobuf with the Wire library. The constructor freezes
 * the comment list, and newBuilder hands out a mutable copy. The nested adapter writes the fields
 * in tag order followed by the unknown bytes. It decodes by appending or setting fields on a
 * Builder until the message ends. redact redacts each comment and drops the unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.format.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class ItemComment extends Message<ItemComment, ItemComment.Builder> {
    public static final ProtoAdapter<ItemComment> ADAPTER = new ProtoAdapter_ItemComment();
    /**
     * build() never applies these defaults: unset fields stay null and are left out of encoding
     * and toString. DEFAULT_NEXT_OFFSET reuses the same 0L value as DEFAULT_COMMENT_CNT.
     */
    public static final Long DEFAULT_COMMENT_CNT = 0L;
    public static final Boolean DEFAULT_HAS_MORE = Boolean.FALSE;
    public static final Long DEFAULT_NEXT_OFFSET = DEFAULT_COMMENT_CNT;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<NovelComment> comments;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long comment_cnt;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean has_more;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long next_offset;

    public ItemComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more, Long next_offset) {
        this(comments, comment_cnt, has_more, next_offset, ByteString.EMPTY);
    }

    public ItemComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more, Long next_offset, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // immutableCopyOf fails on a null list, so comments is never null. Because it copies,
        // later changes to the caller's or builder's list do not reach this message.
        this.comments = Internal.immutableCopyOf("comments", comments);
        this.comment_cnt = comment_cnt;
        this.has_more = has_more;
        this.next_offset = next_offset;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives the builder a mutable copy, so appending to it or redacting it in place
        // leaves this message untouched.
        builder.comments = Internal.copyOf(this.comments);
        builder.comment_cnt = this.comment_cnt;
        builder.has_more = this.has_more;
        builder.next_offset = this.next_offset;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemComment)) {
            return false;
        }
        ItemComment o = (ItemComment) other;
        // Lists compare element by element in order, so the same comments in a different order
        // make the messages unequal.
        return !unknownFields().equals(o.unknownFields()) || !this.comments.equals(o.comments) || !Internal.equals(this.comment_cnt, o.comment_cnt) || !Internal.equals(this.has_more, o.has_more) || !Internal.equals(this.next_offset, o.next_offset) ? false : true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // mixHash receives the list, the unknown-field hash times 37, and 37. Each of the three
        // scalar fields is then folded in by multiplying by 37 and adding its hash, with null
        // counting as 0.
        int result = ((((FieldUtils.mixHash(this.comments, unknownFields().hashCode() * 37, 37) + (this.comment_cnt != null ? this.comment_cnt.hashCode() : 0)) * 37) + (this.has_more != null ? this.has_more.hashCode() : 0)) * 37) + (this.next_offset != null ? this.next_offset.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list contributes no text, the same as a null scalar field.
        if (!this.comments.isEmpty()) {
            builder.append(", comments=");
            builder.append(this.comments);
        }
        if (this.comment_cnt != null) {
            builder.append(", comment_cnt=");
            builder.append(this.comment_cnt);
        }
        if (this.has_more != null) {
            builder.append(", has_more=");
            builder.append(this.has_more);
        }
        if (this.next_offset != null) {
            builder.append(", next_offset=");
            builder.append(this.next_offset);
        }
        return FieldUtils.buildToString(builder, 0, 2, "ItemComment{", '}');
    }

    public static final class ProtoAdapter_ItemComment extends ProtoAdapter<ItemComment> {
        public ProtoAdapter_ItemComment() {
            super(FieldEncoding.LENGTH_DELIMITED, ItemComment.class);
        }

        @Override
        public int encodedSize(ItemComment value) {
            // Must equal the bytes encode writes: each list element is sized with its own tag 1,
            // and null scalars add nothing.
            return NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.comments) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_cnt) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ItemComment value) throws IOException {
            NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_cnt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ItemComment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 occurrence appends one comment, so the list keeps wire
                            // order; the scalar cases overwrite, so the last occurrence wins.
                            builder.comments.add(NovelComment.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.comment_cnt(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.has_more(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.next_offset(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // The reader keeps unrecognised tags so that they end up in the
                            // unknown fields.
                            reader.readUnknownField(tag);
                            break;
                    }
                } else {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public ItemComment redact(ItemComment value) {
            Builder builder = value.newBuilder();
            // Replaces each list element in place with its redacted form, which relies on the
            // builder holding a mutable copy; the scalar fields are kept unchanged.
            Internal.redactElements(builder.comments, NovelComment.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ItemComment, Builder> {
        public Long comment_cnt;
        /**
         * Starts as an empty mutable list so that decode can append without calling the setter.
         */
        public List<NovelComment> comments = Internal.newMutableList();
        public Boolean has_more;
        public Long next_offset;

        public Builder comments(List<NovelComment> comments) {
            // Rejects a list that contains null. The list is stored without copying, so the
            // caller's later changes show up here until build() copies it.
            Internal.checkElementsNotNull(comments);
            this.comments = comments;
            return this;
        }

        public Builder comment_cnt(Long comment_cnt) {
            this.comment_cnt = comment_cnt;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder next_offset(Long next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        @Override
        public ItemComment build() {
            // The constructor copies the list, so the builder can go on being changed after
            // build() without affecting the built message.
            return new ItemComment(this.comments, this.comment_cnt, this.has_more, this.next_offset, super.buildUnknownFields());
        }
    }
}
