/*
 * Carries one protobuf message of a string (tag 1), a repeated list of UgcUserInfo messages (tag
 * 2) and an int64 count (tag 3), plus unrecognized field bytes, and converts it to and from the
 * wire format with Wire. decode reads tags into a fresh Builder until the message ends and calls
 * build(), which freezes the list. encode writes the fields in tag order followed by the unknown
 * bytes, and encodedSize must add up to exactly what encode writes. newBuilder turns a message
 * back into an editable Builder, and redact passes each nested UgcUserInfo through its own
 * adapter's redaction.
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
import java.util.List;

public final class UgcUserInfoGroup extends Message<UgcUserInfoGroup, UgcUserInfoGroup.Builder> {
   public static final ProtoAdapter<UgcUserInfoGroup> ADAPTER = new UgcUserInfoGroup.ProtoAdapter_UgcUserInfoGroup();
   /**
    * Default for tag 1; the constructors and decode leave the field null rather than applying it,
    * and the same holds for DEFAULT_TOTAL_COUNT.
    */
   public static final String DEFAULT_GROUP_TYPE = "";
   public static final Long DEFAULT_TOTAL_COUNT = 0L;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public String group_type;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.UgcUserInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 2
   )
   public List<UgcUserInfo> ugc_user_infos;
   /**
    * A plain int64 field kept apart from the list: build() does not check it against the number of
    * entries in ugc_user_infos.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
   )
   public Long total_count;

   public UgcUserInfoGroup() {
   }

   public UgcUserInfoGroup(String group_type, List<UgcUserInfo> ugc_user_infos, Long total_count) {
      this(group_type, ugc_user_infos, total_count, VisibilityUtils.EMPTY);
   }

   public UgcUserInfoGroup(String group_type, List<UgcUserInfo> ugc_user_infos, Long total_count, VisibilityUtils unknownFields) {
      super(ADAPTER, unknownFields);
      this.group_type = group_type;
      // Only the list is copied, into an unmodifiable list; the string and Long are stored as
      // given.
      this.ugc_user_infos = Internal.immutableCopyOf("ugc_user_infos", ugc_user_infos);
      this.total_count = total_count;
   }

   public UgcUserInfoGroup.Builder newBuilder() {
      UgcUserInfoGroup.Builder builder = new UgcUserInfoGroup.Builder();
      builder.group_type = this.group_type;
      // Mutable copy, so appending in the Builder does not affect this message.
      builder.ugc_user_infos = Internal.copyOf(this.ugc_user_infos);
      builder.total_count = this.total_count;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof UgcUserInfoGroup)) {
         return false;
      } else {
         UgcUserInfoGroup o = (UgcUserInfoGroup)other;
         // Checks unknown fields first, then each field in tag order; a null group_type or
         // total_count equals only null.
         return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.group_type, o.group_type) ? false : (!this.ugc_user_infos.equals(o.ugc_user_infos) ? false : Internal.equals(this.total_count, o.total_count)));
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // 0 marks the cached hash as unset, so it is computed on the first call and stored in the
      // base class's field.
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.group_type != null ? this.group_type.hashCode() : 0);
         result = result * 37 + this.ugc_user_infos.hashCode();
         result = result * 37 + (this.total_count != null ? this.total_count.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.group_type != null) {
         builder.append(", group_type=").append(this.group_type);
      }

      if (!this.ugc_user_infos.isEmpty()) {
         builder.append(", ugc_user_infos=").append(this.ugc_user_infos);
      }

      if (this.total_count != null) {
         builder.append(", total_count=").append(this.total_count);
      }

      // For example, group_type "a" and total_count 5 with an empty list print
      // UgcUserInfoGroup{group_type=a, total_count=5}.
      return builder.replace(0, 2, "UgcUserInfoGroup{").append('}').toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<UgcUserInfoGroup, UgcUserInfoGroup.Builder> {
      public String group_type;
      /**
       * Starts empty so decode can append entries directly.
       */
      public List<UgcUserInfo> ugc_user_infos = Internal.newMutableList();
      public Long total_count;

      public UgcUserInfoGroup.Builder group_type(String group_type) {
         this.group_type = group_type;
         return this;
      }

      public UgcUserInfoGroup.Builder ugc_user_infos(List<UgcUserInfo> ugc_user_infos) {
         // Refuses null entries; the list object itself is kept, not copied, until build().
         Internal.checkElementsNotNull(ugc_user_infos);
         this.ugc_user_infos = ugc_user_infos;
         return this;
      }

      public UgcUserInfoGroup.Builder total_count(Long total_count) {
         this.total_count = total_count;
         return this;
      }

      public UgcUserInfoGroup build() {
         return new UgcUserInfoGroup(this.group_type, this.ugc_user_infos, this.total_count, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_UgcUserInfoGroup extends ProtoAdapter<UgcUserInfoGroup> {
      public ProtoAdapter_UgcUserInfoGroup() {
         super(FieldEncoding.LENGTH_DELIMITED, UgcUserInfoGroup.class);
      }

      public int encodedSize(UgcUserInfoGroup value) {
         // A null group_type or total_count adds 0 bytes, as does an empty list, and each list
         // entry is sized as a separate tag 2 record.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_type) + UgcUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ugc_user_infos) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_count) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, UgcUserInfoGroup value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_type);
         UgcUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ugc_user_infos);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_count);
         // Unknown fields go last, so after a round trip they follow the known fields even if they
         // arrived earlier.
         writer.writeBytes(value.unknownFields());
      }

      public UgcUserInfoGroup decode(ProtoReader reader) throws IOException {
         UgcUserInfoGroup.Builder builder = new UgcUserInfoGroup.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag 1 or tag 3 overwrites the earlier value, so the last one read
               // wins.
               builder.group_type(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               // Each tag 2 entry adds one UgcUserInfo, keeping stream order.
               builder.ugc_user_infos.add(UgcUserInfo.ADAPTER.decode(reader));
               break;
            case 3:
               builder.total_count(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               reader.readUnknownField(tag);
            }
         }
      }

      public UgcUserInfoGroup redact(UgcUserInfoGroup value) {
         UgcUserInfoGroup.Builder builder = value.newBuilder();
         // Nested entries are redacted by UgcUserInfo's adapter, while the string and the count
         // are kept unchanged.
         Internal.redactElements(builder.ugc_user_infos, UgcUserInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
