/*
 * Defines a Wire protobuf message holding three optional int32 values at tags 1 to 3, with a
 * nested adapter for encoding and decoding and a nested builder. decode fills a Builder tag by
 * tag, and build() passes the values and any unrecognised bytes to the full constructor.
 * newBuilder() goes the other way to make changed copies. A null value is absent on the wire, and
 * unknown fields are carried through decode and written back unchanged by encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class ReaderPoint extends Message<ReaderPoint, ReaderPoint.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<ReaderPoint> ADAPTER = new ProtoAdapter_ReaderPoint();
    public static final Integer DEFAULT_IS_TITLE = 0;

    /**
     * All three defaults share the boxed 0 from DEFAULT_IS_TITLE, and build() never applies them,
     * so unset fields remain null.
     */
    public static final Integer DEFAULT_PARA = DEFAULT_IS_TITLE;

    public static final Integer DEFAULT_PARA_OFF = DEFAULT_PARA;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer is_title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer para;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer para_off;
    /**
     * Use this constructor when no unknown bytes need keeping; it delegates with ByteString.EMPTY.
     */
    public ReaderPoint(Integer is_title, Integer para, Integer para_off)
    {
        this(is_title, para, para_off, ByteString.EMPTY);
    }

    public ReaderPoint(Integer is_title, Integer para, Integer para_off, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.is_title = is_title;
        this.para = para;
        this.para_off = para_off;
    }

    /**
     * Copies the three values and the unknown bytes into a fresh Builder, and changes to that
     * builder never affect this instance.
     */
    @Override
    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.is_title = is_title;
        builder.para = para;
        builder.para_off = para_off;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown bytes and all three values match, with null matching null.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof ReaderPoint)) return false;
        ReaderPoint o = (ReaderPoint) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(is_title, o.is_title)
                && Internal.equals(para, o.para)
                && Internal.equals(para_off, o.para_off);
    }

    /**
     * Cached in the inherited field, with 0 meaning not yet computed. For example, values 1, 2 and
     * 3 with unknown-bytes hash h give ((h*37+1)*37+2)*37+3.
     */
    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (is_title != null ? is_title.hashCode() : 0);
            result = result * 37 + (para != null ? para.hashCode() : 0);
            result = result * 37 + (para_off != null ? para_off.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only non-null values, each prefixed with ", ", before handing the text with the class
     * prefix and closing brace to FieldUtils.wrapFields.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        if (is_title != null) builder.append(", is_title=").append(is_title);
        if (para != null) builder.append(", para=").append(para);
        if (para_off != null) builder.append(", para_off=").append(para_off);
        return FieldUtils.wrapFields(builder, 0, 2, "ReaderPoint{", '}');
    }

    public static final class ProtoAdapter_ReaderPoint extends ProtoAdapter<ReaderPoint>
    {
        public ProtoAdapter_ReaderPoint()
        {
            super(FieldEncoding.LENGTH_DELIMITED, ReaderPoint.class);
        }

        /**
         * Must match encode: null values count 0 bytes and unknown bytes count at their raw
         * length. For example, is_title=1 alone takes one tag byte plus one varint byte, 2 bytes
         * in all.
         */
        @Override
        public int encodedSize(ReaderPoint value)
        {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.is_title)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.para)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.para_off)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReaderPoint value) throws IOException
        {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.is_title);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.para);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.para_off);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * If a tag repeats, the last occurrence wins. Tags other than 1 to 3 are kept as unknown
         * fields and attached after the loop, using the token from beginMessage.
         */
        @Override
        public ReaderPoint decode(ProtoReader reader) throws IOException
        {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.is_title(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.para(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.para_off(ProtoAdapter.INT32.decode(reader)); break;
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * No field carries a redaction mark, so this only strips the unknown bytes and keeps all
         * three values.
         */
        @Override
        public ReaderPoint redact(ReaderPoint value)
        {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ReaderPoint, Builder>
    {
        public Integer is_title;
        public Integer para;
        public Integer para_off;

        public Builder()
        {
        }

        public Builder is_title(Integer is_title)
        {
            this.is_title = is_title;
            return this;
        }

        public Builder para(Integer para)
        {
            this.para = para;
            return this;
        }

        public Builder para_off(Integer para_off)
        {
            this.para_off = para_off;
            return this;
        }

        /**
         * Accepts any mix of nulls and checks no value range; the unknown bytes come from
         * buildUnknownFields.
         */
        @Override
        public ReaderPoint build()
        {
            return new ReaderPoint(is_title, para, para_off, super.buildUnknownFields());
        }
    }
}
