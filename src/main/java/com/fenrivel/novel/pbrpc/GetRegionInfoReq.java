/*
 * Defines an immutable protobuf message of six string fields (tags 1 to 6), with the Wire
 * ProtoAdapter that sizes, writes and reads it and the Builder that assembles it. decode feeds
 * each recognised tag into a Builder and keeps any other tag as raw unknown-field bytes. encode
 * writes the known fields in tag order, followed by those bytes. Edits go through newBuilder(),
 * which copies every field and the unknown bytes, and then build().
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

public final class GetRegionInfoReq extends Message<GetRegionInfoReq, GetRegionInfoReq.Builder> {
   /**
    * Shared adapter that the constructor passes to the Message superclass; it handles all encoding
    * and decoding of this type.
    */
   public static final ProtoAdapter<GetRegionInfoReq> ADAPTER = new ProtoAdapter_GetRegionInfoReq();

   private static final long serialVersionUID = 0L;

   /**
    * build() does not substitute these defaults, so a Builder field left unset reaches the message
    * as null.
    */
   public static final String DEFAULT_MCC = "";

   public static final String DEFAULT_DEVICE_ID = "";

   public static final String DEFAULT_APP_ID = "";

   public static final String DEFAULT_USER_ID = "";

   public static final String DEFAULT_IP = "";

   public static final String DEFAULT_INSTALL_ID = "";

   /**
    * These tag numbers are repeated in encodedSize, encode and decode and must stay in step with
    * them and with data already encoded by peers.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String mcc;

   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String device_id;

   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String app_id;

   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String user_id;

   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String ip;

   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String install_id;

   public GetRegionInfoReq(String mcc, String device_id, String app_id, String user_id, String ip, String install_id) {
      this(mcc, device_id, app_id, user_id, ip, install_id, ByteString.EMPTY);
   }

   public GetRegionInfoReq(String mcc, String device_id, String app_id, String user_id, String ip, String install_id, ByteString unknownFields) {
      // Stores the unknown-field bytes that unknownFields() later returns to equals, hashCode and
      // the adapter.
      super(ADAPTER, unknownFields);
      this.mcc = mcc;
      this.device_id = device_id;
      this.app_id = app_id;
      this.user_id = user_id;
      this.ip = ip;
      this.install_id = install_id;
   }

   public Builder newBuilder() {
      Builder builder = new Builder();
      builder.mcc = this.mcc;
      builder.device_id = this.device_id;
      builder.app_id = this.app_id;
      builder.user_id = this.user_id;
      builder.ip = this.ip;
      builder.install_id = this.install_id;
      // Copying the unknown bytes lets an unedited builder rebuild a message equal to this one.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetRegionInfoReq)) {
         return false;
      } else {
         GetRegionInfoReq o = (GetRegionInfoReq)other;
         // Unknown bytes take part in equality; Internal.equals treats two nulls as equal, but
         // null and an empty string as different.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.mcc, o.mcc) && Internal.equals(this.device_id, o.device_id) && Internal.equals(this.app_id, o.app_id) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.ip, o.ip) && Internal.equals(this.install_id, o.install_id);
      }
   }

   public int hashCode() {
      // A cached value of zero means not yet computed, so a hash that really is zero is recomputed
      // on each call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         String value = this.mcc;
         // Each step adds one field's hash and multiplies by 37. The total is the unknown-field
         // hash times 37^6, plus mcc's hash times 37^5, down to install_id's times 1, wrapping on
         // int overflow. With only install_id set to "a", the fields add "a".hashCode() = 97 to
         // the all-null value.
         int partial = (result * 37 + (value != null ? value.hashCode() : 0)) * 37;
         value = this.device_id;
         result = (partial + (value != null ? value.hashCode() : 0)) * 37;
         value = this.app_id;
         partial = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.user_id;
         result = (partial + (value != null ? value.hashCode() : 0)) * 37;
         value = this.ip;
         partial = (result + (value != null ? value.hashCode() : 0)) * 37;
         value = this.install_id;
         result = partial + (value != null ? value.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields are omitted, so the text lists only the fields that were set.
      if (this.mcc != null) {
         builder.append(", mcc=").append(this.mcc);
      }

      if (this.device_id != null) {
         builder.append(", device_id=").append(this.device_id);
      }

      if (this.app_id != null) {
         builder.append(", app_id=").append(this.app_id);
      }

      if (this.user_id != null) {
         builder.append(", user_id=").append(this.user_id);
      }

      if (this.ip != null) {
         builder.append(", ip=").append(this.ip);
      }

      if (this.install_id != null) {
         builder.append(", install_id=").append(this.install_id);
      }

      return FieldUtils.wrapFields(builder, 0, 2, "GetRegionInfoReq{", '}');
   }

   public static final class ProtoAdapter_GetRegionInfoReq extends ProtoAdapter<GetRegionInfoReq> {
      public ProtoAdapter_GetRegionInfoReq() {
         // LENGTH_DELIMITED means a nested instance is written with a length prefix, so
         // encodedSize has to match encode byte for byte.
         super(FieldEncoding.LENGTH_DELIMITED, GetRegionInfoReq.class);
      }

      public int encodedSize(GetRegionInfoReq value) {
         // Adds up each field's tagged size, zero for a null field, plus the length of the raw
         // unknown bytes.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.mcc) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.install_id) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, GetRegionInfoReq value) throws IOException {
         // encodeWithTag skips a null field, which then writes no bytes.
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mcc);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, value.install_id);
         // Unknown bytes collected by decode go back out verbatim, after the known fields.
         writer.writeBytes(value.unknownFields());
      }

      public GetRegionInfoReq decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         // The token links this message's start to the endMessageAndGetUnknownFields call at its
         // end.
         long token = reader.beginMessage();

         while(true) {
            while(true) {
               int tag = reader.nextTag();
               // -1 marks the end of this message, and returning here is the only normal exit from
               // the loops.
               if (tag == -1) {
                  builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                  return builder.build();
               }

               switch(tag) {
               case 1:
                  // A tag seen twice overwrites the earlier value, so the last occurrence wins.
                  builder.mcc(ProtoAdapter.STRING.decode(reader));
                  break;
               case 2:
                  builder.device_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  builder.app_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 4:
                  builder.user_id(ProtoAdapter.STRING.decode(reader));
                  break;
               case 5:
                  builder.ip(ProtoAdapter.STRING.decode(reader));
                  break;
               case 6:
                  builder.install_id(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Unrecognised tags are kept as unknown-field bytes and are not rejected.
                  reader.readUnknownField(tag);
               }
            }
         }
      }

      /**
       * Removes only the unknown fields; all six known fields survive unchanged.
       */
      public GetRegionInfoReq redact(GetRegionInfoReq value) {
         Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable form filled by decode and newBuilder; each setter returns this so calls can be
    * chained.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GetRegionInfoReq, Builder> {
      public String mcc;

      public String device_id;

      public String app_id;

      public String user_id;

      public String ip;

      public String install_id;

      public Builder mcc(String mcc) {
         this.mcc = mcc;
         return this;
      }

      public Builder device_id(String device_id) {
         this.device_id = device_id;
         return this;
      }

      public Builder app_id(String app_id) {
         this.app_id = app_id;
         return this;
      }

      public Builder user_id(String user_id) {
         this.user_id = user_id;
         return this;
      }

      public Builder ip(String ip) {
         this.ip = ip;
         return this;
      }

      public Builder install_id(String install_id) {
         this.install_id = install_id;
         return this;
      }

      /**
       * Passes the fields as they stand, nulls included, together with the collected unknown
       * bytes; nothing is validated.
       */
      public GetRegionInfoReq build() {
         return new GetRegionInfoReq(this.mcc, this.device_id, this.app_id, this.user_id, this.ip, this.install_id, super.buildUnknownFields());
      }
   }
}
