/*
 * Wire protocol-buffer message with a repeated string at tag 1 and an optional string at tag 2.
 * Any unrecognised fields are kept as raw bytes. Instances are immutable: the Builder collects
 * values, build() passes them to the constructor, which freezes the list, and newBuilder() copies
 * them back out for editing. The nested adapter drives the wire format. Its decode feeds each tag
 * into a fresh Builder and ends with build(), while encode and encodedSize walk the same tags in
 * the same order so that the computed size matches the bytes written. hashCode is computed once
 * and cached in the inherited hashCode field.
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

public final class ShowCreationStatusV2 extends Message<ShowCreationStatusV2, ShowCreationStatusV2.Builder> {
   /**
    * Assigned in the static block; each constructor hands it to the Message base class, so every
    * instance is tied to this one codec.
    */
   public static final ProtoAdapter<ShowCreationStatusV2> ADAPTER;
   public static final String DEFAULT_OTHER_SCENE = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      tag = 1
   )
   public final List<String> detail_scene;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String other_scene;

   static {
      ADAPTER = new ShowCreationStatusV2.ProtoAdapter_ShowCreationStatusV2();
   }

   public ShowCreationStatusV2(List<String> detail_scene, String other_scene) {
      this(detail_scene, other_scene, ByteString.EMPTY);
   }

   public ShowCreationStatusV2(List<String> detail_scene, String other_scene, ByteString unknownFieldBytes) {
      super(ADAPTER, unknownFieldBytes);
      // immutableCopyOf rejects a null list or null elements and stores an unmodifiable copy, so
      // later edits to the caller's or builder's list never show through here.
      this.detail_scene = Internal.immutableCopyOf("detail_scene", detail_scene);
      this.other_scene = other_scene;
   }

   public ShowCreationStatusV2.Builder newBuilder() {
      ShowCreationStatusV2.Builder builder = new ShowCreationStatusV2.Builder();
      // copyOf yields a mutable copy, so the builder can append or replace elements without
      // touching this instance's frozen list.
      builder.detail_scene = Internal.copyOf(this.detail_scene);
      builder.other_scene = this.other_scene;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof ShowCreationStatusV2)) {
         return false;
      } else {
         ShowCreationStatusV2 status = (ShowCreationStatusV2)other;
         // Unknown bytes count toward equality, so two messages with the same known fields but
         // different unrecognised data are unequal; other_scene is compared null-safely, while
         // detail_scene is called directly because the constructor never leaves it null.
         if (!this.unknownFields().equals(status.unknownFields()) || !this.detail_scene.equals(status.detail_scene) || !Internal.equals(this.other_scene, status.other_scene)) {
            result = false;
         }

         return result;
      }
   }

   public int hashCode() {
      int hash = this.hashCode;
      // Zero means not yet computed; a message whose hash really is zero is recomputed on every
      // call but always yields the same value.
      if (hash == 0) {
         hash = this.unknownFields().hashCode() * 37;
         hash = FieldUtils.addHash(this.detail_scene, hash, 37);
         String otherScene = this.other_scene;
         if (otherScene != null) {
            hash += otherScene.hashCode();
         } else {
            hash += 0;
         }

         this.hashCode = hash;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!this.detail_scene.isEmpty()) {
         builder.append(", detail_scene=");
         builder.append(this.detail_scene);
      }

      if (this.other_scene != null) {
         builder.append(", other_scene=");
         builder.append(this.other_scene);
      }

      // Only a non-empty list and a non-null other_scene are appended, each led by ", "; the
      // helper receives that text together with the class-name prefix and closing brace.
      return FieldUtils.wrapFields(builder, 0, 2, "ShowCreationStatusV2{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<ShowCreationStatusV2, ShowCreationStatusV2.Builder> {
      public List<String> detail_scene;
      public String other_scene;

      public Builder() {
         // Starts with an empty mutable list so decode can add one element per tag-1 entry without
         // calling the setter.
         this.detail_scene = Internal.newMutableList();
      }

      public ShowCreationStatusV2 build() {
         return new ShowCreationStatusV2(this.detail_scene, this.other_scene, super.buildUnknownFields());
      }

      public ShowCreationStatusV2.Builder detail_scene(List<String> detail_scene) {
         // Null elements are rejected here, but the list is stored by reference until build()
         // makes its immutable copy.
         Internal.checkElementsNotNull(detail_scene);
         this.detail_scene = detail_scene;
         return this;
      }

      public ShowCreationStatusV2.Builder other_scene(String other_scene) {
         this.other_scene = other_scene;
         return this;
      }
   }

   public static final class ProtoAdapter_ShowCreationStatusV2 extends ProtoAdapter<ShowCreationStatusV2> {
      public ProtoAdapter_ShowCreationStatusV2() {
         super(FieldEncoding.LENGTH_DELIMITED, ShowCreationStatusV2.class);
      }

      public ShowCreationStatusV2 decode(ProtoReader reader) throws IOException {
         ShowCreationStatusV2.Builder builder = new ShowCreationStatusV2.Builder();
         long beginMessage = reader.beginMessage();

         while (true) {
            int nextTag = reader.nextTag();
            // -1 marks the end of this message; bytes skipped by readUnknownField are collected
            // and attached before build().
            if (nextTag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(beginMessage));
               return builder.build();
            }

            if (nextTag != 1) {
               if (nextTag != 2) {
                  reader.readUnknownField(nextTag);
               } else {
                  // A repeated tag 2 overwrites the earlier value, so the last occurrence wins.
                  builder.other_scene(ProtoAdapter.STRING.decode(reader));
               }
            } else {
               // Each tag-1 entry carries one string and is appended, so a three-element list
               // arrives as three separate tag-1 entries, kept in order.
               builder.detail_scene.add(ProtoAdapter.STRING.decode(reader));
            }
         }
      }

      public void encode(ProtoWriter writer, ShowCreationStatusV2 status) throws IOException {
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, status.detail_scene);
         // encodeWithTag writes nothing for a null other_scene, and an empty list writes no tag-1
         // entries at all.
         ProtoAdapter.STRING.encodeWithTag(writer, 2, status.other_scene);
         writer.writeBytes(status.unknownFields());
      }

      public int encodedSize(ShowCreationStatusV2 status) {
         return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, status.detail_scene) + ProtoAdapter.STRING.encodedSizeWithTag(2, status.other_scene) + status.unknownFields().size();
      }

      public ShowCreationStatusV2 redact(ShowCreationStatusV2 status) {
         ShowCreationStatusV2.Builder builder = status.newBuilder();
         // Both known fields are kept unchanged; only the raw unknown bytes are dropped.
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
