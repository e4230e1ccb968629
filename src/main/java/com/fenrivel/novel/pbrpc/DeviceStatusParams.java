/*
 * Defines a Wire protobuf message with four optional fields: a permission status, a location mode,
 * a restricted mode and a strict-restricted flag. The nested adapter turns instances into protobuf
 * bytes and back. Decoding fills a Builder tag by tag, and build() then makes the immutable
 * message. Tags the adapter does not recognise, and enum numbers it cannot map, are kept as
 * unknown-field bytes. encode() writes those bytes back out, and equals() and hashCode() include
 * them. newBuilder() copies a message into a Builder so that a changed copy can be built.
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

public final class DeviceStatusParams extends Message<DeviceStatusParams, DeviceStatusParams.Builder> {
    /**
     * Shared codec, created in the static block. Every constructor passes it to the Message
     * superclass, so it has to exist before any instance is made.
     */
    public static final ProtoAdapter<DeviceStatusParams> ADAPTER;
    /**
     * decode() and build() leave an absent field null and never copy these constants into it. They
     * only record each field's protobuf default for callers that want to compare against it.
     */
    public static final Long DEFAULT_LOCATION_MODE;
    public static final PermissionStatus DEFAULT_PERMISSION_STATUS;
    public static final RestrictedMode DEFAULT_RESTRICTED_MODE;
    public static final Boolean DEFAULT_STRICT_RESTRICTED_MODE;
    private static final long serialVersionUID = 0;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long location_mode;
    
    @WireField(adapter = "com.fenrivel.novel.pbrpc.PermissionStatus#ADAPTER", tag = 1)
    public final PermissionStatus permission_status;
    
    @WireField(adapter = "com.fenrivel.novel.pbrpc.RestrictedMode#ADAPTER", tag = 3)
    public final RestrictedMode restricted_mode;
    
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean strict_restricted_mode;
    
    /**
     * Java runs this block when the class is first initialised, before any constructor can run, so
     * ADAPTER is set before the first instance reaches super(ADAPTER, ...).
     */
    static
    {
        PermissionStatus permissionStatus = PermissionStatus.EAndroidOK;
        DEFAULT_PERMISSION_STATUS = permissionStatus;
        DEFAULT_LOCATION_MODE = Long.valueOf(0);
        RestrictedMode restrictedMode = RestrictedMode.RestrictedModeUnknown;
        DEFAULT_RESTRICTED_MODE = restrictedMode;
        DEFAULT_STRICT_RESTRICTED_MODE = Boolean.FALSE;
        ADAPTER = new ProtoAdapter_DeviceStatusParams();
    }

    /**
     * Convenience constructor that supplies ByteString.EMPTY, so the message carries no
     * unknown-field bytes.
     */
    public DeviceStatusParams(PermissionStatus paramPermissionStatus, Long paramLong, RestrictedMode paramRestrictedMode, Boolean paramBoolean) {
        this(paramPermissionStatus, paramLong, paramRestrictedMode, paramBoolean, ByteString.EMPTY);
    }
    
    /**
     * Any argument may be null, meaning the field is absent. unknownFieldBytes holds raw protobuf
     * that is re-emitted on encode and counted in equals() and hashCode().
     */
    public DeviceStatusParams(PermissionStatus paramPermissionStatus, Long paramLong, RestrictedMode paramRestrictedMode, Boolean paramBoolean, ByteString unknownFieldBytes) {
        super(com.fenrivel.novel.pbrpc.DeviceStatusParams.ADAPTER, unknownFieldBytes);
        permission_status = paramPermissionStatus;
        location_mode = paramLong;
        restricted_mode = paramRestrictedMode;
        strict_restricted_mode = paramBoolean;
    }
    
    /**
     * LENGTH_DELIMITED tells Wire that this message is written with a length prefix when it is
     * nested inside another message.
     */
    public static final class ProtoAdapter_DeviceStatusParams extends ProtoAdapter<DeviceStatusParams> {
        public ProtoAdapter_DeviceStatusParams() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceStatusParams.class);
        }
        
        /**
         * Adds up each field's tagged size, plus the raw unknown bytes, in the same tags encode()
         * uses. Writers size the buffer from this total, so a tag or adapter that differs from
         * encode() would make the size disagree with the bytes written.
         */
        public int encodedSize(DeviceStatusParams header) {
            return ProtoAdapter.INT64.encodedSizeWithTag(2, header.location_mode) + com.fenrivel.novel.pbrpc.PermissionStatus.ADAPTER.encodedSizeWithTag(1, header.permission_status) + com.fenrivel.novel.pbrpc.RestrictedMode.ADAPTER.encodedSizeWithTag(3, header.restricted_mode) + ProtoAdapter.BOOL.encodedSizeWithTag(4, header.strict_restricted_mode) + header.unknownFields().size();
        }

        /**
         * Reads tags until the message ends. Tags 2 to 4 store their value and continue the loop,
         * unrecognised tags are skipped into the unknown-field buffer, and -1 closes the message.
         */
        @Override
        //取出属性值
        public DeviceStatusParams decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag() returns -1 once the bytes of this message, opened by beginMessage(),
                // are used up.
                int fieldTag = reader.nextTag();
                switch (fieldTag) {
                    case -1:
                        // endMessageAndGetUnknownFields needs the token from beginMessage(). It
                        // hands back the bytes that readUnknownField collected, and these go into
                        // the built message.
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    // break, unlike every other case, leaves the switch instead of the loop
                    // iteration, so control falls through to the permission_status decode that
                    // follows the switch.
                    case 1:
                        break;
                    case 2:
                        builder.location_mode(ProtoAdapter.INT64.decode(reader));
                        continue;
                    case 3:
                        // If the wire carries an enum number that RestrictedMode has no constant
                        // for, the number is kept as a varint unknown field under tag 3.
                        // Re-encoding then writes it back rather than dropping it.
                        try {
                            builder.restricted_mode(RestrictedMode.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(fieldTag, FieldEncoding.VARINT, (long) e.value);
                        }
                        continue;
                    case 4:
                        builder.strict_restricted_mode(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    // Any tag other than 1 to 4 is read and kept as an unknown field, so newer
                    // senders' data survives a round trip.
                    default:
                        reader.readUnknownField(fieldTag);
                        continue;
                }

                // Only tag 1 reaches this block. As with tag 3, an unmapped enum number is
                // preserved as a varint unknown field with its original tag.
                try {
                    builder.permission_status(PermissionStatus.ADAPTER.decode(reader));
                } catch (EnumConstantNotFoundException e) {
                    builder.addUnknownField(fieldTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
        
        /**
         * Writes tags 1 to 4 in ascending order, then the unknown bytes. The tags and adapters
         * must stay in step with encodedSize().
         */
        public void encode(ProtoWriter writer, DeviceStatusParams header) throws IOException {
            com.fenrivel.novel.pbrpc.PermissionStatus.ADAPTER.encodeWithTag(writer, 1, header.permission_status);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, header.location_mode);
            com.fenrivel.novel.pbrpc.RestrictedMode.ADAPTER.encodeWithTag(writer, 3, header.restricted_mode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, header.strict_restricted_mode);
            writer.writeBytes(header.unknownFields());
        }
        
        /**
         * Copies every declared field unchanged and clears only the unknown-field bytes.
         */
        public DeviceStatusParams redact(DeviceStatusParams header) {
            Builder builder = header.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    /**
     * Copies all four fields and the unknown bytes, so newBuilder().build() gives a message equal
     * to this one.
     */
    public Builder newBuilder() {
        Builder bu = new Builder();
        bu.permission_status = permission_status;
        bu.location_mode = location_mode;
        bu.restricted_mode = restricted_mode;
        bu.strict_restricted_mode = strict_restricted_mode;
        bu.addUnknownFields(unknownFields());
        return bu;
    }
    
    /**
     * Hash is (((u*37 + p)*37 + l)*37 + r)*37 + s. With u=1, l=5 and every other part 0: 1*37 =
     * 37, 37*37 = 1369, (1369+5)*37 = 50838, 50838*37 = 1881006, and adding s=0 gives 1881006.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        // The inherited hashCode field caches the result, with 0 meaning "not computed". A message
        // whose real hash is 0 is therefore recomputed on every call.
        if (hashCode == 0) {
            PermissionStatus permissionStatus = permission_status;
            hashCode = (unknownFields().hashCode() * 37) + (permissionStatus != null ? permissionStatus.hashCode() : 0);
            hashCode = hashCode * 37;
            Long l = location_mode;
            int i = 0;
            hashCode = (hashCode + (l != null ? l.hashCode() : 0)) * 37;
            RestrictedMode restrictedMode = restricted_mode;
            hashCode = (hashCode + (restrictedMode != null ? restrictedMode.hashCode() : 0)) * 37;
            Boolean bool = strict_restricted_mode;
            if (bool != null) {
                i = bool.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    /**
     * Each present field is appended with a leading ", ", and null fields are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (permission_status != null) {
            sb.append(", permission_status=");
            sb.append(permission_status);
        }
        if (location_mode != null) {
            sb.append(", location_mode=");
            sb.append(location_mode);
        }
        if (restricted_mode != null) {
            sb.append(", restricted_mode=");
            sb.append(restricted_mode);
        }
        if (strict_restricted_mode != null) {
            sb.append(", strict_restricted_mode=");
            sb.append(strict_restricted_mode);
        }
        // Replacing the first two characters drops the leading ", ". For example ",
        // location_mode=3" becomes "DeviceStatusParams{location_mode=3}". With no fields set, the
        // buffer is empty, the end index is clamped to 0, and the result is
        // "DeviceStatusParams{}".
        StringBuilder replace = sb.replace(0, 2, "DeviceStatusParams{");
        replace.append('}');
        return replace.toString();
    }
    
    /**
     * Mutable holder used by decode() and newBuilder(). Each setter returns this so that calls can
     * be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DeviceStatusParams, Builder> {
        public Long location_mode;
        public PermissionStatus permission_status;
        public RestrictedMode restricted_mode;
        public Boolean strict_restricted_mode;
        
        /**
         * Takes a snapshot of the current field values together with the unknown fields gathered
         * through addUnknownFields.
         */
        public DeviceStatusParams build() {
            return new DeviceStatusParams(permission_status, location_mode, restricted_mode, strict_restricted_mode, super.buildUnknownFields());
        }
        
        public Builder location_mode(Long l) {
            location_mode = l;
            return this;
        }
        
        public Builder permission_status(PermissionStatus permissionStatus) {
            permission_status = permissionStatus;
            return this;
        }
        
        public Builder restricted_mode(RestrictedMode restrictedMode) {
            restricted_mode = restrictedMode;
            return this;
        }
        
        public Builder strict_restricted_mode(Boolean bool) {
            strict_restricted_mode = bool;
            return this;
        }
    }
    
    /**
     * Two messages are equal only if their unknown bytes also match. Internal.equals compares each
     * nullable field pair, so two nulls count as equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceStatusParams)) {
            return false;
        }
        DeviceStatusParams deviceStatusParams = (DeviceStatusParams) obj;
        if (unknownFields().equals(deviceStatusParams.unknownFields()) && Internal.equals(permission_status, deviceStatusParams.permission_status) && Internal.equals(location_mode, deviceStatusParams.location_mode) && Internal.equals(restricted_mode, deviceStatusParams.restricted_mode) && Internal.equals(strict_restricted_mode, deviceStatusParams.strict_restricted_mode)) {
            return true;
        }
        return false;
    }

}
