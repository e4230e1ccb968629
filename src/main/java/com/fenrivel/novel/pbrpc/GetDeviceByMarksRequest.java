/*
 * Defines a protobuf request message that carries up to seven device identifier strings, of which
 * only os is required. Instances are immutable and are created either through the nested Builder
 * or by the nested ProtoAdapter while it decodes bytes. The adapter also writes instances back out
 * in ascending tag order. Every instance shares the static ADAPTER and keeps the bytes of any tags
 * it does not recognise, so a decode followed by an encode carries them through unchanged.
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

public final class GetDeviceByMarksRequest extends Message<GetDeviceByMarksRequest, GetDeviceByMarksRequest.Builder> {
    /**
     * Every constructor passes this one adapter to super, so encoding and decoding of any instance
     * go through ProtoAdapter_GetDeviceByMarksRequest below.
     */
    public static final ProtoAdapter<GetDeviceByMarksRequest> ADAPTER = new ProtoAdapter_GetDeviceByMarksRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UDID = "";

    public static final String DEFAULT_CLIENTUDID = "";

    public static final String DEFAULT_OPENUDID = "";

    public static final String DEFAULT_MC = "";

    public static final String DEFAULT_IDFA = "";

    public static final String DEFAULT_OS = "";

    public static final String DEFAULT_OS_VERSION = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String udid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String clientudid;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String openudid;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mc;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String idfa;

    /**
     * os is the only REQUIRED field: build() rejects a null value, and equals, hashCode and
     * toString therefore use it without a null check.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String os;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String os_version;

    public GetDeviceByMarksRequest(String udid, String clientudid, String openudid, String mc,
                                   String idfa, String os, String os_version) {
        // Builds a message with no unknown fields, as when a caller constructs a request directly
        // rather than decoding one.
        this(udid, clientudid, openudid, mc, idfa, os, os_version, ByteString.EMPTY);
    }

    public GetDeviceByMarksRequest(String udid, String clientudid, String openudid, String mc,
                                   String idfa, String os, String os_version,
                                   ByteString unknownFields) {
        // super keeps the adapter and the unknown-field bytes; those bytes back unknownFields(),
        // which encode, equals and hashCode all read.
        super(ADAPTER, unknownFields);
        this.udid = udid;
        this.clientudid = clientudid;
        this.openudid = openudid;
        this.mc = mc;
        this.idfa = idfa;
        this.os = os;
        this.os_version = os_version;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes, so calling build() on the result without
        // changes yields a message equal to this one; redact depends on this.
        Builder builder = new Builder();
        builder.udid = udid;
        builder.clientudid = clientudid;
        builder.openudid = openudid;
        builder.mc = mc;
        builder.idfa = idfa;
        builder.os = os;
        builder.os_version = os_version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetDeviceByMarksRequest)) return false;
        GetDeviceByMarksRequest o = (GetDeviceByMarksRequest) other;
        // Unknown bytes are compared first, then each field in tag order; Internal.equals treats
        // two nulls as equal, while os is compared directly because build() never lets it be null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(udid, o.udid)
                && Internal.equals(clientudid, o.clientudid)
                && Internal.equals(openudid, o.openudid)
                && Internal.equals(mc, o.mc)
                && Internal.equals(idfa, o.idfa)
                && os.equals(o.os)
                && Internal.equals(os_version, o.os_version);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed.
        // With unknown-bytes hash h, os "x" (hash 120) and every other field null, the result is
        // (h·37⁶ + 120)·37 with int wraparound. A result that is truly 0 is recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (udid != null ? udid.hashCode() : 0);
            result = result * 37 + (clientudid != null ? clientudid.hashCode() : 0);
            result = result * 37 + (openudid != null ? openudid.hashCode() : 0);
            result = result * 37 + (mc != null ? mc.hashCode() : 0);
            result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
            result = result * 37 + os.hashCode();
            result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each non-null field adds ", name=value", and os is always added, so the text starts with
        // ", " whenever any field is present.
        if (udid != null) builder.append(", udid=").append(udid);
        if (clientudid != null) builder.append(", clientudid=").append(clientudid);
        if (openudid != null) builder.append(", openudid=").append(openudid);
        if (mc != null) builder.append(", mc=").append(mc);
        if (idfa != null) builder.append(", idfa=").append(idfa);
        builder.append(", os=").append(os);
        if (os_version != null) builder.append(", os_version=").append(os_version);
        // Passes the accumulated text, the range 0 to 2 (the length of the leading ", "), the
        // class prefix and the closing brace to FieldUtils.wrapFields.
        return FieldUtils.wrapFields(builder, 0, 2, "GetDeviceByMarksRequest{", '}');
    }

    /**
     * A mutable holder with public fields and chaining setters; no value is checked until build().
     */
    public static final class Builder extends Message.Builder<GetDeviceByMarksRequest, Builder> {
        public String udid;

        public String clientudid;

        public String openudid;

        public String mc;

        public String idfa;

        public String os;

        public String os_version;

        public GetDeviceByMarksRequest.Builder udid(String udid) {
            this.udid = udid;
            return this;
        }

        public GetDeviceByMarksRequest.Builder clientudid(String clientudid) {
            this.clientudid = clientudid;
            return this;
        }

        public GetDeviceByMarksRequest.Builder openudid(String openudid) {
            this.openudid = openudid;
            return this;
        }

        public GetDeviceByMarksRequest.Builder mc(String mc) {
            this.mc = mc;
            return this;
        }

        public GetDeviceByMarksRequest.Builder idfa(String idfa) {
            this.idfa = idfa;
            return this;
        }

        public GetDeviceByMarksRequest.Builder os(String os) {
            this.os = os;
            return this;
        }

        public GetDeviceByMarksRequest.Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        @Override
        public GetDeviceByMarksRequest build() {
            // Internal.missingRequiredFields builds the exception thrown here. Because decode ends
            // in build(), a payload that lacks tag 6 fails to decode instead of producing a
            // message with a null os.
            if (os == null) {
                throw Internal.missingRequiredFields(os, "os");
            }
            return new GetDeviceByMarksRequest(udid, clientudid, openudid, mc, idfa, os, os_version, super.buildUnknownFields());
        }
    }

    /**
     * Converts the message to and from protobuf wire bytes; encodedSize and encode must agree on
     * the byte count for length prefixes to be correct.
     */
    public static final class ProtoAdapter_GetDeviceByMarksRequest extends ProtoAdapter<GetDeviceByMarksRequest> {
        public ProtoAdapter_GetDeviceByMarksRequest() {
            // LENGTH_DELIMITED: when this message is nested in another, it is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceByMarksRequest.class);
        }

        @Override
        public int encodedSize(GetDeviceByMarksRequest value) {
            // A null field contributes 0 because Wire skips null values, so a message with only os
            // = "x" measures 3 bytes: 1 byte of tag, 1 byte of length and 1 byte of data.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.udid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clientudid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.openudid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.mc)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.idfa)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.os)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.os_version)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceByMarksRequest value) throws IOException {
            // Fields are written in tag order 1 to 7, null ones are omitted, and the raw unknown
            // bytes are appended last.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.udid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clientudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mc);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.idfa);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.os_version);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDeviceByMarksRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks the start of this message; nextTag returns -1 once the enclosing
            // length is used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag occurs twice, the setter keeps only the later value.
                    case 1: builder.udid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.clientudid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.openudid(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.mc(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.idfa(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.os(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.os_version(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // The reader buffers the unrecognised field, and the following step
                        // reattaches it to the builder so that re-encoding keeps it.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetDeviceByMarksRequest redact(GetDeviceByMarksRequest value) {
            // Only unknown fields are dropped; no field carries a redaction marker, so every known
            // value, including the required os, survives.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
