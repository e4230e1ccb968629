/*
 * Carries the texts of a gender card as a Wire protobuf message with tags 1 to 5: a title, a
 * description, a list of option labels, and the texts of a submit and a skip button. The nested
 * Builder collects values, including one label per tag-3 occurrence during decoding. build() then
 * freezes the label list into an immutable copy inside the message. The nested adapter sizes,
 * writes and reads fields in tag order and keeps unknown fields, and equals and hashCode cover
 * every field plus those unknown fields.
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
import java.util.List;

/**
 * 性别专属信息卡片
 */
public final class GenderSpecialCardInfo extends Message<GenderSpecialCardInfo, GenderSpecialCardInfo.Builder> {
    /**
     * Shared codec that every constructor hands to the superclass, including the no-argument one.
     */
    public static final ProtoAdapter<GenderSpecialCardInfo> ADAPTER = new ProtoAdapter_GenderSpecialCardInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These string defaults are only declared; nothing here applies them, so an unset text field
     * stays null.
     */
    public static final String DEFAULT_TITLE_TEXT = "";

    public static final String DEFAULT_DESCRIPTION_TEXT = "";

    public static final String DEFAULT_SUBMIT_BUTTON_TEXT = "";

    public static final String DEFAULT_SKIP_BUTTON_TEXT = "";

