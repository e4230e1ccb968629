/*
 * Wraps a repeated list of TagData messages under tag 1, plus any unrecognized field bytes, and
 * converts it to and from the protobuf wire format with Wire. decode fills a fresh Builder,
 * appending one TagData for each tag 1 entry in stream order, then calls build(), which makes the
 * list unmodifiable. newBuilder copies the list back into a mutable Builder. redact runs each
 * element through TagData's own redaction.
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

public final class TagGroupData extends Message<TagGroupData, TagGroupData.Builder> {
   public static final ProtoAdapter<TagGroupData> ADAPTER = new TagGroupData.ProtoAdapter_TagGroupData();
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.TagData#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
   )
   public List<TagData> tags;

   public TagGroupData() {
   }

   public TagGroupData(List<TagData> tags) {
      this(tags, VisibilityUtils.EMPTY);
   }

   public TagGroupData(List<TagData> tags, VisibilityUtils unknownFields) {
      super(ADAPTER, unknownFields);
      // Unmodifiable copy that keeps the tags in the order given.
      this.tags = Internal.immutableCopyOf("tags", tags);
   }

   public TagGroupData.Builder newBuilder() {
      TagGroupData.Builder builder = new TagGroupData.Builder();
      builder.tags = Internal.copyOf(this.tags);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TagGroupData)) {
         return false;
      } else {
         TagGroupData o = (TagGroupData)other;
         // Equal only when the unknown fields match and the tag lists match element by element, in
         // order.
         return !this.unknownFields().equals(o.unknownFields()) ? false : this.tags.equals(o.tags);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // List hashing depends on order, so the same tags in a different order hash differently.
         result = result * 37 + this.tags.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!this.tags.isEmpty()) {
         builder.append(", tags=").append(this.tags);
      }

      // Gives TagGroupData{} when the list is empty, since the leading ", " is only there when
      // something was appended.
      return builder.replace(0, 2, "TagGroupData{").append('}').toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<TagGroupData, TagGroupData.Builder> {
      public List<TagData> tags = Internal.newMutableList();

      public TagGroupData.Builder tags(List<TagData> tags) {
         // Null elements are refused here; the caller's list is then stored without copying until
         // build().
         Internal.checkElementsNotNull(tags);
         this.tags = tags;
         return this;
      }

      public TagGroupData build() {
         return new TagGroupData(this.tags, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_TagGroupData extends ProtoAdapter<TagGroupData> {
      public ProtoAdapter_TagGroupData() {
         super(FieldEncoding.LENGTH_DELIMITED, TagGroupData.class);
      }

      public int encodedSize(TagGroupData value) {
         // A REPEATED message field writes each TagData as its own length-prefixed tag 1 entry, so
         // the size is the sum over elements, and an empty list adds 0.
         return TagData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tags) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, TagGroupData value) throws IOException {
         TagData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tags);
         writer.writeBytes(value.unknownFields());
      }

      public TagGroupData decode(ProtoReader reader) throws IOException {
         TagGroupData.Builder builder = new TagGroupData.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Each tag 1 entry is one nested TagData, read by its adapter within that entry's
               // length and appended in arrival order.
               builder.tags.add(TagData.ADAPTER.decode(reader));
               break;
            default:
               reader.readUnknownField(tag);
            }
         }
      }

      public TagGroupData redact(TagGroupData value) {
         TagGroupData.Builder builder = value.newBuilder();
         // Replaces each element with TagData's redacted form, since nested messages may carry
         // redacted fields of their own.
         Internal.redactElements(builder.tags, TagData.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
