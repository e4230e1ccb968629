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
 * Wire message wrapping one optional DeviceToken at tag 1. Instances are immutable, so any change
 * goes through newBuilder() and build().
 */
public final class DeviceTokenResponse extends Message<DeviceTokenResponse, DeviceTokenResponse.Builder> {
    public static final ProtoAdapter<DeviceTokenResponse> ADAPTER = new ProtoAdapter_DeviceTokenResponse();

    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.DeviceToken#ADAPTER"
    )
    public final DeviceToken token;

    public DeviceTokenResponse(DeviceToken token) {
        this(token, ByteString.EMPTY);
    }

    public DeviceTokenResponse(DeviceToken token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.token = token;
    }

    public DeviceTokenResponse.Builder newBuilder() {
        DeviceTokenResponse.Builder builder = new DeviceTokenResponse.Builder();
        builder.token = this.token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DeviceTokenResponse)) {
            return false;
        } else {
            DeviceTokenResponse o = (DeviceTokenResponse)other;
            // Unknown fields count toward equality. Two responses with the same token but
            // different unrecognised bytes are not equal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.token, o.token) ? false : true;
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call, which gives the same result.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            DeviceToken token = this.token;
            result += token != null ? token.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.token != null) {
            // Each part starts with ", ". The call below is given the range 0 to 2, which is the
            // span of that first separator.
            builder.append(", token=");
            builder.append(this.token);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "DeviceTokenResponse{", '}');
    }

    public static final class ProtoAdapter_DeviceTokenResponse extends ProtoAdapter<DeviceTokenResponse> {
        public ProtoAdapter_DeviceTokenResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceTokenResponse.class);
        }

        public int encodedSize(DeviceTokenResponse value) {
            // This must match encode() byte for byte, because the size becomes the length prefix
            // when this message is nested. A null token adds 0, and preserved unknown fields count
            // by their raw length.
            return DeviceToken.ADAPTER.encodedSizeWithTag(1, value.token) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DeviceTokenResponse value) throws IOException {
            DeviceToken.ADAPTER.encodeWithTag(writer, 1, value.token);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceTokenResponse decode(ProtoReader reader) throws IOException {
            DeviceTokenResponse.Builder builder = new Builder();

            long token = reader.beginMessage();
            int nextTag;
            while ((nextTag = reader.nextTag()) != -1) {
                if (nextTag != 1) {
                    // Unrecognised tags are kept so that re-encoding passes them on unchanged.
                    reader.readUnknownField(nextTag);
                } else {
                    // A repeated tag 1 replaces the earlier token rather than merging into it.
                    builder.token(DeviceToken.ADAPTER.decode(reader));
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public DeviceTokenResponse redact(DeviceTokenResponse value) {
            DeviceTokenResponse.Builder builder = value.newBuilder();
            if (builder.token != null) {
                // Redaction recurses into the nested token. It then drops unknown fields, whose
                // content cannot be checked.
                builder.token = DeviceToken.ADAPTER.redact(builder.token);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    public static final class Builder extends Message.Builder<DeviceTokenResponse, DeviceTokenResponse.Builder> {
        public DeviceToken token;

        public Builder() {
        }

        public DeviceTokenResponse.Builder token(DeviceToken token) {
            this.token = token;
            return this;
        }

        @Override
        public DeviceTokenResponse build() {
            return new DeviceTokenResponse(this.token, super.buildUnknownFields());
        }
    }
}
