/*
 * Holds seven fields of one comment reply, six int64 values and a nested NovelReply, as an
 * immutable protobuf message, and converts it to and from the wire format with the Wire library.
 * Values are gathered in the mutable Builder, either by callers or by decode, and build() turns
 * them into a new instance that also keeps any unrecognised bytes. The adapter writes tags 1 to 7
 * in ascending order and skips null fields. encodedSize must add up exactly what encode writes, so
 * an enclosing message gets a correct length prefix.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.text.strings.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class PostCommentReply extends Message<PostCommentReply, PostCommentReply.Builder> {
    /**
     * Shared codec for this type; every instance hands it to the superclass, so Message serialises
     * itself through the same adapter that decode uses.
     */
    public static final ProtoAdapter<PostCommentReply> ADAPTER = new ProtoAdapter_PostCommentReply();

    /**
     * Zero values for the int64 fields; neither the constructors nor the Builder substitute them,
     * so a field absent from the input stays null rather than becoming 0.
     */
    public static final Long DEFAULT_REPLY_ID = 0L;
    public static final Long DEFAULT_ITEM_ID = 0L;
    public static final Long DEFAULT_BOOK_ID = 0L;
    public static final Long DEFAULT_CREATE_TIME = 0L;
    public static final Long DEFAULT_TOPIC_ID = 0L;
    public static final Long DEFAULT_POST_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reply_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long item_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long book_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long create_time;

    /**
     * Nested message at tag 5, written length-delimited through NovelReply's adapter; it is the
     * only field that redact descends into.
     */
    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER"
    )
    public final NovelReply reply;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long topic_id;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long post_id;

    private static final long serialVersionUID = 0L;

    public PostCommentReply(Long reply_id, Long item_id, Long book_id, Long create_time, NovelReply reply, Long topic_id, Long post_id) {
        this(reply_id, item_id, book_id, create_time, reply, topic_id, post_id, ByteString.EMPTY);
    }

    /**
     * Stores the given references as they are, with no null checks or defaults; unknownFields
     * carries bytes for tags this class does not recognise, so they survive a decode followed by
     * an encode.
     */
    public PostCommentReply(Long reply_id, Long item_id, Long book_id, Long create_time, NovelReply reply, Long topic_id, Long post_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.reply_id = reply_id;
        this.item_id = item_id;
        this.book_id = book_id;
        this.create_time = create_time;
        this.reply = reply;
        this.topic_id = topic_id;
        this.post_id = post_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.reply_id = this.reply_id;
        builder.item_id = this.item_id;
        builder.book_id = this.book_id;
        builder.create_time = this.create_time;
        builder.reply = this.reply;
        builder.topic_id = this.topic_id;
        builder.post_id = this.post_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PostCommentReply)) {
            return false;
        } else {
            PostCommentReply o = (PostCommentReply)other;
            // Unknown bytes take part in the comparison, so two messages with equal known fields
            // but different unrecognised bytes are unequal; Internal.equals counts two nulls as
            // equal.
            return Internal.equals(this.unknownFields(), o.unknownFields())
                    && Internal.equals(this.reply_id, o.reply_id)
                    && Internal.equals(this.item_id, o.item_id)
                    && Internal.equals(this.book_id, o.book_id)
                    && Internal.equals(this.create_time, o.create_time)
                    && Internal.equals(this.reply, o.reply)
                    && Internal.equals(this.topic_id, o.topic_id)
                    && Internal.equals(this.post_id, o.post_id);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 just recomputes the same value on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 before adding, so field order matters and a null field
            // still shifts the result; with running value r and reply_id 5 the step yields r * 37
            // + 5.
            result = result * 37 + (this.reply_id != null ? this.reply_id.hashCode() : 0);
            result = result * 37 + (this.item_id != null ? this.item_id.hashCode() : 0);
            result = result * 37 + (this.book_id != null ? this.book_id.hashCode() : 0);
            result = result * 37 + (this.create_time != null ? this.create_time.hashCode() : 0);
            result = result * 37 + (this.reply != null ? this.reply.hashCode() : 0);
            result = result * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            result = result * 37 + (this.post_id != null ? this.post_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each with a leading comma and space, in tag order.
        if (this.reply_id != null) {
            builder.append(", reply_id=").append(this.reply_id);
        }

        if (this.item_id != null) {
            builder.append(", item_id=").append(this.item_id);
        }

        if (this.book_id != null) {
            builder.append(", book_id=").append(this.book_id);
        }

        if (this.create_time != null) {
            builder.append(", create_time=").append(this.create_time);
        }

        if (this.reply != null) {
            builder.append(", reply=").append(this.reply);
        }

        if (this.topic_id != null) {
            builder.append(", topic_id=").append(this.topic_id);
        }

        if (this.post_id != null) {
            builder.append(", post_id=").append(this.post_id);
        }

        // Replaces the leading ", " with the type name and closes the brace.
        return FieldUtils.replaceRangeAndAppend(builder, 0, 2, "PostCommentReply{", '}');
    }

    public static final class ProtoAdapter_PostCommentReply extends ProtoAdapter<PostCommentReply> {
        public ProtoAdapter_PostCommentReply() {
            super(FieldEncoding.LENGTH_DELIMITED, PostCommentReply.class);
        }

        public int encodedSize(PostCommentReply value) {
            // Wire's encodedSizeWithTag gives 0 for a null value, matching encode, which writes
            // nothing for it; reply_id 1 costs 2 bytes (one key byte, one varint byte), while a
            // negative int64 costs 11 because its varint takes 10 bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.reply_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.item_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.book_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_time) + NovelReply.ADAPTER.encodedSizeWithTag(5, value.reply) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.topic_id) + ProtoAdapter.INT64.encodedSizeWithTag(7, value.post_id) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PostCommentReply value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reply_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.item_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.book_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_time);
            NovelReply.ADAPTER.encodeWithTag(writer, 5, value.reply);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.topic_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.post_id);
            // Unknown bytes go after all known fields, so after a round trip they may sit in a
            // different position than in the input.
            writer.writeBytes(value.unknownFields());
        }

        public PostCommentReply decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message began and must be passed back to
            // endMessageAndGetUnknownFields to close it and collect the skipped fields.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; that is the loop's
                // only normal exit.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A repeated tag replaces the earlier value, because each setter overwrites; a
                // second tag 5 keeps only the last NovelReply instead of merging the two.
                switch (tag) {
                    case 1:
                        builder.reply_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.item_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.book_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.create_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.reply(NovelReply.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.topic_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.post_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read and buffered rather than dropped, so they
                        // reach the built message as unknown fields.
                        reader.readUnknownField(tag);
                }
            }
        }

        public PostCommentReply redact(PostCommentReply value) {
            // Redaction works on a copy: the nested reply is redacted by its own adapter and
            // unknown bytes are removed, while the six int64 fields pass through unchanged.
            Builder builder = value.newBuilder();
            if (builder.reply != null) {
                builder.reply = NovelReply.ADAPTER.redact(builder.reply);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area with public fields; setters return the builder for chaining and check
     * nothing, so any field may be left null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PostCommentReply, Builder> {
        public Long reply_id;
        public Long item_id;
        public Long book_id;
        public Long create_time;
        public NovelReply reply;
        public Long topic_id;
        public Long post_id;

        public Builder() {
        }

        public Builder reply_id(Long reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder item_id(Long item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder book_id(Long book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder reply(NovelReply reply) {
            this.reply = reply;
            return this;
        }

        public Builder topic_id(Long topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder post_id(Long post_id) {
            this.post_id = post_id;
            return this;
        }

        public PostCommentReply build() {
            // buildUnknownFields returns the bytes added through addUnknownFields, either by
            // decode or by newBuilder.
            return new PostCommentReply(this.reply_id, this.item_id, this.book_id, this.create_time, this.reply, this.topic_id, this.post_id, super.buildUnknownFields());
        }
    }
}
