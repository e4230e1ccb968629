/*
 * Defines an immutable protocol-buffer request message on the Wire runtime that carries a set of
 * device identifier strings, an os string that must be present, and two optional integers. Callers
 * fill a mutable Builder; its build() rejects a missing os and copies the builder's current values
 * into a new message, while newBuilder() goes the other way for edits. The nested adapter turns a
 * message into tagged wire bytes and back: decode() feeds each recognised tag into a fresh Builder
 * and keeps unrecognised tags as unknown fields so they survive a round trip. equals() and
 * hashCode() cover all twenty-five fields plus the unknown fields, and toString() covers the
 * twenty-five fields. Any field added later has to be threaded through the constructor,
 * newBuilder(), these three methods, the adapter and the Builder in the same way.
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

/**
 * Every field is final and set once from a Builder. After construction, the only state that
 * changes is the inherited hash cache that hashCode() fills.
 */
public final class GetDeviceByIdentifiersRequest extends Message<GetDeviceByIdentifiersRequest, GetDeviceByIdentifiersRequest.Builder> {
    /**
     * One shared adapter instance. The constructor passes it to Message, so encoding through the
     * Message base class uses this same adapter.
     */
    public static final ProtoAdapter<GetDeviceByIdentifiersRequest> ADAPTER = new ProtoAdapter_GetDeviceByIdentifiersRequest();
    public static final Integer DEFAULT_APP_ID = 0;

    public static final Integer DEFAULT_OS_API = 0;

    public static final String DEFAULT_UDID = "";
    public static final String DEFAULT_CLIENTUDID = "";
    public static final String DEFAULT_IDFA = "";
    public static final String DEFAULT_MC = "";
    public static final String DEFAULT_OPENUDID = "";
    public static final String DEFAULT_OS = "";
    public static final String DEFAULT_OS_VERSION = "";
    public static final String DEFAULT_BUILD_SERIAL = "";
    public static final String DEFAULT_GOOGLE_AID = "";
    public static final String DEFAULT_PC_UUID = "";
    public static final String DEFAULT_PC_SERIAL = "";

    public static final String DEFAULT_MACOS_UUID = "";
    public static final String DEFAULT_MACOS_SERIAL = "";
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_OAID = "";
    public static final String DEFAULT_DEVICE_BRAND = "";
    public static final String DEFAULT_SUB_OS = "";
    public static final String DEFAULT_TIZEN_DUID = "";
    public static final String DEFAULT_TIZEN_UUID = "";
    public static final String DEFAULT_TIZEN_TIFA = "";
    public static final String DEFAULT_WEBOS_UUID = "";
    public static final String DEFAULT_APP_TRAIT = "";
    public static final String DEFAULT_PICO_SN = "";


