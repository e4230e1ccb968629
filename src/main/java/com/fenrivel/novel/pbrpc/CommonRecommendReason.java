/*
 * Holds one recommendation reason as a Wire protobuf message with four optional fields, numbered
 * as tags 1 to 4: a reason type enum, a reason text, an int32 value and a string. Instances are
 * built through the nested Builder. The nested adapter turns them to and from bytes, writing the
 * tags in ascending order and then any unknown fields kept from decoding. Equality and the cached
 * hash take in every field plus the unknown fields, so two messages that differ only in
 * unrecognised data are not equal.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import bytes.VisibilityUtils;

import java.io.IOException;

/**
 * 推荐理由Model
 */
public final class CommonRecommendReason extends Message<CommonRecommendReason, CommonRecommendReason.Builder> {
    /**
     * Shared codec instance that the four- and five-argument constructors pass to the superclass.
     */
    public static final ProtoAdapter<CommonRecommendReason> ADAPTER = new ProtoAdapter_CommonRecommendReason();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are only declared here; the constructors, builder and adapter never apply
     * them, so an unset field stays null rather than taking these values.
     */
    public static final RecommendReasonTypeEnum DEFAULT_RECOMMEND_REASON_TYPE = RecommendReasonTypeEnum.RecommendReasonTypeEnum_UNKNOW;

    public static final String DEFAULT_RECOMMEND_REASON_TEXT = "";

    public static final Integer DEFAULT_RANK_RECOMMEND_REASON_VALUE = 0;

    public static final String DEFAULT_RANK_SCHEMA = "";

    /**
     * 推荐理由类型
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.RecommendReasonTypeEnum#ADAPTER"
    )
    public RecommendReasonTypeEnum recommend_reason_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_reason_text;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer rank_recommend_reason_value;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String rank_schema;

    /**
     * Leaves all four fields null.
     */
    public CommonRecommendReason() {
    }

    public CommonRecommendReason(RecommendReasonTypeEnum recommend_reason_type, String recommend_reason_text,
                                 Integer rank_recommend_reason_value, String rank_schema) {
        this(recommend_reason_type, recommend_reason_text, rank_recommend_reason_value, rank_schema, VisibilityUtils.EMPTY);
    }

