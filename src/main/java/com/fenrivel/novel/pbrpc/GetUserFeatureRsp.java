/*
 * Defines the protobuf reply carrying a user's location features: three separate Location values,
 * a resident-location reply, a rural feature and a repeated list of ResidentInfo entries. No field
 * is marked required, so build makes no required-field check and any subset of fields may be
 * absent. The Wire adapter encodes tags 1 to 6 in order and appends any kept unknown bytes. Decode
 * rebuilds the message through a Builder whose list starts empty. The constructor stores the list
 * through Internal.immutableCopyOf, and newBuilder gives the builder an Internal.copyOf of it.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.format.text.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class GetUserFeatureRsp extends Message<GetUserFeatureRsp, GetUserFeatureRsp.Builder> {
    public static final ProtoAdapter<GetUserFeatureRsp> ADAPTER = new ProtoAdapter_GetUserFeatureRsp();
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1, 3 and 5 all carry a Location but stay separate fields; decode routes each tag only
     * to its own field.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER", tag = 1)
    public final Location home_town;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.GetResidentLocationRsp#ADAPTER", tag = 2)
    public final GetResidentLocationRsp resident;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER", tag = 3)
    public final Location home_town_v_2;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.RuralFeature#ADAPTER", tag = 4)
    public final RuralFeature rural;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER", tag = 5)
    public final Location home_town_v_3;
    /**
     * Repeated field: each tag 6 record in the wire data becomes one list element, kept in arrival
     * order.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.ResidentInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 6)
    public final List<ResidentInfo> resident_list;

    /**
     * Convenience constructor with no unknown fields. equals, hashCode and toString call methods
     * on resident_list directly, so pass a list (empty when there are no entries), never null.
     */
    public GetUserFeatureRsp(Location home_town, GetResidentLocationRsp resident, Location home_town_v_2, RuralFeature rural, Location home_town_v_3, List<ResidentInfo> resident_list) {
        this(home_town, resident, home_town_v_2, rural, home_town_v_3, resident_list, ByteString.EMPTY);
    }

    public GetUserFeatureRsp(Location home_town, GetResidentLocationRsp resident, Location home_town_v_2, RuralFeature rural, Location home_town_v_3, List<ResidentInfo> resident_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.home_town = home_town;
        this.resident = resident;
        this.home_town_v_2 = home_town_v_2;
        this.rural = rural;
        this.home_town_v_3 = home_town_v_3;
        // Stored through Internal.immutableCopyOf, so later changes to the caller's list don't
        // reach this message, and the field can't be modified through it.
        this.resident_list = Internal.immutableCopyOf("resident_list", resident_list);
    }

    @Override
    public GetUserFeatureRsp.Builder newBuilder() {
        GetUserFeatureRsp.Builder builder = new GetUserFeatureRsp.Builder();
        builder.home_town = this.home_town;
        builder.resident = this.resident;
        builder.home_town_v_2 = this.home_town_v_2;
        builder.rural = this.rural;
        builder.home_town_v_3 = this.home_town_v_3;
        // Internal.copyOf gives the builder its own mutable list, so adding to
        // builder.resident_list or redacting its elements leaves this message untouched.
        builder.resident_list = Internal.copyOf(this.resident_list);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserFeatureRsp)) {
            return false;
        } else {
            GetUserFeatureRsp o = (GetUserFeatureRsp) other;
            // Nullable message fields are compared with Internal.equals, where two nulls match.
            // The list is compared with List.equals, element by element, so order matters.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.home_town, o.home_town) ? false : (!Internal.equals(this.resident, o.resident) ? false : (!Internal.equals(this.home_town_v_2, o.home_town_v_2) ? false : (!Internal.equals(this.rural, o.rural) ? false : (!Internal.equals(this.home_town_v_3, o.home_town_v_3) ? false : this.resident_list.equals(o.resident_list))))));
        }
    }

    @Override
    public int hashCode() {
        // Same lazy caching as the request: computed once and kept in the inherited field, and
        // recomputed on each call only when the result is 0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.home_town != null ? this.home_town.hashCode() : 0);
            result = result * 37 + (this.resident != null ? this.resident.hashCode() : 0);
            result = result * 37 + (this.home_town_v_2 != null ? this.home_town_v_2.hashCode() : 0);
            result = result * 37 + (this.rural != null ? this.rural.hashCode() : 0);
            result = result * 37 + (this.home_town_v_3 != null ? this.home_town_v_3.hashCode() : 0);
            // List.hashCode depends on element order, which matches the order-sensitive list
            // comparison in equals.
            result = result * 37 + this.resident_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields and a non-empty list are printed, each with a leading comma-space,
        // before finishString wraps the buffer in the GetUserFeatureRsp{ prefix and closing brace.
        if (this.home_town != null) {
            builder.append(", home_town=");
            builder.append(this.home_town);
        }

        if (this.resident != null) {
            builder.append(", resident=");
            builder.append(this.resident);
        }

        if (this.home_town_v_2 != null) {
            builder.append(", home_town_v_2=");
            builder.append(this.home_town_v_2);
        }

        if (this.rural != null) {
            builder.append(", rural=");
            builder.append(this.rural);
        }

        if (this.home_town_v_3 != null) {
            builder.append(", home_town_v_3=");
            builder.append(this.home_town_v_3);
        }

        if (!this.resident_list.isEmpty()) {
            builder.append(", resident_list=");
            builder.append(this.resident_list);
        }

        return FieldUtils.finishString(builder, 0, 2, "GetUserFeatureRsp{", '}');
    }

    public static final class ProtoAdapter_GetUserFeatureRsp extends ProtoAdapter<GetUserFeatureRsp> {
        public ProtoAdapter_GetUserFeatureRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserFeatureRsp.class);
        }

        @Override
        public int encodedSize(GetUserFeatureRsp value) {
            // asRepeated sizes each list element as its own tag 6 field, and an empty list or a
            // null singular field adds 0, so the total matches what encode writes.
            return Location.ADAPTER.encodedSizeWithTag(1, value.home_town) + GetResidentLocationRsp.ADAPTER.encodedSizeWithTag(2, value.resident) + Location.ADAPTER.encodedSizeWithTag(3, value.home_town_v_2) + RuralFeature.ADAPTER.encodedSizeWithTag(4, value.rural) + Location.ADAPTER.encodedSizeWithTag(5, value.home_town_v_3) + ResidentInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.resident_list) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserFeatureRsp value) throws IOException {
            // Each non-null nested message is written as a length-delimited field under its tag,
            // and each resident_list entry becomes its own tag 6 record; unknown bytes come last.
            Location.ADAPTER.encodeWithTag(writer, 1, value.home_town);
            GetResidentLocationRsp.ADAPTER.encodeWithTag(writer, 2, value.resident);
            Location.ADAPTER.encodeWithTag(writer, 3, value.home_town_v_2);
            RuralFeature.ADAPTER.encodeWithTag(writer, 4, value.rural);
            Location.ADAPTER.encodeWithTag(writer, 5, value.home_town_v_3);
            ResidentInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.resident_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserFeatureRsp decode(ProtoReader reader) throws IOException {
            GetUserFeatureRsp.Builder builder = new GetUserFeatureRsp.Builder();
            // The token from beginMessage is passed back once nextTag reports -1, which finishes
            // this nested message and returns the unknown-field bytes the reader buffered.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag;
                    // build checks no required fields, so even an empty payload decodes to a
                    // message with every singular field null and an empty list.
                    if ((tag = reader.nextTag()) == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Each occurrence replaces the previous value, so the last tag 1 in
                            // the input wins; its nested bytes are not merged with an earlier
                            // value.
                            builder.home_town(Location.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.resident(GetResidentLocationRsp.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.home_town_v_2(Location.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.rural(RuralFeature.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.home_town_v_3(Location.ADAPTER.decode(reader));
                            break;
                        case 6:
                            // Appends to the builder's list, which starts empty, so three tag 6
                            // records yield a three-element list in input order.
                            builder.resident_list.add(ResidentInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unknown tags are skipped here and buffered by the reader for the
                            // end-of-message call above.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public GetUserFeatureRsp redact(GetUserFeatureRsp value) {
            // newBuilder gives the builder its own list copy, so the in-place element redaction
            // below doesn't touch the input message.
            GetUserFeatureRsp.Builder builder = value.newBuilder();
            // Each non-null nested message is replaced by its own adapter's redacted form, so the
            // redaction rules of Location, GetResidentLocationRsp and RuralFeature apply at every
            // level.
            if (builder.home_town != null) {
                builder.home_town = Location.ADAPTER.redact(builder.home_town);
            }

            if (builder.resident != null) {
                builder.resident = GetResidentLocationRsp.ADAPTER.redact(builder.resident);
            }

            if (builder.home_town_v_2 != null) {
                builder.home_town_v_2 = Location.ADAPTER.redact(builder.home_town_v_2);
            }

            if (builder.rural != null) {
                builder.rural = RuralFeature.ADAPTER.redact(builder.rural);
            }

            if (builder.home_town_v_3 != null) {
                builder.home_town_v_3 = Location.ADAPTER.redact(builder.home_town_v_3);
            }

            // Replaces each list element in place with its redacted form; unknown bytes are then
            // dropped before building.
            Internal.redactElements(builder.resident_list, ResidentInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetUserFeatureRsp, GetUserFeatureRsp.Builder> {
        public Location home_town;
        public GetResidentLocationRsp resident;
        public Location home_town_v_2;
        public RuralFeature rural;
        public Location home_town_v_3;
        /**
         * Starts as an empty mutable list, so decode can append to it without a null check.
         */
        public List<ResidentInfo> resident_list = Internal.newMutableList();

        public Builder() {
        }

        public GetUserFeatureRsp.Builder home_town(Location home_town) {
            this.home_town = home_town;
            return this;
        }

        public GetUserFeatureRsp.Builder resident(GetResidentLocationRsp resident) {
            this.resident = resident;
            return this;
        }

        public GetUserFeatureRsp.Builder home_town_v_2(Location home_town_v_2) {
            this.home_town_v_2 = home_town_v_2;
            return this;
        }

        public GetUserFeatureRsp.Builder rural(RuralFeature rural) {
            this.rural = rural;
            return this;
        }

        public GetUserFeatureRsp.Builder home_town_v_3(Location home_town_v_3) {
            this.home_town_v_3 = home_town_v_3;
            return this;
        }

        /**
         * Rejects a list that contains null elements, then keeps the given list itself, so changes
         * the caller makes to it still show up until build copies it.
         */
        public GetUserFeatureRsp.Builder resident_list(List<ResidentInfo> resident_list) {
            Internal.checkElementsNotNull(resident_list);
            this.resident_list = resident_list;
            return this;
        }

        @Override
        public GetUserFeatureRsp build() {
            // Makes no required-field check, so any combination of set and unset fields builds,
            // with unknown fields taken from the base builder.
            return new GetUserFeatureRsp(this.home_town, this.resident, this.home_town_v_2, this.rural, this.home_town_v_3, this.resident_list, super.buildUnknownFields());
        }
    }
}