    private static final long serialVersionUID = 0L;
    /**
     * Each optional field holds null when its tag was absent on decode or was never set on the
     * Builder. A null field is left out of the encoding, equals() treats two nulls as equal, and
     * toString() omits it.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String udid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String clientudid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String openudid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String mc;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String idfa;

    /**
     * 设备操作系统名称
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final String os;

    /**
     * 设备操作系统版本
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String os_version;

    /**
     * Build.SERIAL
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String build_serial;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String google_aid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String pc_uuid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public final String pc_serial;

    /**
     * mac平台下使用的uuid
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public final String macos_uuid;

    /**
     * mac平台下使用的序列号
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String macos_serial;

    /**
     * 设备型号
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String model;

    /**
     * oaid，开放匿名设备标识符
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 15)
    public final String oaid;

    /**
     * 设备厂商
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 16)
    public final String device_brand;

    /**
     * 子操作系统
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 17)
    public final String sub_os;

    /**
     * Tizen获取的DUID
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 18)
    public final String tizen_duid;

    /**
     * Tizen获取的UUID
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 19)
    public final String tizen_uuid;

    /**
     * Tizen获取的TIFA
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 20)
    public final String tizen_tifa;

    /**
     * From tag 16 onward a field's key needs two bytes instead of one: for tag 21 as a string the
     * key is (21 << 3) | 2 = 170, which is above 127 and so takes a two-byte varint.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 21)
    public final String webos_uuid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 22)
    public final String app_trait;

    /**
     * Pico设备序列号
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 23)
    public final String pico_sn;

    /**
     * app_id and os_api are INT32 varints, so a value of 0 that was set is still written. With tag
     * 24 the key is (24 << 3) | 0 = 192, which takes two bytes, so app_id = 0 costs three bytes in
     * all. A negative value takes ten value bytes under the int32 varint rule.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 24)
    public final Integer app_id;

    /**
     * Encoded as the last known field. decode() accepts it in any position because it dispatches
     * by tag, not by order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 25)
    public final Integer os_api;

    /**
     * Copies each builder field by reference without checking any of them. The os requirement is
     * enforced in Builder.build(), which is the path that decode() and redact() both use.
     */
    public GetDeviceByIdentifiersRequest(GetDeviceByIdentifiersRequest.Builder builder, ByteString unknownFields) {
        // Hands the shared ADAPTER and the unknown-field bytes to Message, which keeps them for
        // encoding, for unknownFields() and for the equality and hash checks below.
        super(ADAPTER, unknownFields);
        udid = builder.udid;
        clientudid = builder.clientudid;
        openudid = builder.openudid;
        mc = builder.mc;
        idfa = builder.idfa;
        os = builder.os;
        os_version = builder.os_version;
        build_serial = builder.build_serial;
        google_aid = builder.google_aid;
        pc_uuid = builder.pc_uuid;
        pc_serial = builder.pc_serial;
        macos_uuid = builder.macos_uuid;
        macos_serial = builder.macos_serial;
        model = builder.model;
        oaid = builder.oaid;
        device_brand = builder.device_brand;
        sub_os = builder.sub_os;
        tizen_duid = builder.tizen_duid;
        tizen_uuid = builder.tizen_uuid;
        tizen_tifa = builder.tizen_tifa;
        webos_uuid = builder.webos_uuid;
        app_trait = builder.app_trait;
        pico_sn = builder.pico_sn;
        app_id = builder.app_id;
        os_api = builder.os_api;
    }


