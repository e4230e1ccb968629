/*
 * Defines a Wire protobuf message with nine optional fields: three enums, two strings, two int64
 * values, an int32 and a bool. It also nests an adapter that sizes, encodes and decodes the
 * message, and a mutable builder. Decoding fills a Builder tag by tag, and build() hands the
 * values and any collected unknown bytes to the full constructor. newBuilder() copies an instance
 * back into a Builder so that a changed copy can be made. A null field is absent on the wire, and
 * unrecognised fields, including enum numbers with no matching constant, are kept and written back
 * on encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.format.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class QuestionInfo extends Message<QuestionInfo, QuestionInfo.Builder> {
    /**
     * These defaults are never applied by the constructors or by build(), so a field left unset
     * stays null rather than taking one of these values.
     */
    public static final String DEFAULT_QUESTION_MESSAGE = "";
    public static final String DEFAULT_STARLING_KEY = "";
    private static final long serialVersionUID = 0;
    /**
     * This one adapter is passed to every instance through super(ADAPTER, ...), and encoding,
     * decoding, sizing and redaction all go through it.
     */
    public static final ProtoAdapter<QuestionInfo> ADAPTER = new ProtoAdapter_QuestionInfo();
    public static final Long DEFAULT_QUESTION_ID = 0L;

    public static final QuestionType DEFAULT_TYPE = QuestionType.GLOBAL;
    public static final QuestionStatus DEFAULT_STATUS = QuestionStatus.AVAILABLE;
    public static final QuestionSelectType DEFAULT_SELECT_TYPE = QuestionSelectType.SINGLE;
    public static final Integer DEFAULT_MAX_SELECT_NUM = 0;
    public static final Boolean DEFAULT_ENABLE_USER_INPUT = false;
    /**
     * Reuses the boxed 0L from DEFAULT_QUESTION_ID, so both defaults are the same Long object.
     */
    public static final Long DEFAULT_PRIORITY = DEFAULT_QUESTION_ID;

    /**
     * Each tag is the field's wire number, and encodedSize, encode and decode below repeat the
     * same numbers, so a tag changed here must be changed in all three.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long question_id;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.QuestionType#ADAPTER", tag = 2)
    public final QuestionType type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String starling_key;
    @WireField(adapter = "com.fenrivel.novel.pbrpc.QuestionStatus#ADAPTER", tag = 4)
    public final QuestionStatus status;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String question_message;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.QuestionSelectType#ADAPTER", tag = 6)
    public final QuestionSelectType select_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 7)
    public final Integer max_select_num;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean enable_user_input;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 9)
    public final Long priority;
    /**
     * Use this constructor when there are no unknown bytes to keep; it delegates with
     * ByteString.EMPTY.
     */
    public QuestionInfo(Long question_id,
                        QuestionType type,
                        String starling_key,
                        QuestionStatus status,
                        String question_message,
                        QuestionSelectType select_type,
                        Integer max_select_num,
                        Boolean enable_user_input,
                        Long priority) {
        this(question_id, type, starling_key, status, question_message, select_type, max_select_num, enable_user_input, priority, ByteString.EMPTY);
    }

    public QuestionInfo(Long question_id,
                        QuestionType type,
                        String starling_key,
                        QuestionStatus status,
                        String question_message,
                        QuestionSelectType select_type,
                        Integer max_select_num,
                        Boolean enable_user_input,
                        Long priority,
                        ByteString unknownFields) {
        // Hands the adapter and unknown bytes to the Message base class, which unknownFields() and
        // the cached hashCode field come from.
        super(ADAPTER, unknownFields);
        this.question_id = question_id;
        this.type = type;
        this.starling_key = starling_key;
        this.status = status;
        this.question_message = question_message;
        this.select_type = select_type;
        this.max_select_num = max_select_num;
        this.enable_user_input = enable_user_input;
        this.priority = priority;
    }

    /**
     * Copies all nine values and the unknown bytes, so build() on an untouched result gives an
     * instance equal to this one, and later setter calls on the builder never change this
     * instance.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.question_id = question_id;
        builder.type = type;
        builder.starling_key = starling_key;
        builder.status = status;
        builder.question_message = question_message;
        builder.select_type = select_type;
        builder.max_select_num = max_select_num;
        builder.enable_user_input = enable_user_input;
        builder.priority = priority;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown bytes are identical and all nine fields
     * match, with Internal.equals treating null and null as a match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QuestionInfo)) return false;
        QuestionInfo o = (QuestionInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(question_id, o.question_id)
                && Internal.equals(type, o.type)
                && Internal.equals(starling_key, o.starling_key)
                && Internal.equals(status, o.status)
                && Internal.equals(question_message, o.question_message)
                && Internal.equals(select_type, o.select_type)
                && Internal.equals(max_select_num, o.max_select_num)
                && Internal.equals(enable_user_input, o.enable_user_input)
                && Internal.equals(priority, o.priority);
    }

    /**
     * The hash is computed lazily and cached in the inherited field, with 0 meaning not yet
     * computed, so a hash that works out to 0 is recomputed on each call. The result is the same
     * each time because the fields are final. Each step multiplies by 37 and adds the next field's
     * hash, with null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (question_id != null ? question_id.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (starling_key != null ? starling_key.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (question_message != null ? question_message.hashCode() : 0);
            result = result * 37 + (select_type != null ? select_type.hashCode() : 0);
            result = result * 37 + (max_select_num != null ? max_select_num.hashCode() : 0);
            result = result * 37 + (enable_user_input != null ? enable_user_input.hashCode() : 0);
            result = result * 37 + (priority != null ? priority.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Only non-null fields are appended, each starting with ", ", and the text is then passed with
     * the class prefix and closing brace to FieldUtils.wrapFields.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (question_id != null) builder.append(", question_id=").append(question_id);
        if (type != null) builder.append(", type=").append(type);
        if (starling_key != null) builder.append(", starling_key=").append(starling_key);
        if (status != null) builder.append(", status=").append(status);
        if (question_message != null) builder.append(", question_message=").append(question_message);
        if (select_type != null) builder.append(", select_type=").append(select_type);
        if (max_select_num != null) builder.append(", max_select_num=").append(max_select_num);
        if (enable_user_input != null) builder.append(", enable_user_input=").append(enable_user_input);
        if (priority != null) builder.append(", priority=").append(priority);
        return FieldUtils.wrapFields(builder, 0, 2, "QuestionInfo{", '}');
    }

    public static final class ProtoAdapter_QuestionInfo extends ProtoAdapter<QuestionInfo> {
        public ProtoAdapter_QuestionInfo() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, QuestionInfo.class);
        }

        /**
         * Must agree exactly with encode: each encodedSizeWithTag gives 0 for a null value, just
         * as encode writes nothing for it. Unknown bytes are counted at their raw size because
         * encode copies them verbatim.
         */
        @Override
        public int encodedSize(QuestionInfo value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.question_id)
                    + QuestionType.ADAPTER.encodedSizeWithTag(2, value.type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.starling_key)
                    + QuestionStatus.ADAPTER.encodedSizeWithTag(4, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.question_message)
                    + QuestionSelectType.ADAPTER.encodedSizeWithTag(6, value.select_type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.max_select_num)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enable_user_input)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.priority)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QuestionInfo value) throws IOException {
            // Fields are written in tag order 1 to 9, and null ones produce no bytes.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.question_id);
            QuestionType.ADAPTER.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.starling_key);
            QuestionStatus.ADAPTER.encodeWithTag(writer, 4, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.question_message);
            QuestionSelectType.ADAPTER.encodeWithTag(writer, 6, value.select_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.max_select_num);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_user_input);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.priority);


            // Unknown bytes are written after the known fields, so a decoded and re-encoded
            // message still carries fields this class does not know.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QuestionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
            // nesting level, and nextTag returns -1 once the message's bytes run out.
            long token = reader.beginMessage();
            // If a tag repeats, its setter overwrites the earlier value, so the last occurrence
            // wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.question_id(ProtoAdapter.INT64.decode(reader)); break;
                    // An enum number with no matching constant throws
                    // EnumConstantNotFoundException. The raw number is then stored as an unknown
                    // varint under the same tag, so it survives re-encoding while type stays null.
                    // Example: if 7 is not a QuestionType number, type=7 on the wire yields type
                    // == null and unknown bytes holding tag 2 with value 7.
                    case 2: {
                        try {
                            builder.type(QuestionType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.starling_key(ProtoAdapter.STRING.decode(reader)); break;
                    // Same unknown-enum handling as tag 2, so status stays null and the number is
                    // kept under tag 4.
                    case 4: {
                        try {
                            builder.status(QuestionStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 5: builder.question_message(ProtoAdapter.STRING.decode(reader)); break;
                    // Same unknown-enum handling as tag 2, so select_type stays null and the
                    // number is kept under tag 6.
                    case 6: {
                        try {
                            builder.select_type(QuestionSelectType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 7: builder.max_select_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.enable_user_input(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.priority(ProtoAdapter.INT64.decode(reader)); break;

                    // Any other tag is skipped by the reader but recorded, and it comes back from
                    // endMessageAndGetUnknownFields.
                    default: reader.readUnknownField(tag);
                }
            }
            // The reader's unknown fields are appended after any unknown enum values added above,
            // so their order in the stored bytes can differ from the input order.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * No field carries a redaction mark, so redaction only drops the unknown bytes and keeps
         * all nine values.
         */
        @Override
        public QuestionInfo redact(QuestionInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields can be set directly or through the chaining setters. Nothing is validated, so
     * build() accepts any combination, including all nulls.
     */
    public static final class Builder extends Message.Builder<QuestionInfo, Builder> {
        public Long question_id;
        public QuestionType type;
        public String starling_key;
        public QuestionStatus status;
        public String question_message;

        public QuestionSelectType select_type;
        public Integer max_select_num;
        public Boolean enable_user_input;
        public Long priority;

        public Builder() {
        }

        public Builder question_id(Long question_id) {
            this.question_id = question_id;
            return this;
        }

        public Builder type(QuestionType type) {
            this.type = type;
            return this;
        }
        public Builder starling_key(String starling_key) {
            this.starling_key = starling_key;
            return this;
        }
        public Builder status(QuestionStatus status) {
            this.status = status;
            return this;
        }
        public Builder question_message(String question_message) {
            this.question_message = question_message;
            return this;
        }
        public Builder select_type(QuestionSelectType select_type) {
            this.select_type = select_type;
            return this;
        }
        public Builder max_select_num(Integer max_select_num) {
            this.max_select_num = max_select_num;
            return this;
        }
        public Builder enable_user_input(Boolean enable_user_input) {
            this.enable_user_input = enable_user_input;
            return this;
        }
        public Builder priority(Long priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public QuestionInfo build() {
            // Passes the fields as they stand, nulls included, together with the unknown bytes
            // gathered through addUnknownField and addUnknownFields.
            return new QuestionInfo(question_id, type, starling_key, status, question_message, select_type, max_select_num, enable_user_input, priority, super.buildUnknownFields());
        }
    }

}
