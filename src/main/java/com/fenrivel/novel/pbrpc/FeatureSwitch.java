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
 * Wire message carrying a single optional flag, EnableFilterPage, at tag 1.
 */
public final class FeatureSwitch extends Message<FeatureSwitch, FeatureSwitch.Builder> {
    public static final ProtoAdapter<FeatureSwitch> ADAPTER = new ProtoAdapter_FeatureSwitch();

    private static final long serialVersionUID = 0L;

    /**
     * Neither build() nor the constructors apply this default. An unset flag stays null, so a
     * reader must treat null as false to match it.
     */
    public static final Boolean DEFAULT_ENABLEFILTERPAGE = false;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean EnableFilterPage;

    public FeatureSwitch(Boolean EnableFilterPage) {
        this(EnableFilterPage, ByteString.EMPTY);
    }

    public FeatureSwitch(Boolean EnableFilterPage, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.EnableFilterPage = EnableFilterPage;
    }

    public Builder newBuilder() {
        FeatureSwitch.Builder builder = new FeatureSwitch.Builder();
        builder.EnableFilterPage = this.EnableFilterPage;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FeatureSwitch)) {
            return false;
        } else {
            FeatureSwitch o = (FeatureSwitch)other;
            // Unknown fields count toward equality here, as they do in the hash below.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.EnableFilterPage, o.EnableFilterPage) ? false : true;
        }
    }

    public int hashCode() {
        // The hash is cached, with 0 meaning not yet computed. With u the unknown-field hash, true
        // gives u*37 + 1231 and false gives u*37 + 1237, from Boolean.hashCode.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            result += this.EnableFilterPage != null ? this.EnableFilterPage.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.EnableFilterPage != null) {
            builder.append(", EnableFilterPage=");
            builder.append(this.EnableFilterPage);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "FeatureSwitch{", '}');
    }

    public static final class ProtoAdapter_FeatureSwitch extends ProtoAdapter<FeatureSwitch> {
        public ProtoAdapter_FeatureSwitch() {
            super(FieldEncoding.LENGTH_DELIMITED, FeatureSwitch.class);
        }

        public int encodedSize(FeatureSwitch value) {
            // A present flag costs 2 bytes, one for the tag and one for the value, whether it is
            // true or false. A null flag costs nothing.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.EnableFilterPage) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FeatureSwitch value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.EnableFilterPage);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeatureSwitch decode(ProtoReader reader) throws IOException {
            FeatureSwitch.Builder builder = new Builder();

            long token = reader.beginMessage();
            int nextTag;
            while ((nextTag = reader.nextTag()) != -1) {
                // Any tag other than 1 is kept as an unknown field and written back on encode.
                if (nextTag != 1) {
                    reader.readUnknownField(nextTag);
                } else {
                    builder.EnableFilterPage(ProtoAdapter.BOOL.decode(reader));
                }
            }

            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public FeatureSwitch redact(FeatureSwitch value) {
            // Only unknown fields are removed; the flag is kept as it is.
            FeatureSwitch.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    public static final class Builder extends Message.Builder<FeatureSwitch, FeatureSwitch.Builder> {
        public Boolean EnableFilterPage;

        public Builder() {
        }

        public FeatureSwitch.Builder EnableFilterPage(Boolean EnableFilterPage) {
            this.EnableFilterPage = EnableFilterPage;
            return this;
        }

        @Override
        public FeatureSwitch build() {
            return new FeatureSwitch(this.EnableFilterPage, super.buildUnknownFields());
        }
    }
}
