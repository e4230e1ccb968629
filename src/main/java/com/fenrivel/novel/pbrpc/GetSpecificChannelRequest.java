/*
 * Carries a single required 64-bit number, iid, under protobuf tag 1, which ADAPTER sizes, writes
 * and reads with Wire's INT64 codec. decode fills a Builder tag by tag and ends in build(), which
 * refuses a message without iid, so every decoded request has one. Tags other than 1 are kept as
 * unknown bytes and written back after iid.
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

public final class GetSpecificChannelRequest extends Message<GetSpecificChannelRequest, GetSpecificChannelRequest.Builder> {
    public static final ProtoAdapter<GetSpecificChannelRequest> ADAPTER = new ProtoAdapter_GetSpecificChannelRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default. build() does not fall back to it, so a missing iid throws instead of
     * becoming 0.
     */
    public static final Long DEFAULT_IID = 0L;

    /**
     * INT64 is encoded as a varint, so a negative iid takes ten bytes on the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;

    public GetSpecificChannelRequest(Long iid) {
        this(iid, ByteString.EMPTY);
    }

    /**
     * The constructors store iid unchecked; only build() enforces its presence.
     */
    public GetSpecificChannelRequest(Long iid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = iid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSpecificChannelRequest)) return false;
        GetSpecificChannelRequest o = (GetSpecificChannelRequest) other;
        // Unknown bytes are compared first, so two requests with the same iid but different
        // unknown tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && iid.equals(o.iid);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, with 0 as the not-computed marker. Long.hashCode XORs the
        // high and low 32 bits, so iid 5 gives U*37 + 5 and iid -1 gives U*37, where U is the
        // unknown-bytes hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + iid.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Gives, for example, "GetSpecificChannelRequest{iid=42}" once the leading ", " is
        // replaced.
        builder.append(", iid=").append(iid);
        return builder.replace(0, 2, "GetSpecificChannelRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetSpecificChannelRequest, Builder> {
        public Long iid;

        public Builder() {
        }

        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        @Override
        public GetSpecificChannelRequest build() {
            // Any decode that lacked tag 1 ends here and throws the exception built by
            // Internal.missingRequiredFields.
            if (iid == null) {
                throw Internal.missingRequiredFields(iid, "iid");
            }
            return new GetSpecificChannelRequest(iid, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetSpecificChannelRequest extends ProtoAdapter<GetSpecificChannelRequest> {
        public ProtoAdapter_GetSpecificChannelRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSpecificChannelRequest.class);
        }

        @Override
        public int encodedSize(GetSpecificChannelRequest value) {
            int encodedSize = 0;
            // Must match encode. Built requests always hold iid, so this is the tag byte plus the
            // varint length of iid.
            encodedSize += ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid);
            encodedSize += value.unknownFields().size();
            return encodedSize;
        }

        @Override
        public void encode(ProtoWriter writer, GetSpecificChannelRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetSpecificChannelRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag 1 overwrites the earlier value, so the last one in the input wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Returns the skipped unknown tags. It must run after the loop, using the token from
            // beginMessage.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetSpecificChannelRequest redact(GetSpecificChannelRequest value) {
            // Drops only the unknown fields; iid is kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