    /**
     * Returns a new Builder pre-filled with this message's values and unknown-field bytes, so a
     * caller can change a few fields and build() a modified copy. Later edits to the builder leave
     * this message unchanged.
     */
    public GetDeviceByIdentifiersRequest.Builder newBuilder() {
        GetDeviceByIdentifiersRequest.Builder builder = new GetDeviceByIdentifiersRequest.Builder();
        builder.udid = this.udid;
        builder.clientudid = this.clientudid;
        builder.openudid = this.openudid;
        builder.mc = this.mc;
        builder.idfa = this.idfa;
        builder.os = this.os;
        builder.os_version = this.os_version;
        builder.build_serial = this.build_serial;
        builder.google_aid = this.google_aid;
        builder.pc_uuid = this.pc_uuid;
        builder.pc_serial = this.pc_serial;
        builder.macos_uuid = this.macos_uuid;
        builder.macos_serial = this.macos_serial;
        builder.model = this.model;
        builder.oaid = this.oaid;
        builder.device_brand = this.device_brand;
        builder.sub_os = this.sub_os;
        builder.tizen_duid = this.tizen_duid;
        builder.tizen_uuid = this.tizen_uuid;
        builder.tizen_tifa = this.tizen_tifa;
        builder.webos_uuid = this.webos_uuid;
        builder.app_trait = this.app_trait;
        builder.pico_sn = this.pico_sn;
        builder.app_id = this.app_id;
        builder.os_api = this.os_api;
        // Carrying the unknown fields over keeps tags this class does not recognise, so a copy
        // rebuilt from the builder still re-encodes them. redact() clears them right after this
        // call.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Folds the unknown-field bytes and then every field, in tag order, into one value with
     * multiplier 37, counting null as 0. For example, if the running value is 2 and udid is null,
     * it becomes 2 * 37 + 0 = 74 before clientudid is mixed in. Every field that equals() compares
     * must also be folded in here, or equal messages could hash differently.
     */
    public int hashCode() {
        // Reads the inherited cache, where 0 means not yet computed. A message whose hash really
        // is 0 is recomputed on every call, which gives the same answer because the fields are
        // final.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.udid != null ? this.udid.hashCode() : 0);
            result = result * 37 + (this.clientudid != null ? this.clientudid.hashCode() : 0);
            result = result * 37 + (this.openudid != null ? this.openudid.hashCode() : 0);
            result = result * 37 + (this.mc != null ? this.mc.hashCode() : 0);
            result = result * 37 + (this.idfa != null ? this.idfa.hashCode() : 0);
            // os is hashed without a null check; Builder.build() throws before it creates a
            // message whose os is null.
            result = result * 37 + this.os.hashCode();
            result = result * 37 + (this.os_version != null ? this.os_version.hashCode() : 0);
            result = result * 37 + (this.build_serial != null ? this.build_serial.hashCode() : 0);
            result = result * 37 + (this.google_aid != null ? this.google_aid.hashCode() : 0);
            result = result * 37 + (this.pc_uuid != null ? this.pc_uuid.hashCode() : 0);
            result = result * 37 + (this.pc_serial != null ? this.pc_serial.hashCode() : 0);
            result = result * 37 + (this.macos_uuid != null ? this.macos_uuid.hashCode() : 0);
            result = result * 37 + (this.macos_serial != null ? this.macos_serial.hashCode() : 0);
            result = result * 37 + (this.model != null ? this.model.hashCode() : 0);
            result = result * 37 + (this.oaid != null ? this.oaid.hashCode() : 0);
            result = result * 37 + (this.device_brand != null ? this.device_brand.hashCode() : 0);
            result = result * 37 + (this.sub_os != null ? this.sub_os.hashCode() : 0);
            result = result * 37 + (this.tizen_duid != null ? this.tizen_duid.hashCode() : 0);
            result = result * 37 + (this.tizen_uuid != null ? this.tizen_uuid.hashCode() : 0);
            result = result * 37 + (this.tizen_tifa != null ? this.tizen_tifa.hashCode() : 0);
            result = result * 37 + (this.webos_uuid != null ? this.webos_uuid.hashCode() : 0);
            result = result * 37 + (this.app_trait != null ? this.app_trait.hashCode() : 0);
            result = result * 37 + (this.pico_sn != null ? this.pico_sn.hashCode() : 0);
            result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
            result = result * 37 + (this.os_api != null ? this.os_api.hashCode() : 0);
            // Stores the result so later calls return it directly. If two threads race here, they
            // both compute the same value from final fields.
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Appends ", name=value" in tag order for each non-null field, and always for os. It then
     * passes the buffer, the class-name prefix and a closing brace to FieldUtils.wrapFields, which
     * forms the returned text. Unknown fields are not printed.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.udid != null) {
            builder.append(", udid=").append(this.udid);
        }

        if (this.clientudid != null) {
            builder.append(", clientudid=").append(this.clientudid);
        }

        if (this.openudid != null) {
            builder.append(", openudid=").append(this.openudid);
        }

        if (this.mc != null) {
            builder.append(", mc=").append(this.mc);
        }

        if (this.idfa != null) {
            builder.append(", idfa=").append(this.idfa);
        }

        // os is appended without a null check, matching its required label; a null would print as
        // the text null.
        builder.append(", os=").append(this.os);
        if (this.os_version != null) {
            builder.append(", os_version=").append(this.os_version);
        }

        if (this.build_serial != null) {
            builder.append(", build_serial=").append(this.build_serial);
        }

        if (this.google_aid != null) {
            builder.append(", google_aid=").append(this.google_aid);
        }

        if (this.pc_uuid != null) {
            builder.append(", pc_uuid=").append(this.pc_uuid);
        }

        if (this.pc_serial != null) {
            builder.append(", pc_serial=").append(this.pc_serial);
        }

        if (this.macos_uuid != null) {
            builder.append(", macos_uuid=").append(this.macos_uuid);
        }

        if (this.macos_serial != null) {
            builder.append(", macos_serial=").append(this.macos_serial);
        }

        if (this.model != null) {
            builder.append(", model=").append(this.model);
        }

        if (this.oaid != null) {
            builder.append(", oaid=").append(this.oaid);
        }

        if (this.device_brand != null) {
            builder.append(", device_brand=").append(this.device_brand);
        }

        if (this.sub_os != null) {
            builder.append(", sub_os=").append(this.sub_os);
        }

        if (this.tizen_duid != null) {
            builder.append(", tizen_duid=").append(this.tizen_duid);
        }

        if (this.tizen_uuid != null) {
            builder.append(", tizen_uuid=").append(this.tizen_uuid);
        }

        if (this.tizen_tifa != null) {
            builder.append(", tizen_tifa=").append(this.tizen_tifa);
        }

        if (this.webos_uuid != null) {
            builder.append(", webos_uuid=").append(this.webos_uuid);
        }

        if (this.app_trait != null) {
            builder.append(", app_trait=").append(this.app_trait);
        }

        if (this.pico_sn != null) {
            builder.append(", pico_sn=").append(this.pico_sn);
        }

        if (this.app_id != null) {
            builder.append(", app_id=").append(this.app_id);
        }

        if (this.os_api != null) {
            builder.append(", os_api=").append(this.os_api);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "GetDeviceByIdentifiersRequest{", '}');
    }