    /**
     * 标题文案
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String title_text;

    /**
     * 描述文案
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String description_text;

    /**
     * 性别选项文案
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public List<String> gender_option_text_list;

    /**
     * 提交按钮文案
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String submit_button_text;

    /**
     * 跳过按钮文案
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String skip_button_text;

    /**
     * Starts with an empty mutable label list and no unknown fields, so the list is not null here
     * even though the other four fields are.
     */
    public GenderSpecialCardInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.gender_option_text_list = Internal.newMutableList();
    }

    public GenderSpecialCardInfo(String title_text, String description_text, List<String> gender_option_text_list,
                                 String submit_button_text, String skip_button_text) {
        this(title_text, description_text, gender_option_text_list, submit_button_text, skip_button_text, ByteString.EMPTY);
    }

    public GenderSpecialCardInfo(String title_text, String description_text, List<String> gender_option_text_list,
                                 String submit_button_text, String skip_button_text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title_text = title_text;
        this.description_text = description_text;
        // The list is copied into an immutable list, so later edits to the caller's or builder's
        // list do not reach the message.
        this.gender_option_text_list = Internal.immutableCopyOf("gender_option_text_list", gender_option_text_list);
        this.submit_button_text = submit_button_text;
        this.skip_button_text = skip_button_text;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GenderSpecialCardInfo)) return false;
        GenderSpecialCardInfo o = (GenderSpecialCardInfo) other;
        // The list is compared with equals directly because the constructors leave it non-null.
        // List equality is order-sensitive, so the same labels in another order make two messages
        // unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title_text, o.title_text)
                && Internal.equals(description_text, o.description_text)
                && gender_option_text_list.equals(o.gender_option_text_list)
                && Internal.equals(submit_button_text, o.submit_button_text)
                && Internal.equals(skip_button_text, o.skip_button_text);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. Fields mix in
        // tag order with multiplier 37, and the list always contributes its own hash, which is 1
        // for an empty list. With unknown fields hashing to h and nothing else set, the result is
        // (h*37*37*37+1)*37*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title_text != null ? title_text.hashCode() : 0);
            result = result * 37 + (description_text != null ? description_text.hashCode() : 0);
            result = result * 37 + gender_option_text_list.hashCode();
            result = result * 37 + (submit_button_text != null ? submit_button_text.hashCode() : 0);
            result = result * 37 + (skip_button_text != null ? skip_button_text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title_text = title_text;
        builder.description_text = description_text;
        // The builder gets its own mutable copy, because the message's list cannot be added to and
        // edits through the builder must not change this message.
        builder.gender_option_text_list = Internal.copyOf(gender_option_text_list);
        builder.submit_button_text = submit_button_text;
        builder.skip_button_text = skip_button_text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title_text != null) builder.append(", title_text=").append(title_text);
        if (description_text != null) builder.append(", description_text=").append(description_text);
        // Unlike the other fields, the list is skipped when it is empty rather than when null;
        // with nothing set, the output is GenderSpecialCardInfo{}.
        if (!gender_option_text_list.isEmpty()) builder.append(", gender_option_text_list=").append(gender_option_text_list);
        if (submit_button_text != null) builder.append(", submit_button_text=").append(submit_button_text);
        if (skip_button_text != null) builder.append(", skip_button_text=").append(skip_button_text);
        return builder.replace(0, 2, "GenderSpecialCardInfo{").append('}').toString();
    }

    /**
     * Collects values before build(). Its list starts empty and mutable so that decode can append
     * labels one at a time.
     */
    public static final class Builder extends Message.Builder<GenderSpecialCardInfo, Builder> {
        public String title_text;

        public String description_text;

        public List<String> gender_option_text_list;

        public String submit_button_text;

        public String skip_button_text;

        public Builder() {
            gender_option_text_list = Internal.newMutableList();
        }

        /**
         * 标题文案
         */
        public Builder title_text(String title_text) {
            this.title_text = title_text;
            return this;
        }

        /**
         * 描述文案
         */
        public Builder description_text(String description_text) {
            this.description_text = description_text;
            return this;
        }

        /**
         * 性别选项文案
         */
        public Builder gender_option_text_list(List<String> gender_option_text_list) {
            // Rejects a list holding a null element, then keeps the caller's list itself rather
            // than a copy, so changes to that list made before build() still show up in the
            // message.
            Internal.checkElementsNotNull(gender_option_text_list);
            this.gender_option_text_list = gender_option_text_list;
            return this;
        }

        /**
         * 提交按钮文案
         */
        public Builder submit_button_text(String submit_button_text) {
            this.submit_button_text = submit_button_text;
            return this;
        }

        /**
         * 跳过按钮文案
         */
        public Builder skip_button_text(String skip_button_text) {
            this.skip_button_text = skip_button_text;
            return this;
        }

        @Override
        public GenderSpecialCardInfo build() {
            // build() copies the current list, so the builder can keep being changed or reused
            // without affecting messages already built.
            return new GenderSpecialCardInfo(title_text, description_text, gender_option_text_list, submit_button_text, skip_button_text, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GenderSpecialCardInfo extends ProtoAdapter<GenderSpecialCardInfo> {
        public ProtoAdapter_GenderSpecialCardInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GenderSpecialCardInfo.class);
        }

        @Override
        public int encodedSize(GenderSpecialCardInfo value) {
            // Each label is sized as its own tag-3 string field rather than one packed block, and
            // null single fields add nothing. The total must match what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title_text)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description_text)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.gender_option_text_list)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.submit_button_text)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.skip_button_text)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GenderSpecialCardInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title_text);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description_text);
            // Writes one tag-3 field per label in list order, so an empty list writes nothing and
            // the label order survives a round trip.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.gender_option_text_list);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.submit_button_text);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.skip_button_text);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GenderSpecialCardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads fields until nextTag returns -1 at the end of this message. The token from
            // beginMessage must be handed back after the loop to collect the unknown fields.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.title_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.description_text(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-3 occurrence appends one label, so labels spread across the input
                    // are gathered in the order they appear; the single-value tags keep only their
                    // last occurrence.
                    case 3: builder.gender_option_text_list.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.submit_button_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.skip_button_text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are skipped here and recorded by the reader, then
                        // attached by the call after the loop so that encode writes them back.
                        reader.readUnknownField(tag);
                        break;
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GenderSpecialCardInfo redact(GenderSpecialCardInfo value) {
            // Only the unknown fields are removed; no field is marked for redaction, so all five
            // known fields stay.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
