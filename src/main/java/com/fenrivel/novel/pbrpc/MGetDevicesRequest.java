/*
 * Defines an immutable protobuf message that holds a list of 64-bit ids under tag 1, together with
 * its Wire builder and adapter. decode appends each value it reads to the builder's list and then
 * builds; the constructor takes an immutable copy, so neither the builder nor a caller's list can
 * change a built message. encode writes the list in packed form followed by the unknown-field
 * bytes, and encodedSize must total the same two parts.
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
import java.util.List;

public final class MGetDevicesRequest extends Message<MGetDevicesRequest, MGetDevicesRequest.Builder> {
    public static final ProtoAdapter<MGetDevicesRequest> ADAPTER = new ProtoAdapter_MGetDevicesRequest();

    private static final long serialVersionUID = 0L;

    /**
     * An absent tag leaves the builder's empty list in place, so a decoded message ends up with an
     * empty list rather than null.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.PACKED
    )
    public final List<Long> dids;

    public MGetDevicesRequest(List<Long> list) {
        this(list, ByteString.EMPTY);
    }

    public MGetDevicesRequest(List<Long> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Copies into an immutable list, so later changes to the list passed in, or to a builder's
        // list, do not reach this message.
        this.dids = Internal.immutableCopyOf("dids", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy, so adding to builder.dids leaves this message's
        // list alone.
        builder.dids = Internal.copyOf(this.dids);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MGetDevicesRequest)) {
            return false;
        }
        MGetDevicesRequest mGetDevicesRequest = (MGetDevicesRequest) obj;
        return !unknownFields().equals(mGetDevicesRequest.unknownFields()) || !this.dids.equals(mGetDevicesRequest.dids) ? false : true;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Computes dids.hashCode() + unknownHash * 37 and caches it, with 0 meaning not yet
        // computed.
        int result = this.dids.hashCode() + ((unknownFields().hashCode() + 0) * 37);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list is left out, so a message with no ids prints as "MGetDevicesRequest{}".
        if (!this.dids.isEmpty()) {
            sb.append(", dids=");
            sb.append(this.dids);
        }
        StringBuilder result = sb.replace(0, 2, "MGetDevicesRequest{");
        result.append('}');
        return result.toString();
    }

    public static final class Builder extends Message.Builder<MGetDevicesRequest, Builder> {
        public List<Long> dids = Internal.newMutableList();

        public MGetDevicesRequest build() {
            return new MGetDevicesRequest(this.dids, super.buildUnknownFields());
        }

        /**
         * Rejects null elements but keeps the caller's list object itself; build makes the copy.
         */
        public Builder dids(List<Long> list) {
            Internal.checkElementsNotNull(list);
            this.dids = list;
            return this;
        }
    }

    public static final class ProtoAdapter_MGetDevicesRequest extends ProtoAdapter<MGetDevicesRequest> {
        public ProtoAdapter_MGetDevicesRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, MGetDevicesRequest.class);
        }

        public MGetDevicesRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag != 1) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    // Each tag-1 value read is appended, so values from several occurrences build
                    // up in the order they were read.
                    builder.dids.add(ProtoAdapter.INT64.decode(protoReader));
                }
            }
        }

        public void encode(ProtoWriter protoWriter, MGetDevicesRequest mGetDevicesRequest) throws IOException {
            ProtoAdapter.INT64.asPacked().encodeWithTag(protoWriter, 1, mGetDevicesRequest.dids);
            protoWriter.writeBytes(mGetDevicesRequest.unknownFields());
        }

        public int encodedSize(MGetDevicesRequest mGetDevicesRequest) {
            return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, mGetDevicesRequest.dids) + mGetDevicesRequest.unknownFields().size();
        }

        /**
         * Keeps the ids and drops only the unknown fields.
         */
        public MGetDevicesRequest redact(MGetDevicesRequest mGetDevicesRequest) {
            Builder newBuilder = mGetDevicesRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
