/*
 * Wraps one optional Installation message as protobuf field 1 and converts it to and from the wire
 * format with the Wire library. The nested adapter encodes the field and then any retained unknown
 * bytes. It decodes by looping over tags into a Builder, whose build() yields the immutable
 * message. equals and hashCode cover the field together with the unknown fields kept from
 * decoding, and redact returns a copy with the nested message redacted.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.format.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class InstallationResponse extends Message<InstallationResponse, InstallationResponse.Builder> {
    public static final ProtoAdapter<InstallationResponse> ADAPTER = new ProtoAdapter_InstallationResponse();
    private static final long serialVersionUID = 0L;
    /**
     * Nullable; when null the adapter writes nothing for tag 1, and encodedSize counts zero bytes
     * for it.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", tag = 1)
    public final Installation installation;

    public InstallationResponse(Installation installation) {
        this(installation, ByteString.EMPTY);
    }

    public InstallationResponse(Installation installation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installation = installation;
    }

    @Override
    public InstallationResponse.Builder newBuilder() {
        // Copies the field and the unknown fields, so building the result unchanged gives a
        // message equal to this one.
        Builder builder = new Builder();
        builder.installation = this.installation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse o = (InstallationResponse) other;
        // Equal only when both the unknown-field bytes and the installation values match;
        // Internal.equals treats two nulls as equal.
        return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.installation, o.installation) ? false : true;
    }

    @Override
    public int hashCode() {
        // Reuses the value cached in the superclass field; a computed hash of 0 looks uncached and
        // is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Multiplies the unknown-field hash by 37 and adds the field hash, with null counting as
        // 0; for example, unknown hash 2 and installation hash 5 give 2*37+5 = 79.
        int result = ((unknownFields().hashCode() * 37) + (this.installation != null ? this.installation.hashCode() : 0));
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.installation != null) {
            builder.append(", installation=");
            builder.append(this.installation);
        }
        return FieldUtils.buildToString(builder, 0, 2, "InstallationResponse{", '}');
    }

    public static final class ProtoAdapter_InstallationResponse extends ProtoAdapter<InstallationResponse> {
        public ProtoAdapter_InstallationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, InstallationResponse.class);
        }

        @Override
        public int encodedSize(InstallationResponse value) {
            return Installation.ADAPTER.encodedSizeWithTag(1, value.installation) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InstallationResponse value) throws IOException {
            // The known field is written first and the unknown bytes are copied verbatim after it,
            // so fields this class does not recognise survive a decode and re-encode.
            Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InstallationResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds and must be passed to
            // endMessageAndGetUnknownFields once nextTag returns -1.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    if (tag != 1) {
                        reader.readUnknownField(tag);
                    } else {
                        // If tag 1 appears more than once, each decode replaces the earlier value,
                        // so the last one wins.
                        builder.installation(Installation.ADAPTER.decode(reader));
                    }
                } else {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public InstallationResponse redact(InstallationResponse value) {
            Builder builder = value.newBuilder();
            Installation installation = builder.installation;
            if (installation != null) {
                builder.installation = Installation.ADAPTER.redact(installation);
            }
            // The redacted copy also drops the unknown fields, since their contents are never
            // interpreted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<InstallationResponse, Builder> {
        public Installation installation;

        public Builder installation(Installation installation) {
            this.installation = installation;
            return this;
        }

        @Override
        public InstallationResponse build() {
            return new InstallationResponse(this.installation, super.buildUnknownFields());
        }
    }
}
