/*
 * Holds an immutable protobuf request with a device, a transaction metadata message and an int32
 * app id, and converts it to and from the wire format through the nested Wire adapter. Callers
 * either use a constructor or fill the Builder and call build. The adapter's decode also fills a
 * Builder tag by tag. encodedSize and encode must cover the same tags so that the computed size
 * matches the bytes written. Unknown fields read during decode are kept and written back out
 * unchanged.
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

public final class UpdateNonIsolatedDeviceRequest extends Message<UpdateNonIsolatedDeviceRequest, UpdateNonIsolatedDeviceRequest.Builder> {
    /**
     * Shared stateless codec. Every constructor hands it to Message, so each instance is encoded
     * and decoded through it.
     */
    public static final ProtoAdapter<UpdateNonIsolatedDeviceRequest> ADAPTER=new ProtoAdapter_UpdateNonIsolatedDeviceRequest();

    /**
     * Protobuf default for app_id. build leaves app_id null when it was never set, rather than
     * substituting this value.
     */
    public static final Integer DEFAULT_APP_ID=0;

    private static final long serialVersionUID=0;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER", tag = 1)
    public final Device device;

    /**
     * Tag 3 even though it is declared second. encode and encodedSize still handle the tags in
     * ascending order 1, 2, 3.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer app_id;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.NonIsolatedDeviceTransactionMetaData#ADAPTER", tag = 2)
    public final NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

    /**
     * Convenience constructor for a message with no unknown fields. num becomes app_id.
     */
    public UpdateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData, Integer num) {
        this(device, nonIsolatedDeviceTransactionMetaData, num, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, without null checks. Any of the three may be null, which means
     * the field is absent on the wire.
     */
    public UpdateNonIsolatedDeviceRequest(Device device, NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData, Integer num, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.device=device;
        this.non_isolated_device_transaction_meta_data=nonIsolatedDeviceTransactionMetaData;
        this.app_id=num;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder=new Builder();
        builder.device=this.device;
        builder.non_isolated_device_transaction_meta_data=this.non_isolated_device_transaction_meta_data;
        builder.app_id=this.app_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose hash really is 0 is therefore recomputed on every call.
        int i=this.hashCode;
        if (i!=0) {
            return i;
        }
        // Folds the unknown fields and then each field in with multiplier 37, using 0 for a null
        // field. With all three fields null the result is ((u*37)*37)*37, where u is the
        // unknown-fields hash.
        int hashCode=(((((unknownFields().hashCode()*37)+(this.device!=null ? this.device.hashCode() : 0))*37)+(this.non_isolated_device_transaction_meta_data!=null ? this.non_isolated_device_transaction_meta_data.hashCode() : 0))*37)+(this.app_id!=null ? this.app_id.hashCode() : 0);
        this.hashCode=hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Only non-null fields are listed, each with a leading ", ". The helper is then given
        // range 0 to 2, which is the span of the first separator, plus the type-name prefix and
        // the closing brace.
        StringBuilder sb=new StringBuilder();
        if (this.device!=null) {
            sb.append(", device=");
            sb.append(this.device);
        }
        if (this.non_isolated_device_transaction_meta_data!=null) {
            sb.append(", non_isolated_device_transaction_meta_data=");
            sb.append(this.non_isolated_device_transaction_meta_data);
        }
        if (this.app_id!=null) {
            sb.append(", app_id=");
            sb.append(this.app_id);
        }
        return FieldUtils.replaceRangeAndAppend(sb, 0, 2, "UpdateNonIsolatedDeviceRequest{", '}');
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        if (!(obj instanceof UpdateNonIsolatedDeviceRequest)) {
            return false;
        }
        UpdateNonIsolatedDeviceRequest updateNonIsolatedDeviceRequest=(UpdateNonIsolatedDeviceRequest) obj;
        // Compares the unknown fields first, then device, metadata and app_id in turn with
        // null-safe equality. The first mismatch yields false.
        return !unknownFields().equals(updateNonIsolatedDeviceRequest.unknownFields()) ? false : Internal.equals(this.device, updateNonIsolatedDeviceRequest.device) ? Internal.equals(this.non_isolated_device_transaction_meta_data, updateNonIsolatedDeviceRequest.non_isolated_device_transaction_meta_data) ? Internal.equals(this.app_id, updateNonIsolatedDeviceRequest.app_id) : false : false;
    }

    /**
     * Public fields with chained setters. decode goes through the setters, while newBuilder and
     * redact assign the fields directly.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateNonIsolatedDeviceRequest, Builder> {
        public Integer app_id;

        public Device device;

        public NonIsolatedDeviceTransactionMetaData non_isolated_device_transaction_meta_data;

        @Override // com.squareup.wire.Message.Builder
        public UpdateNonIsolatedDeviceRequest build() {
            // buildUnknownFields supplies what addUnknownFields collected, such as the tags that
            // decode skipped.
            return new UpdateNonIsolatedDeviceRequest(this.device, this.non_isolated_device_transaction_meta_data, this.app_id, super.buildUnknownFields());
        }

        public Builder app_id(Integer num) {
            this.app_id=num;
            return this;
        }

        public Builder device(Device device) {
            this.device=device;
            return this;
        }

        public Builder non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData) {
            this.non_isolated_device_transaction_meta_data=nonIsolatedDeviceTransactionMetaData;
            return this;
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedDeviceRequest extends ProtoAdapter<UpdateNonIsolatedDeviceRequest> {
        public ProtoAdapter_UpdateNonIsolatedDeviceRequest() {
            // LENGTH_DELIMITED because a message of this type is written as a length-prefixed
            // block when it is embedded.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedDeviceRequest.class);
        }

        @Override
        public int encodedSize(UpdateNonIsolatedDeviceRequest updateNonIsolatedDeviceRequest) {
            // A null field adds 0 bytes, matching encode, which writes nothing for it. The
            // unknown-field bytes already carry their own tags, so their raw size is added.
            return Device.ADAPTER.encodedSizeWithTag(1, updateNonIsolatedDeviceRequest.device)+NonIsolatedDeviceTransactionMetaData.ADAPTER.encodedSizeWithTag(2, updateNonIsolatedDeviceRequest.non_isolated_device_transaction_meta_data)+ProtoAdapter.INT32.encodedSizeWithTag(3, updateNonIsolatedDeviceRequest.app_id)+updateNonIsolatedDeviceRequest.unknownFields().size();
        }

        @Override
        public UpdateNonIsolatedDeviceRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder=new Builder();
            // The token returned here is needed by endMessageAndGetUnknownFields to close this
            // message and return the unknown fields read inside it.
            long beginMessage=protoReader.beginMessage();
            while (true) {
                int nextTag=protoReader.nextTag();
                // -1 marks the end of this message's bytes.
                if (nextTag==-1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag==1) {
                    builder.device(Device.ADAPTER.decode(protoReader));
                } else if (nextTag==2) {
                    builder.non_isolated_device_transaction_meta_data(NonIsolatedDeviceTransactionMetaData.ADAPTER.decode(protoReader));
                } else if (nextTag!=3) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.app_id(ProtoAdapter.INT32.decode(protoReader));
                }
            }
        }

        @Override
        public UpdateNonIsolatedDeviceRequest redact(UpdateNonIsolatedDeviceRequest updateNonIsolatedDeviceRequest) {
            // Works on a copy from newBuilder, so the input is left alone. Nested messages are
            // redacted by their own adapters, and app_id is kept as is.
            Builder newBuilder=updateNonIsolatedDeviceRequest.newBuilder();
            Device device=newBuilder.device;
            if (device!=null) {
                newBuilder.device=Device.ADAPTER.redact(device);
            }
            NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData=newBuilder.non_isolated_device_transaction_meta_data;
            if (nonIsolatedDeviceTransactionMetaData!=null) {
                newBuilder.non_isolated_device_transaction_meta_data=NonIsolatedDeviceTransactionMetaData.ADAPTER.redact(nonIsolatedDeviceTransactionMetaData);
            }
            // The redacted copy carries no unknown fields, so no unparsed bytes pass through.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, UpdateNonIsolatedDeviceRequest updateNonIsolatedDeviceRequest) throws IOException {
            // encodeWithTag writes nothing for a null value, so absent fields cost no bytes.
            Device.ADAPTER.encodeWithTag(protoWriter, 1, updateNonIsolatedDeviceRequest.device);
            NonIsolatedDeviceTransactionMetaData.ADAPTER.encodeWithTag(protoWriter, 2, updateNonIsolatedDeviceRequest.non_isolated_device_transaction_meta_data);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, updateNonIsolatedDeviceRequest.app_id);
            // Unknown fields go last as already-tagged raw bytes, so a decode then encode keeps
            // tags this class does not know.
            protoWriter.writeBytes(updateNonIsolatedDeviceRequest.unknownFields());
        }
    }
}
