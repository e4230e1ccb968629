/*
 * Defines an immutable Wire protobuf message carrying a required device id together with optional
 * client details: OS version and API level, jailbreak flag, carrier, idfa and ROM. Instances come
 * from Builder, whose build insists that did is set, or from the nested adapter, which fills a
 * Builder tag by tag while reading bytes. The adapter writes known fields in tag order and then
 * appends unknown fields kept from decoding, so fields this schema does not know survive a
 * decode/encode round trip. equals and hashCode dereference did directly but guard every optional
 * field against null.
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

public final class UpdateDeviceRequest extends Message<UpdateDeviceRequest, UpdateDeviceRequest.Builder> {
    /**
     * Shared codec that every instance hands to Message and that callers use to turn bytes into
     * instances.
     */
    public static final ProtoAdapter<UpdateDeviceRequest> ADAPTER = new ProtoAdapter_UpdateDeviceRequest();
    /**
     * Schema defaults for each field; decode does not apply them, so a field absent from the input
     * stays null.
     */
    public static final Long DEFAULT_DID = 0L;
    public static final String DEFAULT_OS_VERSION = "";
    public static final Integer DEFAULT_OS_API = 0;
    public static final String DEFAULT_CLIENTUDID = "";
    public static final Boolean DEFAULT_IS_JAILBROKEN = Boolean.FALSE;
    public static final String DEFAULT_IDFA = "";
    public static final String DEFAULT_CARRIER = "";
    public static final String DEFAULT_ROM = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is the only required field: Builder.build throws when it is null, and equals and
     * hashCode call methods on it without a null check.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long did;
    /**
     * Tags 2 to 8 are optional; null means absent, and a null field adds no bytes when encoded and
     * no text to toString.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String clientudid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String os_version;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer os_api;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 5
    )
    public final Boolean is_jailbroken;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String carrier;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String idfa;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String rom;

    /**
     * Starts with no unknown fields; neither constructor checks did, so callers must pass a
     * non-null value, as Builder.build guarantees.
     */
    public UpdateDeviceRequest(Long did, String clientudid, String os_version, Integer os_api, Boolean is_jailbroken, String carrier, String idfa, String rom) {
        this(did, clientudid, os_version, os_api, is_jailbroken, carrier, idfa, rom, ByteString.EMPTY);
    }

    public UpdateDeviceRequest(Long did, String clientudid, String os_version, Integer os_api, Boolean is_jailbroken, String carrier, String idfa, String rom, ByteString unknownFields) {
        // Message keeps the adapter and the retained unknown bytes, which unknownFields(),
        // encoding and equality all read.
        super(ADAPTER, unknownFields);
        this.did = did;
        this.clientudid = clientudid;
        this.os_version = os_version;
        this.os_api = os_api;
        this.is_jailbroken = is_jailbroken;
        this.carrier = carrier;
        this.idfa = idfa;
        this.rom = rom;
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so edits there never touch
     * this instance; redact relies on this to start from a full copy.
     */
    @Override
    public UpdateDeviceRequest.Builder newBuilder() {
        UpdateDeviceRequest.Builder builder = new UpdateDeviceRequest.Builder();
        builder.did = this.did;
        builder.clientudid = this.clientudid;
        builder.os_version = this.os_version;
        builder.os_api = this.os_api;
        builder.is_jailbroken = this.is_jailbroken;
        builder.carrier = this.carrier;
        builder.idfa = this.idfa;
        builder.rom = this.rom;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateDeviceRequest)) {
            return false;
        } else {
            UpdateDeviceRequest o = (UpdateDeviceRequest)other;
            // Unknown fields are compared first, so two messages with identical known fields still
            // differ if only one kept extra unparsed bytes; did uses equals directly while
            // optional fields go through Internal.equals, which tolerates null.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.did.equals(o.did) ? false : (!Internal.equals(this.clientudid, o.clientudid) ? false : (!Internal.equals(this.os_version, o.os_version) ? false : (!Internal.equals(this.os_api, o.os_api) ? false : (!Internal.equals(this.is_jailbroken, o.is_jailbroken) ? false : (!Internal.equals(this.carrier, o.carrier) ? false : (!Internal.equals(this.idfa, o.idfa) ? false : Internal.equals(this.rom, o.rom))))))));
        }
    }

    @Override
    public int hashCode() {
        // Message's hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash really is 0 is recomputed on each call. Each step multiplies by 37
        // and adds the next field's hash, null fields adding 0, which keeps it consistent with
        // equals.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.did.hashCode();
            result = result * 37 + (this.clientudid != null ? this.clientudid.hashCode() : 0);
            result = result * 37 + (this.os_version != null ? this.os_version.hashCode() : 0);
            result = result * 37 + (this.os_api != null ? this.os_api.hashCode() : 0);
            result = result * 37 + (this.is_jailbroken != null ? this.is_jailbroken.hashCode() : 0);
            result = result * 37 + (this.carrier != null ? this.carrier.hashCode() : 0);
            result = result * 37 + (this.idfa != null ? this.idfa.hashCode() : 0);
            result = result * 37 + (this.rom != null ? this.rom.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // did is appended unconditionally, even when it prints as "null", while each optional
        // field appears only when non-null.
        StringBuilder builder = FieldUtils.builderOf(", did=");
        builder.append(this.did);
        if (this.clientudid != null) {
            builder.append(", clientudid=");
            builder.append(this.clientudid);
        }

        if (this.os_version != null) {
            builder.append(", os_version=");
            builder.append(this.os_version);
        }

        if (this.os_api != null) {
            builder.append(", os_api=");
            builder.append(this.os_api);
        }

        if (this.is_jailbroken != null) {
            builder.append(", is_jailbroken=");
            builder.append(this.is_jailbroken);
        }

        if (this.carrier != null) {
            builder.append(", carrier=");
            builder.append(this.carrier);
        }

        if (this.idfa != null) {
            builder.append(", idfa=");
            builder.append(this.idfa);
        }

        if (this.rom != null) {
            builder.append(", rom=");
            builder.append(this.rom);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "UpdateDeviceRequest{", '}');
    }

    public static final class ProtoAdapter_UpdateDeviceRequest extends ProtoAdapter<UpdateDeviceRequest> {
        public ProtoAdapter_UpdateDeviceRequest() {
            // LENGTH_DELIMITED means that when this message is nested in another one it is written
            // with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateDeviceRequest.class);
        }

        @Override
        public int encodedSize(UpdateDeviceRequest value) {
            // Must add up to exactly what encode writes, since the size is used for length
            // prefixes; a null field counts as 0 bytes and unknown fields count at their raw byte
            // length.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.did) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clientudid) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_version) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.os_api) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_jailbroken) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.carrier) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.idfa) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.rom) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateDeviceRequest value) throws IOException {
            // Fields go out in ascending tag order and the preserved unknown bytes last, so
            // re-encoding a decoded message reproduces its known fields and carries the unknown
            // ones along.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clientudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_version);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.os_api);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_jailbroken);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.carrier);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.idfa);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.rom);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateDeviceRequest decode(ProtoReader reader) throws IOException {
            UpdateDeviceRequest.Builder builder = new UpdateDeviceRequest.Builder();
            // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
            // close this message's scope and collect the skipped fields.
            long token = reader.beginMessage();

            while(true) {
                // nextTag returns -1 at the end of this message; unknown fields gathered so far
                // are attached and build runs, so input with no tag 1 fails here with the
                // required-field exception.
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A repeated tag overwrites the earlier value through its setter: bytes carrying
                // tag 1 = 5 and then tag 1 = 9 decode to did 9.
                switch (tag) {
                    case 1:
                        builder.did(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.clientudid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.os_version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.os_api(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.is_jailbroken(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.carrier(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.idfa(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.rom(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read and buffered by the reader rather than
                        // dropped, so they come back from endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public UpdateDeviceRequest redact(UpdateDeviceRequest value) {
            // Redaction only strips unknown fields; every declared field, device identifiers
            // included, is kept as is.
            UpdateDeviceRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart with public fields, used by callers and by decode; build reads the
     * current values, so later setter calls do not change messages already built.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateDeviceRequest, UpdateDeviceRequest.Builder> {
        public Long did;
        public String clientudid;
        public String os_version;
        public Integer os_api;
        public Boolean is_jailbroken;
        public String carrier;
        public String idfa;
        public String rom;

        public Builder() {
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining; nothing
         * is validated until build.
         */
        public UpdateDeviceRequest.Builder did(Long did) {
            this.did = did;
            return this;
        }

        public UpdateDeviceRequest.Builder clientudid(String clientudid) {
            this.clientudid = clientudid;
            return this;
        }

        public UpdateDeviceRequest.Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        public UpdateDeviceRequest.Builder os_api(Integer os_api) {
            this.os_api = os_api;
            return this;
        }

        public UpdateDeviceRequest.Builder is_jailbroken(Boolean is_jailbroken) {
            this.is_jailbroken = is_jailbroken;
            return this;
        }

        public UpdateDeviceRequest.Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public UpdateDeviceRequest.Builder idfa(String idfa) {
            this.idfa = idfa;
            return this;
        }

        public UpdateDeviceRequest.Builder rom(String rom) {
            this.rom = rom;
            return this;
        }

        @Override
        public UpdateDeviceRequest build() {
            // did is the only field checked, and the others may stay null; unknown fields added
            // through addUnknownFields are packed by buildUnknownFields.
            if (this.did == null) {
                throw Internal.missingRequiredFields(this.did, "did");
            } else {
                return new UpdateDeviceRequest(this.did, this.clientudid, this.os_version, this.os_api, this.is_jailbroken, this.carrier, this.idfa, this.rom, super.buildUnknownFields());
            }
        }
    }
}