    /**
     * Checks identity first, then type, then the unknown-field bytes, and only then the fields in
     * tag order, stopping at the first difference. Two messages with the same known fields but
     * different unrecognised tags are therefore unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetDeviceByIdentifiersRequest)) {
            return false;
        } else {
            GetDeviceByIdentifiersRequest o = (GetDeviceByIdentifiersRequest)other;
            // Internal.equals treats two nulls as equal and a null against a value as unequal. os
            // alone is compared with equals() directly, so it relies on this message's os being
            // non-null.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.udid, o.udid) && Internal.equals(this.clientudid, o.clientudid) && Internal.equals(this.openudid, o.openudid) && Internal.equals(this.mc, o.mc) && Internal.equals(this.idfa, o.idfa) && this.os.equals(o.os) && Internal.equals(this.os_version, o.os_version) && Internal.equals(this.build_serial, o.build_serial) && Internal.equals(this.google_aid, o.google_aid) && Internal.equals(this.pc_uuid, o.pc_uuid) && Internal.equals(this.pc_serial, o.pc_serial) && Internal.equals(this.macos_uuid, o.macos_uuid) && Internal.equals(this.macos_serial, o.macos_serial) && Internal.equals(this.model, o.model) && Internal.equals(this.oaid, o.oaid) && Internal.equals(this.device_brand, o.device_brand) && Internal.equals(this.sub_os, o.sub_os) && Internal.equals(this.tizen_duid, o.tizen_duid) && Internal.equals(this.tizen_uuid, o.tizen_uuid) && Internal.equals(this.tizen_tifa, o.tizen_tifa) && Internal.equals(this.webos_uuid, o.webos_uuid) && Internal.equals(this.app_trait, o.app_trait) && Internal.equals(this.pico_sn, o.pico_sn) && Internal.equals(this.app_id, o.app_id) && Internal.equals(this.os_api, o.os_api);
        }
    }

    /**
     * Converts messages to and from the protocol-buffer wire format. encodedSize() must equal the
     * number of bytes encode() writes, so both have to list the same tags with the same adapters.
     */
    public static final class ProtoAdapter_GetDeviceByIdentifiersRequest extends ProtoAdapter<GetDeviceByIdentifiersRequest> {
        public ProtoAdapter_GetDeviceByIdentifiersRequest() {
            // LENGTH_DELIMITED marks this type as a length-prefixed value when it appears as a
            // field inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceByIdentifiersRequest.class);
        }

