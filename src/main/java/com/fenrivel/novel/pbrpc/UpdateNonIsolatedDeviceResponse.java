/*
 * Holds an immutable protobuf response with a boolean update flag and a device, and converts it to
 * and from the wire format through the nested adapter. decode fills a Builder tag by tag, and
 * build produces the message. encode writes tag 1, then tag 2, then any unknown fields kept from
 * decoding. Equality and hashing cover both fields plus the unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import helper.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class UpdateNonIsolatedDeviceResponse extends Message<UpdateNonIsolatedDeviceResponse, UpdateNonIsolatedDeviceResponse.Builder> {
    public static final ProtoAdapter<UpdateNonIsolatedDeviceResponse> ADAPTER=new ProtoAdapter_UpdateNonIsolatedDeviceResponse();

    /**
     * Protobuf default for is_updated. build keeps is_updated null when it is unset, so a reader
     * has to treat null as not set.
     */
    public static final Boolean DEFAULT_IS_UPDATED=Boolean.FALSE;

    private static final long serialVersionUID=0;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER", tag = 2)
    public final Device device;

    /**
     * Tag 1, so it is encoded before device even though device is declared first.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean is_updated;

    /**
     * Convenience form with no unknown fields.
     */
    public UpdateNonIsolatedDeviceResponse(Boolean bool, Device device) {
        this(bool, device, ByteString.EMPTY);
    }

    /**
     * The argument order is is_updated then device, matching tag order. The Builder lists its
     * fields the other way round.
     */
    public UpdateNonIsolatedDeviceResponse(Boolean bool, Device device, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.is_updated=bool;
        this.device=device;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder=new Builder();
        builder.is_updated=this.is_updated;
        builder.device=this.device;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached 0 counts as not computed, so a true hash of 0 is recomputed on every call.
        int i=this.hashCode;
        if (i!=0) {
            return i;
        }
        // With is_updated TRUE and device null this gives (u*37+1231)*37, where u is the
        // unknown-fields hash and 1231 is Boolean.TRUE's hash.
        int hashCode=(((unknownFields().hashCode()*37)+(this.is_updated!=null ? this.is_updated.hashCode() : 0))*37)+(this.device!=null ? this.device.hashCode() : 0);
        this.hashCode=hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Null fields are left out. The leading ", " at range 0 to 2 is the span given to the
        // helper together with the prefix and the closing brace.
        StringBuilder sb=new StringBuilder();
        if (this.is_updated!=null) {
            sb.append(", is_updated=");
            sb.append(this.is_updated);
        }
        if (this.device!=null) {
            sb.append(", device=");
            sb.append(this.device);
        }
        return FieldUtils.replaceRangeAndAppend(sb, 0, 2, "UpdateNonIsolatedDeviceResponse{", '}');
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        if (!(obj instanceof UpdateNonIsolatedDeviceResponse)) {
            return false;
        }
        UpdateNonIsolatedDeviceResponse updateNonIsolatedDeviceResponse=(UpdateNonIsolatedDeviceResponse) obj;
        // Unknown fields are checked first, then is_updated, then device, each with null-safe
        // equality.
        return !unknownFields().equals(updateNonIsolatedDeviceResponse.unknownFields()) ? false : Internal.equals(this.is_updated, updateNonIsolatedDeviceResponse.is_updated) ? Internal.equals(this.device, updateNonIsolatedDeviceResponse.device) : false;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateNonIsolatedDeviceResponse, Builder> {
        public Device device;

        public Boolean is_updated;

        @Override // com.squareup.wire.Message.Builder
        public UpdateNonIsolatedDeviceResponse build() {
            // A field that was never set reaches the constructor as null.
            return new UpdateNonIsolatedDeviceResponse(this.is_updated, this.device, super.buildUnknownFields());
        }

        public Builder device(Device device) {
            this.device=device;
            return this;
        }

        public Builder is_updated(Boolean bool) {
            this.is_updated=bool;
            return this;
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedDeviceResponse extends ProtoAdapter<UpdateNonIsolatedDeviceResponse> {
        public ProtoAdapter_UpdateNonIsolatedDeviceResponse() {
            // LENGTH_DELIMITED since an embedded message of this type is length-prefixed.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedDeviceResponse.class);
        }

        @Override
        public int encodedSize(UpdateNonIsolatedDeviceResponse updateNonIsolatedDeviceResponse) {
            // Null fields add nothing. The unknown fields count at their raw, already-tagged size.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, updateNonIsolatedDeviceResponse.is_updated)+Device.ADAPTER.encodedSizeWithTag(2, updateNonIsolatedDeviceResponse.device)+updateNonIsolatedDeviceResponse.unknownFields().size();
        }

        @Override
        public UpdateNonIsolatedDeviceResponse decode(ProtoReader protoReader) throws IOException {
            Builder builder=new Builder();
            // The token ties the matching endMessageAndGetUnknownFields call to this message.
            long beginMessage=protoReader.beginMessage();
            while (true) {
                int nextTag=protoReader.nextTag();
                // -1 signals that this message's bytes are used up.
                if (nextTag==-1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag==1) {
                    builder.is_updated(ProtoAdapter.BOOL.decode(protoReader));
                } else if (nextTag!=2) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.device(Device.ADAPTER.decode(protoReader));
                }
            }
        }

        @Override
        public UpdateNonIsolatedDeviceResponse redact(UpdateNonIsolatedDeviceResponse updateNonIsolatedDeviceResponse) {
            // is_updated is kept unchanged. Only the nested device is redacted, and the unknown
            // fields are dropped.
            Builder newBuilder=updateNonIsolatedDeviceResponse.newBuilder();
            Device device=newBuilder.device;
            if (device!=null) {
                newBuilder.device=Device.ADAPTER.redact(device);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, UpdateNonIsolatedDeviceResponse updateNonIsolatedDeviceResponse) throws IOException {
            // Writes in tag order, and a null field writes nothing.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, updateNonIsolatedDeviceResponse.is_updated);
            Device.ADAPTER.encodeWithTag(protoWriter, 2, updateNonIsolatedDeviceResponse.device);
            // Unknown fields are written last, so bytes from an unrecognised tag survive a round
            // trip.
            protoWriter.writeBytes(updateNonIsolatedDeviceResponse.unknownFields());
        }
    }
}
