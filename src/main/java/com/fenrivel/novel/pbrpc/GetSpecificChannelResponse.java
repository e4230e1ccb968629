/*
 * Carries one optional string, specific_channel, under protobuf tag 1, which ADAPTER converts to
 * and from bytes with Wire's STRING codec. Unlike GetSpecificChannelRequest nothing here is
 * required, so build() never throws. Input without tag 1 yields a null specific_channel rather
 * than the declared default. Unknown tags are collected during decode and appended on encode.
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

public final class GetSpecificChannelResponse extends Message<GetSpecificChannelResponse, GetSpecificChannelResponse.Builder> {
    public static final ProtoAdapter<GetSpecificChannelResponse> ADAPTER = new ProtoAdapter_GetSpecificChannelResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default only. When the field is absent it stays null in this class, so readers must
     * handle null.
     */
    public static final String DEFAULT_SPECIFIC_CHANNEL = "";

    /**
     * STRING fields are written as length-delimited UTF-8 bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String specific_channel;

    public GetSpecificChannelResponse(String specific_channel) {
        this(specific_channel, ByteString.EMPTY);
    }

    public GetSpecificChannelResponse(String specific_channel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.specific_channel = specific_channel;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.specific_channel = specific_channel;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSpecificChannelResponse)) return false;
        GetSpecificChannelResponse o = (GetSpecificChannelResponse) other;
        // Internal.equals lets two null channels compare equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(specific_channel, o.specific_channel);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null channel adds 0, so such a response hashes to U*37, where U is the
            // unknown-bytes hash.
            result = result * 37 + (specific_channel != null ? specific_channel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With a null channel nothing is appended. StringBuilder.replace clamps the end index to
        // the empty length, so the result is just "GetSpecificChannelResponse{}".
        if (specific_channel != null) builder.append(", specific_channel=").append(specific_channel);
        return builder.replace(0, 2, "GetSpecificChannelResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetSpecificChannelResponse, Builder> {
        public String specific_channel;

        public Builder() {
        }

        public Builder specific_channel(String specific_channel) {
            this.specific_channel = specific_channel;
            return this;
        }

        @Override
        public GetSpecificChannelResponse build() {
            // There is no presence check, so any value, including null, builds.
            return new GetSpecificChannelResponse(specific_channel, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetSpecificChannelResponse extends ProtoAdapter<GetSpecificChannelResponse> {
        public ProtoAdapter_GetSpecificChannelResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSpecificChannelResponse.class);
        }

        @Override
        public int encodedSize(GetSpecificChannelResponse value) {
            int encodedSize = 0;
            // A null value adds 0. Otherwise the size is one key byte for tag 1, a varint length
            // and the UTF-8 bytes, so "abc" totals 1 + 1 + 3 = 5.
            encodedSize += ProtoAdapter.STRING.encodedSizeWithTag(1, value.specific_channel);
            encodedSize += value.unknownFields().size();
            return encodedSize;
        }

        @Override
        public void encode(ProtoWriter writer, GetSpecificChannelResponse value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.specific_channel);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetSpecificChannelResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The last tag 1 in the input wins; other tags are stored as unknown.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.specific_channel(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Must follow the loop so the token from beginMessage closes this message.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetSpecificChannelResponse redact(GetSpecificChannelResponse value) {
            // Removes only the unknown fields; specific_channel is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
