/*
 * Holds up to six Location values and an INT64 anonymous_ip_type as a Wire protobuf message, with
 * an adapter that sizes, encodes, decodes and redacts it. Instances are immutable and are made
 * through the constructors or the Builder. Encoding writes tags 1 and 4 to 9 in ascending order
 * and hands each nested Location to Location.ADAPTER. Decoding maps each tag to a Builder setter,
 * and tags 2 and 3, like any other unrecognised tag, are kept as unknown fields. Redaction copies
 * the message into a Builder, redacts each present Location through Location.ADAPTER and drops the
 * unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import helper.string.builder.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetIPInfoRsp extends Message<GetIPInfoRsp, GetIPInfoRsp.Builder> {
    /**
     * Created during class initialization and passed to the superclass in every constructor, so
     * all wire work for this type goes through this one instance.
     */
    public static final ProtoAdapter<GetIPInfoRsp> ADAPTER = new ProtoAdapter_GetIPInfoRsp();

    public static final Long DEFAULT_ANONYMOUS_IP_TYPE = 0L;
    private static final long serialVersionUID = 0L;

    @WireField(tag = 4, adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER")
    public final Location geo_ip_2_location;

    @WireField(tag = 5, adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER")
    public final Location ip_2_location;

    @WireField(tag = 6, adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER")
    public final Location ad_union_location;

    @WireField(tag = 7, adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER")
    public final Location self_ip_location;

    @WireField(tag = 8, adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER")
    public final Location aiwen_location;

    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long anonymous_ip_type;

    /**
     * Declared last but holds tag 1, so encode writes it first. toString prints it under the label
     * "Location=" rather than its field name.
     */
    @WireField(tag = 1, adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER")
    public final Location toutiao_location_location_Location;

    /**
     * Supplies ByteString.EMPTY as the unknown fields, which suits messages built in code rather
     * than decoded.
     */
    public GetIPInfoRsp(Location toutiao_location_location_Location, Location geo_ip_2_location, Location ip_2_location, Location ad_union_location, Location self_ip_location, Location aiwen_location, Long anonymous_ip_type) {
        this(toutiao_location_location_Location, geo_ip_2_location, ip_2_location, ad_union_location, self_ip_location, aiwen_location, anonymous_ip_type, ByteString.EMPTY);
    }

    /**
     * References are stored as given, with no null check or default. Any of the seven fields may
     * be null, which means that field is absent on the wire.
     */
    public GetIPInfoRsp(Location toutiao_location_location_Location, Location geo_ip_2_location, Location ip_2_location, Location ad_union_location, Location self_ip_location, Location aiwen_location, Long anonymous_ip_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.toutiao_location_location_Location = toutiao_location_location_Location;
        this.geo_ip_2_location = geo_ip_2_location;
        this.ip_2_location = ip_2_location;
        this.ad_union_location = ad_union_location;
        this.self_ip_location = self_ip_location;
        this.aiwen_location = aiwen_location;
        this.anonymous_ip_type = anonymous_ip_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The Builder shares the same Location references and receives the unknown fields, so
        // rebuilding from it leaves this message untouched.
        builder.toutiao_location_location_Location = this.toutiao_location_location_Location;
        builder.geo_ip_2_location = this.geo_ip_2_location;
        builder.ip_2_location = this.ip_2_location;
        builder.ad_union_location = this.ad_union_location;
        builder.self_ip_location = this.self_ip_location;
        builder.aiwen_location = this.aiwen_location;
        builder.anonymous_ip_type = this.anonymous_ip_type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetIPInfoRsp)) {
            return false;
        } else {
            GetIPInfoRsp o = (GetIPInfoRsp) other;
            // Unknown fields are compared first, then each field through Internal.equals, which
            // also handles nulls. Location values are compared with Location's own equals.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.toutiao_location_location_Location, o.toutiao_location_location_Location) && Internal.equals(this.geo_ip_2_location, o.geo_ip_2_location) && Internal.equals(this.ip_2_location, o.ip_2_location) && Internal.equals(this.ad_union_location, o.ad_union_location) && Internal.equals(this.self_ip_location, o.self_ip_location) && Internal.equals(this.aiwen_location, o.aiwen_location) && Internal.equals(this.anonymous_ip_type, o.anonymous_ip_type);
        }
    }

    public int hashCode() {
        // The cached value 0 means not yet computed, so a message whose hash is truly 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Example: if only anonymous_ip_type = 2 is set and the unknown-field hash is h, the
            // six null Location steps each multiply by 37, and the last step gives h·37^7 + 2,
            // wrapped to int.
            result = result * 37 + (this.toutiao_location_location_Location != null ? this.toutiao_location_location_Location.hashCode() : 0);
            result = result * 37 + (this.geo_ip_2_location != null ? this.geo_ip_2_location.hashCode() : 0);
            result = result * 37 + (this.ip_2_location != null ? this.ip_2_location.hashCode() : 0);
            result = result * 37 + (this.ad_union_location != null ? this.ad_union_location.hashCode() : 0);
            result = result * 37 + (this.self_ip_location != null ? this.self_ip_location.hashCode() : 0);
            result = result * 37 + (this.aiwen_location != null ? this.aiwen_location.hashCode() : 0);
            result = result * 37 + (this.anonymous_ip_type != null ? this.anonymous_ip_type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are appended, each with a leading comma.
        if (this.toutiao_location_location_Location != null) {
            builder.append(", Location=").append(this.toutiao_location_location_Location);
        }

        if (this.geo_ip_2_location != null) {
            builder.append(", geo_ip_2_location=").append(this.geo_ip_2_location);
        }

        if (this.ip_2_location != null) {
            builder.append(", ip_2_location=").append(this.ip_2_location);
        }

        if (this.ad_union_location != null) {
            builder.append(", ad_union_location=").append(this.ad_union_location);
        }

        if (this.self_ip_location != null) {
            builder.append(", self_ip_location=").append(this.self_ip_location);
        }

        if (this.aiwen_location != null) {
            builder.append(", aiwen_location=").append(this.aiwen_location);
        }

        if (this.anonymous_ip_type != null) {
            builder.append(", anonymous_ip_type=").append(this.anonymous_ip_type);
        }

        // Assembling the header and braces is left to FieldUtils.finishToString. This file imports
        // that class from a different package than the request message does.
        return FieldUtils.finishToString(builder, 0, 2, "GetIPInfoRsp{", '}');
    }

    public static final class ProtoAdapter_GetIPInfoRsp extends ProtoAdapter<GetIPInfoRsp> {
        public ProtoAdapter_GetIPInfoRsp() {
            // LENGTH_DELIMITED because, when nested, this message is written as a length prefix
            // and then its body.
            super(FieldEncoding.LENGTH_DELIMITED, GetIPInfoRsp.class);
        }

        public int encodedSize(GetIPInfoRsp value) {
            // Every tag is below 16, so each key takes one byte. For example, anonymous_ip_type 2
            // at tag 9 costs 2 bytes (key 72, varint 2). Each present Location adds a key byte, a
            // length prefix and the size reported by Location.ADAPTER.
            return Location.ADAPTER.encodedSizeWithTag(1, value.toutiao_location_location_Location) + Location.ADAPTER.encodedSizeWithTag(4, value.geo_ip_2_location) + Location.ADAPTER.encodedSizeWithTag(5, value.ip_2_location) + Location.ADAPTER.encodedSizeWithTag(6, value.ad_union_location) + Location.ADAPTER.encodedSizeWithTag(7, value.self_ip_location) + Location.ADAPTER.encodedSizeWithTag(8, value.aiwen_location) + ProtoAdapter.INT64.encodedSizeWithTag(9, value.anonymous_ip_type) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetIPInfoRsp value) throws IOException {
            // The tags and values here must match encodedSize exactly, or a length prefix written
            // by an enclosing message would not match the bytes that follow.
            Location.ADAPTER.encodeWithTag(writer, 1, value.toutiao_location_location_Location);
            Location.ADAPTER.encodeWithTag(writer, 4, value.geo_ip_2_location);
            Location.ADAPTER.encodeWithTag(writer, 5, value.ip_2_location);
            Location.ADAPTER.encodeWithTag(writer, 6, value.ad_union_location);
            Location.ADAPTER.encodeWithTag(writer, 7, value.self_ip_location);
            Location.ADAPTER.encodeWithTag(writer, 8, value.aiwen_location);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.anonymous_ip_type);
            // Unknown fields, including any tag 2 or 3 seen at decode, are written back after the
            // known tags.
            writer.writeBytes(value.unknownFields());
        }

        public GetIPInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token is needed to close this message and collect its unknown fields when
            // decoding stops.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes, and only then is the message built.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.toutiao_location_location_Location(Location.ADAPTER.decode(reader));
                        break;
                    // Tags 2 and 3 have no field in this message, so they take the same path as
                    // any unrecognised tag: they are read past and kept as unknown fields.
                    case 2:
                    case 3:
                    default:
                        reader.readUnknownField(tag);
                        break;
                    case 4:
                        // Location.ADAPTER.decode reads one nested message. A second occurrence of
                        // the same tag replaces the first value through the setter rather than
                        // merging with it.
                        builder.geo_ip_2_location(Location.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.ip_2_location(Location.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.ad_union_location(Location.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.self_ip_location(Location.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.aiwen_location(Location.ADAPTER.decode(reader));
                        break;
                    case 9:
                        // The last case needs no break, and the loop goes on to the next tag.
                        builder.anonymous_ip_type(ProtoAdapter.INT64.decode(reader));
                }
            }
        }

        public GetIPInfoRsp redact(GetIPInfoRsp value) {
            // Redaction works on a Builder copy, so the message passed in is not changed.
            Builder builder = value.newBuilder();
            Location location;

            // Only present Locations are passed to Location.ADAPTER.redact, so it never receives
            // null. The same check and replacement repeat for each of the six Location fields.
            if (builder.toutiao_location_location_Location != null) {
                location = builder.toutiao_location_location_Location;
                builder.toutiao_location_location_Location = Location.ADAPTER.redact(location);
            }

            if (builder.geo_ip_2_location != null) {
                location = builder.geo_ip_2_location;
                builder.geo_ip_2_location = Location.ADAPTER.redact(location);
            }

            if (builder.ip_2_location != null) {
                location = builder.ip_2_location;
                builder.ip_2_location = Location.ADAPTER.redact(location);
            }

            if (builder.ad_union_location != null) {
                location = builder.ad_union_location;
                builder.ad_union_location = Location.ADAPTER.redact(location);
            }

            if (builder.self_ip_location != null) {
                location = builder.self_ip_location;
                builder.self_ip_location = Location.ADAPTER.redact(location);
            }

            if (builder.aiwen_location != null) {
                location = builder.aiwen_location;
                builder.aiwen_location = Location.ADAPTER.redact(location);
            }

            // anonymous_ip_type is kept unchanged, while unknown fields are dropped from the
            // redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public and mutable. newBuilder and redact set them directly, and the chained
     * setters below do the same work one field at a time.
     */
    public static final class Builder extends Message.Builder<GetIPInfoRsp, Builder> {
        public Location ad_union_location;
        public Location aiwen_location;
        public Long anonymous_ip_type;
        public Location geo_ip_2_location;
        public Location ip_2_location;
        public Location self_ip_location;
        public Location toutiao_location_location_Location;

        /**
         * Each setter stores the value as given, null included, and returns this for chaining.
         */
        public GetIPInfoRsp.Builder toutiao_location_location_Location(Location toutiao_location_location_Location) {
            this.toutiao_location_location_Location = toutiao_location_location_Location;
            return this;
        }

        public GetIPInfoRsp.Builder geo_ip_2_location(Location geo_ip_2_location) {
            this.geo_ip_2_location = geo_ip_2_location;
            return this;
        }

        public GetIPInfoRsp.Builder ip_2_location(Location ip_2_location) {
            this.ip_2_location = ip_2_location;
            return this;
        }

        public GetIPInfoRsp.Builder ad_union_location(Location ad_union_location) {
            this.ad_union_location = ad_union_location;
            return this;
        }

        public GetIPInfoRsp.Builder self_ip_location(Location self_ip_location) {
            this.self_ip_location = self_ip_location;
            return this;
        }

        public GetIPInfoRsp.Builder aiwen_location(Location aiwen_location) {
            this.aiwen_location = aiwen_location;
            return this;
        }

        public GetIPInfoRsp.Builder anonymous_ip_type(Long anonymous_ip_type) {
            this.anonymous_ip_type = anonymous_ip_type;
            return this;
        }

        public GetIPInfoRsp build() {
            // Fields that were never set stay null, and the unknown fields collected by
            // addUnknownFields, whether from decode or newBuilder, go into the new message.
            return new GetIPInfoRsp(this.toutiao_location_location_Location, this.geo_ip_2_location, this.ip_2_location, this.ad_union_location, this.self_ip_location, this.aiwen_location, this.anonymous_ip_type, super.buildUnknownFields());
        }
    }
}
