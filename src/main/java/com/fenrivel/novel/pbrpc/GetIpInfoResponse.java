/*
 * Immutable protobuf response wrapping one optional nested IpInfo message, plus unrecognized
 * fields kept as raw bytes. No field is required, so build() never throws, and an absent ip_info
 * stays null. The adapter writes ip_info as tag 1 only when it is present, delegating its bytes to
 * IpInfo.ADAPTER. Equality, hashing and toString all handle the null case, and redaction recurses
 * into the nested message.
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

public final class GetIpInfoResponse extends Message<GetIpInfoResponse, GetIpInfoResponse.Builder> {
    public static final ProtoAdapter<GetIpInfoResponse> ADAPTER = new ProtoAdapter_GetIpInfoResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Optional: null when the response carries no tag 1.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.IpInfo#ADAPTER"
    )
    public final IpInfo ip_info;

    public GetIpInfoResponse(IpInfo ip_info) {
        this(ip_info, ByteString.EMPTY);
    }

    public GetIpInfoResponse(IpInfo ip_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ip_info = ip_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ip_info = ip_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetIpInfoResponse)) return false;
        GetIpInfoResponse o = (GetIpInfoResponse) other;
        // Internal.equals compares ip_info without dereferencing it, so two responses that both
        // lack ip_info count as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ip_info, o.ip_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // An absent ip_info contributes 0, so the hash is then unknownFields().hashCode()*37.
            result = result * 37 + (ip_info != null ? ip_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The field appears only when ip_info is set, so an empty response passes an empty builder
        // to finishToString.
        if (ip_info != null) builder.append(", ip_info=").append(ip_info);
        return FieldUtils.finishToString(builder, 0, 2, "GetIpInfoResponse{", '}');
    }

    public static final class Builder extends Message.Builder<GetIpInfoResponse, Builder> {
        public IpInfo ip_info;

        public Builder() {
        }

        public Builder ip_info(IpInfo ip_info) {
            this.ip_info = ip_info;
            return this;
        }

        @Override
        public GetIpInfoResponse build() {
            // No required-field check, so a builder with nothing set yields a valid empty
            // response.
            return new GetIpInfoResponse(ip_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetIpInfoResponse extends ProtoAdapter<GetIpInfoResponse> {
        public ProtoAdapter_GetIpInfoResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetIpInfoResponse.class);
        }

        @Override
        public int encodedSize(GetIpInfoResponse value) {
            // encodedSizeWithTag counts zero for a null ip_info. Otherwise it counts a key byte, a
            // varint length and the nested message's own bytes, and this must agree with encode().
            return IpInfo.ADAPTER.encodedSizeWithTag(1, value.ip_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetIpInfoResponse value) throws IOException {
            // A null ip_info writes nothing, so the output holds only the unknown bytes.
            IpInfo.ADAPTER.encodeWithTag(writer, 1, value.ip_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetIpInfoResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Nested bytes are parsed by IpInfo's adapter. A second tag 1 replaces the
                    // first rather than merging with it.
                    case 1: builder.ip_info(IpInfo.ADAPTER.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetIpInfoResponse redact(GetIpInfoResponse value) {
            Builder builder = value.newBuilder();
            // Recursing into IpInfo's adapter strips whatever IpInfo marks for redaction before
            // this message's own unknown fields are cleared.
            if (builder.ip_info != null) builder.ip_info = IpInfo.ADAPTER.redact(builder.ip_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
