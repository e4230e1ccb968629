/*
 * Describes one selectable reminder tag, with an enum id, two names and a selected flag, and maps
 * it to and from protobuf through the nested adapter. Decode reads tags into a Builder until the
 * message ends, and build() then attaches the collected unknown fields. Encode writes tags 1 to 4
 * in order, followed by those unknown fields. equals, hashCode and newBuilder all take the unknown
 * fields into account, so unrecognised data survives a decode, edit and encode round trip.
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

/**
 * 设置提醒的标签
 */
public final class RemindMeTagInfo extends Message<RemindMeTagInfo, RemindMeTagInfo.Builder> {
   public static final ProtoAdapter<RemindMeTagInfo> ADAPTER = new ProtoAdapter_RemindMeTagInfo();

   private static final long serialVersionUID = 0L;

   /**
    * Set in the static block to the UNKNOWN constant; like the other DEFAULT_ values it is not
    * applied to unset fields, which stay null.
    */
   public static final RemindMeTagIdEnum DEFAULT_TAG_ID;

   public static final String DEFAULT_ENGLISH_NAME = "";

   public static final String DEFAULT_SHOW_NAME = "";

   public static final Boolean DEFAULT_IS_SELECTED = false;

   @WireField(
           adapter = "com.fenrivel.novel.pbrpc.RemindMeTagIdEnum#ADAPTER",
           tag = 1
   )
   public RemindMeTagIdEnum tag_id;

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 2
   )
   public String english_name;

   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           tag = 3
   )
   public String show_name;

   /**
    * Declared as Boolean rather than boolean, so null (not present) is distinct from false;
    * equals, hashCode and toString all treat null as absent.
    */
   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#BOOL",
           tag = 4
   )
   public Boolean is_selected;

   public RemindMeTagInfo() {
   }

   public RemindMeTagInfo(RemindMeTagIdEnum tag_id, String english_name, String show_name, Boolean is_selected) {
      // Supplies VisibilityUtils.EMPTY as the unknown-field value for tags created in code.
      this(tag_id, english_name, show_name, is_selected, VisibilityUtils.EMPTY);
   }

   public RemindMeTagInfo(RemindMeTagIdEnum tag_id, String english_name, String show_name, Boolean is_selected, VisibilityUtils unknownFields) {
      super(ADAPTER, unknownFields);
      this.tag_id = tag_id;
      this.english_name = english_name;
      this.show_name = show_name;
      this.is_selected = is_selected;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RemindMeTagInfo)) {
         return false;
      } else {
         RemindMeTagInfo o = (RemindMeTagInfo)other;
         // Unknown fields are compared before any known field; tag_id, english_name, show_name and
         // is_selected are then compared null-safely in that order.
         if (!this.unknownFields().equals(o.unknownFields())) {
            return false;
         } else {
            return !Internal.equals(this.tag_id, o.tag_id) ? false : (!Internal.equals(this.english_name, o.english_name) ? false : (!Internal.equals(this.show_name, o.show_name) ? false : Internal.equals(this.is_selected, o.is_selected)));
         }
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // The hash is cached in the inherited field and built as the unknown-field hash, then times
      // 37 plus each field's hash in declaration order, with null adding 0; with an unknown hash
      // of 0 and only is_selected = true (Boolean hash 1231), the result is 1231, because
      // is_selected is the last step.
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.tag_id != null ? this.tag_id.hashCode() : 0);
         result = result * 37 + (this.english_name != null ? this.english_name.hashCode() : 0);
         result = result * 37 + (this.show_name != null ? this.show_name.hashCode() : 0);
         result = result * 37 + (this.is_selected != null ? this.is_selected.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   public RemindMeTagInfo.Builder newBuilder() {
      RemindMeTagInfo.Builder builder = new RemindMeTagInfo.Builder();
      builder.tag_id = this.tag_id;
      builder.english_name = this.english_name;
      builder.show_name = this.show_name;
      builder.is_selected = this.is_selected;
      // Unknown fields are copied, so editing and rebuilding a decoded tag keeps its unrecognised
      // data.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.tag_id != null) {
         builder.append(", tag_id=").append(this.tag_id);
      }

      if (this.english_name != null) {
         builder.append(", english_name=").append(this.english_name);
      }

      if (this.show_name != null) {
         builder.append(", show_name=").append(this.show_name);
      }

      if (this.is_selected != null) {
         builder.append(", is_selected=").append(this.is_selected);
      }

      // The leading ", " of the first present field is replaced by "RemindMeTagInfo{"; with every
      // field null the result is "RemindMeTagInfo{}".
      return builder.replace(0, 2, "RemindMeTagInfo{").append('}').toString();
   }

   static {
      DEFAULT_TAG_ID = RemindMeTagIdEnum.RemindMeTagIdEnum_UNKNOWN;
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<RemindMeTagInfo, RemindMeTagInfo.Builder> {
      public RemindMeTagIdEnum tag_id;

      public String english_name;

      public String show_name;

      public Boolean is_selected;

      public Builder() {
      }

      /**
       * Each setter stores the value as given, null included, and returns the builder for
       * chaining.
       */
      public RemindMeTagInfo.Builder tag_id(RemindMeTagIdEnum tag_id) {
         this.tag_id = tag_id;
         return this;
      }

      public RemindMeTagInfo.Builder english_name(String english_name) {
         this.english_name = english_name;
         return this;
      }

      public RemindMeTagInfo.Builder show_name(String show_name) {
         this.show_name = show_name;
         return this;
      }

      public RemindMeTagInfo.Builder is_selected(Boolean is_selected) {
         this.is_selected = is_selected;
         return this;
      }

      public RemindMeTagInfo build() {
         return new RemindMeTagInfo(this.tag_id, this.english_name, this.show_name, this.is_selected, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_RemindMeTagInfo extends ProtoAdapter<RemindMeTagInfo> {
      public ProtoAdapter_RemindMeTagInfo() {
         // LENGTH_DELIMITED means that, nested inside another message, this one is framed by the
         // length that encodedSize computes.
         super(FieldEncoding.LENGTH_DELIMITED, RemindMeTagInfo.class);
      }

      public int encodedSize(RemindMeTagInfo value) {
         // Must cover the same four tags as encode plus the unknown-field bytes, or a length
         // prefix would not match the bytes written.
         return RemindMeTagIdEnum.ADAPTER.encodedSizeWithTag(1, value.tag_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.english_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.show_name) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_selected) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, RemindMeTagInfo value) throws IOException {
         RemindMeTagIdEnum.ADAPTER.encodeWithTag(writer, 1, value.tag_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.english_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.show_name);
         ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_selected);
         // Unknown fields go last, after tags 1 to 4.
         writer.writeBytes(value.unknownFields());
      }

      public RemindMeTagInfo decode(ProtoReader reader) throws IOException {
         RemindMeTagInfo.Builder builder = new RemindMeTagInfo.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // At the end of the message, the unknown fields skipped so far are collected using the
            // token from beginMessage, and then the tag is built.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
               case 1:
                  try {
                     // Both the success path and the catch end in break, so case 1 never falls
                     // through to case 2.
                     builder.tag_id(RemindMeTagIdEnum.ADAPTER.decode(reader));
                     break;
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     // An id with no RemindMeTagIdEnum constant leaves tag_id null and is stored
                     // as a varint unknown field under tag 1, so encode writes it back.
                     builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                     break;
                  }
               case 2:
                  builder.english_name(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  builder.show_name(ProtoAdapter.STRING.decode(reader));
                  break;
               case 4:
                  builder.is_selected(ProtoAdapter.BOOL.decode(reader));
                  break;
               default:
                  // Any tag other than 1 to 4 is skipped, and the reader keeps it as unknown data.
                  reader.readUnknownField(tag);
            }
         }
      }

      public RemindMeTagInfo redact(RemindMeTagInfo value) {
         // Keeps all four known fields and strips only the unknown fields, since none is marked
         // redacted.
         RemindMeTagInfo.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
