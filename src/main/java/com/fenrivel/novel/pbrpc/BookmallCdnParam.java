/*
 * Immutable protobuf message with thirteen optional fields, encoded and decoded with the Wire
 * library through the nested adapter. Callers set values on the nested Builder and call build() to
 * freeze them into a message, and ADAPTER turns the message into bytes. Decoding goes the other
 * way: ADAPTER reads bytes into a fresh Builder and builds a new message. A field that was never
 * set stays null and is left out of the bytes. Fields with tags this class does not know are kept
 * as raw unknownFields bytes and written back after the known fields, and they count in equals and
 * hashCode.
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

public final class BookmallCdnParam extends Message<BookmallCdnParam, BookmallCdnParam.Builder> {
    /**
     * Single shared adapter for this message type; the constructor hands it to Message, so
     * encoding a message and decoding bytes for this type both go through the nested adapter
     * class.
     */
    public static final ProtoAdapter<BookmallCdnParam> ADAPTER = new ProtoAdapter_BookmallCdnParam();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never substituted by the constructor, builder or decoder shown here, so
     * an absent field reads as null rather than as its default, and code reading a field must
     * apply the default itself.
     */
    public static final String DEFAULT_VER = "";

    public static final String DEFAULT_CHAN = "";

    public static final Long DEFAULT_AGE = 0L;

    public static final Long DEFAULT_GD = 0L;

    public static final String DEFAULT_PLATFORM = "";

    public static final String DEFAULT_LANG = "";

    public static final String DEFAULT_VER_CODE = "";

    public static final String DEFAULT_P_LIST = "";

    public static final Boolean DEFAULT_P_INSERT = false;

    public static final String DEFAULT_REGION = "";

    public static final String DEFAULT_C_TYPE = "";

    public static final Integer DEFAULT_P_STRATEGY = 0;

    public static final String DEFAULT_EXTRA = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String ver;


    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String chan;


    /**
     * Encoded as a plain INT64 varint, so a negative value such as -1 takes ten bytes plus a
     * one-byte key, while small positive values take one or two bytes.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )

    public final Long age;


    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )

    public final Long gd;


    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String platform;


    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String lang;


    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String ver_code;


    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String p_list;


    /**
     * Only null is skipped when encoding, so an explicit false is still written as two bytes: the
     * key 9<<3|0 = 72 and the value 0.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )

    public final Boolean p_insert;


    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String region;


    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String c_type;


    /**
     * INT32 varints sign-extend negatives, so a p_strategy of -1 also costs ten value bytes, just
     * like the INT64 fields.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )

    public final Integer p_strategy;


    /**
     * Tag 255 does not fit a one-byte key: (255<<3)|2 = 2042 is above 127, so when extra is set
     * its key alone takes two varint bytes before the length and the string.
     */
    @WireField(
            tag = 255,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )

    public final String extra;

    /**
     * Convenience constructor for a message with no unknown fields; it passes ByteString.EMPTY to
     * the full constructor.
     */
    public BookmallCdnParam(String ver, String chan, Long age, Long gd, String platform, String lang, String ver_code, String p_list, Boolean p_insert, String region, String c_type, Integer p_strategy, String extra) {
        this(ver, chan, age, gd, platform, lang, ver_code, p_list, p_insert, region, c_type, p_strategy, extra, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null checks or defaults, so whatever the caller
     * passes, including null, is exactly what equals, hashCode and the encoder later see.
     */
    public BookmallCdnParam(String ver, String chan, Long age, Long gd, String platform, String lang, String ver_code, String p_list, Boolean p_insert, String region, String c_type, Integer p_strategy, String extra, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.ver = ver;
        this.chan = chan;
        this.age = age;
        this.gd = gd;
        this.platform = platform;
        this.lang = lang;
        this.ver_code = ver_code;
        this.p_list = p_list;
        this.p_insert = p_insert;
        this.region = region;
        this.c_type = c_type;
        this.p_strategy = p_strategy;
        this.extra = extra;
    }

    /**
     * Copies each field reference and the unknown bytes into a new Builder, so changing the
     * builder never changes this message, and building it unchanged gives a message equal to this
     * one.
     */
    @Override
    public BookmallCdnParam.Builder newBuilder() {
        BookmallCdnParam.Builder builder = new BookmallCdnParam.Builder();
        builder.ver = this.ver;
        builder.chan = this.chan;
        builder.age = this.age;
        builder.gd = this.gd;
        builder.platform = this.platform;
        builder.lang = this.lang;
        builder.ver_code = this.ver_code;
        builder.p_list = this.p_list;
        builder.p_insert = this.p_insert;
        builder.region = this.region;
        builder.c_type = this.c_type;
        builder.p_strategy = this.p_strategy;
        builder.extra = this.extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Null-safe field-by-field comparison that also requires identical unknown-field bytes, so two
     * messages with the same known values but different unrecognised data are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BookmallCdnParam)) return false;
        BookmallCdnParam o = (BookmallCdnParam) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ver, o.ver)
                && Internal.equals(chan, o.chan)
                && Internal.equals(age, o.age)
                && Internal.equals(gd, o.gd)
                && Internal.equals(platform, o.platform)
                && Internal.equals(lang, o.lang)
                && Internal.equals(ver_code, o.ver_code)
                && Internal.equals(p_list, o.p_list)
                && Internal.equals(p_insert, o.p_insert)
                && Internal.equals(region, o.region)
                && Internal.equals(c_type, o.c_type)
                && Internal.equals(p_strategy, o.p_strategy)
                && Internal.equals(extra, o.extra);
    }

    /**
     * Computed lazily into the hashCode field inherited from Message, where 0 means not yet
     * computed. Each field is folded in declaration order as result * 37 + its hash, with null
     * counting as 0, and int overflow simply wraps. For example, with only ver = "a" set, the
     * unknown-bytes hash h becomes h * 37 + 97, and that value is then multiplied by 37 once for
     * each of the twelve later fields. A hash that truly works out to 0 is recomputed on every
     * call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ver != null ? ver.hashCode() : 0);
            result = result * 37 + (chan != null ? chan.hashCode() : 0);
            result = result * 37 + (age != null ? age.hashCode() : 0);
            result = result * 37 + (gd != null ? gd.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (lang != null ? lang.hashCode() : 0);
            result = result * 37 + (ver_code != null ? ver_code.hashCode() : 0);
            result = result * 37 + (p_list != null ? p_list.hashCode() : 0);
            result = result * 37 + (p_insert != null ? p_insert.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            result = result * 37 + (c_type != null ? c_type.hashCode() : 0);
            result = result * 37 + (p_strategy != null ? p_strategy.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Appends a ", name=value" piece for each non-null field in tag order and hands the text to
     * FieldUtils.wrapFields with the class-name prefix and the closing brace. Unknown fields are
     * never shown.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ver != null) builder.append(", ver=").append(ver);
        if (chan != null) builder.append(", chan=").append(chan);
        if (age != null) builder.append(", age=").append(age);
        if (gd != null) builder.append(", gd=").append(gd);
        if (platform != null) builder.append(", platform=").append(platform);
        if (lang != null) builder.append(", lang=").append(lang);
        if (ver_code != null) builder.append(", ver_code=").append(ver_code);
        if (p_list != null) builder.append(", p_list=").append(p_list);
        if (p_insert != null) builder.append(", p_insert=").append(p_insert);
        if (region != null) builder.append(", region=").append(region);
        if (c_type != null) builder.append(", c_type=").append(c_type);
        if (p_strategy != null) builder.append(", p_strategy=").append(p_strategy);
        if (extra != null) builder.append(", extra=").append(extra);
        return FieldUtils.wrapFields(builder, 0, 2, "BookmallCdnParam{", '}');
    }

    /**
     * Mutable holder whose public fields start as null. Each setter returns the builder so calls
     * can be chained, and the decoder fills one through these setters.
     */
    public static final class Builder extends Message.Builder<BookmallCdnParam, Builder> {
        public String ver;

        public String chan;

        public Long age;

        public Long gd;

        public String platform;

        public String lang;

        public String ver_code;

        public String p_list;

        public Boolean p_insert;

        public String region;

        public String c_type;

        public Integer p_strategy;

        public String extra;

        public Builder() {
        }

        public Builder ver(String ver) {
            this.ver = ver;
            return this;
        }

        public Builder chan(String chan) {
            this.chan = chan;
            return this;
        }

        public Builder age(Long age) {
            this.age = age;
            return this;
        }

        public Builder gd(Long gd) {
            this.gd = gd;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder ver_code(String ver_code) {
            this.ver_code = ver_code;
            return this;
        }

        public Builder p_list(String p_list) {
            this.p_list = p_list;
            return this;
        }

        public Builder p_insert(Boolean p_insert) {
            this.p_insert = p_insert;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder c_type(String c_type) {
            this.c_type = c_type;
            return this;
        }

        public Builder p_strategy(Integer p_strategy) {
            this.p_strategy = p_strategy;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Passes the current field values and the unknown fields collected by the base builder to
         * the full constructor. No field is required, so an empty builder yields a message whose
         * fields are all null.
         */
        @Override
        public BookmallCdnParam build() {
            return new BookmallCdnParam(this.ver, this.chan, this.age, this.gd, this.platform, this.lang, this.ver_code, this.p_list, this.p_insert, this.region, this.c_type, this.p_strategy, this.extra, super.buildUnknownFields());
        }
    }

    /**
     * Declares LENGTH_DELIMITED because, when nested inside another message, this message is
     * written as a length prefix followed by its encoded fields.
     */
    public static final class ProtoAdapter_BookmallCdnParam extends ProtoAdapter<BookmallCdnParam> {
        public ProtoAdapter_BookmallCdnParam() {
            super(FieldEncoding.LENGTH_DELIMITED, BookmallCdnParam.class);
        }

        /**
         * Must add up exactly the bytes that encode writes, field for field and tag for tag, plus
         * the raw unknown bytes. Wire's encodedSizeWithTag gives 0 for a null value, matching the
         * skipped write, so adding a field to one method without the other breaks length prefixes.
         */
        @Override
        public int encodedSize(BookmallCdnParam value) {
            int result = 0;
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver);
            result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.chan);
            result += ProtoAdapter.INT64.encodedSizeWithTag(3, value.age);
            result += ProtoAdapter.INT64.encodedSizeWithTag(4, value.gd);
            result += ProtoAdapter.STRING.encodedSizeWithTag(5, value.platform);
            result += ProtoAdapter.STRING.encodedSizeWithTag(6, value.lang);
            result += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ver_code);
            result += ProtoAdapter.STRING.encodedSizeWithTag(8, value.p_list);
            result += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.p_insert);
            result += ProtoAdapter.STRING.encodedSizeWithTag(10, value.region);
            result += ProtoAdapter.STRING.encodedSizeWithTag(11, value.c_type);
            result += ProtoAdapter.INT32.encodedSizeWithTag(12, value.p_strategy);
            result += ProtoAdapter.STRING.encodedSizeWithTag(255, value.extra);
            result += value.unknownFields().size();
            return result;
        }

        /**
         * Writes known fields in ascending tag order, with extra last under tag 255, and then
         * copies the preserved unknown bytes verbatim, so decoding and re-encoding keeps data this
         * class does not understand.
         */
        @Override
        public void encode(ProtoWriter writer, BookmallCdnParam value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.chan);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.age);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.gd);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lang);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ver_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.p_list);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.p_insert);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.region);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.c_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.p_strategy);
            ProtoAdapter.STRING.encodeWithTag(writer, 255, value.extra);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * beginMessage returns a token that must be handed back to endMessageAndGetUnknownFields
         * once the loop ends, and that call also collects every unknown field read in between.
         */
        @Override
        public BookmallCdnParam decode(ProtoReader reader) throws IOException {
            BookmallCdnParam.Builder builder = new BookmallCdnParam.Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. Because each case just calls a
            // setter, a tag that appears twice keeps its last value: ver sent as "a" and then "b"
            // decodes as "b".
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.ver(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.chan(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.age(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.gd(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.platform(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.lang(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.ver_code(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.p_list(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.p_insert(ProtoAdapter.BOOL.decode(reader)); break;
                    case 10: builder.region(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.c_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.p_strategy(ProtoAdapter.INT32.decode(reader)); break;
                    case 255: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                    // Unrecognised tags are read and recorded by the reader rather than failing,
                    // so newer senders with extra fields can still be decoded.
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Attaches the collected unknown fields before building, which lets encode write them
            // back later.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * Returns a copy with the unknown fields dropped. No known field is cleared, so every
         * value set on the original remains in the result.
         */
        @Override
        public BookmallCdnParam redact(BookmallCdnParam value) {
            BookmallCdnParam.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
