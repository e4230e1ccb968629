/*
 * Carries one optional 64-bit count for a reminder popup and converts it to and from protobuf with
 * the nested adapter. Unknown fields are held as an okio ByteString, and both short constructors
 * default them to ByteString.EMPTY. Decode loops over tags, taking tag 1 as the count and keeping
 * every other tag as unknown data, then builds through the Builder.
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

public final class ReminderPopupInfo extends Message<ReminderPopupInfo, ReminderPopupInfo.Builder> {
   public static final ProtoAdapter<ReminderPopupInfo> ADAPTER = new ProtoAdapter_ReminderPopupInfo();

   private static final long serialVersionUID = 0L;

   /**
    * Not applied by the builder or the constructors; an unset count stays null.
    */
   public static final Long DEFAULT_COUNT = 0L;

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#INT64",
           tag = 1
   )
   public Long count;

   public ReminderPopupInfo() {
      // Passes ByteString.EMPTY explicitly, so even a no-argument instance has an unknown-field
      // value for equals, hashCode and encode, all of which call unknownFields().
      super(ADAPTER, ByteString.EMPTY);
   }

   public ReminderPopupInfo(Long count) {
      this(count, ByteString.EMPTY);
   }

   public ReminderPopupInfo(Long count, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.count = count;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ReminderPopupInfo)) {
         return false;
      } else {
         ReminderPopupInfo o = (ReminderPopupInfo)other;
         // Equal only when both the unknown-field bytes and the count match; two null counts count
         // as equal.
         return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.count, o.count);
      }
   }

   public int hashCode() {
      // Cached in the inherited hashCode field; if the unknown fields hash to h, a count of 2
      // gives h*37 + 2.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.count != null ? this.count.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   public ReminderPopupInfo.Builder newBuilder() {
      ReminderPopupInfo.Builder builder = new ReminderPopupInfo.Builder();
      builder.count = this.count;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.count != null) {
         builder.append(", count=").append(this.count);
      }

      // A null count yields "ReminderPopupInfo{}", because replace on the empty buffer clamps to
      // its length; a count of 4 yields "ReminderPopupInfo{count=4}".
      return builder.replace(0, 2, "ReminderPopupInfo{").append('}').toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<ReminderPopupInfo, ReminderPopupInfo.Builder> {
      public Long count;

      public Builder() {
      }

      public ReminderPopupInfo.Builder count(Long count) {
         this.count = count;
         return this;
      }

      public ReminderPopupInfo build() {
         return new ReminderPopupInfo(this.count, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_ReminderPopupInfo extends ProtoAdapter<ReminderPopupInfo> {
      public ProtoAdapter_ReminderPopupInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, ReminderPopupInfo.class);
      }

      public int encodedSize(ReminderPopupInfo value) {
         // The size is the tagged count plus the raw unknown bytes, matching exactly what encode
         // writes.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.count) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, ReminderPopupInfo value) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count);
         writer.writeBytes(value.unknownFields());
      }

      public ReminderPopupInfo decode(ProtoReader reader) throws IOException {
         ReminderPopupInfo.Builder builder = new ReminderPopupInfo.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // A tag of -1 marks the end of this message; the reader then returns the bytes of
            // every tag it skipped.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            // A repeated tag 1 replaces the earlier count; every other tag is kept as an unknown
            // field.
            if (tag == 1) {
               builder.count(ProtoAdapter.INT64.decode(reader));
            } else {
               reader.readUnknownField(tag);
            }
         }
      }

      public ReminderPopupInfo redact(ReminderPopupInfo value) {
         // Only the unknown fields are removed; count is kept.
         ReminderPopupInfo.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
