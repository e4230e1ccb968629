/*
 * Immutable Wire protobuf message describing a user: a numeric id, an int type code, name and
 * avatar strings, the boolean is_comment_book_author, an encrypted id string and a repeated list
 * of I18nUserTag. ProtoAdapter_TopicUserInfo decodes tags 1 to 7 into a Builder and builds the
 * instance, while encode and encodedSize visit the same seven tags in the same order followed by
 * the unknown field bytes. A new field therefore has to be added to the adapter's three methods as
 * well as to both constructors, newBuilder, the Builder, equals, hashCode and toString. redact
 * keeps every scalar and redacts only the tag list.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.helpers.text.util.FieldUtils;

import binary.UnknownFieldBytes;

import java.io.IOException;
import java.util.List;

public final class TopicUserInfo extends Message<TopicUserInfo, TopicUserInfo.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<TopicUserInfo> ADAPTER = new ProtoAdapter_TopicUserInfo();

    /**
     * These give 0, 0, empty strings and false as defaults, but a field left unset on the Builder
     * stays null and is then omitted by encode.
     */
    public static final Long DEFAULT_USER_ID = 0L;
    public static final Integer DEFAULT_USER_TYPE = 0;
    public static final String DEFAULT_USER_NAME = "";
    public static final String DEFAULT_USER_AVATAR = "";
    public static final Boolean DEFAULT_IS_COMMENT_BOOK_AUTHOR = false;
    public static final String DEFAULT_ENCRYPTED_USER_ID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer user_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_name;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_avatar;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_comment_book_author;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String encrypted_user_id;

    /**
     * Each tag-7 record decodes to one I18nUserTag, appended in arrival order.
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<I18nUserTag> user_tags;

    public TopicUserInfo(Long userId, Integer userType, String userName, String userAvatar, Boolean isCommentBookAuthor, String encryptedUserId, List<I18nUserTag> userTags) {
        // Use this for messages that carry no unknown fields.
        this(userId, userType, userName, userAvatar, isCommentBookAuthor, encryptedUserId, userTags, UnknownFieldBytes.EMPTY);
    }

    public TopicUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags, UnknownFieldBytes unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.user_type = user_type;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.is_comment_book_author = is_comment_book_author;
        this.encrypted_user_id = encrypted_user_id;
        // Wire's immutableCopyOf rejects a null list or null elements and stores an unmodifiable
        // copy, so the caller's list can change later without affecting this message.
        this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.user_type = user_type;
        builder.user_name = user_name;
        builder.user_avatar = user_avatar;
        builder.is_comment_book_author = is_comment_book_author;
        builder.encrypted_user_id = encrypted_user_id;
        // The Builder gets a mutable copy so edits through it leave this message untouched.
        builder.user_tags = Internal.copyOf(user_tags);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override 
    public int hashCode() {
        // Cached value inherited from Message; 0 means not yet computed, so a true hash of 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) return result;
        // The hash starts from the unknown-field hash and then, for each field in declaration
        // order, multiplies the running total by 37 and adds the field's hash, with null counting
        // as 0 and int overflow wrapping. With every scalar null and no tags, an unknown-field
        // hash h gives i = 37h, then i2 = 37^6·h after five more multiplications, and the result
        // is 37^7·h + 1, because an empty List hashes to 1.
        int i = (unknownFields().hashCode() * 37) + (user_id != null ? user_id.hashCode() : 0);
        int i2 = (((((((((i * 37) + (user_type != null ? user_type.hashCode() : 0)) * 37) + (user_name != null ? user_name.hashCode() : 0)) * 37) + (user_avatar != null ? user_avatar.hashCode() : 0)) * 37) + (is_comment_book_author != null ? is_comment_book_author.hashCode() : 0)) * 37) + (encrypted_user_id != null ? encrypted_user_id.hashCode() : 0);
        result = this.user_tags.hashCode() + (i2 * 37);
        this.hashCode = result;
        return result;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.user_id != null) {
            sb.append(", user_id=");
            sb.append(this.user_id);
        }
        if (this.user_type != null) {
            sb.append(", user_type=");
            sb.append(this.user_type);
        }
        if (this.user_name != null) {
            sb.append(", user_name=");
            sb.append(this.user_name);
        }
        if (this.user_avatar != null) {
            sb.append(", user_avatar=");
            sb.append(this.user_avatar);
        }
        if (this.is_comment_book_author != null) {
            sb.append(", is_comment_book_author=");
            sb.append(this.is_comment_book_author);
        }
        if (this.encrypted_user_id != null) {
            sb.append(", encrypted_user_id=");
            sb.append(this.encrypted_user_id);
        }
        // Empty tags and null fields are skipped, and each entry gets a leading separator before
        // FieldUtils.finishToString receives the class prefix and the closing brace.
        if (!this.user_tags.isEmpty()) {
            sb.append(", user_tags=");
            sb.append(this.user_tags);
        }
        return FieldUtils.finishToString(sb, 0, 2, "TopicUserInfo{", '}');
    }

    @Override 
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TopicUserInfo)) {
            return false;
        }
        TopicUserInfo o = (TopicUserInfo) other;
        // Equal only when unknown fields, all six scalars and the tag list all match; two nulls
        // compare equal, but null and a default value such as "" do not.
        return !unknownFields().equals(o.unknownFields()) || !Internal.equals(user_id, o.user_id) || !Internal.equals(user_type, o.user_type) || !Internal.equals(user_name, o.user_name) || !Internal.equals(user_avatar, o.user_avatar) || !Internal.equals(is_comment_book_author, o.is_comment_book_author) || !Internal.equals(encrypted_user_id, o.encrypted_user_id) || !user_tags.equals(o.user_tags) ? false : true;
    }

    public static final class Builder extends Message.Builder<TopicUserInfo, Builder> {
        /**
         * Every scalar starts null, and build passes nulls through unchanged.
         */
        public String encrypted_user_id;

        public Boolean is_comment_book_author;

        public String user_avatar;

        public Long user_id;

        public String user_name;

        public Integer user_type;

        /**
         * Mutable from the start so decode can append tags directly.
         */
        public List<I18nUserTag> user_tags = Internal.newMutableList();

        @Override 
        public TopicUserInfo build() {
            // The constructor copies user_tags, so this Builder can keep being changed after
            // build.
            return new TopicUserInfo(this.user_id, this.user_type, this.user_name, this.user_avatar, this.is_comment_book_author, this.encrypted_user_id, this.user_tags, super.buildUnknownFields());
        }

        public Builder encrypted_user_id(String encrypted_user_id) {
            this.encrypted_user_id = encrypted_user_id;
            return this;
        }

        public Builder is_comment_book_author(Boolean is_comment_book_author) {
            this.is_comment_book_author = is_comment_book_author;
            return this;
        }

        public Builder user_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        public Builder user_type(Integer user_type) {
            this.user_type = user_type;
            return this;
        }

        public Builder user_tags(List<I18nUserTag> user_tags) {
            // Throws on a null list or a null element; the list is stored without copying, so
            // changes made to it before build are included.
            Internal.checkElementsNotNull(user_tags);
            this.user_tags = user_tags;
            return this;
        }
    }

    public static final class ProtoAdapter_TopicUserInfo extends ProtoAdapter<TopicUserInfo> {
        public ProtoAdapter_TopicUserInfo() {
            // LENGTH_DELIMITED because, when nested, the encoded message is written as a
            // length-prefixed byte run.
            super(FieldEncoding.LENGTH_DELIMITED, TopicUserInfo.class);
        }

        @Override 
        public int encodedSize(TopicUserInfo value) {
            // Must equal the byte count encode produces: a null scalar or an empty list
            // contributes 0, and the unknown fields add their raw size.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_comment_book_author) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id) + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags) + value.unknownFields().size();
        }

        @Override 
        public void encode(ProtoWriter writer, TopicUserInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_comment_book_author);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
            I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
            // Unknown fields are written after all known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override 
        public TopicUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This token must reach endMessageAndGetUnknownFields so the reader closes this
            // message and returns the fields skipped below.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // -1 ends the message. For tags 1 to 6 a repeated record overwrites the earlier
                // value, tag 7 appends one tag per record, and every other tag is read into
                // unknown fields rather than dropped.
                if (nextTag == -1) {
                    break;
                } else if (tag == 1) {
                    builder.user_id(ProtoAdapter.INT64.decode(reader));
                } else if (tag == 2) {
                    builder.user_type(ProtoAdapter.INT32.decode(reader));
                } else if (tag == 3) {
                    builder.user_name(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 4) {
                    builder.user_avatar(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 5) {
                    builder.is_comment_book_author(ProtoAdapter.BOOL.decode(reader));
                } else if (tag == 6) {
                    builder.encrypted_user_id(ProtoAdapter.STRING.decode(reader));
                } else if (tag != 7) {
                    reader.readUnknownField(tag);
                } else {
                    builder.user_tags.add(I18nUserTag.ADAPTER.decode(reader));
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override 
        public TopicUserInfo redact(TopicUserInfo value) {
            Builder builder = value.newBuilder();
            // Redacts each I18nUserTag in the Builder's copied list and clears unknown fields; the
            // six scalars, including both id fields, are left as they are.
            Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
