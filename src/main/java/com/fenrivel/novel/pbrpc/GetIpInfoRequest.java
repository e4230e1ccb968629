/*
 * Immutable protobuf request carrying one required string, user_ip, plus unrecognized fields kept
 * as raw bytes. Builder gathers the value, and build() throws while it is null. The nested adapter
 * writes the value as length-delimited tag 1 and reads it back through Builder, so decoded input
 * without tag 1 is rejected too. Unknown fields are kept through copies, equality and encoding,
 * and redact discards them.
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

public final class GetIpInfoRequest extends Message<GetIpInfoRequest, GetIpInfoRequest.Builder> {
    public static final ProtoAdapter<GetIpInfoRequest> ADAPTER = new ProtoAdapter_GetIpInfoRequest();

    public static final String DEFAULT_USER_IP = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String user_ip;

    public GetIpInfoRequest(String user_ip) {
        this(user_ip, ByteString.EMPTY);
    }

    /**
     * The unknown fields go to the Message base class and are written again whenever this message
     * is encoded.
     */
    public GetIpInfoRequest(String user_ip, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_ip = user_ip;
    }

    @Override
    public Builder newBuilder() {
        // Starts a builder holding the current value and unknown fields, for making modified
        // copies.
        Builder builder = new Builder();
        builder.user_ip = user_ip;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetIpInfoRequest)) return false;
        GetIpInfoRequest o = (GetIpInfoRequest) other;
        // Both the exact string and the unknown fields must match, so strings that differ only in
        // case are unequal. user_ip is dereferenced directly, which build() makes sound.
        return unknownFields().equals(o.unknownFields())
                && user_ip.equals(o.user_ip);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached, and zero means not yet computed. Example:
        // unknown-field hash 1 and user_ip "a" (String hash 97) give 1*37+97 = 134.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_ip.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = FieldUtils.builderOf(", user_ip=");
        builder.append(user_ip);
        return FieldUtils.wrapFields(builder, 0, 2, "GetIpInfoRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetIpInfoRequest, Builder> {
        public String user_ip;

        public Builder() {
        }

        public Builder user_ip(String user_ip) {
            this.user_ip = user_ip;
            return this;
        }

        @Override
        public GetIpInfoRequest build() {
            // The required string must be present, though build() accepts any non-null value,
            // including one of length zero.
            if (user_ip == null) {
                throw Internal.missingRequiredFields(user_ip, "user_ip");
            }
            return new GetIpInfoRequest(user_ip, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetIpInfoRequest extends ProtoAdapter<GetIpInfoRequest> {
        public ProtoAdapter_GetIpInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetIpInfoRequest.class);
        }

        @Override
        public int encodedSize(GetIpInfoRequest value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_ip)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetIpInfoRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_ip);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetIpInfoRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag() returns -1; a repeated tag 1 overwrites the earlier string.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_ip(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Input that lacked tag 1 fails here with the missing-field exception.
            return builder.build();
        }

        @Override
        public GetIpInfoRequest redact(GetIpInfoRequest value) {
            // user_ip is kept unchanged because it is not marked redacted; only the unknown fields
            // are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
