/*
 * Defines a request message that carries a language code, an IP string and an INT64 locate_type,
 * and converts it to and from protobuf wire bytes with the Wire runtime. Callers create an
 * immutable instance through a constructor or the Builder. ADAPTER writes the fields in tag order
 * 1, 2, 3 and parses bytes back into a fresh Builder. Tags the adapter does not recognise are kept
 * as unknown fields, so they survive a decode-then-encode round trip and also count in equals and
 * hashCode.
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

public final class GetIPInfoReq extends Message<GetIPInfoReq, GetIPInfoReq.Builder> {
    /**
     * The superclass constructor receives this adapter, and every size, encode, decode and redact
     * call for this type goes through it.
     */
    public static final ProtoAdapter<GetIPInfoReq> ADAPTER = new ProtoAdapter_GetIPInfoReq();

    public static final Long DEFAULT_LOCATE_TYPE = 0L;
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_ISOLANGUAGE = "";
    private static final long serialVersionUID = 0L;

    /**
     * Any of the three fields may be null. A null field adds nothing to encodedSize and writes no
     * bytes in encode, because Wire skips null values.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long locate_type;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String IP;

    /**
     * 语言
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ISOLanguage;

    /**
     * Used for freshly built messages, which have no unknown fields.
     */
    public GetIPInfoReq(String ISOLanguage, String IP, Long locate_type) {
        this(ISOLanguage, IP, locate_type, ByteString.EMPTY);
    }

    public GetIPInfoReq(String ISOLanguage, String IP, Long locate_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ISOLanguage = ISOLanguage;
        this.IP = IP;
        this.locate_type = locate_type;
    }

    @Override
    public Builder newBuilder() {
        // The Builder gets the same field references plus the unknown fields, so editing it and
        // calling build returns a new message and leaves this one unchanged.
        Builder builder = new Builder();
        builder.ISOLanguage = this.ISOLanguage;
        builder.IP = this.IP;
        builder.locate_type = this.locate_type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetIPInfoReq)) {
            return false;
        } else {
            GetIPInfoReq o = (GetIPInfoReq) other;
            // Unknown fields take part in equality, so two messages with the same three values but
            // different unrecognised tags are not equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.ISOLanguage, o.ISOLanguage) && Internal.equals(this.IP, o.IP) && Internal.equals(this.locate_type, o.locate_type);
        }
    }

    public int hashCode() {
        // hashCode is a cache inherited from Message, and 0 means not yet computed. A message
        // whose hash really is 0 is recomputed on every call, with the same result each time.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // The running value is multiplied by 37 before each field is added, so the order of
            // the fields matters. A null field adds 0.
            result = result * 37 + (this.ISOLanguage != null ? this.ISOLanguage.hashCode() : 0);
            result = result * 37 + (this.IP != null ? this.IP.hashCode() : 0);
            result = result * 37 + (this.locate_type != null ? this.locate_type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are appended, each with a leading comma. The header, braces and the
        // numbers 0 and 2 go to FieldUtils.wrapFields, which builds the final text.
        if (this.ISOLanguage != null) {
            builder.append(", ISOLanguage=").append(this.ISOLanguage);
        }
        if (this.IP != null) {
            builder.append(", IP=").append(this.IP);
        }
        if (this.locate_type != null) {
            builder.append(", locate_type=").append(this.locate_type);
        }
        return FieldUtils.wrapFields(builder, 0, 2, "GetIPInfoReq{", '}');
    }

    public static final class Builder extends Message.Builder<GetIPInfoReq, Builder> {
        public String ISOLanguage;
        public String IP;
        public Long locate_type;

        /**
         * Each setter stores the value as given, null included, and returns this so calls can be
         * chained.
         */
        public GetIPInfoReq.Builder ISOLanguage(String ISOLanguage) {
            this.ISOLanguage = ISOLanguage;
            return this;
        }

        public GetIPInfoReq.Builder IP(String IP) {
            this.IP = IP;
            return this;
        }

        public GetIPInfoReq.Builder locate_type(Long locate_type) {
            this.locate_type = locate_type;
            return this;
        }

        public GetIPInfoReq build() {
            // Fields that were never set stay null in the message, and no default is filled in.
            return new GetIPInfoReq(ISOLanguage, IP, locate_type, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetIPInfoReq extends ProtoAdapter<GetIPInfoReq> {
        public ProtoAdapter_GetIPInfoReq() {
            // LENGTH_DELIMITED because, when this message sits inside another, it is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetIPInfoReq.class);
        }

        public int encodedSize(GetIPInfoReq value) {
            // Example: ISOLanguage "en", IP null, locate_type 1 and no unknown fields gives 4
            // bytes for tag 1 (key, length, two chars), 0 for tag 2 and 2 bytes for tag 3 (key,
            // varint), 6 in all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ISOLanguage) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.IP) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.locate_type) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetIPInfoReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ISOLanguage);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.IP);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.locate_type);
            // Unknown fields are written after the known tags, as the raw bytes collected by
            // decode.
            writer.writeBytes(value.unknownFields());
        }

        public GetIPInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessageAndGetUnknownFields to close this
            // message.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes. Only at that point are the collected
                // unknown fields attached and the message built.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    // If a tag appears more than once, the later value overwrites the earlier one.
                    case 1:
                        builder.ISOLanguage(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.IP(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.locate_type(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Any other tag is read past and recorded, so it ends up in the built
                        // message's unknown fields.
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * No field here is marked as redacted, so all three values are kept and only the unknown
         * fields are dropped.
         */
        public GetIPInfoReq redact(GetIPInfoReq value) {
            GetIPInfoReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
