/*
 * Holds one key/value pair in the layout protobuf uses for a map entry: a required ResidentType
 * Key under tag 1 and an optional ResidentLocation Value under tag 2, converted to and from bytes
 * through Wire. ADAPTER does all the byte work. encode writes tag 1, then tag 2, then any unknown
 * bytes. decode reads tags into a Builder and calls build(), which rejects a missing Key.
 * Instances are immutable, so edits go through newBuilder, the Builder setters and a fresh
 * build(), and unknown tags survive a decode/encode round trip.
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

public final class GetResidentLocationRsp_location_Entry extends Message<GetResidentLocationRsp_location_Entry, GetResidentLocationRsp_location_Entry.Builder> {
    public static final ProtoAdapter<GetResidentLocationRsp_location_Entry> ADAPTER = new ProtoAdapter_GetResidentLocationRsp_location_Entry();

    private static final long serialVersionUID = 0L;

    /**
     * Schema default for Key. Neither the constructors nor build() substitute it, so an absent Key
     * still makes build() throw.
     */
    public static final ResidentType DEFAULT_KEY = ResidentType.Main;

    /**
     * Marked REQUIRED. build() rejects a null Key, but the public constructors do not check it.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.ResidentType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ResidentType Key;

    /**
     * Optional nested message. Null means tag 2 is absent, and encode skips it.
     */
    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.ResidentLocation#ADAPTER"
    )
    public final ResidentLocation Value;

    public GetResidentLocationRsp_location_Entry(ResidentType Key, ResidentLocation Value) {
        this(Key, Value, ByteString.EMPTY);
    }

    /**
     * Message keeps the unknown-field bytes, and encode writes them back after the known fields.
     */
    public GetResidentLocationRsp_location_Entry(ResidentType Key, ResidentLocation Value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.Key = Key;
        this.Value = Value;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the raw unknown bytes, so build() on an unchanged builder gives
        // an equal entry.
        Builder builder = new Builder();
        builder.Key = Key;
        builder.Value = Value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetResidentLocationRsp_location_Entry)) return false;
        GetResidentLocationRsp_location_Entry o = (GetResidentLocationRsp_location_Entry) other;
        // Key is compared with plain equals because build() guarantees it is set. Value goes
        // through Internal.equals, so two null Values compare equal.
        return unknownFields().equals(o.unknownFields())
                && Key.equals(o.Key)
                && Internal.equals(Value, o.Value);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. An
        // entry whose hash works out to 0 is recomputed on every call, which gives the same result
        // because the entry is immutable.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + Key.hashCode();
            // A null Value adds 0. With unknown-bytes hash U and key hash K, the result is (U*37 +
            // K)*37 = U*1369 + K*37.
            result = result * 37 + (Value != null ? Value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", ", and replace(0, 2, ...) then swaps the first comma for the
        // class name, so ", Key=K" becomes "GetResidentLocationRsp_location_Entry{Key=K}".
        builder.append(", Key=").append(Key);
        if (Value != null) builder.append(", Value=").append(Value);
        return builder.replace(0, 2, "GetResidentLocationRsp_location_Entry{").append('}').toString();
    }

    /**
     * Mutable staging object used by newBuilder, decode and redact. The setters return this for
     * chaining and check nothing until build().
     */
    public static final class Builder extends Message.Builder<GetResidentLocationRsp_location_Entry, Builder> {
        public ResidentType Key;

        public ResidentLocation Value;

        public Builder() {
        }

        public Builder Key(ResidentType Key) {
            this.Key = Key;
            return this;
        }

        public Builder Value(ResidentLocation Value) {
            this.Value = Value;
            return this;
        }

        @Override
        public GetResidentLocationRsp_location_Entry build() {
            // A decode that never saw tag 1, or saw only an enum number with no ResidentType
            // constant, reaches this point with Key null and throws.
            if (Key == null) {
                throw Internal.missingRequiredFields(Key, "Key");
            }
            return new GetResidentLocationRsp_location_Entry(Key, Value, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetResidentLocationRsp_location_Entry extends ProtoAdapter<GetResidentLocationRsp_location_Entry> {
        public ProtoAdapter_GetResidentLocationRsp_location_Entry() {
            super(FieldEncoding.LENGTH_DELIMITED, GetResidentLocationRsp_location_Entry.class);
        }

        @Override
        public int encodedSize(GetResidentLocationRsp_location_Entry value) {
            int encodedSize = 0;
            encodedSize += ResidentType.ADAPTER.encodedSizeWithTag(1, value.Key);
            encodedSize += ResidentLocation.ADAPTER.encodedSizeWithTag(2, value.Value);
            encodedSize += value.unknownFields().size();
            return encodedSize;
        }

        @Override
        public void encode(ProtoWriter writer, GetResidentLocationRsp_location_Entry value) throws IOException {
            // Tags go out in the order 1, 2, then the unknown bytes. encodeWithTag writes nothing
            // for a null value.
            ResidentType.ADAPTER.encodeWithTag(writer, 1, value.Key);
            ResidentLocation.ADAPTER.encodeWithTag(writer, 2, value.Value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetResidentLocationRsp_location_Entry decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A tag that repeats in the
            // input overwrites the earlier builder value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // An enum number with no ResidentType constant is kept as an unknown
                        // VARINT field under tag 1 instead of failing here, so it can be written
                        // back on re-encode. Key stays unset, and build() then rejects the entry.
                        try {
                            builder.Key(ResidentType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }

                    case 2: builder.Value(ResidentLocation.ADAPTER.decode(reader)); break;
                    default: {
                        // Skips the bytes of any other tag and records them so that
                        // endMessageAndGetUnknownFields can return them.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Must come after the loop. The token from beginMessage closes this nested message and
            // returns the unknown bytes gathered in it.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetResidentLocationRsp_location_Entry redact(GetResidentLocationRsp_location_Entry value) {
            // Returns a copy with Value redacted by its own adapter and every unknown field
            // dropped. Key is copied as it is.
            Builder builder = value.newBuilder();
            if (builder.Value != null) builder.Value = ResidentLocation.ADAPTER.redact(builder.Value);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
