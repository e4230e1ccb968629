/*
 * Wire protobuf message holding an optional add_type enum and an optional 64-bit
 * embed_book_pool_id. Built through the nested Builder and converted to and from bytes by the
 * nested adapter, whose decoder keeps an enum number it cannot map as an unknown field instead of
 * failing.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import com.fenrivel.novel.rpc.model.BookshelfAddType;

import common.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class BookshelfExtra extends Message<BookshelfExtra, BookshelfExtra.Builder> {
    public static final ProtoAdapter<BookshelfExtra> ADAPTER = new ProtoAdapter_BookshelfExtra();

    private static final long serialVersionUID = 0L;

    /**
     * The constructor, builder and decoder never apply these values, so a message decoded without
     * tag 1 has a null add_type, not USER.
     */
    public static final BookshelfAddType DEFAULT_ADD_TYPE = BookshelfAddType.USER;

    public static final Long DEFAULT_EMBED_BOOK_POOL_ID = 0L;

    /**
     * 来源
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.BookshelfAddType#ADAPTER"
    )

    public final BookshelfAddType add_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )

    public final Long embed_book_pool_id;

    public BookshelfExtra(BookshelfAddType add_type, Long embed_book_pool_id) {
        this(add_type, embed_book_pool_id, ByteString.EMPTY);
    }

    /**
     * Stores both values unchecked alongside the given unknown bytes; null means the field is
     * absent and is not encoded.
     */
    public BookshelfExtra(BookshelfAddType add_type, Long embed_book_pool_id, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.add_type = add_type;
        this.embed_book_pool_id = embed_book_pool_id;
    }

    @Override
    public BookshelfExtra.Builder newBuilder() {
        BookshelfExtra.Builder builder = new BookshelfExtra.Builder();
        builder.add_type = this.add_type;
        builder.embed_book_pool_id = this.embed_book_pool_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BookshelfExtra)) return false;
        BookshelfExtra o = (BookshelfExtra) other;
        // Unknown bytes are compared first, so an unmapped add_type kept there makes two messages
        // differ even when both have a null add_type.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(add_type, o.add_type)
                && Internal.equals(embed_book_pool_id, o.embed_book_pool_id);
    }

    @Override
    public int hashCode() {
        // Cached lazily with 0 meaning not yet computed. For example, with only embed_book_pool_id
        // = 5 set, the result is (h * 37 + 0) * 37 + 5, where h is the unknown-bytes hash, since
        // Long.hashCode of 5 is 5.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (add_type != null ? add_type.hashCode() : 0);
            result = result * 37 + (embed_book_pool_id != null ? embed_book_pool_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (add_type != null) builder.append(", add_type=").append(add_type);
        if (embed_book_pool_id != null) builder.append(", embed_book_pool_id=").append(embed_book_pool_id);
        return FieldUtils.wrapFields(builder, 0, 2, "BookshelfExtra{", '}');
    }

    public static final class Builder extends Message.Builder<BookshelfExtra, Builder> {
        public BookshelfAddType add_type;

        public Long embed_book_pool_id;

        public Builder() {
        }

        /**
         * 来源
         */
        public Builder add_type(BookshelfAddType add_type) {
            this.add_type = add_type;
            return this;
        }

        public Builder embed_book_pool_id(Long embed_book_pool_id) {
            this.embed_book_pool_id = embed_book_pool_id;
            return this;
        }

        @Override
        public BookshelfExtra build() {
            return new BookshelfExtra(this.add_type, this.embed_book_pool_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BookshelfExtra extends ProtoAdapter<BookshelfExtra> {
        public ProtoAdapter_BookshelfExtra() {
            super(FieldEncoding.LENGTH_DELIMITED, BookshelfExtra.class);
        }

        @Override
        public int encodedSize(BookshelfExtra value) {
            int result = 0;
            // Enum fields are sized through the enum's own adapter; this must stay in step with
            // encode, which writes tag 1 and then tag 2 with the same adapters.
            result += BookshelfAddType.ADAPTER.encodedSizeWithTag(1, value.add_type);
            result += ProtoAdapter.INT64.encodedSizeWithTag(2, value.embed_book_pool_id);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public void encode(ProtoWriter writer, BookshelfExtra value) throws IOException {
            BookshelfAddType.ADAPTER.encodeWithTag(writer, 1, value.add_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.embed_book_pool_id);
            // Unknown fields go last, so a preserved unmapped add_type number is written after
            // embed_book_pool_id on re-encode instead of in its original position.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BookshelfExtra decode(ProtoReader reader) throws IOException {
            BookshelfExtra.Builder builder = new BookshelfExtra.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // An enum number with no matching constant raises
                    // EnumConstantNotFoundException. The catch keeps that number as a VARINT
                    // unknown field under tag 1 and leaves add_type null, so the value survives a
                    // decode and re-encode.
                    case 1: {
                        try {
                            builder.add_type(BookshelfAddType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: builder.embed_book_pool_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Unknown fields gathered by the reader are added on top of any enum value already
            // kept by the catch above.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * Drops all unknown fields, including any unmapped add_type number kept during decode, and
         * keeps both known fields unchanged.
         */
        @Override
        public BookshelfExtra redact(BookshelfExtra value) {
            BookshelfExtra.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
