/*
 * Holds a reader's language choices as a protobuf message: two string-to-int32 maps for audio and
 * subtitle, two optional int32 landing values, and any unrecognised tags kept as raw bytes.
 * Messages come from the constructors or the nested Builder. The nested adapter turns them into
 * wire bytes and back: decode fills a Builder and calls build, and newBuilder copies a message
 * back into a Builder for edits. equals, hashCode and toString all cover the same four fields plus
 * the unknown bytes.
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
import java.util.Collections;
import java.util.Map;

public final class LanguagePreference extends Message<LanguagePreference, LanguagePreference.Builder> {
    public static final ProtoAdapter<LanguagePreference> ADAPTER = new LanguagePreference.ProtoAdapter_LanguagePreference();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_LANDING_AUDIO = 0;

    public static final Integer DEFAULT_LANDING_SUBTITLE = 0;

    /**
     * 音频语言偏好
     */
    @WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Map<String, Integer> audio;

    /**
     * 字幕语言偏好
     */
    @WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Map<String, Integer> subtitle;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer landing_audio;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer landing_subtitle;

    /**
     * Leaves both landing values null, meaning unset, and sets the maps to empty rather than null
     * so that equals, hashCode and toString can call map methods without null checks.
     */
    public LanguagePreference() {
        super(ADAPTER, ByteString.EMPTY);
        this.audio = Collections.emptyMap();
        this.subtitle = Collections.emptyMap();
    }

    public LanguagePreference(Map<String, Integer> audio, Map<String, Integer> subtitle,
                              Integer landing_audio, Integer landing_subtitle) {
        // ByteString.EMPTY serves as the unknown-fields value when the caller supplies none, so equals and
        // hashCode compare it like any other field.
        this(audio, subtitle, landing_audio, landing_subtitle, ByteString.EMPTY);
    }

    public LanguagePreference(Map<String, Integer> audio, Map<String, Integer> subtitle,
                              Integer landing_audio, Integer landing_subtitle, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf rejects a null map, so pass an empty map when there are no
        // entries; the field holds an immutable copy that later changes to the caller's map don't
        // reach.
        this.audio = Internal.immutableCopyOf("audio", audio);
        this.subtitle = Internal.immutableCopyOf("subtitle", subtitle);
        this.landing_audio = landing_audio;
        this.landing_subtitle = landing_subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LanguagePreference)) return false;
        LanguagePreference o = (LanguagePreference) other;
        // Unknown bytes take part in equality, so two messages with the same fields but different
        // unrecognised tags are unequal; Internal.equals treats two null landing values as equal.
        return unknownFields().equals(o.unknownFields())
            && audio.equals(o.audio)
            && subtitle.equals(o.subtitle)
            && Internal.equals(landing_audio, o.landing_audio)
            && Internal.equals(landing_subtitle, o.landing_subtitle);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that really comes out 0 is recomputed on each call; each step multiplies by 37
        // before adding the next field, and a null landing value adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + audio.hashCode();
            result = result * 37 + subtitle.hashCode();
            result = result * 37 + (landing_audio != null ? landing_audio.hashCode() : 0);
            result = result * 37 + (landing_subtitle != null ? landing_subtitle.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the maps so that putting entries into the builder leaves this message unchanged.
        builder.audio = Internal.copyOf(audio);
        builder.subtitle = Internal.copyOf(subtitle);
        builder.landing_audio = landing_audio;
        builder.landing_subtitle = landing_subtitle;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field appends a piece starting with ", ", and the replace below swaps those
        // first two characters for the class name and brace: audio {en=1} alone gives
        // LanguagePreference{audio={en=1}}, and with nothing set the result is
        // LanguagePreference{}.
        if (!audio.isEmpty()) builder.append(", audio=").append(audio);
        if (!subtitle.isEmpty()) builder.append(", subtitle=").append(subtitle);
        if (landing_audio != null) builder.append(", landing_audio=").append(landing_audio);
        if (landing_subtitle != null) builder.append(", landing_subtitle=").append(landing_subtitle);
        return builder.replace(0, 2, "LanguagePreference{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LanguagePreference, Builder> {
        public Map<String, Integer> audio;

        public Map<String, Integer> subtitle;

        public Integer landing_audio;

        public Integer landing_subtitle;

        public Builder() {
            // Mutable maps are needed because decode adds entries to them in place with putAll.
            audio = Internal.newMutableMap();
            subtitle = Internal.newMutableMap();
        }

        /**
         * 音频语言偏好
         */
        public Builder audio(Map<String, Integer> audio) {
            // Throws if any key or value is null; the map is stored as passed, and build later
            // makes the immutable copy.
            Internal.checkElementsNotNull(audio);
            this.audio = audio;
            return this;
        }

        /**
         * 字幕语言偏好
         */
        public Builder subtitle(Map<String, Integer> subtitle) {
            Internal.checkElementsNotNull(subtitle);
            this.subtitle = subtitle;
            return this;
        }

        public Builder landing_audio(Integer landing_audio) {
            this.landing_audio = landing_audio;
            return this;
        }

        public Builder landing_subtitle(Integer landing_subtitle) {
            this.landing_subtitle = landing_subtitle;
            return this;
        }

        @Override
        public LanguagePreference build() {
            return new LanguagePreference(audio, subtitle, landing_audio, landing_subtitle, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LanguagePreference extends ProtoAdapter<LanguagePreference> {
        private final ProtoAdapter<Map<String, Integer>> audio = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32);

        private final ProtoAdapter<Map<String, Integer>> subtitle = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32);

        public ProtoAdapter_LanguagePreference() {
            super(FieldEncoding.LENGTH_DELIMITED, LanguagePreference.class);
        }

        @Override
        public int encodedSize(LanguagePreference value) {
            // Must equal the byte count encode writes: the four fields by tag plus the raw unknown
            // bytes; a null landing value or an empty map adds nothing.
            return audio.encodedSizeWithTag(1, value.audio) + subtitle.encodedSizeWithTag(2, value.subtitle) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.landing_audio) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.landing_subtitle) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LanguagePreference value) throws IOException {
            audio.encodeWithTag(writer, 1, value.audio);
            subtitle.encodeWithTag(writer, 2, value.subtitle);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.landing_audio);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.landing_subtitle);
            // Unknown bytes go out last and unchanged, so tags this class doesn't know survive a
            // decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LanguagePreference decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A map arrives as one tag-1 or
            // tag-2 record per entry, so putAll merges each entry into the builder's map and a
            // repeated key keeps the later value; for tags 3 and 4 the last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.audio.putAll(audio.decode(reader));
                        break;
                    case 2:
                        builder.subtitle.putAll(subtitle.decode(reader));
                        break;
                    case 3:
                        builder.landing_audio(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.landing_subtitle(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Skips over a tag this class doesn't know while keeping its bytes for
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                }
            }
            // Must run after the loop with the token from beginMessage; it closes this message and
            // returns the skipped bytes.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public LanguagePreference redact(LanguagePreference value) {
            // Keeps every known field and drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
