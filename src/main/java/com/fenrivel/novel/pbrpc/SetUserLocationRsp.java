/*
 * Defines the matching response message, which holds a single nested Location at tag 1 along with
 * any unknown field bytes. It follows the request's pattern: an immutable message and a Builder
 * whose build() creates it. Its adapter encodes tag 1 followed by the unknown bytes, decodes by
 * tag, and clears unknown fields on redaction.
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

public final class SetUserLocationRsp extends Message<SetUserLocationRsp, SetUserLocationRsp.Builder> {
    public static final ProtoAdapter<SetUserLocationRsp> ADAPTER = new ProtoAdapter_SetUserLocationRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Null means the field is absent: encoding writes nothing for it, and decoding leaves it null
     * when tag 1 never appears.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
    )
    public final Location location;

    public SetUserLocationRsp(Location location) {
        this(location, ByteString.EMPTY);
    }

    public SetUserLocationRsp(Location location, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.location = location;
    }

    @Override
    public SetUserLocationRsp.Builder newBuilder() {
        SetUserLocationRsp.Builder builder = new SetUserLocationRsp.Builder();
        builder.location = this.location;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SetUserLocationRsp)) {
            return false;
        } else {
            SetUserLocationRsp o = (SetUserLocationRsp)other;
            // The unknown bytes must match before the Location is compared, so equal locations
            // alone don't make two responses equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.location, o.location);
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Cached in the base class; a computed value of 0 can't be told apart from "not
            // computed" and is simply recomputed on the next call.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.location != null ? this.location.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.location != null) {
            builder.append(", location=").append(this.location);
        }

        return FieldUtils.wrap(builder, 0, 2, "SetUserLocationRsp{", '}');
    }

    public static final class ProtoAdapter_SetUserLocationRsp extends ProtoAdapter<SetUserLocationRsp> {
        public ProtoAdapter_SetUserLocationRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUserLocationRsp.class);
        }

        @Override
        public int encodedSize(SetUserLocationRsp value) {
            // Kept in step with encode: the tagged Location, which adds zero bytes when null, plus
            // the retained unknown bytes written verbatim.
            return Location.ADAPTER.encodedSizeWithTag(1, value.location) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetUserLocationRsp value) throws IOException {
            Location.ADAPTER.encodeWithTag(writer, 1, value.location);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetUserLocationRsp decode(ProtoReader reader) throws IOException {
            SetUserLocationRsp.Builder builder = new SetUserLocationRsp.Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    // End of this message's bytes; the collected unknown fields are attached
                    // before building.
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    // A repeated tag 1 replaces the earlier Location rather than merging with it;
                    // every other tag is skipped and its bytes kept as unknown.
                    if(tag == 1) {
                        builder.location(Location.ADAPTER.decode(reader));
                    } else {
                        reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public SetUserLocationRsp redact(SetUserLocationRsp value) {
            // Works on a copy, so the input is untouched; the Location is redacted by its own
            // adapter and the unknown bytes are dropped.
            SetUserLocationRsp.Builder builder = value.newBuilder();
            if (builder.location != null) {
                builder.location = Location.ADAPTER.redact(builder.location);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetUserLocationRsp, SetUserLocationRsp.Builder> {
        public Location location;

        public Builder() {
        }

        public SetUserLocationRsp.Builder location(Location location) {
            this.location = location;
            return this;
        }

        @Override
        public SetUserLocationRsp build() {
            // A location that was never set builds as null, and the unknown bytes come from
            // addUnknownFields.
            return new SetUserLocationRsp(this.location, super.buildUnknownFields());
        }
    }
}
