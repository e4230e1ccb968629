/*
 * Holds one page of NovelReply results with a count, a has_more flag and a next offset, and
 * converts it to and from protobuf bytes through the Wire library. The nested adapter decodes tags
 * into a Builder and calls build at the end of input, and it encodes the four fields in tag order
 * followed by any unknown bytes kept from decoding. The message's fields are final and its hash is
 * cached, so edits go through newBuilder, a Builder, and build.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class NovelReplyList extends Message<NovelReplyList, NovelReplyList.Builder> {
    /**
     * Every constructor hands this adapter to the superclass, so all instances encode, decode and
     * redact through the one ProtoAdapter_NovelReplyList below.
     */
    public static final ProtoAdapter<NovelReplyList> ADAPTER = new ProtoAdapter_NovelReplyList();
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_COUNT = 0L;
    public static final Boolean DEFAULT_HAS_MORE = false;
    public static final Long DEFAULT_NEXT_OFFSET = 0L;
    /**
     * Repeated field: each element travels as its own tag-1 record, so decode appends one
     * NovelReply per record in the order read, and an empty list adds no bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NovelReply> reply_list;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long count;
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

    public NovelReplyList(List<NovelReply> reply_list, Long count, Boolean has_more, Long next_offset) {
        this(reply_list, count, has_more, next_offset, ByteString.EMPTY);
    }

    public NovelReplyList(List<NovelReply> reply_list, Long count, Boolean has_more, Long next_offset, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.reply_list = Internal.immutableCopyOf("reply_list", reply_list);
        this.count = count;
        this.has_more = has_more;
        this.next_offset = next_offset;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.reply_list = Internal.copyOf(this.reply_list);
        builder.count = this.count;
        builder.has_more = this.has_more;
        builder.next_offset = this.next_offset;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof NovelReplyList)) {
            return false;
        } else {
            NovelReplyList o = (NovelReplyList)other;
            // Unknown fields take part in the comparison, so two lists with equal known fields but
            // different unrecognized bytes from decoding are not equal.
            return !this.unknownFields().equals(o.unknownFields()) || !this.reply_list.equals(o.reply_list) || !Internal.equals(this.count, o.count) || !Internal.equals(this.has_more, o.has_more) || !Internal.equals(this.next_offset, o.next_offset) ? false : true;
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash really is 0 recomputes it on each call and gets the same value
        // because the fields are final.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each field is folded in with multiplier 37: with unknown-field hash h0, an empty
            // list (a List hash of 1) and all scalars null, the result is (h0*37 + 1) * 37^3.
            result = result * 37 + this.reply_list.hashCode();
            result = result * 37 + (this.count != null ? this.count.hashCode() : 0);
            result = result * 37 + (this.has_more != null ? this.has_more.hashCode() : 0);
            result = result * 37 + (this.next_offset != null ? this.next_offset.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.reply_list.isEmpty()) {
            builder.append(", reply_list=").append(this.reply_list);
        }

        if (this.count != null) {
            builder.append(", count=").append(this.count);
        }

        if (this.has_more != null) {
            builder.append(", has_more=").append(this.has_more);
        }

        if (this.next_offset != null) {
            builder.append(", next_offset=").append(this.next_offset);
        }

        // Every part starts with ", " and replace(0, 2, "") drops the first one: with only count 5
        // set, ", count=5" becomes "NovelReplyList{count=5}", and with nothing set the result is
        // "NovelReplyList{}".
        return "NovelReplyList{" + builder.replace(0, 2, "") + '}';
    }

    public static final class ProtoAdapter_NovelReplyList extends ProtoAdapter<NovelReplyList> {
        public ProtoAdapter_NovelReplyList() {
            super(FieldEncoding.LENGTH_DELIMITED, NovelReplyList.class);
        }

        public int encodedSize(NovelReplyList value) {
            // Must match encode field for field, including the trailing unknown bytes, since it
            // reports the length of what encode produces.
            return NovelReply.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reply_list) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.count) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_offset) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, NovelReplyList value) throws IOException {
            NovelReply.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reply_list);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_offset);
            // Unknown fields kept from decoding are written back after the known tags, so bytes
            // for tags this class does not recognize survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public NovelReplyList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    // nextTag returns -1 once the message's bytes are used up; only then are the
                    // skipped fields collected under the beginMessage token and the message built.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            // Adds rather than sets, so a list spread across many tag-1 records is
                            // rebuilt whole.
                            builder.reply_list.add(NovelReply.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.count(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.has_more(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.next_offset(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Tags other than 1 to 4 are read and kept rather than dropped, and
                            // they end up in the unknown fields handed to the builder.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        public NovelReplyList redact(NovelReplyList value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into each NovelReply through that type's own adapter and drops
            // unknown fields, while count, has_more and next_offset pass through unchanged.
            Internal.redactElements(builder.reply_list, NovelReply.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<NovelReplyList, Builder> {
        /**
         * Starts as an empty mutable list so decode can add elements without calling a setter
         * first.
         */
        public List<NovelReply> reply_list = Internal.newMutableList();
        public Long count;
        public Boolean has_more;
        public Long next_offset;

        public Builder() {
        }

        public Builder reply_list(List<NovelReply> reply_list) {
            Internal.checkElementsNotNull(reply_list);
            // Stores the caller's list object itself after checking it for null elements, so
            // changes made to that list before build still reach the message.
            this.reply_list = reply_list;
            return this;
        }

        public Builder count(Long count) {
            this.count = count;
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

        public NovelReplyList build() {
            return new NovelReplyList(this.reply_list, this.count, this.has_more, this.next_offset, this.buildUnknownFields());
        }
    }
}
