/*
 * Defines an immutable Wire protobuf message that pairs an installation id with an activation
 * time, both required 64-bit integers. Builder refuses to build unless both are set, and the
 * nested adapter decodes bytes through that Builder, so decoded input missing either tag throws.
 * Encoding writes tag 1, then tag 2, then any unknown fields kept from decoding; equals, hashCode
 * and toString read both fields without null checks.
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

public final class UpdateInstallationActivateTimeRequest extends Message<UpdateInstallationActivateTimeRequest, UpdateInstallationActivateTimeRequest.Builder> {
    public static final ProtoAdapter<UpdateInstallationActivateTimeRequest> ADAPTER = new ProtoAdapter_UpdateInstallationActivateTimeRequest();
    /**
     * Schema defaults of 0; decode does not apply them, so an absent field stays null and build
     * rejects it.
     */
    public static final Long DEFAULT_IID = 0L;
    public static final Long DEFAULT_ACTIVATE_TIME = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Both fields are required, so equals and hashCode call methods on them directly; code using
     * the public constructors must not pass null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long iid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Long activate_time;

    /**
     * Starts with empty unknown fields and skips the required-field check that build performs.
     */
    public UpdateInstallationActivateTimeRequest(Long iid, Long activate_time) {
        this(iid, activate_time, ByteString.EMPTY);
    }

    public UpdateInstallationActivateTimeRequest(Long iid, Long activate_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.activate_time = activate_time;
    }

    /**
     * Copies both values and the unknown bytes into a new Builder so a changed copy can be built
     * without touching this instance.
     */
    @Override
    public UpdateInstallationActivateTimeRequest.Builder newBuilder() {
        UpdateInstallationActivateTimeRequest.Builder builder = new UpdateInstallationActivateTimeRequest.Builder();
        builder.iid = this.iid;
        builder.activate_time = this.activate_time;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateInstallationActivateTimeRequest)) {
            return false;
        } else {
            UpdateInstallationActivateTimeRequest o = (UpdateInstallationActivateTimeRequest)other;
            // Compares unknown bytes, then iid, then activate_time; messages with equal ids and
            // times still differ if only one kept unparsed fields.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.iid.equals(o.iid) ? false : this.activate_time.equals(o.activate_time));
        }
    }

    @Override
    public int hashCode() {
        // Message's hashCode field caches the result, 0 meaning not yet computed: unknown-field
        // hash times 37 plus iid's hash, then times 37 plus activate_time's hash.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.iid.hashCode();
            result = result * 37 + this.activate_time.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Both values are appended unconditionally, in the order iid then activate_time.
        StringBuilder builder = FieldUtils.builderOf(", iid=");
        builder.append(this.iid);
        builder.append(", activate_time=");
        builder.append(this.activate_time);
        return FieldUtils.wrapFields(builder, 0, 2, "UpdateInstallationActivateTimeRequest{", '}');
    }

    public static final class ProtoAdapter_UpdateInstallationActivateTimeRequest extends ProtoAdapter<UpdateInstallationActivateTimeRequest> {
        public ProtoAdapter_UpdateInstallationActivateTimeRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationActivateTimeRequest.class);
        }

        @Override
        public int encodedSize(UpdateInstallationActivateTimeRequest value) {
            // Must match encode byte for byte; INT64 is a varint, so an activate_time of 1 costs
            // one tag byte plus one value byte, while any negative value takes ten value bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.activate_time) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateInstallationActivateTimeRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.activate_time);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateInstallationActivateTimeRequest decode(ProtoReader reader) throws IOException {
            UpdateInstallationActivateTimeRequest.Builder builder = new UpdateInstallationActivateTimeRequest.Builder();
            // The token ties this read to the reader's nesting level and must be handed back to
            // endMessageAndGetUnknownFields.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message; build then throws if either required tag never
                // appeared.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.iid(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.activate_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unknown tags are buffered by the reader, so a decode/encode round trip
                        // keeps them.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public UpdateInstallationActivateTimeRequest redact(UpdateInstallationActivateTimeRequest value) {
            // Only unknown fields are removed; iid and activate_time pass through unchanged.
            UpdateInstallationActivateTimeRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateInstallationActivateTimeRequest, UpdateInstallationActivateTimeRequest.Builder> {
        public Long iid;
        public Long activate_time;

        public Builder() {
        }

        public UpdateInstallationActivateTimeRequest.Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public UpdateInstallationActivateTimeRequest.Builder activate_time(Long activate_time) {
            this.activate_time = activate_time;
            return this;
        }

        @Override
        public UpdateInstallationActivateTimeRequest build() {
            // Both fields must be non-null; missingRequiredFields receives each value with its
            // name so the exception can list whichever ones are missing.
            if (this.iid != null && this.activate_time != null) {
                return new UpdateInstallationActivateTimeRequest(this.iid, this.activate_time, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.iid, "iid", this.activate_time, "activate_time");
            }
        }
    }
}
