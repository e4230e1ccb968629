/*
 * Wire message describing one piece of streamed audio: four optional 64-bit integers and a string
 * at tags 1 to 5, plus a nested ReaderSentencePart message at tag 6. Unrecognised fields are
 * preserved as raw bytes. Every field may be null: the Builder collects values, build() hands them
 * to the constructor without checks, and newBuilder() copies them back. The adapter decodes tags
 * in any order into a fresh Builder and writes them back in ascending tag order. It delegates tag
 * 6 to ReaderSentencePart.ADAPTER for decoding, encoding, sizing and redaction. hashCode folds
 * every field into a cached value using the multiplier 37.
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

public final class StreamAudioFileData extends Message<StreamAudioFileData, StreamAudioFileData.Builder> {
   public static final ProtoAdapter<StreamAudioFileData> ADAPTER;
   /**
    * All defaults are zero or empty, but decode never applies them: a field absent from the input
    * stays null.
    */
   public static final Long DEFAULT_DURATION_MS = 0L;
   public static final Long DEFAULT_PART_NO;
   public static final Long DEFAULT_PREDICT_DURATION_MS;
   public static final Long DEFAULT_SENTENCE_INDEX;
   public static final String DEFAULT_URI = "";
   private static final long serialVersionUID = 0L;
   /**
    * The fields are declared in alphabetical order, not tag order; the tag in each annotation, not
    * the declaration position, decides where a value sits on the wire.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
   )
   public final Long duration_ms;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
   )
   public final Long part_no;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 5
   )
   public final Long predict_duration_ms;
   /**
    * Nested message whose decoding, encoding and redaction are all delegated to its own ADAPTER.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.ReaderSentencePart#ADAPTER",
      tag = 6
   )
   public final ReaderSentencePart reader_sentence_part;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
   )
   public final Long sentence_index;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String uri;

   static {
      ADAPTER = new StreamAudioFileData.ProtoAdapter_StreamAudioFileData();
      // The remaining Long defaults are set here, so all four end up as 0.
      DEFAULT_SENTENCE_INDEX = 0L;
      DEFAULT_PART_NO = 0L;
      DEFAULT_PREDICT_DURATION_MS = 0L;
   }

   public StreamAudioFileData(Long sentence_index, Long part_no, Long duration_ms, String uri, Long predict_duration_ms, ReaderSentencePart reader_sentence_part) {
      this(sentence_index, part_no, duration_ms, uri, predict_duration_ms, reader_sentence_part, ByteString.EMPTY);
   }

   /**
    * Values are stored as given, with no null or range checks; the nested part is kept by
    * reference.
    */
   public StreamAudioFileData(Long sentence_index, Long part_no, Long duration_ms, String uri, Long predict_duration_ms, ReaderSentencePart reader_sentence_part, ByteString unknownFieldBytes) {
      super(ADAPTER, unknownFieldBytes);
      this.sentence_index = sentence_index;
      this.part_no = part_no;
      this.duration_ms = duration_ms;
      this.uri = uri;
      this.predict_duration_ms = predict_duration_ms;
      this.reader_sentence_part = reader_sentence_part;
   }

   public StreamAudioFileData.Builder newBuilder() {
      StreamAudioFileData.Builder builder = new StreamAudioFileData.Builder();
      builder.sentence_index = this.sentence_index;
      builder.part_no = this.part_no;
      builder.duration_ms = this.duration_ms;
      builder.uri = this.uri;
      builder.predict_duration_ms = this.predict_duration_ms;
      builder.reader_sentence_part = this.reader_sentence_part;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof StreamAudioFileData)) {
         return false;
      } else {
         StreamAudioFileData data = (StreamAudioFileData)other;
         // Each field is compared with the null-safe Internal.equals, the nested part through its
         // own equals, and unknown bytes must match as well.
         if (!this.unknownFields().equals(data.unknownFields()) || !Internal.equals(this.sentence_index, data.sentence_index) || !Internal.equals(this.part_no, data.part_no) || !Internal.equals(this.duration_ms, data.duration_ms) || !Internal.equals(this.uri, data.uri) || !Internal.equals(this.predict_duration_ms, data.predict_duration_ms) || !Internal.equals(this.reader_sentence_part, data.reader_sentence_part)) {
            result = false;
         }

         return result;
      }
   }

   public int hashCode() {
      int hash = this.hashCode;
      if (hash == 0) {
         hash = this.unknownFields().hashCode();
         Long longValue = this.sentence_index;
         // Stays 0 when reader_sentence_part is null, so a missing nested part adds nothing to the
         // hash.
         int partHash = 0;
         int next;
         if (longValue != null) {
            next = longValue.hashCode();
         } else {
            next = 0;
         }

         // Net result: ((((((u*37+s)*37+p)*37+d)*37+uri)*37+pred)*37+part), with 0 for each null
         // field; sentence_index 2 therefore contributes 2*37^5 = 138687914 (int overflow simply
         // wraps).
         hash = (hash * 37 + next) * 37;
         longValue = this.part_no;
         if (longValue != null) {
            next = longValue.hashCode();
         } else {
            next = 0;
         }

         // From here on, next holds the running total and hash holds the field's hash, and the two
         // swap roles at each step; the formula stays the same.
         next = (hash + next) * 37;
         longValue = this.duration_ms;
         if (longValue != null) {
            hash = longValue.hashCode();
         } else {
            hash = 0;
         }

         hash = (next + hash) * 37;
         String uriValue = this.uri;
         if (uriValue != null) {
            next = uriValue.hashCode();
         } else {
            next = 0;
         }

         next = (hash + next) * 37;
         longValue = this.predict_duration_ms;
         if (longValue != null) {
            hash = longValue.hashCode();
         } else {
            hash = 0;
         }

         hash = (next + hash) * 37;
         ReaderSentencePart sentencePart = this.reader_sentence_part;
         if (sentencePart != null) {
            partHash = sentencePart.hashCode();
         }

         // The last field is added without a further *37, giving it weight 1.
         hash += partHash;
         // The value is cached in the inherited field; a total of exactly zero is recomputed on
         // each call.
         this.hashCode = hash;
      }

      return hash;
   }

   /**
    * Only non-null fields are printed, each led by ", "; an instance with every field null passes
    * an empty builder to the helper.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.sentence_index != null) {
         builder.append(", sentence_index=");
         builder.append(this.sentence_index);
      }

      if (this.part_no != null) {
         builder.append(", part_no=");
         builder.append(this.part_no);
      }

      if (this.duration_ms != null) {
         builder.append(", duration_ms=");
         builder.append(this.duration_ms);
      }

      if (this.uri != null) {
         builder.append(", uri=");
         builder.append(this.uri);
      }

      if (this.predict_duration_ms != null) {
         builder.append(", predict_duration_ms=");
         builder.append(this.predict_duration_ms);
      }

      if (this.reader_sentence_part != null) {
         builder.append(", reader_sentence_part=");
         builder.append(this.reader_sentence_part);
      }

      return FieldUtils.wrapFields(builder, 0, 2, "StreamAudioFileData{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<StreamAudioFileData, StreamAudioFileData.Builder> {
      public Long duration_ms;
      public Long part_no;
      public Long predict_duration_ms;
      public ReaderSentencePart reader_sentence_part;
      public Long sentence_index;
      public String uri;

      /**
       * No field is required, so build() never throws; any mix of nulls is accepted.
       */
      public StreamAudioFileData build() {
         return new StreamAudioFileData(this.sentence_index, this.part_no, this.duration_ms, this.uri, this.predict_duration_ms, this.reader_sentence_part, super.buildUnknownFields());
      }

      public StreamAudioFileData.Builder duration_ms(Long duration_ms) {
         this.duration_ms = duration_ms;
         return this;
      }

      public StreamAudioFileData.Builder part_no(Long part_no) {
         this.part_no = part_no;
         return this;
      }

      public StreamAudioFileData.Builder predict_duration_ms(Long predict_duration_ms) {
         this.predict_duration_ms = predict_duration_ms;
         return this;
      }

      public StreamAudioFileData.Builder reader_sentence_part(ReaderSentencePart reader_sentence_part) {
         this.reader_sentence_part = reader_sentence_part;
         return this;
      }

      public StreamAudioFileData.Builder sentence_index(Long sentence_index) {
         this.sentence_index = sentence_index;
         return this;
      }

      public StreamAudioFileData.Builder uri(String uri) {
         this.uri = uri;
         return this;
      }
   }

   public static final class ProtoAdapter_StreamAudioFileData extends ProtoAdapter<StreamAudioFileData> {
      public ProtoAdapter_StreamAudioFileData() {
         super(FieldEncoding.LENGTH_DELIMITED, StreamAudioFileData.class);
      }

      public StreamAudioFileData decode(ProtoReader reader) throws IOException {
         StreamAudioFileData.Builder builder = new StreamAudioFileData.Builder();
         long beginMessage = reader.beginMessage();

         while (true) {
            int nextTag = reader.nextTag();
            // -1 marks the end of this message; bytes skipped by readUnknownField are attached
            // before build().
            if (nextTag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(beginMessage));
               return builder.build();
            }

            // Tags may arrive in any order, and a repeated tag overwrites the earlier value. For
            // input holding tags 1 and 9, sentence_index is set, and tag 9 is kept in
            // unknownFields and written again by encode.
            switch (nextTag) {
               case 1:
                  builder.sentence_index(ProtoAdapter.INT64.decode(reader));
                  break;
               case 2:
                  builder.part_no(ProtoAdapter.INT64.decode(reader));
                  break;
               case 3:
                  builder.duration_ms(ProtoAdapter.INT64.decode(reader));
                  break;
               case 4:
                  builder.uri(ProtoAdapter.STRING.decode(reader));
                  break;
               case 5:
                  builder.predict_duration_ms(ProtoAdapter.INT64.decode(reader));
                  break;
               case 6:
                  // Reads one length-delimited sub-message; a second tag 6 replaces the first
                  // rather than merging with it.
                  builder.reader_sentence_part(ReaderSentencePart.ADAPTER.decode(reader));
                  break;
               default:
                  reader.readUnknownField(nextTag);
            }
         }
      }

      public void encode(ProtoWriter writer, StreamAudioFileData data) throws IOException {
         // Tags are written in ascending order, and encodeWithTag skips null fields, so an
         // all-null instance emits only its unknown bytes.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, data.sentence_index);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, data.part_no);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, data.duration_ms);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, data.uri);
         ProtoAdapter.INT64.encodeWithTag(writer, 5, data.predict_duration_ms);
         ReaderSentencePart.ADAPTER.encodeWithTag(writer, 6, data.reader_sentence_part);
         // Unknown bytes go after all known fields, so a decode-encode round trip keeps them,
         // though they may end up after tag 6.
         writer.writeBytes(data.unknownFields());
      }

      public int encodedSize(StreamAudioFileData data) {
         // This must mirror encode term for term: Wire uses this size as the length prefix when
         // the message is nested, so any mismatch corrupts the enclosing data.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, data.sentence_index) + ProtoAdapter.INT64.encodedSizeWithTag(2, data.part_no) + ProtoAdapter.INT64.encodedSizeWithTag(3, data.duration_ms) + ProtoAdapter.STRING.encodedSizeWithTag(4, data.uri) + ProtoAdapter.INT64.encodedSizeWithTag(5, data.predict_duration_ms) + ReaderSentencePart.ADAPTER.encodedSizeWithTag(6, data.reader_sentence_part) + data.unknownFields().size();
      }

      public StreamAudioFileData redact(StreamAudioFileData data) {
         StreamAudioFileData.Builder builder = data.newBuilder();
         // The nested part is redacted through its own adapter before the outer unknown fields are
         // cleared; a null part stays null.
         ReaderSentencePart sentencePart = builder.reader_sentence_part;
         if (sentencePart != null) {
            builder.reader_sentence_part = ReaderSentencePart.ADAPTER.redact(sentencePart);
         }

         builder.clearUnknownFields();
         // All five scalar fields pass through unchanged.
         return builder.build();
      }
   }
}
