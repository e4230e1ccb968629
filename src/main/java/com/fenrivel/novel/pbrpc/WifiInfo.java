/*
 * WifiInfo is an immutable Wire protocol-buffer message with two required strings at tags 1 and 2
 * and two optional fields at tags 3 and 4: a 64-bit integer and a boolean. Builder.build throws
 * when ssid or bssid is null. ProtoAdapter_WifiInfo.decode ends by calling build, so bytes lacking
 * either tag raise an exception instead of producing a message. equals, hashCode and toString read
 * the required pair without null checks, which holds for messages created through build. Encoding
 * and size computation follow the same tag order and append the kept unknown bytes.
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

public final class WifiInfo extends Message<WifiInfo, WifiInfo.Builder> {
    public static final ProtoAdapter<WifiInfo> ADAPTER;
    public static final Boolean DEFAULT_IS_CURRENT;
    public static final String DEFAULT_BSSID = "";
    public static final String DEFAULT_SSID = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_RSSI;
    /**
     * REQUIRED only marks the field for Wire; the check itself runs in Builder.build.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String ssid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String bssid;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long rssi;
    /**
     * Here tag 4 is the boolean, whereas Wifi uses tag 4 for channel, so the two message types are
     * not interchangeable on the wire even though both start with ssid and bssid.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_current;

    public WifiInfo(String ssid, String bssid, Long rssi, Boolean is_current) {
        this(ssid, bssid, rssi, is_current, ByteString.EMPTY);
    }

    public WifiInfo(String ssid, String bssid, Long rssi, Boolean is_current, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
        this.is_current = is_current;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ssid = this.ssid;
        builder.bssid = this.bssid;
        builder.rssi = this.rssi;
        builder.is_current = this.is_current;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof WifiInfo)) {
            return false;
        } else {
            WifiInfo o = (WifiInfo)other;
            // Unknown fields are compared first; ssid and bssid use String.equals directly because
            // build guarantees they are non-null.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!this.ssid.equals(o.ssid) ? false : (!this.bssid.equals(o.bssid) ? false : (!Internal.equals(this.rssi, o.rssi) ? false : Internal.equals(this.is_current, o.is_current))));
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // The required strings are hashed without a null guard; optional ones count as 0 when
            // null, and each step multiplies by 37.
            result = result * 37 + this.ssid.hashCode();
            result = result * 37 + this.bssid.hashCode();
            result = result * 37 + (this.rssi != null ? this.rssi.hashCode() : 0);
            result = result * 37 + (this.is_current != null ? this.is_current.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // ssid and bssid are appended unconditionally, while the optional fields appear only when
        // non-null.
        StringBuilder builder = FieldUtils.builderOf(", ssid=");
        builder.append(this.ssid);
        builder.append(", bssid=");
        builder.append(this.bssid);
        if (this.rssi != null) {
            builder.append(", rssi=");
            builder.append(this.rssi);
        }

        if (this.is_current != null) {
            builder.append(", is_current=");
            builder.append(this.is_current);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "WifiInfo{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_WifiInfo();
        DEFAULT_RSSI = 0L;
        // No default is declared for the required strings beyond the empty-string constants, and
        // none is applied to a null field.
        DEFAULT_IS_CURRENT = Boolean.valueOf(false);
    }

    /**
     * Setters return this and accept null; a null required field is only caught when build runs.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<WifiInfo, Builder> {
        public String ssid;
        public String bssid;
        public Long rssi;
        public Boolean is_current;

        public Builder() {
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder rssi(Long rssi) {
            this.rssi = rssi;
            return this;
        }

        public Builder is_current(Boolean is_current) {
            this.is_current = is_current;
            return this;
        }

        public WifiInfo build() {
            // Both required fields must be set, while rssi and is_current may stay null.
            if (this.ssid != null && this.bssid != null) {
                return new WifiInfo(this.ssid, this.bssid, this.rssi, this.is_current, super.buildUnknownFields());
            } else {
                // Internal.missingRequiredFields builds an exception naming each listed field that
                // is null, for example only bssid when ssid was set, and it is thrown here.
                throw Internal.missingRequiredFields(this.ssid, "ssid", this.bssid, "bssid");
            }
        }
    }

    public static final class ProtoAdapter_WifiInfo extends ProtoAdapter<WifiInfo> {
        public ProtoAdapter_WifiInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, WifiInfo.class);
        }

        public int encodedSize(WifiInfo value) {
            // Optional nulls add 0 bytes, while the two required strings are always counted; the
            // sum must match encode's output because it serves as the length prefix.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bssid) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.rssi) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_current) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, WifiInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bssid);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rssi);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_current);
            // Unknown bytes go last, unchanged, so fields this class does not know survive decode
            // followed by encode.
            writer.writeBytes(value.unknownFields());
        }

        public WifiInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // At the end of the message build runs, so a payload without tag 1 or 2 fails here
                // with the missing-field exception.
                if ((tag = reader.nextTag()) == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                switch(tag) {
                    case 1:
                        builder.ssid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.bssid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.rssi(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.is_current(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // The reader keeps the unrecognized field so it is returned with the
                        // end-of-message unknown bytes.
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * Rebuilds through build, so the required-field check runs again; only unknown fields are
         * removed.
         */
        public WifiInfo redact(WifiInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
