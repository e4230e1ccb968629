/*
 * Immutable protobuf request holding a required 64-bit did and a required 32-bit app_id, plus any
 * unrecognized fields kept as raw bytes. Callers make it through Builder, and build() refuses to
 * finish while either value is null. The nested adapter writes the message as tags 1 and 2 and
 * reads it back through that same Builder, so decoded messages obey the same rule. Unknown fields
 * travel with the message through newBuilder, equals, hashCode and encoding, and only redact drops
 * them.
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

public final class GetInstallationByAppIdRequest extends Message<GetInstallationByAppIdRequest, GetInstallationByAppIdRequest.Builder> {
    public static final ProtoAdapter<GetInstallationByAppIdRequest> ADAPTER = new ProtoAdapter_GetInstallationByAppIdRequest();

    /**
     * Zero defaults for both fields; build() throws rather than substituting these for a missing
     * value.
     */
    public static final Long DEFAULT_DID = 0L;

    public static final Integer DEFAULT_APP_ID = 0;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long did;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer app_id;

    public GetInstallationByAppIdRequest(Long did, Integer app_id) {
        this(did, app_id, ByteString.EMPTY);
    }

    /**
     * The unknown fields go to the Message base class, so encoding the message again writes them
     * back out.
     */
    public GetInstallationByAppIdRequest(Long did, Integer app_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did = did;
        this.app_id = app_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies both values and the unknown fields, so editing the builder and calling build()
        // gives a changed copy while this instance stays as it is.
        Builder builder = new Builder();
        builder.did = did;
        builder.app_id = app_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetInstallationByAppIdRequest)) return false;
        GetInstallationByAppIdRequest o = (GetInstallationByAppIdRequest) other;
        // Unknown fields count toward equality, so two requests with the same did and app_id
        // differ if only one carried extra tags. did and app_id are dereferenced directly; build()
        // guarantees both are set.
        return unknownFields().equals(o.unknownFields())
                && did.equals(o.did)
                && app_id.equals(o.app_id);
    }

    @Override
    public int hashCode() {
        // The result is cached in the base-class field, and zero means not yet computed, so a hash
        // that really is zero is recomputed on every call. Example: unknown-field hash 1, did 5
        // and app_id 7 give (1*37+5)*37+7 = 1561.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + did.hashCode();
            result = result * 37 + app_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = FieldUtils.builderOf(", did=");
        builder.append(did);
        builder.append(", app_id=").append(app_id);
        return FieldUtils.wrapFields(builder, 0, 2, "GetInstallationByAppIdRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetInstallationByAppIdRequest, Builder> {
        public Long did;

        public Integer app_id;

        public Builder() {
        }

        public Builder did(Long did) {
            this.did = did;
            return this;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        @Override
        public GetInstallationByAppIdRequest build() {
            // The schema requires both fields, and the thrown exception names every missing field
            // together.
            if (did == null
                    || app_id == null) {
                throw Internal.missingRequiredFields(did, "did",
                        app_id, "app_id");
            }
            return new GetInstallationByAppIdRequest(did, app_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetInstallationByAppIdRequest extends ProtoAdapter<GetInstallationByAppIdRequest> {
        public ProtoAdapter_GetInstallationByAppIdRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetInstallationByAppIdRequest.class);
        }

        @Override
        public int encodedSize(GetInstallationByAppIdRequest value) {
            // Must match encode() byte for byte. Each field costs a one-byte key plus its varint,
            // so did 5 and app_id 7 take 2 bytes each, 4 in all before unknown fields. A negative
            // value takes the full ten-byte varint.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.app_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetInstallationByAppIdRequest value) throws IOException {
            // Writes the fields in tag order, then appends the preserved unknown bytes unchanged.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.app_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetInstallationByAppIdRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message. A repeated tag calls the setter
            // again, so the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.did(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognized tag is skipped here but buffered by the reader, then
                        // collected when the message ends.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws if the input lacked tag 1 or tag 2.
            return builder.build();
        }

        @Override
        public GetInstallationByAppIdRequest redact(GetInstallationByAppIdRequest value) {
            // Removes only the unknown fields; neither did nor app_id is marked redacted, so both
            // are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
