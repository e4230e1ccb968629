/*
 * Holds a string-keyed map of StatusInfo messages under protobuf tag 1 and converts it to and from
 * protobuf through the nested adapter. The message is immutable: Builder accumulates the map and
 * build copies it into a new message. Decode fills a fresh Builder one map entry at a time and
 * then builds it. Encode writes the map and then any unknown fields kept from decoding, and redact
 * rebuilds the message with each StatusInfo redacted and the unknown fields removed.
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
import java.util.Map;

public final class MultiGetUserStatusRsp extends Message<MultiGetUserStatusRsp, MultiGetUserStatusRsp.Builder> {
    public static final ProtoAdapter<MultiGetUserStatusRsp> ADAPTER = new ProtoAdapter_MultiGetUserStatusRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Never null after construction and empty when no entries were given or decoded; each pair is
     * sent as one tag-1 entry with a string key and a StatusInfo value.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.StatusInfo#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final Map<String, StatusInfo> users_permission_info;

    public MultiGetUserStatusRsp(Map<String, StatusInfo> users_permission_info) {
        this(users_permission_info, ByteString.EMPTY);
    }

    public MultiGetUserStatusRsp(Map<String, StatusInfo> users_permission_info,
                                 ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Kept as an immutable copy, so the map passed in, or the one held by a builder, can
        // change later without affecting the message.
        this.users_permission_info = Internal.immutableCopyOf("users_permission_info", users_permission_info);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiGetUserStatusRsp)) {
            return false;
        }
        MultiGetUserStatusRsp o = (MultiGetUserStatusRsp) other;
        // Compares the preserved unknown bytes as well as the map, so two messages with equal
        // entries but different unknown fields are not equal.
        return unknownFields().equals(o.unknownFields())
                && this.users_permission_info.equals(o.users_permission_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result != 0) return result;
        // Combines the unknown-field hash and the map hash with multiplier 37 and caches the
        // result in hashCode; a result of 0 is recomputed on each call.
        result = unknownFields().hashCode();
        result = result * 37 + users_permission_info.hashCode();
        hashCode = result;
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy for the builder, so editing it cannot change this message.
        builder.users_permission_info = Internal.copyOf(users_permission_info);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!users_permission_info.isEmpty()) builder.append(", users_permission_info=").append(users_permission_info);
        return FieldUtils.wrapFields(builder, 0, 2, "MultiGetUserStatusRsp{", '}');
    }

    public static final class Builder extends Message.Builder<MultiGetUserStatusRsp, Builder> {
        public Map<String, StatusInfo> users_permission_info;

        public Builder() {
            users_permission_info = Internal.newMutableMap();
        }

        public MultiGetUserStatusRsp.Builder users_permission_info(Map<String, StatusInfo> users_permission_info) {
            // Rejects null keys or values at once but keeps the caller's map by reference until
            // build copies it.
            Internal.checkElementsNotNull(users_permission_info);
            this.users_permission_info = users_permission_info;
            return this;
        }

        @Override
        public MultiGetUserStatusRsp build() {
            return new MultiGetUserStatusRsp(users_permission_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MultiGetUserStatusRsp extends ProtoAdapter<MultiGetUserStatusRsp> {
        /**
         * Created once per adapter and reused for sizing, writing and reading every map entry.
         */
        private final ProtoAdapter<Map<String, StatusInfo>> users_permission_info = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, StatusInfo.ADAPTER);
        public ProtoAdapter_MultiGetUserStatusRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserStatusRsp.class);
        }

        @Override
        public int encodedSize(MultiGetUserStatusRsp value) {
            return users_permission_info.encodedSizeWithTag(1, value.users_permission_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserStatusRsp value) throws IOException {
            users_permission_info.encodeWithTag(writer, 1, value.users_permission_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiGetUserStatusRsp decode(ProtoReader reader) throws IOException {
            MultiGetUserStatusRsp.Builder builder = new MultiGetUserStatusRsp.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // One entry per tag-1 record, merged with putAll; a repeated key keeps the
                    // value read last, e.g. keys x, y, x yield two entries, with x holding the
                    // second x value.
                    case 1: builder.users_permission_info.putAll(users_permission_info.decode(reader)); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            // Unknown tags skipped in the loop are attached here, so a later encode writes them
            // back unchanged.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public MultiGetUserStatusRsp redact(MultiGetUserStatusRsp value) {
            MultiGetUserStatusRsp.Builder builder = value.newBuilder();
            // Replaces each StatusInfo value with the redacted copy from StatusInfo.ADAPTER; keys
            // are left as they are.
            Internal.redactElements(builder.users_permission_info, StatusInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