        public int encodedSize(GetDeviceByIdentifiersRequest value) {
            // Sums the tagged size of each field, where a null field contributes 0, plus the raw
            // unknown-field bytes. For example, a message with only os = "ab" set and no unknown
            // fields measures 1 key byte ((6 << 3) | 2 = 50) + 1 length byte + 2 string bytes = 4.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.udid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clientudid) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.openudid) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.mc) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.idfa) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.os) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.os_version) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.build_serial) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.google_aid) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.pc_uuid) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.pc_serial) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.macos_uuid) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.macos_serial) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.model) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.oaid) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.device_brand) + ProtoAdapter.STRING.encodedSizeWithTag(17, value.sub_os) + ProtoAdapter.STRING.encodedSizeWithTag(18, value.tizen_duid) + ProtoAdapter.STRING.encodedSizeWithTag(19, value.tizen_uuid) + ProtoAdapter.STRING.encodedSizeWithTag(20, value.tizen_tifa) + ProtoAdapter.STRING.encodedSizeWithTag(21, value.webos_uuid) + ProtoAdapter.STRING.encodedSizeWithTag(22, value.app_trait) + ProtoAdapter.STRING.encodedSizeWithTag(23, value.pico_sn) + ProtoAdapter.INT32.encodedSizeWithTag(24, value.app_id) + ProtoAdapter.INT32.encodedSizeWithTag(25, value.os_api) + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order, skipping nulls, then appends the saved
         * unknown-field bytes unchanged. decode() does not need this order because it dispatches
         * by tag, but a fixed order gives equal messages identical bytes.
         */
        public void encode(ProtoWriter writer, GetDeviceByIdentifiersRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.udid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clientudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openudid);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mc);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.idfa);
            // os is written like the optional strings; its presence was guaranteed earlier by
            // build() and is not checked again here.
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.os_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.build_serial);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.google_aid);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pc_uuid);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.pc_serial);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.macos_uuid);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.macos_serial);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.model);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.oaid);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.device_brand);
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.sub_os);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.tizen_duid);
            ProtoAdapter.STRING.encodeWithTag(writer, 19, value.tizen_uuid);
            ProtoAdapter.STRING.encodeWithTag(writer, 20, value.tizen_tifa);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.webos_uuid);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.app_trait);
            ProtoAdapter.STRING.encodeWithTag(writer, 23, value.pico_sn);
            ProtoAdapter.INT32.encodeWithTag(writer, 24, value.app_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 25, value.os_api);
            // Unknown fields are copied as raw bytes after all known ones, so tags this class does
            // not recognise reach the next reader with the same content.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag/value pairs into a fresh Builder until the reader reports the end of this
         * message, then builds. If tag 6 never appears, build() throws, so input without os is
         * rejected. If a tag appears more than once, its setter runs again and the last value
         * wins.
         */
        public GetDeviceByIdentifiersRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message's bytes began. It must be passed back to
            // endMessageAndGetUnknownFields so the reader closes this same message.
            long token = reader.beginMessage();

            while(true) {
                // nextTag also moves past the key bytes, so the matching case reads only the value
                // for that tag.
                int tag = reader.nextTag();
                // -1 is the reader's signal that this message's bytes are used up. Only then are
                // the collected unknown fields attached and the message built.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.udid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.clientudid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.openudid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.mc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.idfa(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.os(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.os_version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.build_serial(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.google_aid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.pc_uuid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.pc_serial(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.macos_uuid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.macos_serial(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.model(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        builder.oaid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 16:
                        builder.device_brand(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 17:
                        builder.sub_os(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 18:
                        builder.tizen_duid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 19:
                        builder.tizen_uuid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 20:
                        builder.tizen_tifa(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 21:
                        builder.webos_uuid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 22:
                        builder.app_trait(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 23:
                        builder.pico_sn(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 24:
                        // A negative int32 arrives as a ten-byte varint and decodes back to the
                        // same negative number.
                        builder.app_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 25:
                        builder.os_api(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any tag not listed above is consumed and buffered by the reader, so
                        // endMessageAndGetUnknownFields can return it. Without this call the value
                        // bytes would stay unread, and the next tag would be read from the wrong
                        // position.
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * Returns a copy with the same field values and no unknown fields. No field here carries a
         * redaction mark, so every identifier string stays in the result. The copy goes through
         * build() again, so it throws when os is null.
         */
        public GetDeviceByIdentifiersRequest redact(GetDeviceByIdentifiersRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public, and each setter assigns its value and returns this for chaining; no
     * checks run until build(). A builder can be reused, and each build() copies its current
     * values into a new message.
     */
    public static final class Builder extends Message.Builder<GetDeviceByIdentifiersRequest, Builder> {
        /**
         * Every field starts as null; a field left null is omitted from the built message's
         * encoding.
         */
        public String udid;

        public String clientudid;

        public String openudid;

        public String mc;

        public String idfa;

        /**
         * 设备操作系统名称
         */
        public String os;

        public String os_version;

        public String build_serial;

        public String google_aid;

        public String pc_uuid;

        public String pc_serial;

        /**
         * mac平台下使用的uuid
         */
        public String macos_uuid;

        /**
         * mac平台下使用的序列号
         */
        public String macos_serial;

        /**
         * 设备型号
         */
        public String model;

        /**
         * oaid，开放匿名设备标识符
         */
        public String oaid;

        /**
         * 设备厂商
         */
        public String device_brand;

        /**
         * 子操作系统
         */
        public String sub_os;

        /**
         * Tizen获取的DUID
         */
        public String tizen_duid;

        /**
         * Tizen获取的UUID
         */
        public String tizen_uuid;

        /**
         * Tizen获取的TIFA
         */
        public String tizen_tifa;

        public String webos_uuid;

        public String app_trait;

        /**
         * Pico设备序列号
         */
        public String pico_sn;

        public Integer app_id;

        public Integer os_api;

        public Builder() {
        }


        /**
         * Setters accept null, which clears a value set earlier; this lets a newBuilder() copy
         * drop an identifier before it is rebuilt.
         */
        public GetDeviceByIdentifiersRequest.Builder udid(String udid) {
            this.udid = udid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder clientudid(String clientudid) {
            this.clientudid = clientudid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder openudid(String openudid) {
            this.openudid = openudid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder mc(String mc) {
            this.mc = mc;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder idfa(String idfa) {
            this.idfa = idfa;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder os(String os) {
            this.os = os;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder build_serial(String build_serial) {
            this.build_serial = build_serial;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder google_aid(String google_aid) {
            this.google_aid = google_aid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder pc_uuid(String pc_uuid) {
            this.pc_uuid = pc_uuid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder pc_serial(String pc_serial) {
            this.pc_serial = pc_serial;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder macos_uuid(String macos_uuid) {
            this.macos_uuid = macos_uuid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder macos_serial(String macos_serial) {
            this.macos_serial = macos_serial;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder model(String model) {
            this.model = model;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder device_brand(String device_brand) {
            this.device_brand = device_brand;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder sub_os(String sub_os) {
            this.sub_os = sub_os;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder tizen_duid(String tizen_duid) {
            this.tizen_duid = tizen_duid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder tizen_uuid(String tizen_uuid) {
            this.tizen_uuid = tizen_uuid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder tizen_tifa(String tizen_tifa) {
            this.tizen_tifa = tizen_tifa;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder webos_uuid(String webos_uuid) {
            this.webos_uuid = webos_uuid;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder app_trait(String app_trait) {
            this.app_trait = app_trait;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder pico_sn(String pico_sn) {
            this.pico_sn = pico_sn;
            return this;
        }

        /**
         * Takes a boxed Integer so that null means unset; passing 0 marks the field as set, and it
         * is then encoded.
         */
        public GetDeviceByIdentifiersRequest.Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public GetDeviceByIdentifiersRequest.Builder os_api(Integer os_api) {
            this.os_api = os_api;
            return this;
        }

        /**
         * os is the only required field. When os is null, this throws the exception that
         * Internal.missingRequiredFields returns for the name os. Otherwise it makes a message
         * from this builder's current values and its collected unknown-field bytes.
         */
        public GetDeviceByIdentifiersRequest build() {
            if (this.os == null) {
                throw Internal.missingRequiredFields(this.os, "os");
            } else {
                // buildUnknownFields returns the bytes gathered through addUnknownFields, such as
                // those added by decode() or newBuilder().
                return new GetDeviceByIdentifiersRequest(this, super.buildUnknownFields());
            }
        }
    }
}
