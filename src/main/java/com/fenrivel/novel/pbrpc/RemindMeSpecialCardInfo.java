/*
 * Holds a reminder card's data (a 64-bit count, three strings and a click-page enum) and converts
 * it to and from protobuf wire format through the nested adapter. Decoding fills a Builder one
 * field at a time and ends in build(), which passes the builder's unknown fields to the full
 * constructor. Encoding reads the public fields back in tag order 1 to 5. newBuilder copies every
 * field, unknown fields included, so an edited copy re-encodes everything the original carried.
 * Fields are public and mutable; equals reads them at call time, while hashCode keeps whatever it
 * computed on its first nonzero call.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import bytes.VisibilityUtils;

import java.io.IOException;

public final class RemindMeSpecialCardInfo extends Message<RemindMeSpecialCardInfo, RemindMeSpecialCardInfo.Builder> {
   /**
    * Shared adapter used for every encode and decode of this type; the full constructor also
    * passes it to the Message superclass.
    */
   public static final ProtoAdapter<RemindMeSpecialCardInfo> ADAPTER = new ProtoAdapter_RemindMeSpecialCardInfo();

   private static final long serialVersionUID = 0L;

   /**
    * None of the DEFAULT_ constants is applied in this class: a field left unset stays null in
    * both the builder and the built message.
    */
   public static final Long DEFAULT_RESERVE_COUNT = 0L;

   public static final String DEFAULT_DESCRIPTION_TEXT = "";

   public static final String DEFAULT_BUTTON_TEXT = "";

   /**
    * Assigned in the static block below, not inline; it holds the None constant of
    * ClickPageTypeEnum.
    */
   public static final ClickPageTypeEnum DEFAULT_CLICK_PAGE_TYPE;

   public static final String DEFAULT_CLICK_PAGE_VALUE = "";

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#INT64",
           tag = 1
   )
   public Long reserve_count;

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 2
   )
   public String description_text;

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 3
   )
   public String button_text;

   @WireField(
           adapter = "com.fenrivel.novel.pbrpc.ClickPageTypeEnum#ADAPTER",
           tag = 4
   )
   public ClickPageTypeEnum click_page_type;

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 5
   )
   public String click_page_value;

   public RemindMeSpecialCardInfo() {
   }

   /**
    * Convenience form that supplies VisibilityUtils.EMPTY as the unknown-field value, for messages
    * built in code rather than decoded.
    */
   public RemindMeSpecialCardInfo(Long reserve_count, String description_text, String button_text, ClickPageTypeEnum click_page_type, String click_page_value) {
      this(reserve_count, description_text, button_text, click_page_type, click_page_value, VisibilityUtils.EMPTY);
   }

   /**
    * Full constructor used by Builder.build; the superclass stores unknownFields, and the
    * adapter's encode later writes them back as they are.
    */
   public RemindMeSpecialCardInfo(Long reserve_count, String description_text, String button_text, ClickPageTypeEnum click_page_type, String click_page_value, VisibilityUtils unknownFields) {
      super(ADAPTER, unknownFields);
      this.reserve_count = reserve_count;
      this.description_text = description_text;
      this.button_text = button_text;
      this.click_page_type = click_page_type;
      this.click_page_value = click_page_value;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RemindMeSpecialCardInfo)) {
         return false;
      } else {
         RemindMeSpecialCardInfo o = (RemindMeSpecialCardInfo)other;
         // Unknown fields are compared first, so two messages with identical known fields still
         // differ if they carried different unrecognised data.
         if (!this.unknownFields().equals(o.unknownFields())) {
            return false;
         } else {
            // Each field is compared with Internal.equals, under which two nulls are equal; the
            // chain stops at the first mismatch.
            return !Internal.equals(this.reserve_count, o.reserve_count) ? false : (!Internal.equals(this.description_text, o.description_text) ? false : (!Internal.equals(this.button_text, o.button_text) ? false : (!Internal.equals(this.click_page_type, o.click_page_type) ? false : Internal.equals(this.click_page_value, o.click_page_value))));
         }
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
      // that really is 0 is recomputed on each call, and changing a public field after the first
      // call does not update the cached value.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
         // with an unknown-field hash of 0 and only reserve_count = 5, the result goes 5, 185,
         // 6845, 253265, 9370805.
         result = result * 37 + (this.reserve_count != null ? this.reserve_count.hashCode() : 0);
         result = result * 37 + (this.description_text != null ? this.description_text.hashCode() : 0);
         result = result * 37 + (this.button_text != null ? this.button_text.hashCode() : 0);
         result = result * 37 + (this.click_page_type != null ? this.click_page_type.hashCode() : 0);
         result = result * 37 + (this.click_page_value != null ? this.click_page_value.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   public RemindMeSpecialCardInfo.Builder newBuilder() {
      RemindMeSpecialCardInfo.Builder builder = new RemindMeSpecialCardInfo.Builder();
      builder.reserve_count = this.reserve_count;
      builder.description_text = this.description_text;
      builder.button_text = this.button_text;
      builder.click_page_type = this.click_page_type;
      builder.click_page_value = this.click_page_value;
      // Unknown fields are copied too, so a message rebuilt from this builder still re-encodes the
      // data it could not interpret.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      // Each present field is appended with a leading ", "; the replace at the end turns the first
      // two characters into the class name and an opening brace.
      StringBuilder builder = new StringBuilder();
      if (this.reserve_count != null) {
         builder.append(", reserve_count=").append(this.reserve_count);
      }

      if (this.description_text != null) {
         builder.append(", description_text=").append(this.description_text);
      }

      if (this.button_text != null) {
         builder.append(", button_text=").append(this.button_text);
      }

      if (this.click_page_type != null) {
         builder.append(", click_page_type=").append(this.click_page_type);
      }

      if (this.click_page_value != null) {
         builder.append(", click_page_value=").append(this.click_page_value);
      }

      // With only reserve_count = 3, ", reserve_count=3" becomes
      // "RemindMeSpecialCardInfo{reserve_count=3}"; with no fields set the buffer is empty,
      // replace clamps its end to length 0, and the result is "RemindMeSpecialCardInfo{}".
      return builder.replace(0, 2, "RemindMeSpecialCardInfo{").append('}').toString();
   }

   static {
      DEFAULT_CLICK_PAGE_TYPE = ClickPageTypeEnum.ClickPageTypeEnum_None;
   }

   /**
    * Mutable collector used both by callers and by decode; each setter stores its value as given,
    * null included, and returns this for chaining.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<RemindMeSpecialCardInfo, RemindMeSpecialCardInfo.Builder> {
      public Long reserve_count;

      public String description_text;

      public String button_text;

      public ClickPageTypeEnum click_page_type;

      public String click_page_value;

      public Builder() {
      }

      public RemindMeSpecialCardInfo.Builder reserve_count(Long reserve_count) {
         this.reserve_count = reserve_count;
         return this;
      }

      public RemindMeSpecialCardInfo.Builder description_text(String description_text) {
         this.description_text = description_text;
         return this;
      }

      public RemindMeSpecialCardInfo.Builder button_text(String button_text) {
         this.button_text = button_text;
         return this;
      }

      public RemindMeSpecialCardInfo.Builder click_page_type(ClickPageTypeEnum click_page_type) {
         this.click_page_type = click_page_type;
         return this;
      }

      public RemindMeSpecialCardInfo.Builder click_page_value(String click_page_value) {
         this.click_page_value = click_page_value;
         return this;
      }

      public RemindMeSpecialCardInfo build() {
         // Unknown fields gathered by addUnknownFields or addUnknownField are handed to the new
         // message here.
         return new RemindMeSpecialCardInfo(this.reserve_count, this.description_text, this.button_text, this.click_page_type, this.click_page_value, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_RemindMeSpecialCardInfo extends ProtoAdapter<RemindMeSpecialCardInfo> {
      public ProtoAdapter_RemindMeSpecialCardInfo() {
         // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
         // length prefix followed by its bytes, so encodedSize must agree exactly with what encode
         // writes.
         super(FieldEncoding.LENGTH_DELIMITED, RemindMeSpecialCardInfo.class);
      }

      public int encodedSize(RemindMeSpecialCardInfo value) {
         // Sums the tagged size of each field in the same order as encode, plus the raw size of
         // the unknown fields that encode appends.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.reserve_count) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.button_text) + ClickPageTypeEnum.ADAPTER.encodedSizeWithTag(4, value.click_page_type) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.click_page_value) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, RemindMeSpecialCardInfo value) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reserve_count);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description_text);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.button_text);
         ClickPageTypeEnum.ADAPTER.encodeWithTag(writer, 4, value.click_page_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, value.click_page_value);
         // Unknown fields are appended after the known ones, so a re-encoded message keeps data
         // from tags this class does not define.
         writer.writeBytes(value.unknownFields());
      }

      public RemindMeSpecialCardInfo decode(ProtoReader reader) throws IOException {
         RemindMeSpecialCardInfo.Builder builder = new RemindMeSpecialCardInfo.Builder();
         // The token marks where this message began and must be passed to
         // endMessageAndGetUnknownFields to close it and collect the skipped fields.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message, and only then is the message built;
            // fields may therefore arrive in any order, and a repeated tag overwrites the earlier
            // value.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
               case 1:
                  builder.reserve_count(ProtoAdapter.INT64.decode(reader));
                  break;
               case 2:
                  builder.description_text(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  builder.button_text(ProtoAdapter.STRING.decode(reader));
                  break;
               case 4:
                  try {
                     builder.click_page_type(ClickPageTypeEnum.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     // A number with no ClickPageTypeEnum constant leaves click_page_type unset
                     // and is kept as a varint unknown field under tag 4; if 7 had no constant, it
                     // would be written back after tags 1 to 5 instead of being lost.
                     builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                  }
                  break;
               case 5:
                  builder.click_page_value(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Tags other than 1 to 5 are skipped here and recorded by the reader; they reach
                  // the builder through endMessageAndGetUnknownFields.
                  reader.readUnknownField(tag);
            }
         }
      }

      public RemindMeSpecialCardInfo redact(RemindMeSpecialCardInfo value) {
         // No field here is marked redacted, so redaction keeps every known field and drops only
         // the unknown fields.
         RemindMeSpecialCardInfo.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
