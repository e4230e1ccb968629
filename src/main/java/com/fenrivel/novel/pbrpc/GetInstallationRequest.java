/*
 * Immutable protobuf request with a single required 64-bit iid, plus unrecognized fields kept as
 * raw bytes. Builder.build() throws when iid is null, and the adapter decodes through that same
 * builder, so every message built or decoded this way carries an iid. The adapter writes iid as
 * tag 1 followed by the preserved unknown bytes, and redact strips only those unknown bytes.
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

public final class GetInstallationRequest extends Message<GetInstallationRequest, GetInstallationRequest.Builder> {
    public static final ProtoAdapter<GetInstallationRequest> ADAPTER = new ProtoAdapter_GetInstallationRequest();

    /**
     * Zero default for iid; build() does not fall back to it when iid is missing.
     */
    public static final Long DEFAULT_IID = 0L;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long iid;

    public GetInstallationRequest(Long iid) {
        this(iid, ByteString.EMPTY);
    }

    /**
     * The unknown fields are stored by the base class and re-emitted on encoding.
     */
    public GetInstallationRequest(Long iid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
    }

    @Override
    public Builder newBuilder() {
        // A builder pre-filled with iid and the unknown fields, for making an edited copy.
        Builder builder = new Builder();
        builder.iid = iid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetInstallationRequest)) return false;
        GetInstallationRequest o = (GetInstallationRequest) other;
        // Unknown fields count toward equality as well as iid; iid is dereferenced directly, which
        // is sound for built messages.
        return unknownFields().equals(o.unknownFields())
                && iid.equals(o.iid);
    }

    @Override
    public int hashCode() {
        // Cached in the base-class field, with zero meaning not computed yet. Example:
        // unknown-field hash 1 and iid 5 give 1*37+5 = 42.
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
        StringBuilder builder = FieldUtils.builderOf(", iid=");
        builder.append(iid);
        return FieldUtils.wrapFields(builder, 0, 2, "GetInstallationRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetInstallationRequest, Builder> {
        public Long iid;

        public Builder() {
        }

        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        @Override
        public GetInstallationRequest build() {
            // iid is a required field, so its absence throws instead of producing a message.
            if (iid == null) {
                throw Internal.missingRequiredFields(iid, "iid");
            }
            return new GetInstallationRequest(iid, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetInstallationRequest extends ProtoAdapter<GetInstallationRequest> {
        public ProtoAdapter_GetInstallationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetInstallationRequest.class);
        }

        @Override
        public int encodedSize(GetInstallationRequest value) {
            // One key byte plus the varint of iid: iid 300 needs 2 varint bytes, so 3 in all. A
            // negative iid needs 10 varint bytes, 11 in all.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetInstallationRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetInstallationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() yields -1 at the end of the message; a repeated tag 1 replaces the earlier
            // iid.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws if the bytes held no tag 1.
            return builder.build();
        }

        @Override
        public GetInstallationRequest redact(GetInstallationRequest value) {
            // iid is not marked redacted, so the copy keeps it and loses only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
