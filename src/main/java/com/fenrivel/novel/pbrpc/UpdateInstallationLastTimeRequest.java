/*
 * Defines the protobuf request message that pairs an installation's iid with a last_time value,
 * both required, and its Wire adapter for reading and writing it. The Builder collects the two
 * values, and build() throws unless both are set, so every message it produces, including every
 * decoded one, has non-null fields. The adapter writes tag 1 then tag 2 and then any unrecognised
 * bytes kept from decoding. equals(), hashCode() and toString() use both fields without null
 * checks, which relies on that guarantee.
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

public final class UpdateInstallationLastTimeRequest extends Message<UpdateInstallationLastTimeRequest, UpdateInstallationLastTimeRequest.Builder> {
    public static final ProtoAdapter<UpdateInstallationLastTimeRequest> ADAPTER = new ProtoAdapter_UpdateInstallationLastTimeRequest();
    /**
     * Neither default is applied by this class: an unset field stays null, and build() rejects
     * that.
     */
    public static final Long DEFAULT_IID = 0L;
    public static final Long DEFAULT_LAST_TIME = 0L;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long iid;
    /**
     * Both fields are REQUIRED, so, unlike in the optional-field messages, nothing here treats
     * last_time as possibly absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long last_time;

    public static final class Builder extends Message.Builder<UpdateInstallationLastTimeRequest, Builder> {
        public Long iid;
        public Long last_time;

        @Override // com.squareup.wire.Message.Builder
        public UpdateInstallationLastTimeRequest build() {
            Long iid = this.iid;
            // One check rejects a missing value in either field, and the exception is told about
            // both, so a builder missing iid and last_time reports the two names together.
            if (iid == null || this.last_time == null) {
                throw Internal.missingRequiredFields(iid, "iid", this.last_time, "last_time");
            }
            return new UpdateInstallationLastTimeRequest(this.iid, this.last_time, super.buildUnknownFields());
        }

        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public Builder last_time(Long last_time) {
            this.last_time = last_time;
            return this;
        }
    }

    public static final class ProtoAdapter_UpdateInstallationLastTimeRequest extends ProtoAdapter<UpdateInstallationLastTimeRequest> {
        public ProtoAdapter_UpdateInstallationLastTimeRequest() {
            // LENGTH_DELIMITED is the wire type this message uses when it is written as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationLastTimeRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(UpdateInstallationLastTimeRequest updateInstallationLastTimeRequest) {
            // The size is the two INT64 fields plus the raw unknown bytes, and it has to agree
            // with what encode() writes below.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, updateInstallationLastTimeRequest.iid) + ProtoAdapter.INT64.encodedSizeWithTag(2, updateInstallationLastTimeRequest.last_time) + updateInstallationLastTimeRequest.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, UpdateInstallationLastTimeRequest updateInstallationLastTimeRequest) throws IOException {
            // Tags go out in order 1, 2, and the unknown bytes kept from decoding are appended
            // unchanged, so unrecognised tags survive a round trip.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, updateInstallationLastTimeRequest.iid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, updateInstallationLastTimeRequest.last_time);
            protoWriter.writeBytes(updateInstallationLastTimeRequest.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UpdateInstallationLastTimeRequest redact(UpdateInstallationLastTimeRequest updateInstallationLastTimeRequest) {
            // Only the unknown fields are removed; iid and last_time are kept, and build()
            // reapplies the required-field check.
            Builder newBuilder = updateInstallationLastTimeRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UpdateInstallationLastTimeRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() is needed again at the end of the message to close it
            // and collect its unknown fields.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    // When nextTag() returns -1 the message is finished; the unknown fields are
                    // collected and build() runs, which throws if either tag 1 or tag 2 never
                    // appeared.
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag == 1) {
                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    builder.iid(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag != 2) {
                    // Any tag other than 1 or 2 is kept by the reader as an unknown field rather
                    // than discarded.
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.last_time(ProtoAdapter.INT64.decode(protoReader));
                }
            }
        }
    }

    public UpdateInstallationLastTimeRequest(Long iid, Long last_time) {
        // Skips the builder, so the required-field check does not run on this path.
        this(iid, last_time, ByteString.EMPTY);
    }

    public UpdateInstallationLastTimeRequest(Long iid, Long last_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.last_time = last_time;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.last_time = this.last_time;
        // The unknown bytes go into the builder as well, so a message rebuilt from it keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpdateInstallationLastTimeRequest)) {
            return false;
        }
        UpdateInstallationLastTimeRequest updateInstallationLastTimeRequest = (UpdateInstallationLastTimeRequest) obj;
        // Equality includes the unknown bytes; iid and last_time are compared with plain equals(),
        // relying on both being non-null.
        return unknownFields().equals(updateInstallationLastTimeRequest.unknownFields()) && this.iid.equals(updateInstallationLastTimeRequest.iid) && this.last_time.equals(updateInstallationLastTimeRequest.last_time);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning not computed, so a true hash of 0
        // is recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With unknown-field hash U, iid 5 and last_time 7, where a Long's hash equals its value
        // for small non-negative numbers, this gives (U*37+5)*37+7 = 1369U + 192.
        int hashCode = ((((unknownFields().hashCode() * 37) + this.iid.hashCode()) * 37) + this.last_time.hashCode());
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Both fields are always printed, since neither can be null in a built message.
        sb.append(", iid=");
        sb.append(this.iid);
        sb.append(", last_time=");
        sb.append(this.last_time);
        return FieldUtils.wrapFields(sb, 0, 2, "UpdateInstallationLastTimeRequest{", '}');
    }
}
