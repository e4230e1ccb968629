/*
 * Defines the protobuf request message that updates an installation record: a required iid and
 * five optional fields covering cheat_code, language, region, pre_installed_channel and
 * reinstallation_time. The Builder holds the values, and build() only insists on iid, so any
 * optional field may stay null. ProtoAdapter_UpdateInstallationRequest sizes and writes the fields
 * in tag order 1 to 6, then appends unrecognised bytes. It decodes by switching on the tag into
 * the same Builder, so decode and build share one validation point. equals(), hashCode() and
 * toString() treat iid as always present and every other field as nullable.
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

public final class UpdateInstallationRequest extends Message<UpdateInstallationRequest, UpdateInstallationRequest.Builder> {
    public static final ProtoAdapter<UpdateInstallationRequest> ADAPTER = new ProtoAdapter_UpdateInstallationRequest();
    /**
     * None of these DEFAULT_ constants is used by the builder or constructors, so unset optional
     * fields remain null in the message.
     */
    public static final Integer DEFAULT_CHEAT_CODE = 0;
    public static final Long DEFAULT_IID = 0L;
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_PRE_INSTALLED_CHANNEL = "";
    public static final Long DEFAULT_REINSTALLATION_TIME = 0L;
    public static final String DEFAULT_REGION = "";
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared out of tag order, with cheat_code at tag 2 first, but encoding,
     * decoding and the constructor parameters all follow tag order 1 to 6, so match by tag, not by
     * position here.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer cheat_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long iid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String language;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String pre_installed_channel;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String region;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    public final Long reinstallation_time;

    public static final class Builder extends Message.Builder<UpdateInstallationRequest, Builder> {
        public Integer cheat_code;
        public Long iid;
        public String language;
        public String pre_installed_channel;
        public String region;
        public Long reinstallation_time;

        @Override // com.squareup.wire.Message.Builder
        public UpdateInstallationRequest build() {
            Long iid = this.iid;
            // Only iid is checked; a request carrying iid alone is valid, and its five optional
            // fields stay null.
            if (iid != null) {
                return new UpdateInstallationRequest(this.iid, this.cheat_code, this.language, this.region, this.pre_installed_channel, this.reinstallation_time, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(iid, "iid");
        }

        public Builder cheat_code(Integer cheat_code) {
            this.cheat_code = cheat_code;
            return this;
        }

        public Builder iid(Long iid) {
            this.iid = iid;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder pre_installed_channel(String pre_installed_channel) {
            this.pre_installed_channel = pre_installed_channel;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder reinstallation_time(Long reinstallation_time) {
            this.reinstallation_time = reinstallation_time;
            return this;
        }
    }

    public static final class ProtoAdapter_UpdateInstallationRequest extends ProtoAdapter<UpdateInstallationRequest> {
        public ProtoAdapter_UpdateInstallationRequest() {
            // LENGTH_DELIMITED is the wire type this message uses when it is written as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateInstallationRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(UpdateInstallationRequest updateInstallationRequest) {
            // This sum must cover the same six tags as encode() plus the raw unknown bytes; a
            // field added to one method but not the other would make the reported size disagree
            // with the bytes written.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, updateInstallationRequest.iid) + ProtoAdapter.INT32.encodedSizeWithTag(2, updateInstallationRequest.cheat_code) + ProtoAdapter.STRING.encodedSizeWithTag(3, updateInstallationRequest.language) + ProtoAdapter.STRING.encodedSizeWithTag(4, updateInstallationRequest.region) + ProtoAdapter.STRING.encodedSizeWithTag(5, updateInstallationRequest.pre_installed_channel) + ProtoAdapter.INT64.encodedSizeWithTag(6, updateInstallationRequest.reinstallation_time) + updateInstallationRequest.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, UpdateInstallationRequest updateInstallationRequest) throws IOException {
            // Written in tag order 1 to 6 with the unknown bytes last, so tags this class cannot
            // read are preserved on re-encode.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, updateInstallationRequest.iid);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, updateInstallationRequest.cheat_code);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, updateInstallationRequest.language);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, updateInstallationRequest.region);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, updateInstallationRequest.pre_installed_channel);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, updateInstallationRequest.reinstallation_time);
            protoWriter.writeBytes(updateInstallationRequest.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UpdateInstallationRequest redact(UpdateInstallationRequest updateInstallationRequest) {
            // Drops only the unknown fields and keeps all six known fields; build() throws if iid
            // is null.
            Builder newBuilder = updateInstallationRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public UpdateInstallationRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // This token has to reach endMessageAndGetUnknownFields() after the loop so the reader
            // can close the message and return what it skipped.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag() returns -1 once the message's bytes are used up, which is the only
                // exit from the loop.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Each case overwrites the builder field, so if a tag appears more than
                        // once the last value read wins.
                        builder.iid(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 2:
                        builder.cheat_code(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 3:
                        builder.language(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.region(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.pre_installed_channel(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.reinstallation_time(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    default:
                        // Tags outside 1 to 6 are collected by the reader as unknown fields
                        // instead of failing the decode.
                        protoReader.readUnknownField(nextTag);
                        break;
                }
            }
            builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
            // build() here is where encoded input lacking tag 1 is rejected.
            return builder.build();
        }
    }

    public UpdateInstallationRequest(Long iid, Integer cheat_code, String language, String region, String pre_installed_channel, Long reinstallation_time) {
        // Supplies empty unknown fields and bypasses Builder.build(), so no check on iid happens
        // through this constructor.
        this(iid, cheat_code, language, region, pre_installed_channel, reinstallation_time, ByteString.EMPTY);
    }

    /**
     * Arguments come in tag order: iid, cheat_code, language, region, pre_installed_channel,
     * reinstallation_time.
     */
    public UpdateInstallationRequest(Long iid, Integer cheat_code, String language, String region, String pre_installed_channel, Long reinstallation_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iid = iid;
        this.cheat_code = cheat_code;
        this.language = language;
        this.region = region;
        this.pre_installed_channel = pre_installed_channel;
        this.reinstallation_time = reinstallation_time;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iid = this.iid;
        builder.cheat_code = this.cheat_code;
        builder.language = this.language;
        builder.region = this.region;
        builder.pre_installed_channel = this.pre_installed_channel;
        builder.reinstallation_time = this.reinstallation_time;
        // Unknown bytes are copied too, so changing one field through the builder and rebuilding
        // keeps any unrecognised tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpdateInstallationRequest)) {
            return false;
        }
        UpdateInstallationRequest updateInstallationRequest = (UpdateInstallationRequest) obj;
        // iid is compared directly and so must be non-null; the five optional fields use
        // null-aware Internal.equals, where two nulls are equal, and the unknown bytes must match
        // as well.
        return unknownFields().equals(updateInstallationRequest.unknownFields()) && this.iid.equals(updateInstallationRequest.iid) && Internal.equals(this.cheat_code, updateInstallationRequest.cheat_code) && Internal.equals(this.language, updateInstallationRequest.language) && Internal.equals(this.region, updateInstallationRequest.region) && Internal.equals(this.pre_installed_channel, updateInstallationRequest.pre_installed_channel) && Internal.equals(this.reinstallation_time, updateInstallationRequest.reinstallation_time);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // Reuses the cached value in the inherited hashCode field; 0 stands for not computed, so a
        // real hash of 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // This folds U, iid, cheat_code and language by multiplying by 37 before each addition,
        // with a null field adding 0; the cheat_code term added beside the bracket gives the same
        // value as adding it after the multiply. With U, iid 5, cheat_code 2 and language null,
        // the result so far is (((U*37+5)*37+2)*37)*37.
        int hashCode = ((((this.cheat_code != null ? this.cheat_code.hashCode() : 0) + (((unknownFields().hashCode() * 37) + this.iid.hashCode()) * 37)) * 37) + (this.language != null ? this.language.hashCode() : 0)) * 37;
        String str = this.region;
        int i2 = 0;
        // The region, pre_installed_channel and reinstallation_time terms continue the same
        // pattern, each adding 0 when null, and the last term gets no further multiply.
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.pre_installed_channel;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        if (this.reinstallation_time != null) {
            i2 = this.reinstallation_time.hashCode();
        }
        int i3 = hashCode3 + i2;
        this.hashCode = i3;
        return i3;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // iid is always printed; each optional field appears only when non-null, so a request with
        // iid alone prints just that field.
        sb.append(", iid=");
        sb.append(this.iid);
        if (this.cheat_code != null) {
            sb.append(", cheat_code=");
            sb.append(this.cheat_code);
        }
        if (this.language != null) {
            sb.append(", language=");
            sb.append(this.language);
        }
        if (this.region != null) {
            sb.append(", region=");
            sb.append(this.region);
        }
        if (this.pre_installed_channel != null) {
            sb.append(", pre_installed_channel=");
            sb.append(this.pre_installed_channel);
        }
        if (this.reinstallation_time != null) {
            sb.append(", reinstallation_time=");
            sb.append(this.reinstallation_time);
        }
        // The buffer begins with a separator before the first field, and it goes to wrapFields
        // together with the class-name prefix and the closing brace.
        return FieldUtils.wrapFields(sb, 0, 2, "UpdateInstallationRequest{", '}');
    }
}
