/*
 * Carries a request made of two repeated string lists, uids and dids, and a required app_id
 * string, and converts it to and from protobuf through the nested adapter. Builder collects the
 * values and checks in build that app_id is set. The adapter's decode fills a fresh Builder tag by
 * tag and then calls build, so input that lacks tag 2 fails to decode. Encode writes tags 1, 2 and
 * 3 in that order and then any unknown fields kept from decoding, and redact keeps every declared
 * field and drops only the unknown fields.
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
import java.util.List;

public final class MultiGetUserStatusReq extends Message<MultiGetUserStatusReq, MultiGetUserStatusReq.Builder> {
    public static final ProtoAdapter<MultiGetUserStatusReq> ADAPTER = new ProtoAdapter_MultiGetUserStatusReq();

    public static final String DEFAULT_APP_ID = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, one string per wire record; order is kept and duplicates stay as separate elements.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 1)
    public final List<String> uids;

    /**
     * Tag 2, marked required: Builder.build refuses to create a message while it is null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String app_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 3)
    public final List<String> dids;

    public MultiGetUserStatusReq(List<String> uids, String app_id, List<String> dids) {
        this(uids, app_id, dids, ByteString.EMPTY);
    }

    public MultiGetUserStatusReq(List<String> uids, String app_id, List<String> dids,
                                 ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists are stored as immutable copies, so the builder's lists can keep changing
        // afterwards.
        this.uids = Internal.immutableCopyOf("uids", uids);
        this.app_id = app_id;
        this.dids = Internal.immutableCopyOf("dids", dids);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiGetUserStatusReq)) {
            return false;
        }
        MultiGetUserStatusReq o = (MultiGetUserStatusReq) other;
        return unknownFields().equals(o.unknownFields())
                && this.uids.equals(o.uids)
                && app_id.equals(o.app_id)
                && this.dids.equals(o.dids);
    }

    @Override
    public int hashCode() {
        // 0 marks the cached hash as not yet computed; once a nonzero hash is stored, later calls
        // reuse it.
        int result = hashCode;
        if (result != 0) return result;
        int hashCodeUnsafe = unknownFields().hashCode() * 37;
        hashCodeUnsafe = FieldUtils.addHash(uids, hashCodeUnsafe, 37);
        hashCodeUnsafe = FieldUtils.addHash(app_id, hashCodeUnsafe, 37);
        hashCodeUnsafe += dids.hashCode();
        hashCode = hashCodeUnsafe;
        return hashCodeUnsafe;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uids = Internal.copyOf(uids);
        builder.app_id = app_id;
        builder.dids = Internal.copyOf(dids);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!uids.isEmpty()) builder.append(", uids=").append(uids);
        // app_id is always printed, while empty lists are skipped.
        builder.append(", app_id=").append(app_id);
        if (!dids.isEmpty()) builder.append(", dids=").append(dids);
        return FieldUtils.wrapFields(builder, 0, 2, "MultiGetUserStatusReq{", '}');
    }

    public static final class Builder extends Message.Builder<MultiGetUserStatusReq, Builder> {
        public List<String> uids;

        public String app_id;

        public List<String> dids;

        public Builder() {
            uids = Internal.newMutableList();
            dids = Internal.newMutableList();
        }

        public MultiGetUserStatusReq.Builder uids(List<String> uids) {
            // Rejects null elements but stores the caller's list itself; only build makes the
            // copy, so edits to that list before build still take effect.
            Internal.checkElementsNotNull(uids);
            this.uids = uids;
            return this;
        }

        public MultiGetUserStatusReq.Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public MultiGetUserStatusReq.Builder dids(List<String> dids) {
            Internal.checkElementsNotNull(dids);
            this.dids = dids;
            return this;
        }

        @Override
        public MultiGetUserStatusReq build() {
            // Only app_id is checked; empty uids or dids lists are valid and produce empty fields.
            if (app_id == null) {
                throw Internal.missingRequiredFields(app_id, "app_id");
            }
            return new MultiGetUserStatusReq(uids, app_id, dids, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MultiGetUserStatusReq extends ProtoAdapter<MultiGetUserStatusReq> {
        public ProtoAdapter_MultiGetUserStatusReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserStatusReq.class);
        }

        @Override
        public int encodedSize(MultiGetUserStatusReq value) {
            // Sums the same three fields and unknown bytes that encode writes, so a length prefix
            // computed from it matches the bytes written.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.uids)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.dids)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserStatusReq value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.uids);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.dids);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiGetUserStatusReq decode(ProtoReader reader) throws IOException {
            MultiGetUserStatusReq.Builder builder = new MultiGetUserStatusReq.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 or tag-3 record appends one element in wire order, e.g. records
                    // uid a, did x, uid b give uids [a, b] and dids [x].
                    case 1: builder.uids.add(ProtoAdapter.STRING.decode(reader)); break;
                    // If tag 2 appears more than once, the last value read wins.
                    case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.dids.add(ProtoAdapter.STRING.decode(reader)); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws here when no tag-2 record was read, since app_id stays null.
            return builder.build();
        }

        @Override
        public MultiGetUserStatusReq redact(MultiGetUserStatusReq value) {
            MultiGetUserStatusReq.Builder builder = value.newBuilder();
            // No declared field is redacted, so the result differs from the input only in losing
            // its unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
