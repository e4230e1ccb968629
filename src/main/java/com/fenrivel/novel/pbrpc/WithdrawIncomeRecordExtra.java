/*
 * Holds an immutable protobuf record of a withdrawal income entry: nine optional scalar fields on
 * tags 1 to 9 plus a string-to-string map on tag 255. The nested adapter turns wire bytes into a
 * Builder and then a message, and turns a message back into bytes. Fields the adapter does not
 * recognise are kept as unknown fields, so a decode followed by an encode passes them through. The
 * Builder is the only mutable part; newBuilder and build copy values between it and the message.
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
import java.util.Map;

public final class WithdrawIncomeRecordExtra extends Message<WithdrawIncomeRecordExtra, WithdrawIncomeRecordExtra.Builder> {
   /**
    * One shared adapter instance; the constructors pass it to the Message superclass, and
    * encoding, decoding and sizing all go through it.
    */
   public static final ProtoAdapter<WithdrawIncomeRecordExtra> ADAPTER = new WithdrawIncomeRecordExtra.ProtoAdapter_WithdrawIncomeRecordExtra();
   private static final long serialVersionUID = 0L;
   /**
    * Decode and build leave absent fields null and do not put these constants in their place, so
    * callers must handle null.
    */
   public static final Integer DEFAULT_INCOME_FROM = 0;
   public static final Long DEFAULT_USER_ID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
   )
   public final Integer income_from;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
   )
   public final Long user_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public final String icon;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String reason;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
   )
   public final String detail;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
   )
   public final String detail_url;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 7
   )
   public final Boolean is_activity;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
   )
   public final String activity_url;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
   )
   public final String detail_tag;
   public static final Boolean DEFAULT_IS_ACTIVITY = false;
   public static final String DEFAULT_ICON = "";
   public static final String DEFAULT_REASON = "";
   public static final String DEFAULT_DETAIL = "";
   public static final String DEFAULT_DETAIL_URL = "";
   public static final String DEFAULT_ACTIVITY_URL = "";
   public static final String DEFAULT_DETAIL_TAG = "";
   /**
    * Tag 255 is far outside the 1 to 9 range of the scalars. Its wire key is (255 << 3) | 2 =
    * 2042, a two-byte varint, so each map entry costs at least two bytes more than a low-tag
    * field.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 255
   )
   public final Map<String, String> extra;

   /**
    * Shortcut for building a message with no preserved unknown fields.
    */
   public WithdrawIncomeRecordExtra(Integer income_from, Long user_id, String icon, String reason, String detail, String detail_url, Boolean is_activity, String activity_url, String detail_tag, Map<String, String> extra) {
      this(income_from, user_id, icon, reason, detail, detail_url, is_activity, activity_url, detail_tag, extra, ByteString.EMPTY);
   }

   public WithdrawIncomeRecordExtra(Integer income_from, Long user_id, String icon, String reason, String detail, String detail_url, Boolean is_activity, String activity_url, String detail_tag, Map<String, String> extra, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.income_from = income_from;
      this.user_id = user_id;
      this.icon = icon;
      this.reason = reason;
      this.detail = detail;
      this.detail_url = detail_url;
      this.is_activity = is_activity;
      this.activity_url = activity_url;
      this.detail_tag = detail_tag;
      // Field name "extra" is passed so that any error can name the offending field; the message
      // keeps the result of Internal.immutableCopyOf, not the caller's map reference.
      this.extra = Internal.immutableCopyOf("extra", extra);
   }

   /**
    * Returns a fresh Builder carrying every field and the unknown bytes, so a changed copy can be
    * built without touching this instance.
    */
   public WithdrawIncomeRecordExtra.Builder newBuilder() {
      WithdrawIncomeRecordExtra.Builder builder = new WithdrawIncomeRecordExtra.Builder();
      builder.income_from = this.income_from;
      builder.user_id = this.user_id;
      builder.icon = this.icon;
      builder.reason = this.reason;
      builder.detail = this.detail;
      builder.detail_url = this.detail_url;
      builder.is_activity = this.is_activity;
      builder.activity_url = this.activity_url;
      builder.detail_tag = this.detail_tag;
      // Internal.copyOf gives the builder its own map; putting entries into builder.extra does not
      // reach this message's map.
      builder.extra = Internal.copyOf(this.extra);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Two messages are equal only when the unknown bytes and all ten fields match; Internal.equals
    * treats two nulls as equal.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof WithdrawIncomeRecordExtra)) {
         return false;
      } else {
         WithdrawIncomeRecordExtra that = (WithdrawIncomeRecordExtra)other;
         // The chain of negated checks yields false on the first mismatch and true only if none
         // differ.
         return !this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.income_from, that.income_from) || !Internal.equals(this.user_id, that.user_id) || !Internal.equals(this.icon, that.icon) || !Internal.equals(this.reason, that.reason) || !Internal.equals(this.detail, that.detail) || !Internal.equals(this.detail_url, that.detail_url) || !Internal.equals(this.is_activity, that.is_activity) || !Internal.equals(this.activity_url, that.activity_url) || !Internal.equals(this.detail_tag, that.detail_tag) || !this.extra.equals(that.extra) ? false : true;
      }
   }

   /**
    * Uses 37 as the multiplier in a running hash, in declaration order, with the map hash added
    * last and no multiply after it. Example: unknown-field hash 1 and income_from 2 give 1*37 =
    * 37, then (37 + 2)*37 = 1443 before the next field.
    */
   public int hashCode() {
      // The hashCode field inherited from Message caches the result. Zero means not yet computed,
      // so a message whose hash really works out to 0 is recomputed on each call.
      int cached = this.hashCode;
      if (cached != 0) {
         return cached;
      } else {
         // Null fields add 0, so a null field and a field whose own hash is 0 contribute the same
         // to the result.
         int result = this.unknownFields().hashCode() * 37;
         Integer incomeFrom = this.income_from;
         byte zero = 0;
         int fieldHash;
         if (incomeFrom != null) {
            fieldHash = incomeFrom.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         Long userId = this.user_id;
         if (userId != null) {
            fieldHash = userId.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         String text = this.icon;
         if (text != null) {
            fieldHash = text.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         text = this.reason;
         if (text != null) {
            fieldHash = text.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         text = this.detail;
         if (text != null) {
            fieldHash = text.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         text = this.detail_url;
         if (text != null) {
            fieldHash = text.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         Boolean isActivity = this.is_activity;
         if (isActivity != null) {
            fieldHash = isActivity.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         text = this.activity_url;
         if (text != null) {
            fieldHash = text.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         text = this.detail_tag;
         // Sets the value to 0 before the null check rather than in an else branch; the result is
         // the same as the earlier fields.
         fieldHash = zero;
         if (text != null) {
            fieldHash = text.hashCode();
         }

         // Integer overflow here simply wraps; that is acceptable for a hash.
         result = (result + fieldHash) * 37 + this.extra.hashCode();
         // Stores the result so later calls return it without walking the fields again.
         this.hashCode = result;
         return result;
      }
   }

   /**
    * Lists only non-null scalars and a non-empty map, each with a leading ", " separator. The
    * collected text, the class-name prefix and the closing brace then go to FieldUtils.wrapFields.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields are skipped entirely, so an all-null message with an empty map contributes no
      // field text.
      if (this.income_from != null) {
         builder.append(", income_from=");
         builder.append(this.income_from);
      }

      if (this.user_id != null) {
         builder.append(", user_id=");
         builder.append(this.user_id);
      }

      if (this.icon != null) {
         builder.append(", icon=");
         builder.append(this.icon);
      }

      if (this.reason != null) {
         builder.append(", reason=");
         builder.append(this.reason);
      }

      if (this.detail != null) {
         builder.append(", detail=");
         builder.append(this.detail);
      }

      if (this.detail_url != null) {
         builder.append(", detail_url=");
         builder.append(this.detail_url);
      }

      if (this.is_activity != null) {
         builder.append(", is_activity=");
         builder.append(this.is_activity);
      }

      if (this.activity_url != null) {
         builder.append(", activity_url=");
         builder.append(this.activity_url);
      }

      if (this.detail_tag != null) {
         builder.append(", detail_tag=");
         builder.append(this.detail_tag);
      }

      // An empty map is left out, matching how encode writes no entries for it.
      if (!this.extra.isEmpty()) {
         builder.append(", extra=");
         builder.append(this.extra);
      }

      // The 0 and 2 arguments are positions in the builder that wrapFields works from; the builder
      // always starts with ", " whenever any field was appended.
      return FieldUtils.wrapFields(builder, 0, 2, "WithdrawIncomeRecordExtra{", '}');
   }

   /**
    * Wire adapter that reads and writes the message as a length-delimited value, so it can also be
    * nested inside other messages.
    */
   public static final class ProtoAdapter_WithdrawIncomeRecordExtra extends ProtoAdapter<WithdrawIncomeRecordExtra> {
      /**
       * Built once per adapter from two STRING adapters; each wire entry it reads is one key/value
       * pair.
       */
      private final ProtoAdapter<Map<String, String>> extra;

      public ProtoAdapter_WithdrawIncomeRecordExtra() {
         super(FieldEncoding.LENGTH_DELIMITED, WithdrawIncomeRecordExtra.class);
         ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
         this.extra = ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter);
      }

      /**
       * Reads tags until the reader reports the end of the message, filling a fresh Builder. A
       * scalar tag seen more than once keeps the last value read.
       */
      public WithdrawIncomeRecordExtra decode(ProtoReader reader) throws IOException {
         WithdrawIncomeRecordExtra.Builder builder = new WithdrawIncomeRecordExtra.Builder();

         // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so the
         // reader closes the same nesting level and returns the bytes it skipped.
         long token = reader.beginMessage();
         while (true) {
            int tag = reader.nextTag();
            // A value of -1 marks the end of this message's bytes; only then are unknown fields
            // attached and the message built.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // Tag 255 is checked before the switch because each map entry arrives as its own
            // tag-255 record and must be merged rather than assigned.
            if (tag != 255) {
               switch (tag) {
                  case 1:
                     builder.income_from(ProtoAdapter.INT32.decode(reader));
                     break;
                  case 2:
                     builder.user_id(ProtoAdapter.INT64.decode(reader));
                     break;
                  case 3:
                     builder.icon(ProtoAdapter.STRING.decode(reader));
                     break;
                  case 4:
                     builder.reason(ProtoAdapter.STRING.decode(reader));
                     break;
                  case 5:
                     builder.detail(ProtoAdapter.STRING.decode(reader));
                     break;
                  case 6:
                     builder.detail_url(ProtoAdapter.STRING.decode(reader));
                     break;
                  case 7:
                     builder.is_activity(ProtoAdapter.BOOL.decode(reader));
                     break;
                  case 8:
                     builder.activity_url(ProtoAdapter.STRING.decode(reader));
                     break;
                  case 9:
                     builder.detail_tag(ProtoAdapter.STRING.decode(reader));
                     break;
                  default:
                     // Unrecognised tags are read and buffered instead of dropped, so fields added
                     // later by a sender survive a decode and re-encode.
                     reader.readUnknownField(tag);
               }
            } else {
               // Each record decodes to a one-entry map merged into the builder's map; a key that
               // appears twice keeps the later value.
               builder.extra.putAll(this.extra.decode(reader));
            }
         }
      }

      /**
       * Writes fields in tag order, then the preserved unknown bytes. Wire's encodeWithTag writes
       * nothing for a null value, so unset fields take no space.
       */
      public void encode(ProtoWriter writer, WithdrawIncomeRecordExtra value) throws IOException {
         // A negative income_from is encoded as INT32 and takes ten bytes on the wire, not one.
         ProtoAdapter.INT32.encodeWithTag(writer, 1, value.income_from);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
         ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
         stringAdapter.encodeWithTag(writer, 3, value.icon);
         stringAdapter.encodeWithTag(writer, 4, value.reason);
         stringAdapter.encodeWithTag(writer, 5, value.detail);
         stringAdapter.encodeWithTag(writer, 6, value.detail_url);
         ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_activity);
         stringAdapter.encodeWithTag(writer, 8, value.activity_url);
         stringAdapter.encodeWithTag(writer, 9, value.detail_tag);
         // The map adapter writes one tag-255 record per entry; an empty map writes nothing.
         this.extra.encodeWithTag(writer, 255, value.extra);
         // Unknown bytes are appended raw after all known fields, in the order they were
         // collected.
         writer.writeBytes(value.unknownFields());
      }

      /**
       * Only the unknown fields are cleared; none of the known fields is treated as sensitive, so
       * every value, map entries included, is kept.
       */
      public WithdrawIncomeRecordExtra redact(WithdrawIncomeRecordExtra value) {
         WithdrawIncomeRecordExtra.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }

      /**
       * Must total exactly the bytes that encode writes, because writers of enclosing messages use
       * it for the length prefix. Example: income_from = 5 alone gives 1 tag byte + 1 varint byte
       * = 2.
       */
      public int encodedSize(WithdrawIncomeRecordExtra value) {
         int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.income_from);
         int part = ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id);
         ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
         size = stringAdapter.encodedSizeWithTag(3, value.icon) + size + part;
         part = stringAdapter.encodedSizeWithTag(4, value.reason);
         int detailSize = stringAdapter.encodedSizeWithTag(5, value.detail);
         int detailUrlSize = stringAdapter.encodedSizeWithTag(6, value.detail_url);
         part = ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_activity) + (size + part) + detailSize + detailUrlSize;
         size = stringAdapter.encodedSizeWithTag(8, value.activity_url);
         detailSize = stringAdapter.encodedSizeWithTag(9, value.detail_tag);
         detailUrlSize = this.extra.encodedSizeWithTag(255, value.extra);
         // The variables are reused for different fields, but each per-field size is added exactly
         // once, plus the raw unknown-byte count.
         return value.unknownFields().size() + (part + size + detailSize + detailUrlSize);
      }
   }

   /**
    * Mutable holder used by decode and by callers to assemble a message; setters return this so
    * calls can be chained.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<WithdrawIncomeRecordExtra, WithdrawIncomeRecordExtra.Builder> {
      public String activity_url;
      public String detail;
      public String detail_tag;
      public String detail_url;
      /**
       * Starts as an empty mutable map so decode can putAll entries into it without a null check.
       */
      public Map<String, String> extra = Internal.newMutableMap();
      public String icon;
      public Integer income_from;
      public Boolean is_activity;
      public String reason;
      public Long user_id;

      /**
       * Captures the unknown fields gathered through addUnknownFields. The builder can be reused
       * afterwards, because the message does not keep the builder's map reference.
       */
      public WithdrawIncomeRecordExtra build() {
         return new WithdrawIncomeRecordExtra(this.income_from, this.user_id, this.icon, this.reason, this.detail, this.detail_url, this.is_activity, this.activity_url, this.detail_tag, this.extra, super.buildUnknownFields());
      }

      public WithdrawIncomeRecordExtra.Builder activity_url(String activity_url) {
         this.activity_url = activity_url;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder detail(String detail) {
         this.detail = detail;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder detail_tag(String detail_tag) {
         this.detail_tag = detail_tag;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder detail_url(String detail_url) {
         this.detail_url = detail_url;
         return this;
      }

      /**
       * Replaces the whole map rather than merging; any entries decoded or added earlier are
       * dropped.
       */
      public WithdrawIncomeRecordExtra.Builder extra(Map<String, String> extra) {
         // Rejects null keys or values up front, so a bad entry fails here instead of at encode
         // time.
         Internal.checkElementsNotNull(extra);
         this.extra = extra;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder icon(String icon) {
         this.icon = icon;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder income_from(Integer income_from) {
         this.income_from = income_from;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder is_activity(Boolean is_activity) {
         this.is_activity = is_activity;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder reason(String reason) {
         this.reason = reason;
         return this;
      }

      public WithdrawIncomeRecordExtra.Builder user_id(Long user_id) {
         this.user_id = user_id;
         return this;
      }
   }
}
