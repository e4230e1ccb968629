/*
 * Defines a protobuf request for a user's feature data, keyed by device and app IDs, with an
 * optional user ID and key type. The nested Builder stages field values, and build checks that
 * device_id, app_id and user_feature are set before it calls the full constructor. The Wire
 * adapter writes tags 1 to 5 in order and then any kept unknown bytes. Decode feeds each tag back
 * into a fresh Builder, so encode and decode round-trip the same fields. Instances are immutable,
 * and newBuilder copies the values out so they can be changed.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.format.text.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetUserFeatureReq extends Message<GetUserFeatureReq, GetUserFeatureReq.Builder> {
    public static final ProtoAdapter<GetUserFeatureReq> ADAPTER = new ProtoAdapter_GetUserFeatureReq();
    /**
     * Default values for the fields; decode and build leave absent fields null rather than filling
     * them from these constants.
     */
    public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;
    public static final String DEFAULT_APP_ID = "";
    public static final String DEFAULT_DEVICE_ID = "";
    public static final String DEFAULT_USER_ID = "";
    public static final Long DEFAULT_USER_FEATURE = 0L;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String device_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String app_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String user_id;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER", tag = 4)
    public final KeyType key_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 5)
    public final Long user_feature;

    /**
     * Convenience constructor with no unknown fields. Neither constructor checks for null, so
     * callers must pass non-null device_id, app_id and user_feature, because equals and hashCode
     * call methods on them directly.
     */
    public GetUserFeatureReq(String device_id, String app_id, String user_id, KeyType key_type, Long user_feature) {
        this(device_id, app_id, user_id, key_type, user_feature, ByteString.EMPTY);
    }

    public GetUserFeatureReq(String device_id, String app_id, String user_id, KeyType key_type, Long user_feature, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device_id = device_id;
        this.app_id = app_id;
        this.user_id = user_id;
        this.key_type = key_type;
        this.user_feature = user_feature;
    }

    @Override
    public GetUserFeatureReq.Builder newBuilder() {
        // Copies every field plus the unknown bytes into a new builder, so calling build() on an
        // unmodified builder yields an equal message.
        GetUserFeatureReq.Builder builder = new GetUserFeatureReq.Builder();
        builder.device_id = this.device_id;
        builder.app_id = this.app_id;
        builder.user_id = this.user_id;
        builder.key_type = this.key_type;
        builder.user_feature = this.user_feature;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserFeatureReq)) {
            return false;
        } else {
            GetUserFeatureReq o = (GetUserFeatureReq) other;
            // Compares unknown bytes first, then each field in tag order. The required fields use
            // plain equals, while the optional user_id and key_type use Internal.equals, so two
            // nulls count as equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.device_id.equals(o.device_id) ? false : (!this.app_id.equals(o.app_id) ? false : (!Internal.equals(this.user_id, o.user_id) ? false : (!Internal.equals(this.key_type, o.key_type) ? false : this.user_feature.equals(o.user_feature)))));
        }
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached in the inherited hashCode field, where 0 means not
        // yet computed, so a message whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, using 0 for a null
            // optional field, and follows the same field order as equals.
            result = result * 37 + this.device_id.hashCode();
            result = result * 37 + this.app_id.hashCode();
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.key_type != null ? this.key_type.hashCode() : 0);
            result = result * 37 + this.user_feature.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry gets a leading comma-space separator, and null optional fields are left out
        // entirely; finishString then turns this buffer into the final text with the
        // GetUserFeatureReq{ prefix and closing brace.
        builder.append(", device_id=");
        builder.append(this.device_id);
        builder.append(", app_id=");
        builder.append(this.app_id);
        if (this.user_id != null) {
            builder.append(", user_id=");
            builder.append(this.user_id);
        }

        if (this.key_type != null) {
            builder.append(", key_type=");
            builder.append(this.key_type);
        }

        builder.append(", user_feature=");
        builder.append(this.user_feature);
        return FieldUtils.finishString(builder, 0, 2, "GetUserFeatureReq{", '}');
    }

    public static final class ProtoAdapter_GetUserFeatureReq extends ProtoAdapter<GetUserFeatureReq> {
        public ProtoAdapter_GetUserFeatureReq() {
            // LENGTH_DELIMITED means that when this message is nested inside another one, it is
            // written as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, GetUserFeatureReq.class);
        }

        @Override
        public int encodedSize(GetUserFeatureReq value) {
            // Must add up exactly the fields that encode writes. encodedSizeWithTag returns 0 for
            // a null value, so an absent user_id or key_type adds nothing.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) + KeyType.ADAPTER.encodedSizeWithTag(4, value.key_type) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.user_feature) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserFeatureReq value) throws IOException {
            // Fields are written in tag order and a null value writes nothing. Unknown bytes kept
            // from decoding are copied verbatim at the end, so they survive a decode-encode round
            // trip.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
            KeyType.ADAPTER.encodeWithTag(writer, 4, value.key_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.user_feature);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserFeatureReq decode(ProtoReader reader) throws IOException {
            GetUserFeatureReq.Builder builder = new GetUserFeatureReq.Builder();
            // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
            // nextTag returns -1; that call closes this message and returns the bytes of any
            // unknown tags.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            // Each setter overwrites the previous value, so if a tag repeats in
                            // the input, the last occurrence wins.
                            builder.device_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.app_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.user_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            try {
                                builder.key_type(KeyType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 5:
                            builder.user_feature(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are skipped here but buffered by the reader, which
                            // hands them back from endMessageAndGetUnknownFields below.
                            reader.readUnknownField(tag);
                    }
                }

                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                // build throws if the input lacked tag 1, 2 or 5, so a payload missing any
                // required field fails to decode instead of producing a partial message.
                return builder.build();
            }
        }

        @Override
        public GetUserFeatureReq redact(GetUserFeatureReq value) {
            // Keeps every declared field unchanged and drops only the unknown bytes.
            GetUserFeatureReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetUserFeatureReq, GetUserFeatureReq.Builder> {
        /**
         * Mutable, publicly assignable staging fields that all start null; decode and the fluent
         * setters below fill them.
         */
        public String device_id;
        public String app_id;
        public String user_id;
        public KeyType key_type;
        public Long user_feature;

        public Builder() {
        }

        public GetUserFeatureReq.Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public GetUserFeatureReq.Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public GetUserFeatureReq.Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public GetUserFeatureReq.Builder key_type(KeyType key_type) {
            this.key_type = key_type;
            return this;
        }

        public GetUserFeatureReq.Builder user_feature(Long user_feature) {
            this.user_feature = user_feature;
            return this;
        }

        @Override
        public GetUserFeatureReq build() {
            // Succeeds only when all three required fields are non-null, while user_id and
            // key_type may stay null. Otherwise the exception from Internal.missingRequiredFields
            // names each missing field; a builder with only device_id set, for example, reports
            // app_id and user_feature.
            if (this.device_id != null && this.app_id != null && this.user_feature != null) {
                return new GetUserFeatureReq(this.device_id, this.app_id, this.user_id, this.key_type, this.user_feature, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.device_id, "device_id", this.app_id, "app_id", this.user_feature, "user_feature");
            }
        }
    }
}
