/*
 * Holds a string-keyed map of GetUserFeatureRsp messages under protobuf tag 1 and converts it to
 * and from protobuf through the nested adapter. The message is immutable: changes go through a
 * Builder, and build copies the builder's map into a new message. The adapter's decode fills a
 * fresh Builder one entry at a time and calls build. Encode writes the map and then any unknown
 * fields kept from decoding, and redact rebuilds the message with each value redacted and the
 * unknown fields dropped.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import util.message.format.helper.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class MultiGetUserFeatureRsp extends Message<MultiGetUserFeatureRsp, MultiGetUserFeatureRsp.Builder> {
    public static final ProtoAdapter<MultiGetUserFeatureRsp> ADAPTER = new ProtoAdapter_MultiGetUserFeatureRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Sent as repeated tag-1 map entries, each pairing a string key with a GetUserFeatureRsp
     * value; never null after construction, and empty when no entries were set or decoded.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.GetUserFeatureRsp#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final Map<String, GetUserFeatureRsp> user_feature_info;

    public MultiGetUserFeatureRsp(Map<String, GetUserFeatureRsp> user_feature_info) {
        this(user_feature_info, ByteString.EMPTY);
    }

    public MultiGetUserFeatureRsp(Map<String, GetUserFeatureRsp> user_feature_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an immutable copy, so later edits to the builder's or caller's map leave this
        // message unchanged.
        this.user_feature_info = Internal.immutableCopyOf("user_feature_info", user_feature_info);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiGetUserFeatureRsp)) {
            return false;
        }
        MultiGetUserFeatureRsp o = (MultiGetUserFeatureRsp) other;
        return unknownFields().equals(o.unknownFields())
                && this.user_feature_info.equals(o.user_feature_info);
    }

    @Override
    public int hashCode() {
        // The cached value 0 means not yet computed, so a message whose hash really is 0
        // recomputes it on every call; the result is the same each time because the fields cannot
        // change.
        int result = hashCode;
        if (result != 0) return result;
        result = unknownFields().hashCode();
        result = result * 37 + user_feature_info.hashCode();
        hashCode = result;
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy lets the builder be edited without touching this immutable message.
        builder.user_feature_info = Internal.copyOf(user_feature_info);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!user_feature_info.isEmpty()) builder.append(", user_feature_info=").append(user_feature_info);
        return FieldUtils.formatMessage(builder, 0, 2, "MultiGetUserFeatureRsp{", '}');
    }

    public static final class Builder extends Message.Builder<MultiGetUserFeatureRsp, Builder> {
        public Map<String, GetUserFeatureRsp> user_feature_info;

        public Builder() {
            user_feature_info = Internal.newMutableMap();
        }

        public MultiGetUserFeatureRsp.Builder user_feature_info(Map<String, GetUserFeatureRsp> user_feature_info) {
            Internal.checkElementsNotNull(user_feature_info);
            // Keeps the caller's map itself rather than a copy, and only build copies it, so edits
            // to that map before build still show up.
            this.user_feature_info = user_feature_info;
            return this;
        }

        @Override
        public MultiGetUserFeatureRsp build() {
            return new MultiGetUserFeatureRsp(user_feature_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MultiGetUserFeatureRsp extends ProtoAdapter<MultiGetUserFeatureRsp> {
        /**
         * One map adapter per message adapter, reused to size, write and read every key-value pair
         * as one entry.
         */
        private final ProtoAdapter<Map<String, GetUserFeatureRsp>> user_feature_info = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, GetUserFeatureRsp.ADAPTER);
        public ProtoAdapter_MultiGetUserFeatureRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserFeatureRsp.class);
        }

        @Override
        public int encodedSize(MultiGetUserFeatureRsp value) {
            // Must count exactly the bytes encode writes, or the length prefixes of enclosing
            // messages will be wrong.
            return user_feature_info.encodedSizeWithTag(1, value.user_feature_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserFeatureRsp value) throws IOException {
            user_feature_info.encodeWithTag(writer, 1, value.user_feature_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiGetUserFeatureRsp decode(ProtoReader reader) throws IOException {
            MultiGetUserFeatureRsp.Builder builder = new MultiGetUserFeatureRsp.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 record carries one entry, and putAll merges them in turn; a
                    // repeated key keeps the later value, e.g. keys a, b, a leave two entries,
                    // with a holding the second a's value.
                    case 1: builder.user_feature_info.putAll(user_feature_info.decode(reader)); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            // Unknown tags skipped above are attached here, so encoding the result writes them
            // back.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public MultiGetUserFeatureRsp redact(MultiGetUserFeatureRsp value) {
            MultiGetUserFeatureRsp.Builder builder = value.newBuilder();
            // Replaces each value with its redacted form through GetUserFeatureRsp's adapter; keys
            // stay as they are.
            Internal.redactElements(builder.user_feature_info, GetUserFeatureRsp.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
