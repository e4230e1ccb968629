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

/**
 * Wire message with twelve optional scalar fields at tags 1 to 12. Any field may be null, and
 * build() neither fills in defaults nor validates.
 */
public final class DeviceUninstall extends Message<DeviceUninstall, DeviceUninstall.Builder> {
    public static final ProtoAdapter<DeviceUninstall> ADAPTER = new ProtoAdapter_DeviceUninstall();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor build() apply these defaults. An unset field stays null and is
     * left out of the encoding, so readers that want the default must substitute these values
     * themselves.
     */
    public static final Long DEFAULT_ID = 0L;

    public static final Long DEFAULT_USER_ID = 0L;

    public static final Long DEFAULT_DEVICE_ID = 0L;

    public static final Integer DEFAULT_APP_ID = 0;

    public static final Integer DEFAULT_APP_VERSION = 0;

    public static final String DEFAULT_APP_PLATFORM = "";

    public static final String DEFAULT_TOKEN = "";

    public static final String DEFAULT_LANGUAGE = "";

    public static final String DEFAULT_REGION = "";

    /**
     * Unlike every other default here this one is 1, so reading a null status as 0 would disagree
     * with it.
     */
    public static final Integer DEFAULT_STATUS = 1;

    public static final Integer DEFAULT_CREATE_TIME = 0;

    public static final Integer DEFAULT_ACCURACY = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long device_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app_version;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_platform;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String language;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String region;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer create_time;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer accuracy;

    /**
     * This form starts with no unknown fields.
     */
    public DeviceUninstall(Long id, Long user_id, Long device_id, Integer app_id, Integer app_version, String app_platform, String token, String language, String region, Integer status, Integer create_time, Integer accuracy) {
        this(id, user_id, device_id, app_id, app_version, app_platform, token, language, region, status, create_time, accuracy, ByteString.EMPTY);
    }

    /**
     * Arguments are in tag order, 1 to 12. Swapping two of the same type, such as user_id and
     * device_id, still compiles.
     */
    public DeviceUninstall(Long id, Long user_id, Long device_id, Integer app_id, Integer app_version, String app_platform, String token, String language, String region, Integer status, Integer create_time, Integer accuracy, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.user_id = user_id;
        this.device_id = device_id;
        this.app_id = app_id;
        this.app_version = app_version;
        this.app_platform = app_platform;
        this.token = token;
        this.language = language;
        this.region = region;
        this.status = status;
        this.create_time = create_time;
        this.accuracy = accuracy;
    }

    public Builder newBuilder() {
        DeviceUninstall.Builder builder = new DeviceUninstall.Builder();
        builder.id = this.id;
        builder.user_id = this.user_id;
        builder.device_id = this.device_id;
        builder.app_id = this.app_id;
        builder.app_version = this.app_version;
        builder.app_platform = this.app_platform;
        builder.token = this.token;
        builder.language = this.language;
        builder.region = this.region;
        builder.status = this.status;
        builder.create_time = this.create_time;
        builder.accuracy = this.accuracy;
        // Preserved unknown fields are copied so that a builder round trip re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DeviceUninstall)) {
            return false;
        } else {
            DeviceUninstall o = (DeviceUninstall)other;
            // Unknown fields are compared first, then every field with null-safe equality. Any
            // difference, including in unrecognised bytes, makes the messages unequal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.id, o.id) || !Internal.equals(this.user_id, o.user_id) || !Internal.equals(this.device_id, o.device_id) || !Internal.equals(this.app_id, o.app_id) || !Internal.equals(this.app_version, o.app_version) || !Internal.equals(this.app_platform, o.app_platform) || !Internal.equals(this.token, o.token) || !Internal.equals(this.language, o.language) || !Internal.equals(this.region, o.region) || !Internal.equals(this.status, o.status) || !Internal.equals(this.create_time, o.create_time) || !Internal.equals(this.accuracy, o.accuracy) ? false : true;
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed. Example with
        // u the unknown-field hash, id 5 and every other field null: the result is (u*37 + 5)
        // multiplied by 37 eleven more times, since each null adds 0. Overflow wraps silently.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            result += this.id != null ? this.id.hashCode() : 0;
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.device_id != null ? this.device_id.hashCode() : 0);
            result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
            result = result * 37 + (this.app_version != null ? this.app_version.hashCode() : 0);
            result = result * 37 + (this.app_platform != null ? this.app_platform.hashCode() : 0);
            result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
            result = result * 37 + (this.language != null ? this.language.hashCode() : 0);
            result = result * 37 + (this.region != null ? this.region.hashCode() : 0);
            result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 37 + (this.create_time != null ? this.create_time.hashCode() : 0);
            result = result * 37 + (this.accuracy != null ? this.accuracy.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are skipped entirely. Each present field begins with ", ", so the first two
        // characters are the range passed below.
        if (this.id != null) {
            builder.append(", id=");
            builder.append(this.id);
        }

        if (this.user_id != null) {
            builder.append(", user_id=");
            builder.append(this.user_id);
        }

        if (this.device_id != null) {
            builder.append(", device_id=");
            builder.append(this.device_id);
        }

        if (this.app_id != null) {
            builder.append(", app_id=");
            builder.append(this.app_id);
        }

        if (this.app_version != null) {
            builder.append(", app_version=");
            builder.append(this.app_version);
        }

        if (this.app_platform != null) {
            builder.append(", app_platform=");
            builder.append(this.app_platform);
        }

        if (this.token != null) {
            builder.append(", token=");
            builder.append(this.token);
        }

        if (this.language != null) {
            builder.append(", language=");
            builder.append(this.language);
        }

        if (this.region != null) {
            builder.append(", region=");
            builder.append(this.region);
        }

        if (this.status != null) {
            builder.append(", status=");
            builder.append(this.status);
        }

        if (this.create_time != null) {
            builder.append(", create_time=");
            builder.append(this.create_time);
        }

        if (this.accuracy != null) {
            builder.append(", accuracy=");
            builder.append(this.accuracy);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "DeviceUninstall{", '}');
    }

