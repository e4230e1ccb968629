/*
 * Holds six text fields of one item, each encoded as a protobuf string, and converts them to and
 * from the wire format with the Wire library. Builder collects values from callers or from decode,
 * and build() turns them into an immutable instance that also keeps unrecognised tags. The adapter
 * writes tags 1 to 6 in order and omits null fields, and encodedSize must total exactly what
 * encode writes. equals and hashCode include the unknown bytes, while toString prints only the
 * known fields.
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

public final class PrivilegeItem extends Message<PrivilegeItem, PrivilegeItem.Builder> {
    /**
     * Shared codec; each instance passes it to the superclass, so serialising a message and
     * decoding one go through the same adapter.
     */
    public static final ProtoAdapter<PrivilegeItem> ADAPTER = new ProtoAdapter_PrivilegeItem();

    /**
     * Default values for the string fields; the constructors and Builder do not apply them, so a
     * field missing from the input stays null.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_STAR_TIME = "";
    public static final String DEFAULT_LEFT_TIME = "";
    public static final String DEFAULT_EXPIRE_TIME = "";
    public static final String DEFAULT_EXTRA = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String star_time;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String left_time;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String expire_time;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String extra;

    private static final long serialVersionUID = 0L;

    public PrivilegeItem(String id, String name, String star_time, String left_time, String expire_time, String extra) {
        this(id, name, star_time, left_time, expire_time, extra, ByteString.EMPTY);
    }

    /**
     * Assigns the arguments without null checks; unknownFields holds bytes for tags 7 and above or
     * any other unrecognised tag, so they survive re-encoding.
     */
    public PrivilegeItem(String id, String name, String star_time, String left_time, String expire_time, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.star_time = star_time;
        this.left_time = left_time;
        this.expire_time = expire_time;
        this.extra = extra;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.name = this.name;
        builder.star_time = this.star_time;
        builder.left_time = this.left_time;
        builder.expire_time = this.expire_time;
        builder.extra = this.extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PrivilegeItem)) {
            return false;
        } else {
            PrivilegeItem o = (PrivilegeItem)other;
            // Unknown bytes are compared too, so equal known fields with different unrecognised
            // data give false; Internal.equals treats two nulls as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.name, o.name) && Internal.equals(this.star_time, o.star_time) && Internal.equals(this.left_time, o.left_time) && Internal.equals(this.expire_time, o.expire_time) && Internal.equals(this.extra, o.extra);
        }
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so only the first call pays for hashing the strings.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // For a running value r and id "a", whose String hash is 97, this step yields r * 37 +
            // 97; nulls add 0 but still shift earlier fields by the factor 37.
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.star_time != null ? this.star_time.hashCode() : 0);
            result = result * 37 + (this.left_time != null ? this.left_time.hashCode() : 0);
            result = result * 37 + (this.expire_time != null ? this.expire_time.hashCode() : 0);
            result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out entirely, and each present one gets a leading comma and space,
        // in tag order.
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.star_time != null) {
            builder.append(", star_time=").append(this.star_time);
        }

        if (this.left_time != null) {
            builder.append(", left_time=").append(this.left_time);
        }

        if (this.expire_time != null) {
            builder.append(", expire_time=").append(this.expire_time);
        }

        if (this.extra != null) {
            builder.append(", extra=").append(this.extra);
        }

        // Replaces the leading ", " with the type name and closes the brace.
        return FieldUtils.wrapFields(builder, 0, 2, "PrivilegeItem{", '}');
    }

    public static final class ProtoAdapter_PrivilegeItem extends ProtoAdapter<PrivilegeItem> {
        public ProtoAdapter_PrivilegeItem() {
            super(FieldEncoding.LENGTH_DELIMITED, PrivilegeItem.class);
        }

        public int encodedSize(PrivilegeItem value) {
            // Each string costs one key byte, a varint length and its UTF-8 bytes: id "abc" adds 5
            // bytes, while a 200-character ASCII value adds 203 because its length needs two
            // varint bytes; null fields add 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.star_time) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.left_time) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.expire_time) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PrivilegeItem value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.star_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.left_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.expire_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra);
            // Unknown bytes are written last, after every known field.
            writer.writeBytes(value.unknownFields());
        }

        public PrivilegeItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessageAndGetUnknownFields, which closes this
            // message and returns the bytes skipped in the default branch.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 signals that this message's bytes are exhausted; it is the loop's only normal
                // exit.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A tag seen twice keeps only its last value, since each setter overwrites the
                // previous one.
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.star_time(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.left_time(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.expire_time(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.extra(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are buffered rather than discarded, so they end up in
                        // the built message.
                        reader.readUnknownField(tag);
                }
            }
        }

        public PrivilegeItem redact(PrivilegeItem value) {
            // No field here is redacted, so the result differs from the input only in losing its
            // unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with public fields; setters return the builder for chaining and validate
     * nothing, so any field may stay null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PrivilegeItem, Builder> {
        public String id;
        public String name;
        public String star_time;
        public String left_time;
        public String expire_time;
        public String extra;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder star_time(String star_time) {
            this.star_time = star_time;
            return this;
        }

        public Builder left_time(String left_time) {
            this.left_time = left_time;
            return this;
        }

        public Builder expire_time(String expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public PrivilegeItem build() {
            // buildUnknownFields supplies the bytes gathered by decode or copied in by newBuilder.
            return new PrivilegeItem(this.id, this.name, this.star_time, this.left_time, this.expire_time, this.extra, super.buildUnknownFields());
        }
    }
}
