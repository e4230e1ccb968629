/*
 * Immutable protobuf request carrying app, device and optional user and install identifiers, plus
 * two flags, for a location lookup, serialized through the Wire runtime. Callers fill a Builder,
 * whose build() rejects a missing app_id or device_id, and the nested adapter converts instances
 * to and from wire bytes by field tag. Decoding feeds each tag into a fresh Builder and ends with
 * build(), so a payload lacking either required tag fails at that point. Fields the adapter does
 * not recognise are kept as raw bytes, counted in equality and hashing, written back on encode and
 * dropped by redact.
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

public final class GetLocationInfoRequest extends Message<GetLocationInfoRequest, GetLocationInfoRequest.Builder> {
   /**
    * Declared first among the statics so it is already set when any constructor passes it to the
    * superclass.
    */
   public static final ProtoAdapter<GetLocationInfoRequest> ADAPTER = new GetLocationInfoRequest.ProtoAdapter_GetLocationInfoRequest();
   /**
    * These defaults are not applied anywhere in this class: an absent optional field stays null
    * after decoding rather than taking 0, "" or false.
    */
   public static final Long DEFAULT_APP_ID = 0L;
   public static final Long DEFAULT_DEVICE_ID = 0L;
   public static final Long DEFAULT_USER_ID = 0L;
   public static final String DEFAULT_USER_IP = "";
   public static final Long DEFAULT_INSTALL_ID = 0L;
   public static final Boolean DEFAULT_NEED_GEO_IP_2_INFO = false;
   public static final Boolean DEFAULT_ENABLE_NEW_IP_INFO = false;
   private static final long serialVersionUID = 0L;
   /**
    * Tags 1 and 2 are required, so Builder.build, and therefore decode, refuses a message without
    * both.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long app_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Long device_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
   )
   public final Long user_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String user_ip;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 5
   )
   public final Long install_id;
   /**
    * Tags above 100 need a two-byte key on the wire: 101 shifted left three bits is 808, which
    * exceeds the single-byte varint limit of 127.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 101
   )
   public final Boolean need_geo_ip_2_info;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 102
   )
   public final Boolean enable_new_ip_info;

   public GetLocationInfoRequest(Long app_id, Long device_id, Long user_id, String user_ip, Long install_id, Boolean need_geo_ip_2_info, Boolean enable_new_ip_info) {
      // Convenience form for messages built in code, which have no unknown fields to carry.
      this(app_id, device_id, user_id, user_ip, install_id, need_geo_ip_2_info, enable_new_ip_info, ByteString.EMPTY);
   }

   public GetLocationInfoRequest(Long app_id, Long device_id, Long user_id, String user_ip, Long install_id, Boolean need_geo_ip_2_info, Boolean enable_new_ip_info, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.app_id = app_id;
      this.device_id = device_id;
      this.user_id = user_id;
      this.user_ip = user_ip;
      this.install_id = install_id;
      this.need_geo_ip_2_info = need_geo_ip_2_info;
      this.enable_new_ip_info = enable_new_ip_info;
   }

   /**
    * Copies every field and the unknown bytes into a new Builder, so edits made on it leave this
    * instance untouched; redact relies on this.
    */
   public GetLocationInfoRequest.Builder newBuilder() {
      GetLocationInfoRequest.Builder builder = new GetLocationInfoRequest.Builder();
      builder.app_id = this.app_id;
      builder.device_id = this.device_id;
      builder.user_id = this.user_id;
      builder.user_ip = this.user_ip;
      builder.install_id = this.install_id;
      builder.need_geo_ip_2_info = this.need_geo_ip_2_info;
      builder.enable_new_ip_info = this.enable_new_ip_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetLocationInfoRequest)) {
         return false;
      } else {
         GetLocationInfoRequest request = (GetLocationInfoRequest)other;
         // app_id and device_id are compared by calling equals on them directly, relying on build
         // to guarantee they are non-null, while the optional fields go through the null-tolerant
         // Internal.equals. Unknown fields take part too, so two requests with equal known fields
         // but different extra bytes are unequal.
         return !this.unknownFields().equals(request.unknownFields()) || !this.app_id.equals(request.app_id) || !this.device_id.equals(request.device_id) || !Internal.equals(this.user_id, request.user_id) || !Internal.equals(this.user_ip, request.user_ip) || !Internal.equals(this.install_id, request.install_id) || !Internal.equals(this.need_geo_ip_2_info, request.need_geo_ip_2_info) || !Internal.equals(this.enable_new_ip_info, request.enable_new_ip_info) ? false : true;
      }
   }

   public int hashCode() {
      // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
      // hash that genuinely works out to 0 is therefore recomputed on every call.
      int hashCode = this.hashCode;
      if (hashCode == 0) {
         // Each step multiplies the running value by 37 before adding the next field, so field
         // order matters; a null optional contributes 0, e.g. a null user_id adds nothing before
         // the next multiply.
         int result = ((this.unknownFields().hashCode() * 37 + this.app_id.hashCode()) * 37 + this.device_id.hashCode()) * 37;
         Long user_id = this.user_id;
         result = (result + (user_id != null ? user_id.hashCode() : 0)) * 37;
         String user_ip = this.user_ip;
         result = (result + (user_ip != null ? user_ip.hashCode() : 0)) * 37;
         Long install_id = this.install_id;
         result = (result + (install_id != null ? install_id.hashCode() : 0)) * 37;
         Boolean need_geo_ip_2_info = this.need_geo_ip_2_info;
         result = (result + (need_geo_ip_2_info != null ? need_geo_ip_2_info.hashCode() : 0)) * 37;
         Boolean enable_new_ip_info = this.enable_new_ip_info;
         hashCode = result + (enable_new_ip_info != null ? enable_new_ip_info.hashCode() : 0);
         this.hashCode = hashCode;
      }

      return hashCode;
   }

   public String toString() {
      // The two required fields are always appended, printing null if absent, whereas each
      // optional field appears only when set.
      StringBuilder builder = FieldUtils.builderOf(", app_id=");
      builder.append(this.app_id);
      builder.append(", device_id=");
      builder.append(this.device_id);
      if (this.user_id != null) {
         builder.append(", user_id=");
         builder.append(this.user_id);
      }

      if (this.user_ip != null) {
         builder.append(", user_ip=");
         builder.append(this.user_ip);
      }

      if (this.install_id != null) {
         builder.append(", install_id=");
         builder.append(this.install_id);
      }

      if (this.need_geo_ip_2_info != null) {
         builder.append(", need_geo_ip_2_info=");
         builder.append(this.need_geo_ip_2_info);
      }

      if (this.enable_new_ip_info != null) {
         builder.append(", enable_new_ip_info=");
         builder.append(this.enable_new_ip_info);
      }

      // Replaces the leading ", " with the type prefix and closes with '}'
      return FieldUtils.wrapFields(builder, 0, 2, "GetLocationInfoRequest{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetLocationInfoRequest, GetLocationInfoRequest.Builder> {
      public Long app_id;
      public Long device_id;
      public Boolean enable_new_ip_info;
      public Long install_id;
      public Boolean need_geo_ip_2_info;
      public Long user_id;
      public String user_ip;

      public Builder app_id(Long app_id) {
         this.app_id = app_id;
         return this;
      }

      /**
       * The message is built only when both required fields are present, and it carries any
       * unknown fields gathered through addUnknownFields.
       */
      public GetLocationInfoRequest build() {
         Long app_id = this.app_id;
         if (app_id != null) {
            Long device_id = this.device_id;
            if (device_id != null) {
               return new GetLocationInfoRequest(this.app_id, device_id, this.user_id, this.user_ip, this.install_id, this.need_geo_ip_2_info, this.enable_new_ip_info, super.buildUnknownFields());
            }
         }

         // Arguments alternate value and field name, so the thrown exception can name whichever of
         // app_id and device_id is null; if both are null, both are named.
         throw Internal.missingRequiredFields(new Object[]{app_id, "app_id", this.device_id, "device_id"});
      }

      public GetLocationInfoRequest.Builder device_id(Long device_id) {
         this.device_id = device_id;
         return this;
      }

      public GetLocationInfoRequest.Builder enable_new_ip_info(Boolean enable_new_ip_info) {
         this.enable_new_ip_info = enable_new_ip_info;
         return this;
      }

      public GetLocationInfoRequest.Builder install_id(Long install_id) {
         this.install_id = install_id;
         return this;
      }

      public GetLocationInfoRequest.Builder need_geo_ip_2_info(Boolean need_geo_ip_2_info) {
         this.need_geo_ip_2_info = need_geo_ip_2_info;
         return this;
      }

      public GetLocationInfoRequest.Builder user_id(Long user_id) {
         this.user_id = user_id;
         return this;
      }

      public GetLocationInfoRequest.Builder user_ip(String user_ip) {
         this.user_ip = user_ip;
         return this;
      }
   }

   public static final class ProtoAdapter_GetLocationInfoRequest extends ProtoAdapter<GetLocationInfoRequest> {
      public ProtoAdapter_GetLocationInfoRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetLocationInfoRequest.class);
      }

      public GetLocationInfoRequest decode(ProtoReader reader) throws IOException {
         GetLocationInfoRequest.Builder builder = new GetLocationInfoRequest.Builder();

         // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so the
         // reader can close this message and return the unknown bytes it collected.
         long token = reader.beginMessage();
         while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of the message; only then are unknown fields attached
            // and the required fields checked.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag simply overwrites the builder field, so the last occurrence wins.
               builder = builder.app_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 2:
               builder = builder.device_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 3:
               builder = builder.user_id(ProtoAdapter.INT64.decode(reader));
               break;
            case 4:
               builder = builder.user_ip(ProtoAdapter.STRING.decode(reader));
               break;
            case 5:
               builder = builder.install_id(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               // Tags 101 and 102 sit outside the contiguous 1 to 5 range, so they are matched in
               // a second switch before falling back to unknown.
               switch(tag) {
               case 101:
                  builder = builder.need_geo_ip_2_info(ProtoAdapter.BOOL.decode(reader));
                  break;
               case 102:
                  builder = builder.enable_new_ip_info(ProtoAdapter.BOOL.decode(reader));
                  break;
               default:
                  // Unrecognised tags are read and stored by the reader rather than skipped, so
                  // they survive a decode and re-encode round trip.
                  reader.readUnknownField(tag);
               }
            }
         }
      }

      public void encode(ProtoWriter writer, GetLocationInfoRequest request) throws IOException {
         // encodeWithTag writes nothing for a null value but does write explicit zeros, empty
         // strings and false, so a default that was set still appears on the wire. Tags go out in
         // ascending order, followed by the preserved unknown bytes.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, request.app_id);
         ProtoAdapter.INT64.encodeWithTag(writer, 2, request.device_id);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, request.user_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, request.user_ip);
         ProtoAdapter.INT64.encodeWithTag(writer, 5, request.install_id);
         ProtoAdapter.BOOL.encodeWithTag(writer, 101, request.need_geo_ip_2_info);
         ProtoAdapter.BOOL.encodeWithTag(writer, 102, request.enable_new_ip_info);
         writer.writeBytes(request.unknownFields());
      }

      public int encodedSize(GetLocationInfoRequest request) {
         // Must mirror encode term for term; each term is 0 for a null field, and the unknown
         // bytes are counted at their raw size.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, request.app_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, request.device_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, request.user_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, request.user_ip) + ProtoAdapter.INT64.encodedSizeWithTag(5, request.install_id) + ProtoAdapter.BOOL.encodedSizeWithTag(101, request.need_geo_ip_2_info) + ProtoAdapter.BOOL.encodedSizeWithTag(102, request.enable_new_ip_info) + request.unknownFields().size();
      }

      /**
       * No field is marked for redaction, so only the unknown bytes are stripped; build is run
       * again and throws if a required field is null.
       */
      public GetLocationInfoRequest redact(GetLocationInfoRequest request) {
         GetLocationInfoRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
