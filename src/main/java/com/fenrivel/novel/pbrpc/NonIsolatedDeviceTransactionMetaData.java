/*
 * Holds a device identifier and a creation time as an immutable Wire protobuf message. A nested
 * Builder assembles instances, and a nested ProtoAdapter converts them to and from the wire
 * format. Decoding fills a Builder and calls build, while newBuilder copies a message back into a
 * Builder, so both paths end at the same constructor. Fields that never arrive on the wire stay
 * null. Tags the class does not know are kept as unknown-field bytes and written back out on
 * encode.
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

public final class NonIsolatedDeviceTransactionMetaData extends Message<NonIsolatedDeviceTransactionMetaData, NonIsolatedDeviceTransactionMetaData.Builder> {
    public static final ProtoAdapter<NonIsolatedDeviceTransactionMetaData> ADAPTER;

    public static final Long DEFAULT_CREATE_TIME_NS;

    /**
     * Both defaults are zero, and the create time reuses the same boxed value, but decode and
     * build never substitute them, so an absent field stays null.
     */
    public static final Long DEFAULT_NON_ISOLATED_DEVICE_ID;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long create_time_ns;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long non_isolated_device_id;

    public NonIsolatedDeviceTransactionMetaData(Long non_isolated_device_id, Long create_time_ns) {
        this(non_isolated_device_id, create_time_ns, ByteString.EMPTY);
    }

    public NonIsolatedDeviceTransactionMetaData(Long non_isolated_device_id, Long create_time_ns, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.non_isolated_device_id = non_isolated_device_id;
        this.create_time_ns = create_time_ns;
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof NonIsolatedDeviceTransactionMetaData)) {
            return false;
        }
        // Unknown fields take part in equality, so two messages with the same id and time but
        // different leftover wire bytes are not equal; Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(((NonIsolatedDeviceTransactionMetaData) other).unknownFields()) || !Internal.equals(this.non_isolated_device_id, ((NonIsolatedDeviceTransactionMetaData) other).non_isolated_device_id) || !Internal.equals(this.create_time_ns, ((NonIsolatedDeviceTransactionMetaData) other).create_time_ns)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // The superclass field caches the hash, with 0 meaning not yet computed, so a message
        // whose hash really is 0 is recomputed on every call.
        if (result != 0) {
            return result;
        }
        // With unknown-field hash u, device id 5L and time 7L (Long hashes 5 and 7), the result is
        // (u*37+5)*37+7; a null field adds 0.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.non_isolated_device_id != null ? this.non_isolated_device_id.hashCode() : 0)) * 37;
        Long createTimeNs = this.create_time_ns;
        int newResult = hashCode + (createTimeNs != null ? createTimeNs.hashCode() : 0);
        this.hashCode = newResult;
        return newResult;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.non_isolated_device_id != null) {
            builder.append(", non_isolated_device_id=");
            builder.append(this.non_isolated_device_id);
        }
        if (this.create_time_ns != null) {
            builder.append(", create_time_ns=");
            builder.append(this.create_time_ns);
        }
        // Replaces the leading ", " with the type name and closes with '}'
        return FieldUtils.wrapFields(builder, 0, 2, "NonIsolatedDeviceTransactionMetaData{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_NonIsolatedDeviceTransactionMetaData();

        DEFAULT_NON_ISOLATED_DEVICE_ID = 0L;

        DEFAULT_CREATE_TIME_NS = DEFAULT_NON_ISOLATED_DEVICE_ID;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.non_isolated_device_id = this.non_isolated_device_id;
        builder.create_time_ns = this.create_time_ns;
        // Carrying the unknown bytes over means a rebuilt message keeps them unless
        // clearUnknownFields is called, as redact does.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Setters return this for chaining, and each build call makes a new immutable message from the
     * current field values.
     */
    public static final class Builder extends Message.Builder<NonIsolatedDeviceTransactionMetaData, Builder> {
        public Long create_time_ns;
        public Long non_isolated_device_id;

        @Override
        public NonIsolatedDeviceTransactionMetaData build() {
            return new NonIsolatedDeviceTransactionMetaData(this.non_isolated_device_id, this.create_time_ns, super.buildUnknownFields());
        }

        public Builder create_time_ns(Long create_time_ns) {
            this.create_time_ns = create_time_ns;
            return this;
        }

        public Builder non_isolated_device_id(Long non_isolated_device_id) {
            this.non_isolated_device_id = non_isolated_device_id;
            return this;
        }
    }

    public static final class ProtoAdapter_NonIsolatedDeviceTransactionMetaData extends ProtoAdapter<NonIsolatedDeviceTransactionMetaData> {
        public ProtoAdapter_NonIsolatedDeviceTransactionMetaData() {
            // Length-delimited encoding means that, when nested in another message, this one is
            // written as a length prefix followed by the bytes from encode.
            super(FieldEncoding.LENGTH_DELIMITED, NonIsolatedDeviceTransactionMetaData.class);
        }

        @Override
        public int encodedSize(NonIsolatedDeviceTransactionMetaData object) {
            // Must equal exactly the bytes encode writes; a null field contributes nothing because
            // the INT64 adapter skips nulls in both size and encode.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, object.non_isolated_device_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, object.create_time_ns) + object.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NonIsolatedDeviceTransactionMetaData object) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, object.non_isolated_device_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, object.create_time_ns);
            writer.writeBytes(object.unknownFields());
        }

        @Override
        public NonIsolatedDeviceTransactionMetaData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token has to be handed back to endMessageAndGetUnknownFields below to close this
            // nesting level.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message; a tag seen twice overwrites the earlier value
                // through the setter, so the last one wins.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.non_isolated_device_id(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.create_time_ns(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            reader.readUnknownField(nextTag);
                            break;
                    }
                } else {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public NonIsolatedDeviceTransactionMetaData redact(NonIsolatedDeviceTransactionMetaData value) {
            Builder builder = value.newBuilder();
            // No field is marked as redacted, so only unknown fields are dropped and both values
            // survive.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