    public static final class ProtoAdapter_DeviceUninstall extends ProtoAdapter<DeviceUninstall> {
        public ProtoAdapter_DeviceUninstall() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceUninstall.class);
        }

        public int encodedSize(DeviceUninstall value) {
            // This must list the same fields, tags and adapters as encode(), or the length prefix
            // written for a nested message will not match the bytes. Null fields count 0. Every
            // tag is below 16, so a present field costs one tag byte plus its value; id 300 takes
            // 3 bytes in all.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.device_id) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.app_id) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.app_version) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_platform) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.token) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.language) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.region) + ProtoAdapter.INT32.encodedSizeWithTag(10, value.status) + ProtoAdapter.INT32.encodedSizeWithTag(11, value.create_time) + ProtoAdapter.INT32.encodedSizeWithTag(12, value.accuracy) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DeviceUninstall value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.device_id);
            // INT32 fields are plain varints. A negative app_version, status, create_time or
            // accuracy is sign-extended to 10 bytes on the wire.
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.app_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.app_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.app_platform);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.token);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.region);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.create_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.accuracy);
            // Unknown fields go last, as raw bytes, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceUninstall decode(ProtoReader reader) throws IOException {
            DeviceUninstall.Builder builder = new Builder();

            // The value returned here must be handed back to endMessageAndGetUnknownFields to
            // close this nesting level.
            long token = reader.beginMessage();
            int nextTag;
            // Fields may arrive in any order and may repeat. A repeated tag overwrites the earlier
            // value in the builder.
            while ((nextTag = reader.nextTag()) != -1) {
                switch (nextTag) {
                    case 1:
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.device_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.app_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.app_version(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.app_platform(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.language(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.region(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 11:
                        builder.create_time(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 12:
                        builder.accuracy(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 12 are kept as unknown fields rather than dropped,
                        // so they survive a decode and re-encode.
                        reader.readUnknownField(nextTag);
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceUninstall redact(DeviceUninstall value) {
            // No field is marked for redaction, so every value, including token, is kept. Only
            // unknown fields are removed.
            DeviceUninstall.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    /**
     * Plain mutable holder. Fields are public and can be set directly or through the chained
     * setters, which accept null.
     */
    public static final class Builder extends Message.Builder<DeviceUninstall, DeviceUninstall.Builder> {
        public Long id;
        public Long user_id;
        public Long device_id;
        public Integer app_id;
        public Integer app_version;
        public String app_platform;
        public String token;
        public String language;
        public String region;
        public Integer status;
        public Integer create_time;
        public Integer accuracy;

        public Builder() {
        }

        public DeviceUninstall.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public DeviceUninstall.Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public DeviceUninstall.Builder device_id(Long device_id) {
            this.device_id = device_id;
            return this;
        }

        public DeviceUninstall.Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public DeviceUninstall.Builder app_version(Integer app_version) {
            this.app_version = app_version;
            return this;
        }

        public DeviceUninstall.Builder app_platform(String app_platform) {
            this.app_platform = app_platform;
            return this;
        }

        public DeviceUninstall.Builder token(String token) {
            this.token = token;
            return this;
        }

        public DeviceUninstall.Builder language(String language) {
            this.language = language;
            return this;
        }

        public DeviceUninstall.Builder region(String region) {
            this.region = region;
            return this;
        }

        public DeviceUninstall.Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public DeviceUninstall.Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public DeviceUninstall.Builder accuracy(Integer accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        @Override
        public DeviceUninstall build() {
            // Each call builds a new message from the current field values, so one builder can
            // produce several messages.
            return new DeviceUninstall(this.id, this.user_id, this.device_id, this.app_id, this.app_version, this.app_platform, this.token, this.language, this.region, this.status, this.create_time, this.accuracy, super.buildUnknownFields());
        }
    }
}