    public CommonRecommendReason(RecommendReasonTypeEnum recommend_reason_type, String recommend_reason_text,
                                 Integer rank_recommend_reason_value, String rank_schema, VisibilityUtils unknownFields) {
        // Fields are stored as given with no null checks, so any of them may be null, meaning
        // unset.
        super(ADAPTER, unknownFields);
        this.recommend_reason_type = recommend_reason_type;
        this.recommend_reason_text = recommend_reason_text;
        this.rank_recommend_reason_value = rank_recommend_reason_value;
        this.rank_schema = rank_schema;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonRecommendReason)) return false;
        CommonRecommendReason o = (CommonRecommendReason) other;
        // The unknown fields are compared first. Internal.equals treats two nulls as equal, so an
        // unset field matches only another unset field.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(recommend_reason_type, o.recommend_reason_type)
                && Internal.equals(recommend_reason_text, o.recommend_reason_text)
                && Internal.equals(rank_recommend_reason_value, o.rank_recommend_reason_value)
                && Internal.equals(rank_schema, o.rank_schema);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, and
        // a hash that really works out to 0 is recomputed on each call. Because the fields are
        // public, they must not change once the hash has been taken, or the cached value no longer
        // matches them. Fields are mixed in tag order with multiplier 37, and a null field adds 0.
        // With unknown fields hashing to h and only the text set to s, the result is
        // ((h*37)*37+s.hashCode())*37*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (recommend_reason_type != null ? recommend_reason_type.hashCode() : 0);
            result = result * 37 + (recommend_reason_text != null ? recommend_reason_text.hashCode() : 0);
            result = result * 37 + (rank_recommend_reason_value != null ? rank_recommend_reason_value.hashCode() : 0);
            result = result * 37 + (rank_schema != null ? rank_schema.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field and the unknown fields into a fresh builder, so changes made through
        // the builder do not touch this message.
        Builder builder = new Builder();
        builder.recommend_reason_type = recommend_reason_type;
        builder.recommend_reason_text = recommend_reason_text;
        builder.rank_recommend_reason_value = rank_recommend_reason_value;
        builder.rank_schema = rank_schema;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields are printed, each prefixed with ", ", and the final replace swaps the
        // first two characters for the class name and brace. With only the text "a" set, this
        // yields CommonRecommendReason{recommend_reason_text=a}. With nothing set, the empty
        // buffer becomes CommonRecommendReason{}.
        if (recommend_reason_type != null) builder.append(", recommend_reason_type=").append(recommend_reason_type);
        if (recommend_reason_text != null) builder.append(", recommend_reason_text=").append(recommend_reason_text);
        if (rank_recommend_reason_value != null) builder.append(", rank_recommend_reason_value=").append(rank_recommend_reason_value);
        if (rank_schema != null) builder.append(", rank_schema=").append(rank_schema);
        return builder.replace(0, 2, "CommonRecommendReason{").append('}').toString();
    }

    /**
     * Mutable staging area whose setters return the builder for chaining; build() creates a new
     * message on every call, so one builder can produce several.
     */
    public static final class Builder extends Message.Builder<CommonRecommendReason, Builder> {
        public RecommendReasonTypeEnum recommend_reason_type;

        public String recommend_reason_text;

        public Integer rank_recommend_reason_value;

        public String rank_schema;

        public Builder() {
        }

        /**
         * 推荐理由类型
         */
        public Builder recommend_reason_type(RecommendReasonTypeEnum recommend_reason_type) {
            this.recommend_reason_type = recommend_reason_type;
            return this;
        }

        public Builder recommend_reason_text(String recommend_reason_text) {
            this.recommend_reason_text = recommend_reason_text;
            return this;
        }

        public Builder rank_recommend_reason_value(Integer rank_recommend_reason_value) {
            this.rank_recommend_reason_value = rank_recommend_reason_value;
            return this;
        }

        public Builder rank_schema(String rank_schema) {
            this.rank_schema = rank_schema;
            return this;
        }

        @Override
        public CommonRecommendReason build() {
            // Passes the unknown fields gathered through addUnknownFields, such as those collected
            // by decode, into the new message.
            return new CommonRecommendReason(recommend_reason_type, recommend_reason_text, rank_recommend_reason_value, rank_schema, super.buildUnknownFields());
        }
    }

    /**
     * Encodes the message as a length-delimited field when it is nested inside another message.
     */
    public static final class ProtoAdapter_CommonRecommendReason extends ProtoAdapter<CommonRecommendReason> {
        public ProtoAdapter_CommonRecommendReason() {
            super(FieldEncoding.LENGTH_DELIMITED, CommonRecommendReason.class);
        }

        @Override
        public int encodedSize(CommonRecommendReason value) {
            // Must add up to exactly the bytes encode writes: each field together with its tag,
            // where a null field counts as nothing, plus the raw unknown-field bytes.
            return RecommendReasonTypeEnum.ADAPTER.encodedSizeWithTag(1, value.recommend_reason_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.recommend_reason_text)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.rank_recommend_reason_value)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.rank_schema)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CommonRecommendReason value) throws IOException {
            // Tags are written in ascending order with the unknown fields last, so after a decode
            // and re-encode the recognised fields come in a fixed order ahead of the preserved
            // unknown ones.
            RecommendReasonTypeEnum.ADAPTER.encodeWithTag(writer, 1, value.recommend_reason_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recommend_reason_text);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rank_recommend_reason_value);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rank_schema);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CommonRecommendReason decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // after the loop. nextTag returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.recommend_reason_type(RecommendReasonTypeEnum.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // A number with no matching enum constant is not dropped. It is stored
                            // as an unknown varint field under tag 1 while recommend_reason_type
                            // stays null, so re-encoding writes the same number back.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // A repeated tag overwrites the earlier value, so the last occurrence in the
                    // input wins.
                    case 2: builder.recommend_reason_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.rank_recommend_reason_value(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.rank_schema(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read past and recorded by the reader, and the call
                        // after the loop returns them as bytes.
                        reader.readUnknownField(tag);
                        break;
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CommonRecommendReason redact(CommonRecommendReason value) {
            // No field here is marked for redaction, so redacting only strips the unknown fields
            // and keeps all four known fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
