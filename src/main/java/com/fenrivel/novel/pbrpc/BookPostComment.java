/*
 * Defines an immutable protobuf message, built on the Wire library, that holds a list of
 * NovelComment entries, a comment_cnt, a has_more flag, a next_offset, and an optional top_comment
 * and top_reply. Instances come from the Builder or from ProtoAdapter_BookPostComment.decode,
 * which fills a Builder tag by tag and then calls build. encode and encodedSize visit the same six
 * tags in the same order. Tags the decoder does not recognise are kept as unknownFields and
 * written back after the known fields, so a decode followed by an encode keeps them.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.message.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class BookPostComment extends Message<BookPostComment, BookPostComment.Builder> {
    /**
     * Single codec for encoding, decoding and redaction; the constructor passes it to the Message
     * superclass.
     */
    public static final ProtoAdapter<BookPostComment> ADAPTER = new ProtoAdapter_BookPostComment();

    /**
     * Defaults are exposed for callers only; nothing in this class substitutes them, so a field
     * absent on the wire stays null after decode and build.
     */
    public static final Long DEFAULT_COMMENT_CNT = 0L;

    public static final Boolean DEFAULT_HAS_MORE = Boolean.FALSE;

    public static final Long DEFAULT_NEXT_OFFSET = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * Repeated field: decode appends one element for each tag-1 record, and encode writes one
     * tag-1 record per element, in list order.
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

    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
    )
    public final NovelComment top_comment;

    @WireField(
            tag = 6,
            adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER"
    )
    public final NovelReply top_reply;

    /**
     * Convenience constructor for a message that carries no unknown fields.
     */
    public BookPostComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more,
                           Long next_offset, NovelComment top_comment, NovelReply top_reply) {
        this(comments, comment_cnt, has_more, next_offset, top_comment, top_reply, ByteString.EMPTY);
    }

    public BookPostComment(List<NovelComment> comments, Long comment_cnt, Boolean has_more,
                           Long next_offset, NovelComment top_comment, NovelReply top_reply,
                           ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an immutable copy, so later changes to the caller's list, or to the list of the
        // Builder that built this message, do not reach this message.
        this.comments = Internal.immutableCopyOf("comments", comments);
        this.comment_cnt = comment_cnt;
        this.has_more = has_more;
        this.next_offset = next_offset;
        this.top_comment = top_comment;
        this.top_reply = top_reply;
    }

    /**
     * Seeds a builder with this message's values. The comments list is copied into a new mutable
     * list, so adding to the builder's list leaves this message unchanged.
     */
    public BookPostComment.Builder newBuilder() {
        BookPostComment.Builder builder = new BookPostComment.Builder();
        builder.comments = Internal.copyOf(this.comments);
        builder.comment_cnt = this.comment_cnt;
        builder.has_more = this.has_more;
        builder.next_offset = this.next_offset;
        builder.top_comment = this.top_comment;
        builder.top_reply = this.top_reply;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public int hashCode() {
        // The hash is cached in the superclass field, and 0 means "not yet computed", so a message
        // whose hash really comes out as 0 is recomputed on every call. Caching holds because
        // every field is final and the list is an immutable copy.
        int result = this.hashCode;
        if (result == 0) {
            // Unknown fields are part of the hash, which matches equals, since equals compares
            // them too.
            result = this.unknownFields().hashCode();
            result = FieldUtils.appendHash(this.comments, result * 37, 37);
            result = result + (this.comment_cnt != null ? this.comment_cnt.hashCode() : 0);
            result = result * 37 + (this.has_more != null ? this.has_more.hashCode() : 0);
            result = result * 37 + (this.next_offset != null ? this.next_offset.hashCode() : 0);
            result = result * 37 + (this.top_comment != null ? this.top_comment.hashCode() : 0);
            result = result * 37 + (this.top_reply != null ? this.top_reply.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only a non-empty list and non-null fields are printed, each with a leading separator, so
        // unset fields leave no trace in the text.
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

        if (this.top_comment != null) {
            builder.append(", top_comment=");
            builder.append(this.top_comment);
        }

        if (this.top_reply != null) {
            builder.append(", top_reply=");
            builder.append(this.top_reply);
        }

        return FieldUtils.wrapToString(builder, 0, 2, "BookPostComment{", '}');
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BookPostComment)) {
            return false;
        } else {
            BookPostComment o = (BookPostComment)other;
            // Unknown fields are compared as well, so two messages with equal known fields but
            // different unrecognised data are not equal. Internal.equals treats two nulls as
            // equal.
            return this.unknownFields().equals(o.unknownFields()) && this.comments.equals(o.comments) && Internal.equals(this.comment_cnt, o.comment_cnt) && Internal.equals(this.has_more, o.has_more) && Internal.equals(this.next_offset, o.next_offset) && Internal.equals(this.top_comment, o.top_comment) && Internal.equals(this.top_reply, o.top_reply);
        }
    }

    public static final class Builder extends Message.Builder<BookPostComment, BookPostComment.Builder> {
        /**
         * Starts as an empty mutable list so that decode can append repeated elements to it
         * directly.
         */
        public List<NovelComment> comments = Internal.newMutableList();

        public Long comment_cnt;

        public Boolean has_more;

        public Long next_offset;

        public NovelComment top_comment;

        public NovelReply top_reply;

        public BookPostComment build() {
            // Attaches the unknown fields gathered from decode or newBuilder. The constructor
            // copies the list, so the builder can keep being changed after build.
            return new BookPostComment(this.comments, this.comment_cnt, this.has_more, this.next_offset, this.top_comment, this.top_reply, super.buildUnknownFields());
        }

        public BookPostComment.Builder comment_cnt(Long comment_cnt) {
            this.comment_cnt = comment_cnt;
            return this;
        }

        public BookPostComment.Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public BookPostComment.Builder next_offset(Long next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        public BookPostComment.Builder top_comment(NovelComment top_comment) {
            this.top_comment = top_comment;
            return this;
        }

        public BookPostComment.Builder top_reply(NovelReply top_reply) {
            this.top_reply = top_reply;
            return this;
        }

        public BookPostComment.Builder comments(List<NovelComment> comments) {
            // Rejects null elements up front. The list is then held by reference, not copied,
            // until build makes its own copy.
            Internal.checkElementsNotNull(comments);
            this.comments = comments;
            return this;
        }
    }

    public static final class ProtoAdapter_BookPostComment extends ProtoAdapter<BookPostComment> {
        public ProtoAdapter_BookPostComment() {
            // LENGTH_DELIMITED because an embedded message is written as a length-prefixed block
            // of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, BookPostComment.class);
        }

        public int encodedSize(BookPostComment value) {
            // Must equal the number of bytes encode writes. The sum follows encode's tag order and
            // ends with the raw unknown-field bytes, and null singular fields add 0.
            return NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.comments) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_cnt) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset) + NovelComment.ADAPTER.encodedSizeWithTag(5, value.top_comment) + NovelReply.ADAPTER.encodedSizeWithTag(6, value.top_reply) + value.unknownFields().size();
        }

        public BookPostComment decode(ProtoReader reader) throws IOException {
            BookPostComment.Builder builder = new BookPostComment.Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
            // close this nested message and collect the fields that were skipped.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up. Only then are the
                // buffered unknown fields attached and the message built.
                if (tag == -1L) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // Each tag-1 record adds one comment, so three tag-1 records give a list
                        // of three comments in wire order.
                        builder.comments.add(NovelComment.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // For a singular field, a repeated tag overwrites the earlier value, so
                        // the last occurrence wins.
                        builder.comment_cnt(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.next_offset(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.top_comment(NovelComment.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.top_reply(NovelReply.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is buffered by the reader and ends up in
                        // unknownFields instead of being dropped.
                        reader.readUnknownField(tag);
                }
            }

        }

        public void encode(ProtoWriter writer, BookPostComment value) throws IOException {
            // encodeWithTag skips null singular fields, and an empty comments list writes nothing
            // at all.
            NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_cnt);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
            NovelComment.ADAPTER.encodeWithTag(writer, 5, value.top_comment);
            NovelReply.ADAPTER.encodeWithTag(writer, 6, value.top_reply);
            // Unknown fields are written last, byte for byte as they were received.
            writer.writeBytes(value.unknownFields());
        }

        public BookPostComment redact(BookPostComment value) {
            // Redaction works on a builder copy, so the message passed in is left unchanged.
            BookPostComment.Builder builder = value.newBuilder();
            // Each comment is replaced by its own adapter's redacted form. The scalar fields here
            // are kept as they are.
            Internal.redactElements(builder.comments, NovelComment.ADAPTER);
            if (builder.top_comment != null) {
                builder.top_comment = NovelComment.ADAPTER.redact(builder.top_comment);
            }

            if (builder.top_reply != null) {
                builder.top_reply = NovelReply.ADAPTER.redact(builder.top_reply);
            }

            // Unknown fields are dropped, since this adapter cannot tell what they contain.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
