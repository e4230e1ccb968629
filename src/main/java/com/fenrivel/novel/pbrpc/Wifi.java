/*
 * Wifi is an immutable protocol-buffer message on the Wire runtime with six optional fields: two
 * strings, three 64-bit integers and one boolean. Messages come either from Builder.build or from
 * ProtoAdapter_Wifi.decode, which reads tagged fields into a Builder and then calls build. The
 * adapter's encode and encodedSize walk the same tags 1 to 6 in order and append any unknown-field
 * bytes kept from decoding, so data survives a round trip. Any field may be null, and nothing
 * fills in the DEFAULT_ constants on its own.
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

public final class Wifi extends Message<Wifi, Wifi.Builder> {
    public static final ProtoAdapter<Wifi> ADAPTER;
    /**
     * The DEFAULT_ constants only record proto defaults; neither the constructors nor decode put
     * them in place of a null field.
     */
    public static final Boolean DEFAULT_IS_CURRENT;
    public static final String DEFAULT_BSSID = "";
    public static final String DEFAULT_SSID = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_RSSI;
    public static final Long DEFAULT_CHANNEL;
    public static final Long DEFAULT_TIMESTAMP;
    /**
     * These tag numbers must match the ones hard-coded in ProtoAdapter_Wifi's encode, encodedSize
     * and decode, or fields would be written under one tag and read back under another.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ssid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bssid;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long rssi;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long channel;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_current;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    public Wifi(String ssid, String bssid, Long rssi, Long channel, Boolean is_current, Long timestamp) {
        // Convenience form for messages that carry no unknown fields.
        this(ssid, bssid, rssi, channel, is_current, timestamp, ByteString.EMPTY);
    }

    public Wifi(String ssid, String bssid, Long rssi, Long channel, Boolean is_current, Long timestamp, ByteString unknownFields) {
        // Hands ADAPTER to Message so generic serialization uses this type's adapter;
        // unknownFields keeps the raw bytes of tags this class does not recognize.
        super(ADAPTER, unknownFields);
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
        this.channel = channel;
        this.is_current = is_current;
        this.timestamp = timestamp;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ssid = this.ssid;
        builder.bssid = this.bssid;
        builder.rssi = this.rssi;
        builder.channel = this.channel;
        builder.is_current = this.is_current;
        builder.timestamp = this.timestamp;
        // Copying the unknown bytes as well means that calling build on an unchanged builder gives
        // a message equal to this one.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Wifi)) {
            return false;
        } else {
            Wifi o = (Wifi)other;
            // Unknown fields are compared first, so two messages with the same known values but
            // different kept unknown bytes are not equal; Internal.equals treats two nulls as
            // equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.ssid, o.ssid) ? false : (!Internal.equals(this.bssid, o.bssid) ? false : (!Internal.equals(this.rssi, o.rssi) ? false : (!Internal.equals(this.channel, o.channel) ? false : Internal.equals(this.is_current, o.is_current) && Internal.equals(this.timestamp, o.timestamp)))));
        }
    }

    public int hashCode() {
        // The result is cached in Message's hashCode field, where 0 means not yet computed; a
        // message whose hash works out to 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, with null counting
            // as 0, so field order matters: swapping the ssid and bssid values changes the result.
            result = result * 37 + (this.ssid != null ? this.ssid.hashCode() : 0);
            result = result * 37 + (this.bssid != null ? this.bssid.hashCode() : 0);
            result = result * 37 + (this.rssi != null ? this.rssi.hashCode() : 0);
            result = result * 37 + (this.channel != null ? this.channel.hashCode() : 0);
            result = result * 37 + (this.is_current != null ? this.is_current.hashCode() : 0);
            result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // Only non-null fields are appended, each with a leading ", " separator; the text then
        // goes to FieldUtils.wrapFields with the type prefix and closing brace.
        StringBuilder builder = new StringBuilder();
        if (this.ssid != null) {
            builder.append(", ssid=");
            builder.append(this.ssid);
        }

        if (this.bssid != null) {
            builder.append(", bssid=");
            builder.append(this.bssid);
        }

        if (this.rssi != null) {
            builder.append(", rssi=");
            builder.append(this.rssi);
        }

        if (this.channel != null) {
            builder.append(", channel=");
            builder.append(this.channel);
        }

        if (this.is_current != null) {
            builder.append(", is_current=");
            builder.append(this.is_current);
        }

        if (this.timestamp != null) {
            builder.append(", timestamp=");
            builder.append(this.timestamp);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "Wifi{", '}');
    }

    static {
        ADAPTER = new ProtoAdapter_Wifi();
        DEFAULT_RSSI = 0L;
        // DEFAULT_CHANNEL and, below, DEFAULT_TIMESTAMP reuse the same boxed 0L as DEFAULT_RSSI.
        DEFAULT_CHANNEL = DEFAULT_RSSI;
        DEFAULT_IS_CURRENT = Boolean.valueOf(false);
        DEFAULT_TIMESTAMP = DEFAULT_CHANNEL;
    }

    /**
     * Mutable, unsynchronized accumulator; each setter returns this for chaining and accepts null
     * to clear a field.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<Wifi, Builder> {
        public String ssid;
        public String bssid;
        public Long rssi;
        public Long channel;
        public Boolean is_current;
        public Long timestamp;

        public Builder() {
        }

        public Wifi.Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Wifi.Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public Wifi.Builder rssi(Long rssi) {
            this.rssi = rssi;
            return this;
        }

        public Wifi.Builder channel(Long channel) {
            this.channel = channel;
            return this;
        }

        public Wifi.Builder is_current(Boolean is_current) {
            this.is_current = is_current;
            return this;
        }

        public Wifi.Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Wifi build() {
            // No field is required, so build never rejects input; unknown bytes collected through
            // addUnknownFields are attached to the message.
            return new Wifi(this.ssid, this.bssid, this.rssi, this.channel, this.is_current, this.timestamp, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Wifi extends ProtoAdapter<Wifi> {
        public ProtoAdapter_Wifi() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, Wifi.class);
        }

        public int encodedSize(Wifi value) {
            // A null field adds 0, since encodedSizeWithTag skips nulls; this total must equal
            // what encode writes, because it becomes the length prefix when the message is nested.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bssid) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.rssi) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.channel) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_current) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.timestamp) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, Wifi value) throws IOException {
            // Fields are written in tag order and nulls are skipped; unknown bytes go last,
            // exactly as kept, so decode followed by encode preserves fields this class does not
            // know.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bssid);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rssi);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.channel);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_current);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        public Wifi decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessageAndGetUnknownFields once nextTag returns
            // -1 at the end of this message.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                if ((tag = reader.nextTag()) == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A repeated tag overwrites the earlier value through the setter, so the last
                // occurrence wins.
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
                        builder.channel(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.is_current(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // The reader keeps unrecognized fields and returns them in the
                        // end-of-message call above.
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * No field is marked as redacted, so only unknown fields are dropped and all six known
         * values pass through unchanged.
         */
        public Wifi redact(Wifi value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
