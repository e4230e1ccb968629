/*
 * Defines the protobuf request message that carries an installation's iid together with an
 * optional language and region, and encodes and decodes it with the Wire library. Callers fill the
 * mutable Builder and call build(), which refuses to produce a message without iid.
 * ProtoAdapter_UpdateInstallationLanguageRegionRequest writes the three fields by tag and rebuilds
 * messages from bytes through the same Builder, so decoded input must also carry tag 1. Tags this
 * class does not know are kept as unknown-field bytes and written back out after the known fields,
 * so they survive a decode and re-encode.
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

public final class UpdateInstallationLanguageRegionRequest extends Message<UpdateInstallationLanguageRegionRequest, UpdateInstallationLanguageRegionRequest.Builder> {
    public static final ProtoAdapter<UpdateInstallationLanguageRegionRequest> ADAPTER = new ProtoAdapter_UpdateInstallationLanguageRegionRequest();
    /**
     * These DEFAULT_ values are only published; build() and the constructors pass nulls through
     * unchanged, so an unset language or region stays null rather than becoming an empty string.
     */
    public static final Long DEFAULT_IID = 0L;
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_REGION = "";
    private static final long serialVersionUID = 0;
    /**
     * iid is the one required field: build() enforces it, and equals() and hashCode() call methods
     * on it directly, so they need it non-null, which the public constructors do not check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long iid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String language;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String region;

    public static final class Builder extends Message.Builder<UpdateInstallationLanguageRegionRequest, Builder> {
        public Long iid;
        public String language;
        public String region;

        @Override // com.squareup.wire.Message.Builder
        public UpdateInstallationLanguageRegionRequest build() {
            // The single null test covers both paths into this method, a hand-filled builder and
            // decode(), which hands bytes without tag 1 to build() and gets the same exception.
            Long iid = this.iid;
            if (iid != null) {
                return new UpdateInstallationLanguageRegionRequest(this.iid, this.language, this.region, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(iid, "iid");
        }

        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }
    }

    public static final class ProtoAdapter_UpdateInstallationLanguageRegionRequest extends ProtoAdapter<UpdateInstallationLanguageRegionRequest> {
        public ProtoAdapter_UpdateInstallationLanguageRegionRequest() {
            // LENGTH_DELIMITED is the wire type this message uses when it is written as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationLanguageRegionRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(UpdateInstallationLanguageRegionRequest updateInstallationLanguageRegionRequest) {
            // The total must match exactly what encode() writes, the same three tags plus the raw
            // unknown bytes, so adding a field means changing both methods together.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, updateInstallationLanguageRegionRequest.iid) + ProtoAdapter.STRING.encodedSizeWithTag(2, updateInstallationLanguageRegionRequest.language) + ProtoAdapter.STRING.encodedSizeWithTag(3, updateInstallationLanguageRegionRequest.region) + updateInstallationLanguageRegionRequest.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, UpdateInstallationLanguageRegionRequest updateInstallationLanguageRegionRequest) throws IOException {
            // Known fields go out in tag order 1, 2, 3, and the stored unknown bytes are appended
            // last, unchanged.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, updateInstallationLanguageRegionRequest.iid);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, updateInstallationLanguageRegionRequest.language);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, updateInstallationLanguageRegionRequest.region);
            protoWriter.writeBytes(updateInstallationLanguageRegionRequest.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UpdateInstallationLanguageRegionRequest redact(UpdateInstallationLanguageRegionRequest updateInstallationLanguageRegionRequest) {
            // Only the unknown fields are stripped; all three known fields are kept, and build()
            // throws here if the message was constructed with a null iid.
            Builder newBuilder = updateInstallationLanguageRegionRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UpdateInstallationLanguageRegionRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() must be handed back to endMessageAndGetUnknownFields()
            // once the loop ends, which is why it is held across the loop.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    // A tag seen twice simply overwrites the builder field, so the last occurrence
                    // wins.
                    builder.iid(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.language(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag != 3) {
                    // Tags other than 1 to 3 are buffered by the reader instead of being dropped,
                    // and come back at the end as one ByteString.
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.region(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
            return builder.build();
        }
    }

    public UpdateInstallationLanguageRegionRequest(Long iid, String language, String region) {
        // Builds directly with no unknown fields and no required-field check, unlike
        // Builder.build().
        this(iid, language, region, ByteString.EMPTY);
    }

    public UpdateInstallationLanguageRegionRequest(Long iid, String language, String region, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.language = language;
        this.region = region;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.language = this.language;
        builder.region = this.region;
        // The copy carries the unknown bytes too, so editing one field and rebuilding keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpdateInstallationLanguageRegionRequest)) {
            return false;
        }
        UpdateInstallationLanguageRegionRequest updateInstallationLanguageRegionRequest = (UpdateInstallationLanguageRegionRequest) obj;
        // Unknown bytes take part in equality, so two messages with the same fields but different
        // unrecognised tags are unequal; language and region use the null-aware Internal.equals.
        return unknownFields().equals(updateInstallationLanguageRegionRequest.unknownFields()) && this.iid.equals(updateInstallationLanguageRegionRequest.iid) && Internal.equals(this.language, updateInstallationLanguageRegionRequest.language) && Internal.equals(this.region, updateInstallationLanguageRegionRequest.region);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies by 37 and adds the next field, with 0 for a null string: with
        // unknown-field hash U, iid 5 and both strings null, the result is ((U*37+5)*37)*37 =
        // 50653U + 6845.
        int hashCode = ((((unknownFields().hashCode() * 37) + this.iid.hashCode()) * 37) + (this.language != null ? this.language.hashCode() : 0)) * 37;
        String str = this.region;
        int hashCode2 = str != null ? str.hashCode() : 0;
        this.hashCode = hashCode + hashCode2;
        return this.hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every field is appended with a leading separator, and null optional fields are left out;
        // wrapFields then receives the buffer with the class-name prefix and the closing brace.
        sb.append(", iid=");
        sb.append(this.iid);
        if (this.language != null) {
            sb.append(", language=");
            sb.append(this.language);
        }
        if (this.region != null) {
            sb.append(", region=");
            sb.append(this.region);
        }
        return FieldUtils.wrapFields(sb, 0, 2, "UpdateInstallationLanguageRegionRequest{", '}');
    }
}
