/*
 * Immutable Wire protobuf message for one page of comments on a topic: a repeated list of
 * NovelComment entries plus a total count, a has-more flag and a next offset. Instances come from
 * the constructors, from Builder.build, or from ProtoAdapter_TopicComment.decode, which reads tags
 * 1 to 4 into a Builder and then builds. encode and encodedSize walk the same four tags in the
 * same order and then add the unknown field bytes, so the two must change together. newBuilder
 * copies a message back into a mutable Builder, and redact relies on that to drop unknown fields
 * and redact each comment.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.helpers.text.util.FieldUtils;

import binary.UnknownFieldBytes;

import java.io.IOException;
import java.util.List;

public final class TopicComment extends Message<TopicComment, TopicComment.Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * Created once when the class loads and handed to every instance through the super
     * constructor; the nested adapter class below does all the wire work.
     */
    public static final ProtoAdapter<TopicComment> ADAPTER = new ProtoAdapter_TopicComment();

    public static final Long DEFAULT_COMMENT_CNT = 0L;
    public static final Boolean DEFAULT_HAS_MORE = false;
    /**
     * Points at the same boxed 0L as DEFAULT_COMMENT_CNT, so both defaults are zero; Builder
     * fields still start null, not at these values.
     */
    public static final Long DEFAULT_NEXT_OFFSET = DEFAULT_COMMENT_CNT;

    /**
     * On the wire each element is a separate tag-1 record, and decode appends them in arrival
     * order.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NovelComment> comments;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long comment_cnt;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean has_more;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long next_offset;

    public TopicComment(List<NovelComment> comments, Long commentCnt, Boolean hasMore, Long nextOffset) {
        // Use this for messages that carry no unknown fields.
        this(comments, commentCnt, hasMore, nextOffset, UnknownFieldBytes.EMPTY);
    }

    public TopicComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more, Long next_offset, UnknownFieldBytes unknownFields) {
        super(ADAPTER, unknownFields);
        // Wire's immutableCopyOf rejects a null list or a null element and stores an unmodifiable
        // copy, so later edits to the caller's or a Builder's list cannot reach this message.
        this.comments = Internal.immutableCopyOf("comments", comments);
        this.comment_cnt = comment_cnt;
        this.has_more = has_more;
        this.next_offset = next_offset;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives the Builder its own mutable list, so edits made through the Builder leave
        // this message unchanged.
        builder.comments = Internal.copyOf(comments);
        builder.comment_cnt = comment_cnt;
        builder.has_more = has_more;
        builder.next_offset = next_offset;
        // Carrying unknown fields over lets a rebuilt message re-encode them unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override 
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) return result;
        // The seed is the unknown-field hash times 37, with comments folded in by
        // FieldUtils.hashList; each scalar is then added, null counting as 0, and the running
        // total multiplied by 37, with int overflow wrapping.
        int i = FieldUtils.hashList(comments, unknownFields().hashCode() * 37, 37);
        Long l = this.comment_cnt;
        int i2 = (i + (l != null ? l.hashCode() : 0)) * 37;
        Boolean bool = this.has_more;
        int i3 = (i2 + (bool != null ? bool.hashCode() : 0)) * 37;
        Long l2 = this.next_offset;
        result = i3 + (l2 != null ? l2.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Empty lists and null fields are left out, and each entry is written with a leading
        // separator before FieldUtils.finishToString gets the class prefix and the closing brace.
        if (!this.comments.isEmpty()) {
            sb.append(", comments=");
            sb.append(this.comments);
        }
        if (this.comment_cnt != null) {
            sb.append(", comment_cnt=");
            sb.append(this.comment_cnt);
        }
        if (this.has_more != null) {
            sb.append(", has_more=");
            sb.append(this.has_more);
        }
        if (this.next_offset != null) {
            sb.append(", next_offset=");
            sb.append(this.next_offset);
        }
        return FieldUtils.finishToString(sb, 0, 2, "TopicComment{", '}');
    }

    @Override 
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TopicComment)) {
            return false;
        }
        TopicComment o = (TopicComment) other;
        // Equal only when the unknown fields, the comment list and all three scalars match;
        // Internal.equals treats two nulls as equal, so an unset field differs from one set to 0
        // or false.
        return !unknownFields().equals(o.unknownFields()) || !comments.equals(o.comments) || !Internal.equals(comment_cnt, o.comment_cnt) || !Internal.equals(has_more, o.has_more) || !Internal.equals(next_offset, o.next_offset) ? false : true;
    }

    public static final class Builder extends Message.Builder<TopicComment, Builder> {
        /**
         * Starts as an empty mutable list so decode can add elements straight into it.
         */
        public List<NovelComment> comments = Internal.newMutableList();

        public Long comment_cnt;

        public Boolean has_more;

        public Long next_offset;

        @Override 
        public TopicComment build() {
            // The constructor copies the list, so the Builder can be changed and built again
            // without affecting earlier results.
            return new TopicComment(this.comments, this.comment_cnt, this.has_more, this.next_offset, super.buildUnknownFields());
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

        public Builder comments(List<NovelComment> comments) {
            // Fails fast on a null list or a null element; the list itself is kept without
            // copying, so changes made to it before build still show up.
            Internal.checkElementsNotNull(comments);
            this.comments = comments;
            return this;
        }
    }

    public static final class ProtoAdapter_TopicComment extends ProtoAdapter<TopicComment> {
        public ProtoAdapter_TopicComment() {
            super(FieldEncoding.LENGTH_DELIMITED, TopicComment.class);
        }

        @Override 
        public int encodedSize(TopicComment value) {
            // Must match what encode writes: a null scalar or an empty list adds 0 bytes, and the
            // unknown fields add their raw size.
            return NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.comments) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_cnt) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset) + value.unknownFields().size();
        }

        @Override 
        public void encode(ProtoWriter writer, TopicComment value) throws IOException {
            NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_cnt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
            // Unknown fields go last, as raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override 
        public TopicComment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close
            // this message and collect the fields skipped below.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // -1 marks the end of this message. For a scalar, a repeated tag overwrites the
                // earlier value; tag 1 appends one comment per record; any other tag is kept as an
                // unknown field.
                if (nextTag == -1) {
                    break;
                } else if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                reader.readUnknownField(tag);
                            } else {
                                builder.next_offset(ProtoAdapter.INT64.decode(reader));
                            }
                        } else {
                            builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        }
                    } else {
                        builder.comment_cnt(ProtoAdapter.INT64.decode(reader));
                    }
                } else {
                    builder.comments.add(NovelComment.ADAPTER.decode(reader));
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override 
        public TopicComment redact(TopicComment value) {
            Builder builder = value.newBuilder();
            // Redacts each comment in the Builder's copied list and drops unknown fields; the
            // three scalars pass through unchanged.
            Internal.redactElements(builder.comments, NovelComment.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
