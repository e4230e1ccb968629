/*
 * Immutable protobuf request pairing a required 64-bit did with a required 32-bit product_id, plus
 * any unrecognized fields carried as raw bytes. Builder collects the values, and build() throws if
 * either one is null. The nested adapter serializes the values as tags 1 and 2 and decodes through
 * the same Builder, so a message read from bytes must also contain both. Unknown fields survive
 * copying, comparison, hashing and re-encoding, and only redact removes them.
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

public final class GetInstallationByProductIdRequest extends Message<GetInstallationByProductIdRequest, GetInstallationByProductIdRequest.Builder> {
    public static final ProtoAdapter<GetInstallationByProductIdRequest> ADAPTER = new ProtoAdapter_GetInstallationByProductIdRequest();

    /**
     * Zero defaults for did and product_id; a missing value is rejected by build(), never replaced
     * by these.
     */
    public static final Long DEFAULT_DID = 0L;

    public static final Integer DEFAULT_PRODUCT_ID = 0;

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
    public final Integer product_id;

    public GetInstallationByProductIdRequest(Long did, Integer product_id) {
        this(did, product_id, ByteString.EMPTY);
    }

    /**
     * Passing the unknown fields to the Message base class is what lets a decoded message forward
     * tags this class does not know.
     */
    public GetInstallationByProductIdRequest(Long did, Integer product_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did = did;
        this.product_id = product_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies the two values and the unknown fields into a fresh builder, so changes made there
        // never reach this instance.
        Builder builder = new Builder();
        builder.did = did;
        builder.product_id = product_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetInstallationByProductIdRequest)) return false;
        GetInstallationByProductIdRequest o = (GetInstallationByProductIdRequest) other;
        // Extra unknown tags make otherwise identical requests unequal. Direct calls on did and
        // product_id rely on build() having set both.
        return unknownFields().equals(o.unknownFields())
                && did.equals(o.did)
                && product_id.equals(o.product_id);
    }

    @Override
    public int hashCode() {
        // Zero in the cached field means not yet computed, so a real hash of zero is recomputed on
        // each call. Example: unknown-field hash 1, did 2 and product_id 3 give (1*37+2)*37+3 =
        // 1446.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + did.hashCode();
            result = result * 37 + product_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = FieldUtils.builderOf(", did=");
        builder.append(did);
        builder.append(", product_id=").append(product_id);
        return FieldUtils.wrapFields(builder, 0, 2, "GetInstallationByProductIdRequest{", '}');
    }

    public static final class Builder extends Message.Builder<GetInstallationByProductIdRequest, Builder> {
        public Long did;

        public Integer product_id;

        public Builder() {
        }

        public Builder did(Long did) {
            this.did = did;
            return this;
        }

        public Builder product_id(Integer product_id) {
            this.product_id = product_id;
            return this;
        }

        @Override
        public GetInstallationByProductIdRequest build() {
            // Every missing required field is listed by name in the single exception thrown.
            if (did == null
                    || product_id == null) {
                throw Internal.missingRequiredFields(did, "did",
                        product_id, "product_id");
            }
            return new GetInstallationByProductIdRequest(did, product_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetInstallationByProductIdRequest extends ProtoAdapter<GetInstallationByProductIdRequest> {
        public ProtoAdapter_GetInstallationByProductIdRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetInstallationByProductIdRequest.class);
        }

        @Override
        public int encodedSize(GetInstallationByProductIdRequest value) {
            // This total must equal what encode() writes. For example, did 5 and product_id 300
            // cost 1+1 and 1+2 bytes, 5 in all plus the unknown bytes; a negative value needs ten
            // varint bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.product_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetInstallationByProductIdRequest value) throws IOException {
            // Writes tag 1, then tag 2, then the unknown bytes verbatim after the known fields.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.product_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetInstallationByProductIdRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag() returns -1. A duplicated tag overwrites the earlier
            // value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.did(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.product_id(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // The reader buffers skipped tags, and endMessageAndGetUnknownFields hands
                        // them back below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Rejects input missing tag 1 or tag 2 with the same exception that Builder users get.
            return builder.build();
        }

        @Override
        public GetInstallationByProductIdRequest redact(GetInstallationByProductIdRequest value) {
            // No field is marked redacted, so the values survive and only the unknown fields are
            // dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
