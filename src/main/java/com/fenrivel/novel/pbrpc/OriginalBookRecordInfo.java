/*
 * Carries two optional strings, a record_info value and an author name, as a protobuf message that
 * keeps any unrecognised tags as raw bytes. Instances come from the constructors or the nested
 * Builder. The nested adapter writes fields 1 and 2 followed by the unknown bytes, and reads them
 * back into a Builder before calling build. newBuilder reverses build, so a message can be copied,
 * changed and rebuilt.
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

public final class OriginalBookRecordInfo extends Message<OriginalBookRecordInfo, OriginalBookRecordInfo.Builder> {
    public static final ProtoAdapter<OriginalBookRecordInfo> ADAPTER = new OriginalBookRecordInfo.ProtoAdapter_OriginalBookRecordInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_RECORD_INFO = "";

    public static final String DEFAULT_AUTHOR_NAME = "";

    /**
     * 备案信息
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String record_info;

    /**
     * 作者姓名
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String author_name;

    /**
     * Both strings stay null, which the adapter treats as absent and skips when encoding.
     */
    public OriginalBookRecordInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public OriginalBookRecordInfo(String record_info, String author_name) {
        // Calls without unknown fields use ByteString.EMPTY, so a message built this way equals a decoded one
        // that carried no extra tags.
        this(record_info, author_name, ByteString.EMPTY);
    }

    public OriginalBookRecordInfo(String record_info, String author_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.record_info = record_info;
        this.author_name = author_name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OriginalBookRecordInfo)) return false;
        OriginalBookRecordInfo o = (OriginalBookRecordInfo) other;
        // Unknown bytes count toward equality, so the same two strings with different unrecognised
        // tags are not equal; Internal.equals lets two null strings match.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(record_info, o.record_info)
            && Internal.equals(author_name, o.author_name);
    }

    @Override
    public int hashCode() {
        // Computed once and then reused from the inherited hashCode field while it is non-zero; a
        // null string adds 0 after the multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (record_info != null ? record_info.hashCode() : 0);
            result = result * 37 + (author_name != null ? author_name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.record_info = record_info;
        builder.author_name = author_name;
        // Carries the unknown bytes across so that build on an unchanged builder yields a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field adds ", name=value", and the replace turns the leading ", " into the
        // class name, so author_name "x" alone gives OriginalBookRecordInfo{author_name=x}, and
        // with neither set the result is OriginalBookRecordInfo{}.
        if (record_info != null) builder.append(", record_info=").append(record_info);
        if (author_name != null) builder.append(", author_name=").append(author_name);
        return builder.replace(0, 2, "OriginalBookRecordInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OriginalBookRecordInfo, Builder> {
        public String record_info;

        public String author_name;

        /**
         * 备案信息
         */
        public Builder record_info(String record_info) {
            this.record_info = record_info;
            return this;
        }

        /**
         * 作者姓名
         */
        public Builder author_name(String author_name) {
            this.author_name = author_name;
            return this;
        }

        @Override
        public OriginalBookRecordInfo build() {
            // buildUnknownFields supplies the bytes gathered through addUnknownFields, from
            // newBuilder or decode.
            return new OriginalBookRecordInfo(record_info, author_name, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_OriginalBookRecordInfo extends ProtoAdapter<OriginalBookRecordInfo> {
        public ProtoAdapter_OriginalBookRecordInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, OriginalBookRecordInfo.class);
        }

        @Override
        public int encodedSize(OriginalBookRecordInfo value) {
            // Must match encode byte for byte; a null string contributes 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.record_info) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.author_name) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OriginalBookRecordInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.record_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.author_name);
            // Written after the known fields so unrecognised tags are kept when the message is
            // encoded again.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OriginalBookRecordInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag 1 or 2 replaces the earlier value, since the setters simply
            // overwrite; any other tag is skipped and its bytes kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.record_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.author_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
            // Needs the token from beginMessage and must follow the loop, which has consumed every
            // tag.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public OriginalBookRecordInfo redact(OriginalBookRecordInfo value) {
            Builder builder = value.newBuilder();
            // Removes only the unknown bytes; both strings are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
