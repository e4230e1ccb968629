/*
 * Holds a device identifier, an installation identifier, an app number and a creation time as an
 * immutable Wire protobuf message, using tags 1 to 4 in that order. The nested ProtoAdapter
 * decodes by filling a Builder tag by tag and calling build. It encodes by writing each non-null
 * field, followed by any unknown-field bytes the message kept. newBuilder and Builder.build copy
 * the same four values plus unknown fields back and forth, so a message is changed by copying it
 * into a builder, setting a field and building again.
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

public final class NonIsolatedInstallationTransactionMetaData extends Message<NonIsolatedInstallationTransactionMetaData, NonIsolatedInstallationTransactionMetaData.Builder> {
    public static final ProtoAdapter<NonIsolatedInstallationTransactionMetaData> ADAPTER;

    /**
     * The defaults are 0 and 0L, and the two ids and the create time share one boxed zero; decode
     * and build never apply them, so a field absent from the input stays null.
     */
    public static final Integer DEFAULT_APP_ID;

    public static final Long DEFAULT_CREATE_TIME_NS;

    public static final Long DEFAULT_INSTALLATION_ID;

    public static final Long DEFAULT_NON_ISOLATED_DEVICE_ID;
    private static final long serialVersionUID = 0L;
    /**
     * Tags follow the constructor's parameter order (device 1, installation 2, app 3, time 4), not
     * the order of these declarations. This is the only 32-bit field, and a negative value is
     * still written as a 10-byte varint because int32 is sign-extended on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer app_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long create_time_ns;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long installation_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long non_isolated_device_id;

    public NonIsolatedInstallationTransactionMetaData(Long non_isolated_device_id, Long installation_id, Integer app_id, Long create_time_ns) {
        this(non_isolated_device_id, installation_id, app_id, create_time_ns, ByteString.EMPTY);
    }

    /**
     * Swapping the two Long id arguments compiles but silently exchanges the values, since both
     * parameters share a type.
     */
    public NonIsolatedInstallationTransactionMetaData(Long non_isolated_device_id, Long installation_id, Integer app_id, Long create_time_ns, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.non_isolated_device_id = non_isolated_device_id;
        this.installation_id = installation_id;
        this.app_id = app_id;
        this.create_time_ns = create_time_ns;
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof NonIsolatedInstallationTransactionMetaData)) {
            return false;
        }
        // Unknown fields are compared first, then the four values with Internal.equals, which
        // treats two nulls as equal; any difference makes the result false.
        if (!unknownFields().equals(((NonIsolatedInstallationTransactionMetaData) other).unknownFields()) || !Internal.equals(this.non_isolated_device_id, ((NonIsolatedInstallationTransactionMetaData) other).non_isolated_device_id) || !Internal.equals(this.installation_id, ((NonIsolatedInstallationTransactionMetaData) other).installation_id) || !Internal.equals(this.app_id, ((NonIsolatedInstallationTransactionMetaData) other).app_id) || !Internal.equals(this.create_time_ns, ((NonIsolatedInstallationTransactionMetaData) other).create_time_ns)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Multiplying by 37 before each next field makes position matter: with unknown-field hash
        // u and values 1, 2, 3, 4 (boxed hashes 1, 2, 3, 4) the result is
        // (((u*37+1)*37+2)*37+3)*37+4.
        int deviceHash = ((unknownFields().hashCode() * 37) + (this.non_isolated_device_id != null ? this.non_isolated_device_id.hashCode() : 0)) * 37;
        Long installationId = this.installation_id;
        int installationHash = (deviceHash + (installationId != null ? installationId.hashCode() : 0)) * 37;
        Integer appId = this.app_id;
        int appHash = (installationHash + (appId != null ? appId.hashCode() : 0)) * 37;
        Long createTimeNs = this.create_time_ns;
        int newResult = appHash + (createTimeNs != null ? createTimeNs.hashCode() : 0);
        // Stored in the superclass cache; a sum that happens to be 0 is simply computed again on
        // the next call.
        this.hashCode = newResult;
        return newResult;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out of the text rather than printed as null.
        if (this.non_isolated_device_id != null) {
            builder.append(", non_isolated_device_id=");
            builder.append(this.non_isolated_device_id);
        }
        if (this.installation_id != null) {
            builder.append(", installation_id=");
            builder.append(this.installation_id);
        }
        if (this.app_id != null) {
            builder.append(", app_id=");
            builder.append(this.app_id);
        }
        if (this.create_time_ns != null) {
            builder.append(", create_time_ns=");
            builder.append(this.create_time_ns);
        }
        // Replaces the leading ", " with the type name and closes with '}'
        return FieldUtils.wrapFields(builder, 0, 2, "NonIsolatedInstallationTransactionMetaData{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_NonIsolatedInstallationTransactionMetaData();

        DEFAULT_NON_ISOLATED_DEVICE_ID = 0L;

        DEFAULT_INSTALLATION_ID = DEFAULT_NON_ISOLATED_DEVICE_ID;

        DEFAULT_APP_ID = 0;

        DEFAULT_CREATE_TIME_NS = DEFAULT_INSTALLATION_ID;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.non_isolated_device_id = this.non_isolated_device_id;
        builder.installation_id = this.installation_id;
        builder.app_id = this.app_id;
        builder.create_time_ns = this.create_time_ns;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Fields are public and can be set directly or through the chaining setters; build reads their
     * current values each time, so one builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<NonIsolatedInstallationTransactionMetaData, Builder> {
        public Integer app_id;
        public Long create_time_ns;
        public Long installation_id;
        public Long non_isolated_device_id;

        @Override
        public NonIsolatedInstallationTransactionMetaData build() {
            // buildUnknownFields returns what was added with addUnknownFields, which is how decode
            // and newBuilder pass leftover bytes through.
            return new NonIsolatedInstallationTransactionMetaData(this.non_isolated_device_id, this.installation_id, this.app_id, this.create_time_ns, super.buildUnknownFields());
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder create_time_ns(Long create_time_ns) {
            this.create_time_ns = create_time_ns;
            return this;
        }

        public Builder installation_id(Long installation_id) {
            this.installation_id = installation_id;
            return this;
        }

        public Builder non_isolated_device_id(Long non_isolated_device_id) {
            this.non_isolated_device_id = non_isolated_device_id;
            return this;
        }
    }

    public static final class ProtoAdapter_NonIsolatedInstallationTransactionMetaData extends ProtoAdapter<NonIsolatedInstallationTransactionMetaData> {
        public ProtoAdapter_NonIsolatedInstallationTransactionMetaData() {
            super(FieldEncoding.LENGTH_DELIMITED, NonIsolatedInstallationTransactionMetaData.class);
        }

        @Override
        public int encodedSize(NonIsolatedInstallationTransactionMetaData object) {
            // Sum of the tagged sizes of the non-null fields plus the raw unknown bytes; it has to
            // match what encode writes, so a field added to one method must be added to the other.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, object.non_isolated_device_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, object.installation_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, object.app_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, object.create_time_ns) + object.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NonIsolatedInstallationTransactionMetaData object) throws IOException {
            // Fields go out in tag order, each skipped when null, and the unknown bytes are then
            // appended unchanged.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, object.non_isolated_device_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, object.installation_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, object.app_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, object.create_time_ns);
            writer.writeBytes(object.unknownFields());
        }

        @Override
        public NonIsolatedInstallationTransactionMetaData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which is the only way
                // out of the loop.
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    if (nextTag == 1) {
                        builder.non_isolated_device_id(ProtoAdapter.INT64.decode(reader));
                    } else if (nextTag == 2) {
                        builder.installation_id(ProtoAdapter.INT64.decode(reader));
                    } else if (nextTag == 3) {
                        builder.app_id(ProtoAdapter.INT32.decode(reader));
                    } else if (nextTag != 4) {
                        reader.readUnknownField(nextTag);
                    } else {
                        builder.create_time_ns(ProtoAdapter.INT64.decode(reader));
                    }
                } else {
                    // The token from beginMessage closes this level and yields the buffered
                    // unknown bytes, which build then stores in the message.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public NonIsolatedInstallationTransactionMetaData redact(NonIsolatedInstallationTransactionMetaData value) {
            // Only the unknown fields are dropped; all four values are kept because none is
            // flagged as redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
