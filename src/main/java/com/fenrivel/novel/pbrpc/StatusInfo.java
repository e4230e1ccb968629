/*
 * Wire message carrying two required booleans at tags 1 and 2, with unrecognised fields kept as
 * raw bytes. Builder.build() refuses to create an instance unless both flags are set. The
 * adapter's decode ends with that call, so input missing either tag fails rather than yielding a
 * partial message. equals and hashCode call methods on both fields directly, relying on the
 * non-null state that build() guarantees.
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

public final class StatusInfo extends Message<StatusInfo, StatusInfo.Builder> {
   public static final ProtoAdapter<StatusInfo> ADAPTER;
   public static final Boolean DEFAULT_ENABLE_LOCATION_MODE;
   /**
    * Nothing here applies these defaults: a flag absent from the input stays null in the builder
    * and makes build() throw.
    */
   public static final Boolean DEFAULT_ENABLE_PERMISSION = false;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Boolean enable_permission;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Boolean enable_location_mode;

   static {
      ADAPTER = new StatusInfo.ProtoAdapter_StatusInfo();
      // Static initialisers run in textual order, so the field initialiser for
      // DEFAULT_ENABLE_PERMISSION has already run and this copies false, not null.
      DEFAULT_ENABLE_LOCATION_MODE = DEFAULT_ENABLE_PERMISSION;
   }

   public StatusInfo(Boolean enable_permission, Boolean enable_location_mode) {
      this(enable_permission, enable_location_mode, ByteString.EMPTY);
   }

   /**
    * The required-field check lives only in Builder.build(); this constructor stores whatever
    * values it receives.
    */
   public StatusInfo(Boolean enable_permission, Boolean enable_location_mode, ByteString unknownFieldBytes) {
      super(ADAPTER, unknownFieldBytes);
      this.enable_permission = enable_permission;
      this.enable_location_mode = enable_location_mode;
   }

   public StatusInfo.Builder newBuilder() {
      StatusInfo.Builder builder = new StatusInfo.Builder();
      builder.enable_permission = this.enable_permission;
      builder.enable_location_mode = this.enable_location_mode;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof StatusInfo)) {
         return false;
      } else {
         StatusInfo info = (StatusInfo)other;
         // Both Boolean fields are dereferenced, so they must be non-null; equality also requires
         // identical unknown bytes.
         if (!this.unknownFields().equals(info.unknownFields()) || !this.enable_permission.equals(info.enable_permission) || !this.enable_location_mode.equals(info.enable_location_mode)) {
            result = false;
         }

         return result;
      }
   }

   public int hashCode() {
      int hash = this.hashCode;
      if (hash == 0) {
         // Boolean.hashCode gives 1231 for true and 1237 for false, so with unknown-field hash u,
         // permission true and location mode false produce (u*37+1231)*37+1237.
         hash = (this.unknownFields().hashCode() * 37 + this.enable_permission.hashCode()) * 37 + this.enable_location_mode.hashCode();
         this.hashCode = hash;
      }

      return hash;
   }

   public String toString() {
      // Both flags are always printed, with no null checks, because a built instance has both set.
      StringBuilder builder = FieldUtils.builderOf(", enable_permission=");
      builder.append(this.enable_permission);
      builder.append(", enable_location_mode=");
      builder.append(this.enable_location_mode);
      return FieldUtils.wrapFields(builder, 0, 2, "StatusInfo{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<StatusInfo, StatusInfo.Builder> {
      public Boolean enable_location_mode;
      public Boolean enable_permission;

      public StatusInfo build() {
         Boolean enable_permission = this.enable_permission;
         // Both flags must be non-null; any other combination falls through to the throw below.
         if (enable_permission != null) {
            Boolean enable_location_mode = this.enable_location_mode;
            if (enable_location_mode != null) {
               return new StatusInfo(this.enable_permission, this.enable_location_mode, super.buildUnknownFields());
            }
         }

         // The helper gets each value paired with its name and builds an exception naming only the
         // null ones; if only enable_location_mode is unset, only that name is listed.
         throw Internal.missingRequiredFields(enable_permission, "enable_permission", this.enable_location_mode, "enable_location_mode");
      }

      public StatusInfo.Builder enable_location_mode(Boolean enable_location_mode) {
         this.enable_location_mode = enable_location_mode;
         return this;
      }

      public StatusInfo.Builder enable_permission(Boolean enable_permission) {
         this.enable_permission = enable_permission;
         return this;
      }
   }

   public static final class ProtoAdapter_StatusInfo extends ProtoAdapter<StatusInfo> {
      public ProtoAdapter_StatusInfo() {
         super(FieldEncoding.LENGTH_DELIMITED, StatusInfo.class);
      }

      public StatusInfo decode(ProtoReader reader) throws IOException {
         StatusInfo.Builder builder = new StatusInfo.Builder();
         long beginMessage = reader.beginMessage();

         while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(beginMessage));
               // If tag 1 or tag 2 never appeared, this build() throws, so the whole decode fails.
               return builder.build();
            }

            if (nextTag != 1) {
               if (nextTag != 2) {
                  reader.readUnknownField(nextTag);
               } else {
                  // A repeated tag simply overwrites the earlier value, so the last occurrence
                  // wins.
                  builder.enable_location_mode(ProtoAdapter.BOOL.decode(reader));
               }
            } else {
               builder.enable_permission(ProtoAdapter.BOOL.decode(reader));
            }
         }
      }

      public void encode(ProtoWriter writer, StatusInfo info) throws IOException {
         // Both flags are written even when false, because encodeWithTag only skips null values.
         ProtoAdapter.BOOL.encodeWithTag(writer, 1, info.enable_permission);
         ProtoAdapter.BOOL.encodeWithTag(writer, 2, info.enable_location_mode);
         writer.writeBytes(info.unknownFields());
      }

      public int encodedSize(StatusInfo info) {
         return ProtoAdapter.BOOL.encodedSizeWithTag(1, info.enable_permission) + ProtoAdapter.BOOL.encodedSizeWithTag(2, info.enable_location_mode) + info.unknownFields().size();
      }

      public StatusInfo redact(StatusInfo info) {
         StatusInfo.Builder builder = info.newBuilder();
         builder.clearUnknownFields();
         // Rebuilding goes through build(), so this requires both flags to be set, which holds for
         // any instance that came from build().
         return builder.build();
      }
   }
}
