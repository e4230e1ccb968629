/*
 * Carries audio location data (a main URL, a backup URL, an encryption flag and a key string) and
 * maps it to and from protobuf bytes through Wire. The nested adapter reads tags 1 to 4 into a
 * Builder and builds the message at the end of input, and it writes the four fields in tag order
 * followed by unknown bytes kept from an earlier decode. All four fields are nullable boxed
 * values. A null field hashes as 0, is left out of toString, and equals only another null.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class OffAudioInfoData extends Message<OffAudioInfoData, OffAudioInfoData.Builder> {
    public static final ProtoAdapter<OffAudioInfoData> ADAPTER = new OffAudioInfoData.ProtoAdapter_OffAudioInfoData();
    private static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_IS_ENCRYPT = false;
    public static final String DEFAULT_MAIN_URL = "";
    public static final String DEFAULT_ENCRYPTION_KEY = "";
    public static final String DEFAULT_BACKUP_URL = "";
    /**
     * When tag 1 is absent the decoded value stays null; neither decode nor build fills in
     * DEFAULT_MAIN_URL, so null, not the empty string, marks an absent value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String main_url;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_encrypt;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String encryption_key;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String backup_url;

    public OffAudioInfoData(String main_url, Boolean is_encrypt, String encryption_key, String backup_url) {
        // Used for messages built in code, which have no unrecognized bytes to carry, hence
        // ByteString.EMPTY.
        this(main_url, is_encrypt, encryption_key, backup_url, ByteString.EMPTY);
    }

    public OffAudioInfoData(String main_url, Boolean is_encrypt, String encryption_key, String backup_url, ByteString unknownFields) {
        // All four values are stored as given, null included; no field is required.
        super(ADAPTER, unknownFields);
        this.main_url = main_url;
        this.is_encrypt = is_encrypt;
        this.encryption_key = encryption_key;
        this.backup_url = backup_url;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.main_url = this.main_url;
        builder.is_encrypt = this.is_encrypt;
        builder.encryption_key = this.encryption_key;
        builder.backup_url = this.backup_url;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OffAudioInfoData)) {
            return false;
        } else {
            OffAudioInfoData o = (OffAudioInfoData)other;
            // Compares the unknown fields first, then each field with Internal.equals, so two
            // nulls match and a null never matches a set value.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.main_url, o.main_url) || !Internal.equals(this.is_encrypt, o.is_encrypt) || !Internal.equals(this.encryption_key, o.encryption_key) || !Internal.equals(this.backup_url, o.backup_url) ? false : true;
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash is cached with 0 meaning not computed; each field then adds to result*37, and a
        // null field adds 0.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.main_url != null ? this.main_url.hashCode() : 0);
            result = result * 37 + (this.is_encrypt != null ? this.is_encrypt.hashCode() : 0);
            result = result * 37 + (this.encryption_key != null ? this.encryption_key.hashCode() : 0);
            result = result * 37 + (this.backup_url != null ? this.backup_url.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.main_url != null) {
            builder.append(", main_url=").append(this.main_url);
        }

        if (this.is_encrypt != null) {
            builder.append(", is_encrypt=").append(this.is_encrypt);
        }

        if (this.encryption_key != null) {
            builder.append(", encryption_key=").append(this.encryption_key);
        }

        if (this.backup_url != null) {
            builder.append(", backup_url=").append(this.backup_url);
        }

        // Null fields are left out, and the leading ", " is cut: with only is_encrypt set to false
        // the result is "OffAudioInfoData{is_encrypt=false}".
        return "OffAudioInfoData{" + builder.replace(0, 2, "") + '}';
    }

    public static final class ProtoAdapter_OffAudioInfoData extends ProtoAdapter<OffAudioInfoData> {
        public ProtoAdapter_OffAudioInfoData() {
            super(FieldEncoding.LENGTH_DELIMITED, OffAudioInfoData.class);
        }

        public int encodedSize(OffAudioInfoData value) {
            // Sums the tagged size of each field in the same form encode writes it, plus the raw
            // length of the kept unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.main_url) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_encrypt) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.encryption_key) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.backup_url) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OffAudioInfoData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.main_url);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_encrypt);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.encryption_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.backup_url);
            // Unknown bytes go last, after tags 1 to 4, so fields this class cannot read are
            // passed on unchanged when a decoded message is encoded again.
            writer.writeBytes(value.unknownFields());
        }

        public OffAudioInfoData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // A tag of -1 means the message's bytes are exhausted; the unknown fields gathered
                // under the token are attached before build.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag repeats, the later value wins, because each read replaces the
                        // builder field.
                        builder.main_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.is_encrypt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.encryption_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.backup_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 4 are consumed and kept, so decoding does not stop at
                        // fields added by a newer sender.
                        reader.readUnknownField(tag);
                }
            }
        }

        public OffAudioInfoData redact(OffAudioInfoData value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are removed; all four values come back unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OffAudioInfoData, Builder> {
        /**
         * Every field starts as null, so any tag missing from the input stays null in the built
         * message.
         */
        public String main_url;
        public Boolean is_encrypt;
        public String encryption_key;
        public String backup_url;

        public Builder() {
        }

        public Builder main_url(String main_url) {
            this.main_url = main_url;
            return this;
        }

        public Builder is_encrypt(Boolean is_encrypt) {
            this.is_encrypt = is_encrypt;
            return this;
        }

        public Builder encryption_key(String encryption_key) {
            this.encryption_key = encryption_key;
            return this;
        }

        public Builder backup_url(String backup_url) {
            this.backup_url = backup_url;
            return this;
        }

        public OffAudioInfoData build() {
            // The unknown fields gathered through addUnknownFields are finished into one
            // ByteString here and passed to the message along with the four values.
            return new OffAudioInfoData(this.main_url, this.is_encrypt, this.encryption_key, this.backup_url, this.buildUnknownFields());
        }
    }
}
