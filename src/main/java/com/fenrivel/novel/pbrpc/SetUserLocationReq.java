/*
 * Defines a protobuf request message in Wire's style. It carries five string fields, a nested
 * Location, and the bytes of any fields this class doesn't know. Instances are immutable: a
 * Builder collects values and build() creates the message, while newBuilder() goes the other way
 * for edits. The nested adapter writes tags 1 to 6 in order and then the retained unknown bytes,
 * decodes tag by tag into a Builder, and strips unknown fields on redaction. equals and hashCode
 * both include the unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.text.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class SetUserLocationReq extends Message<SetUserLocationReq, SetUserLocationReq.Builder> {
    /**
     * Shared codec instance; the constructors hand it to the Message base, so encode, decode and
     * size calls on any instance go through it.
     */
    public static final ProtoAdapter<SetUserLocationReq> ADAPTER = new ProtoAdapter_SetUserLocationReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_DEVICE_ID = "";

    public static final String DEFAULT_INSTALL_ID = "";

    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_ISO_LANGUAGE = "";

    /**
     * 设备id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_id;

    /**
     * 应用安装id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String install_id;

    /**
     * 应用身份
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_id;

    /**
     * 用户id
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * Nested message serialized by Location's own adapter under tag 5; when null, nothing is
     * written and it adds nothing to the encoded size.
     */
    @WireField(
            tag = 5,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location location;

    /**
     * 语言类型
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iso_language;

    public SetUserLocationReq(String device_id, String install_id, String app_id, String user_id, Location location, String iso_language) {
        // Delegates with an empty ByteString, so a message built this way carries no unknown
        // fields and encodes only tags 1 to 6.
        this(device_id, install_id, app_id, user_id, location, iso_language, ByteString.EMPTY);
    }

    public SetUserLocationReq(String device_id, String install_id, String app_id, String user_id, Location location, String iso_language, ByteString unknownFieldBytes) {
        // Passing the adapter up lets the base class encode this instance; unknownFieldBytes is
        // kept and written back verbatim after the known fields.
        super(ADAPTER, unknownFieldBytes);
        this.device_id = device_id;
        this.install_id = install_id;
        this.app_id = app_id;
        this.user_id = user_id;
        this.location = location;
        this.iso_language = iso_language;
    }

    @Override
    public SetUserLocationReq.Builder newBuilder() {
        // Copies each field reference and the unknown bytes into a fresh Builder; the Location
        // object is shared, not copied, and later builder edits never touch this message.
        SetUserLocationReq.Builder builder = new SetUserLocationReq.Builder();
        builder.device_id = this.device_id;
        builder.install_id = this.install_id;
        builder.app_id = this.app_id;
        builder.user_id = this.user_id;
        builder.location = this.location;
        builder.iso_language = this.iso_language;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SetUserLocationReq)) {
            return false;
        } else {
            SetUserLocationReq o = (SetUserLocationReq)other;
            // Unknown fields are compared first, so two requests with identical known fields but
            // different retained bytes are unequal; Internal.equals treats two nulls as equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.device_id, o.device_id) && Internal.equals(this.install_id, o.install_id) && Internal.equals(this.app_id, o.app_id) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.location, o.location) && Internal.equals(this.iso_language, o.iso_language);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field, with 0 meaning not yet computed; a real hash
        // of 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // so field order matters: swapping the device_id and install_id values generally
            // changes the result.
            result = result * 37 + (this.device_id != null ? this.device_id.hashCode() : 0);
            result = result * 37 + (this.install_id != null ? this.install_id.hashCode() : 0);
            result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.location != null ? this.location.hashCode() : 0);
            result = result * 37 + (this.iso_language != null ? this.iso_language.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each prefixed with ", "; unknown fields never appear
        // in the text.
        if (this.device_id != null) {
            builder.append(", device_id=").append(this.device_id);
        }

        if (this.install_id != null) {
            builder.append(", install_id=").append(this.install_id);
        }

        if (this.app_id != null) {
            builder.append(", app_id=").append(this.app_id);
        }

        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }

        if (this.location != null) {
            builder.append(", location=").append(this.location);
        }

        if (this.iso_language != null) {
            builder.append(", iso_language=").append(this.iso_language);
        }

        // FieldUtils.wrap gets the accumulated text, the numbers 0 and 2, the type name with its
        // opening brace, and the closing brace.
        return FieldUtils.wrap(builder, 0, 2, "SetUserLocationReq{", '}');
    }

    public static final class ProtoAdapter_SetUserLocationReq extends ProtoAdapter<SetUserLocationReq> {
        public ProtoAdapter_SetUserLocationReq() {
            // LENGTH_DELIMITED marks this type as an embedded message when it appears as a field
            // of another message.
            super(FieldEncoding.LENGTH_DELIMITED, SetUserLocationReq.class);
        }

        @Override
        public int encodedSize(SetUserLocationReq value) {
            // Must match encode exactly: the same six tags with the same adapters, plus the raw
            // unknown bytes that encode writes after them; null fields count as zero bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.install_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id) + Location.ADAPTER.encodedSizeWithTag(5, value.location) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.iso_language) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetUserLocationReq value) throws IOException {
            // Fields are written in ascending tag order, and encodeWithTag skips a null value, so
            // absent fields cost nothing on the wire.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.install_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id);
            Location.ADAPTER.encodeWithTag(writer, 5, value.location);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.iso_language);
            // Appends the retained unknown bytes unchanged, so fields this class doesn't recognize
            // survive a decode followed by a re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetUserLocationReq decode(ProtoReader reader) throws IOException {
            SetUserLocationReq.Builder builder = new SetUserLocationReq.Builder();
            // The token marks where this message began; it must be passed back to
            // endMessageAndGetUnknownFields to close the same nesting level.
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    // nextTag returns -1 once this message's bytes are used up; the unknown fields
                    // gathered so far are then attached and the message is built.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    // A tag seen more than once overwrites the earlier value in the Builder, so
                    // the last occurrence wins, including for the nested Location at tag 5; fields
                    // never seen stay null.
                    switch(tag) {
                        case 1:
                            builder.device_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.install_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.app_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.user_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.location(Location.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.iso_language(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Any other tag is skipped by the reader and its bytes kept, to be
                            // returned later by endMessageAndGetUnknownFields.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public SetUserLocationReq redact(SetUserLocationReq value) {
            // Starts from a copy so the input message is left intact; the string fields carry over
            // unchanged and only the nested Location goes through its own redaction.
            SetUserLocationReq.Builder builder = value.newBuilder();
            if (builder.location != null) {
                builder.location = Location.ADAPTER.redact(builder.location);
            }

            // Dropping unknown bytes means the redacted message encodes only the known fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message: its public fields may be set directly, as newBuilder and
     * redact do, or through the chainable setters, each of which returns this builder.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<SetUserLocationReq, SetUserLocationReq.Builder> {
        public String device_id;

        public String install_id;

        public String app_id;

        public String user_id;

        public Location location;

        public String iso_language;

        public Builder() {
        }

        public SetUserLocationReq.Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public SetUserLocationReq.Builder install_id(String install_id) {
            this.install_id = install_id;
            return this;
        }

        public SetUserLocationReq.Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public SetUserLocationReq.Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public SetUserLocationReq.Builder location(Location location) {
            this.location = location;
            return this;
        }

        public SetUserLocationReq.Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        @Override
        public SetUserLocationReq build() {
            // Any field never set is passed as null; the unknown bytes are whatever
            // addUnknownFields collected, for example during decode.
            return new SetUserLocationReq(this.device_id, this.install_id, this.app_id, this.user_id, this.location, this.iso_language, super.buildUnknownFields());
        }
    }
}
