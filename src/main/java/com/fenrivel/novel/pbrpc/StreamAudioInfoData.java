/*
 * Defines an immutable protocol buffer message on the Wire runtime with twelve optional fields,
 * tags 1 to 12, where tag 7 repeats a nested StreamAudioFileData message. The nested adapter
 * decodes bytes into a Builder, one field per tag, then calls build(); encode writes the fields
 * back in tag order and then any unknown bytes kept from decoding. Builder is the mutable side:
 * its public fields feed the constructor, and newBuilder copies a message back into one. equals
 * and hashCode cover every field plus the unknown bytes, so two messages with different unknown
 * bytes are not equal.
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
import java.util.List;

public final class StreamAudioInfoData extends Message<StreamAudioInfoData, StreamAudioInfoData.Builder> {
    /**
     * Single adapter instance handed to the Message superclass in the constructor and used by this
     * class for encoding, decoding and redaction.
     */
    public static final ProtoAdapter<StreamAudioInfoData> ADAPTER = new ProtoAdapter_StreamAudioInfoData();
    private static final long serialVersionUID = 0L;
    /**
     * Decoding never applies these constants: a tag missing from the input leaves the matching
     * field null, so callers must handle null themselves.
     */
    public static final String DEFAULT_ENCRYPTION_KEY = "";
    public static final String DEFAULT_CONTENT_MD_5 = "";
    public static final String DEFAULT_TASK_ID = "";
    public static final Boolean DEFAULT_IS_END = Boolean.FALSE;
    public static final Boolean DEFAULT_IS_ENCRYPT = Boolean.FALSE;
    public static final Long DEFAULT_REQ_GAP_MS = 0L;
    public static final String DEFAULT_DOMAIN = "";
    public static final Long DEFAULT_PREDICT_AUDIO_DURATION_MS = 0L;
    public static final Long DEFAULT_STATUS = 0L;
    public static final Integer DEFAULT_CRYPT_STATUS = 0;
    public static final Long DEFAULT_ENCRYPTION_KEY_VER = 0L;

    /**
     * Each tag number and adapter here must match the case in decode and the calls in encode and
     * encodedSize, or values land in the wrong field on the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String task_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_end;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_encrypt;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String encryption_key;
    /**
     * 请求间隔
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long req_gap_ms;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String domain;
    /**
     * Repeated field: never null after construction, and empty when no tag-7 records were read.
     */
    @WireField(
            tag = 7,
            adapter = "com.fenrivel.novel.pbrpc.StreamAudioFileData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<StreamAudioFileData> audio_datas;
    /**
     * 预测的时长
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long predict_audio_duration_ms;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_md_5;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long status;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer crypt_status;
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long encryption_key_ver;

    public StreamAudioInfoData(String task_id, Boolean is_end, Boolean is_encrypt, String encryption_key, Long req_gap_ms, String domain, List<StreamAudioFileData> audio_datas, Long predict_audio_duration_ms, String content_md_5, Long status, Integer crypt_status, Long encryption_key_ver) {
        this(task_id, is_end, is_encrypt, encryption_key, req_gap_ms, domain, audio_datas, predict_audio_duration_ms, content_md_5, status, crypt_status, encryption_key_ver, ByteString.EMPTY);
    }

    /**
     * Every other construction path ends here, including Builder.build, with the unknown bytes
     * kept from decoding or ByteString.EMPTY.
     */
    public StreamAudioInfoData(String task_id, Boolean is_end, Boolean is_encrypt, String encryption_key, Long req_gap_ms, String domain, List<StreamAudioFileData> audio_datas, Long predict_audio_duration_ms, String content_md_5, Long status, Integer crypt_status, Long encryption_key_ver, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.task_id = task_id;
        this.is_end = is_end;
        this.is_encrypt = is_encrypt;
        this.encryption_key = encryption_key;
        this.req_gap_ms = req_gap_ms;
        this.domain = domain;
        // Internal.immutableCopyOf rejects a null list and stores an immutable list, so later
        // changes to a builder's list cannot reach this message.
        this.audio_datas = Internal.immutableCopyOf("audio_datas", audio_datas);
        this.predict_audio_duration_ms = predict_audio_duration_ms;
        this.content_md_5 = content_md_5;
        this.status = status;
        this.crypt_status = crypt_status;
        this.encryption_key_ver = encryption_key_ver;
    }

    /**
     * Gives a mutable copy of the list, so edits made through the builder leave this message
     * unchanged; unknown fields go along too, so re-encoding the rebuilt message keeps them.
     */
    public StreamAudioInfoData.Builder newBuilder() {
        StreamAudioInfoData.Builder builder = new StreamAudioInfoData.Builder();
        builder.task_id = this.task_id;
        builder.is_end = this.is_end;
        builder.is_encrypt = this.is_encrypt;
        builder.encryption_key = this.encryption_key;
        builder.req_gap_ms = this.req_gap_ms;
        builder.domain = this.domain;
        builder.audio_datas = Internal.copyOf(this.audio_datas);
        builder.predict_audio_duration_ms = this.predict_audio_duration_ms;
        builder.content_md_5 = this.content_md_5;
        builder.status = this.status;
        builder.crypt_status = this.crypt_status;
        builder.encryption_key_ver = this.encryption_key_ver;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown bytes and all twelve fields match;
     * Internal.equals treats two nulls as equal, while the list is compared directly because it is
     * never null.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof StreamAudioInfoData)) {
            return false;
        } else {
            StreamAudioInfoData o = (StreamAudioInfoData)other;
            // The ternary returns false as soon as any comparison differs and true only when every
            // one matches.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.task_id, o.task_id) || !Internal.equals(this.is_end, o.is_end) || !Internal.equals(this.is_encrypt, o.is_encrypt) || !Internal.equals(this.encryption_key, o.encryption_key) || !Internal.equals(this.req_gap_ms, o.req_gap_ms) || !Internal.equals(this.domain, o.domain) || !this.audio_datas.equals(o.audio_datas) || !Internal.equals(this.predict_audio_duration_ms, o.predict_audio_duration_ms) || !Internal.equals(this.content_md_5, o.content_md_5) || !Internal.equals(this.status, o.status) || !Internal.equals(this.crypt_status, o.crypt_status) || !Internal.equals(this.encryption_key_ver, o.encryption_key_ver) ? false : true;
        }
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose real hash is 0 is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int unknownHash = this.unknownFields().hashCode();
            String stringField = this.task_id;
            // Each step computes (hash + fieldHash) * 37, and a null field adds 0; for example,
            // with unknown-bytes hash U and a null task_id this gives U * 37.
            int hash = (unknownHash * 37 + (stringField != null ? stringField.hashCode() : 0)) * 37;
            Boolean boolField = this.is_end;
            hash = (hash + (boolField != null ? boolField.hashCode() : 0)) * 37;
            boolField = this.is_encrypt;
            hash = (hash + (boolField != null ? boolField.hashCode() : 0)) * 37;
            stringField = this.encryption_key;
            hash = (hash + (stringField != null ? stringField.hashCode() : 0)) * 37;
            Long longField = this.req_gap_ms;
            hash = (hash + (longField != null ? longField.hashCode() : 0)) * 37;
            stringField = this.domain;
            // The list is folded in by FieldUtils.addHash, which receives the running hash after
            // domain and the multiplier 37 and whose result continues the chain.
            hash = FieldUtils.addHash(this.audio_datas, (hash + (stringField != null ? stringField.hashCode() : 0)) * 37, 37);
            longField = this.predict_audio_duration_ms;
            hash = (hash + (longField != null ? longField.hashCode() : 0)) * 37;
            stringField = this.content_md_5;
            hash = (hash + (stringField != null ? stringField.hashCode() : 0)) * 37;
            longField = this.status;
            hash = (hash + (longField != null ? longField.hashCode() : 0)) * 37;
            Integer intField = this.crypt_status;
            hash = (hash + (intField != null ? intField.hashCode() : 0)) * 37;
            longField = this.encryption_key_ver;
            // The last field is added without a final multiply, and the result is stored so later
            // calls skip the work.
            result = hash + (longField != null ? longField.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Appends only fields that are non-null, and the list only when non-empty, each with a leading
     * ", "; with task_id "a" and is_end true the buffer holds ", task_id=a, is_end=true" before
     * FieldUtils.wrapFields gets it together with the class-name prefix and the closing brace.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.task_id != null) {
            builder.append(", task_id=");
            builder.append(this.task_id);
        }

        if (this.is_end != null) {
            builder.append(", is_end=");
            builder.append(this.is_end);
        }

        if (this.is_encrypt != null) {
            builder.append(", is_encrypt=");
            builder.append(this.is_encrypt);
        }

        if (this.encryption_key != null) {
            builder.append(", encryption_key=");
            builder.append(this.encryption_key);
        }

        if (this.req_gap_ms != null) {
            builder.append(", req_gap_ms=");
            builder.append(this.req_gap_ms);
        }

        if (this.domain != null) {
            builder.append(", domain=");
            builder.append(this.domain);
        }

        if (!this.audio_datas.isEmpty()) {
            builder.append(", audio_datas=");
            builder.append(this.audio_datas);
        }

        if (this.predict_audio_duration_ms != null) {
            builder.append(", predict_audio_duration_ms=");
            builder.append(this.predict_audio_duration_ms);
        }

        if (this.content_md_5 != null) {
            builder.append(", content_md_5=");
            builder.append(this.content_md_5);
        }

        if (this.status != null) {
            builder.append(", status=");
            builder.append(this.status);
        }

        if (this.crypt_status != null) {
            builder.append(", crypt_status=");
            builder.append(this.crypt_status);
        }

        if (this.encryption_key_ver != null) {
            builder.append(", encryption_key_ver=");
            builder.append(this.encryption_key_ver);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "StreamAudioInfoData{", '}');
    }

    /**
     * Converts between the message and protobuf bytes; the message as a whole is encoded
     * length-delimited.
     */
    public static final class ProtoAdapter_StreamAudioInfoData extends ProtoAdapter<StreamAudioInfoData> {
        public ProtoAdapter_StreamAudioInfoData() {
            super(FieldEncoding.LENGTH_DELIMITED, StreamAudioInfoData.class);
        }

        /**
         * Must sum exactly the same fields as encode, because the size it returns is used as the
         * length prefix when this message is nested; Wire's encodedSizeWithTag gives 0 for a null
         * value, so absent fields take no space.
         */
        public int encodedSize(StreamAudioInfoData value) {
            int taskIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id);
            ProtoAdapter<Boolean> boolAdapter = ProtoAdapter.BOOL;
            int encodedSize = taskIdSize + boolAdapter.encodedSizeWithTag(2, value.is_end) + boolAdapter.encodedSizeWithTag(3, value.is_encrypt) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.encryption_key) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.req_gap_ms) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.domain) + StreamAudioFileData.ADAPTER.asRepeated().encodedSizeWithTag(7, value.audio_datas) + ProtoAdapter.INT64.encodedSizeWithTag(8, value.predict_audio_duration_ms) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.content_md_5) + ProtoAdapter.INT64.encodedSizeWithTag(10, value.status) + ProtoAdapter.INT32.encodedSizeWithTag(11, value.crypt_status) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.encryption_key_ver);
            int size = value.unknownFields().size();
            return encodedSize + size;
        }

        /**
         * Fields are written in ascending tag order, and Wire skips null values; the retained
         * unknown bytes go last, unchanged.
         */
        public void encode(ProtoWriter writer, StreamAudioInfoData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_end);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_encrypt);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.encryption_key);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.req_gap_ms);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.domain);
            StreamAudioFileData.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.audio_datas);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.predict_audio_duration_ms);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.content_md_5);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.status);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.crypt_status);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.encryption_key_ver);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1; a repeated scalar tag overwrites the earlier value
         * through the builder setter, while each tag-7 record is appended as one more list
         * element.
         */
        public StreamAudioInfoData decode(ProtoReader reader) throws IOException {
            StreamAudioInfoData.Builder builder = new StreamAudioInfoData.Builder();

            long token;
            int tag;
            for(token = reader.beginMessage(); (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.task_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.is_end(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.is_encrypt(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.encryption_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.req_gap_ms(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.domain(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        // Appends straight to the builder's list rather than calling the setter,
                        // so every occurrence of tag 7 is kept in input order.
                        builder.audio_datas.add(StreamAudioFileData.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.predict_audio_duration_ms(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 9:
                        builder.content_md_5(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.status(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.crypt_status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 12:
                        builder.encryption_key_ver(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept by the reader rather than dropped, and are
                        // collected back under the token from beginMessage.
                        reader.readUnknownField(tag);
                }
            }

            // endMessageAndGetUnknownFields must get the same token that beginMessage returned, so
            // the bytes skipped under this message are the ones attached.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * Redacts each nested element through its own adapter and discards unknown bytes; no field
         * here is marked redacted, so the scalar fields are copied unchanged.
         */
        public StreamAudioInfoData redact(StreamAudioInfoData value) {
            StreamAudioInfoData.Builder builder = value.newBuilder();
            Internal.redactElements(builder.audio_datas, StreamAudioFileData.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator used by decode and by callers; all fields start null except the list,
     * which starts as an empty mutable list so decode can append to it at once.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<StreamAudioInfoData, StreamAudioInfoData.Builder> {
        public String task_id;
        public Boolean is_end;
        public Boolean is_encrypt;
        public String encryption_key;
        public Long req_gap_ms;
        public String domain;
        /**
         * Starts as a new mutable list so decode can add elements without first creating one.
         */
        public List<StreamAudioFileData> audio_datas = Internal.newMutableList();
        public Long predict_audio_duration_ms;
        public String content_md_5;
        public Long status;
        public Integer crypt_status;
        public Long encryption_key_ver;

        public Builder() {
        }

        public StreamAudioInfoData.Builder task_id(String task_id) {
            this.task_id = task_id;
            return this;
        }

        public StreamAudioInfoData.Builder is_end(Boolean is_end) {
            this.is_end = is_end;
            return this;
        }

        public StreamAudioInfoData.Builder is_encrypt(Boolean is_encrypt) {
            this.is_encrypt = is_encrypt;
            return this;
        }

        public StreamAudioInfoData.Builder encryption_key(String encryption_key) {
            this.encryption_key = encryption_key;
            return this;
        }

        /**
         * 请求间隔
         */
        public StreamAudioInfoData.Builder req_gap_ms(Long req_gap_ms) {
            this.req_gap_ms = req_gap_ms;
            return this;
        }

        public StreamAudioInfoData.Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * Internal.checkElementsNotNull rejects null elements; the caller's list is stored as-is,
         * so changes to it before build() are visible here, and build() then makes the immutable
         * copy.
         */
        public StreamAudioInfoData.Builder audio_datas(List<StreamAudioFileData> audio_datas) {
            Internal.checkElementsNotNull(audio_datas);
            this.audio_datas = audio_datas;
            return this;
        }

        /**
         * 预测的时长
         */
        public StreamAudioInfoData.Builder predict_audio_duration_ms(Long predict_audio_duration_ms) {
            this.predict_audio_duration_ms = predict_audio_duration_ms;
            return this;
        }

        public StreamAudioInfoData.Builder content_md_5(String content_md_5) {
            this.content_md_5 = content_md_5;
            return this;
        }

        public StreamAudioInfoData.Builder status(Long status) {
            this.status = status;
            return this;
        }

        public StreamAudioInfoData.Builder crypt_status(Integer crypt_status) {
            this.crypt_status = crypt_status;
            return this;
        }

        public StreamAudioInfoData.Builder encryption_key_ver(Long encryption_key_ver) {
            this.encryption_key_ver = encryption_key_ver;
            return this;
        }

        /**
         * Passes the builder fields to the full constructor, which copies the list, so the builder
         * can be reused or changed after build() without affecting the returned message.
         */
        public StreamAudioInfoData build() {
            return new StreamAudioInfoData(this.task_id, this.is_end, this.is_encrypt, this.encryption_key, this.req_gap_ms, this.domain, this.audio_datas, this.predict_audio_duration_ms, this.content_md_5, this.status, this.crypt_status, this.encryption_key_ver, super.buildUnknownFields());
        }
    }
}
