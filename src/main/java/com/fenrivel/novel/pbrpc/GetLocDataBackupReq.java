/*
 * Wraps a single required string, device_id (tag 1), as a Wire protobuf message. The nested
 * Builder checks that device_id is set. The nested adapter decodes into that builder, so a payload
 * lacking tag 1 fails at build(). When encoding, it writes the field and then any unknown bytes
 * kept from decoding. Equality and the lazily cached hash cover device_id and those unknown fields
 * together.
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

public final class GetLocDataBackupReq extends Message<GetLocDataBackupReq, GetLocDataBackupReq.Builder> {
   public static final ProtoAdapter<GetLocDataBackupReq> ADAPTER = new ProtoAdapter_GetLocDataBackupReq();
   public static final String DEFAULT_DEVICE_ID = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final String device_id;

   public GetLocDataBackupReq(String device_id) {
      this(device_id, ByteString.EMPTY);
   }

   /**
    * equals and hashCode call methods on device_id directly, so instances are expected to come
    * from build(), which ensures it is non-null.
    */
   public GetLocDataBackupReq(String device_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.device_id = device_id;
   }

   @Override
   public GetLocDataBackupReq.Builder newBuilder() {
      GetLocDataBackupReq.Builder builder = new GetLocDataBackupReq.Builder();
      // Copying the field and unknown bytes lets build() on the returned builder reproduce a
      // message equal to this one.
      builder.device_id = this.device_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof GetLocDataBackupReq) {
         GetLocDataBackupReq req = (GetLocDataBackupReq)other;
         return this.unknownFields().equals(req.unknownFields()) && this.device_id.equals(req.device_id);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // The hash is unknownHash * 37 + device_id.hashCode(), stored in the inherited field; 0
         // there means not yet computed.
         result = result * 37 + this.device_id.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", device_id=");
      builder.append(this.device_id);
      return FieldUtils.wrapFields(builder, 0, 2, "GetLocDataBackupReq{", '}');
   }

   public static final class Builder extends Message.Builder<GetLocDataBackupReq, GetLocDataBackupReq.Builder> {
      public String device_id;

      @Override
      public GetLocDataBackupReq build() {
         String device_id = this.device_id;
         if (device_id != null) {
            return new GetLocDataBackupReq(this.device_id, this.buildUnknownFields());
         } else {
            // The exception names device_id as missing; decode reaches this path when the input
            // never contained tag 1.
            throw Internal.missingRequiredFields(device_id, "device_id");
         }
      }

      public GetLocDataBackupReq.Builder device_id(String device_id) {
         this.device_id = device_id;
         return this;
      }
   }

   public static final class ProtoAdapter_GetLocDataBackupReq extends ProtoAdapter<GetLocDataBackupReq> {
      public ProtoAdapter_GetLocDataBackupReq() {
         super(FieldEncoding.LENGTH_DELIMITED, GetLocDataBackupReq.class);
      }

      @Override
      public GetLocDataBackupReq decode(ProtoReader reader) throws IOException {
         GetLocDataBackupReq.Builder builder = new GetLocDataBackupReq.Builder();
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up; unknown bytes gathered
            // since beginMessage are attached before building.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            if (tag != 1) {
               // Unrecognized tags are preserved for re-encoding; if tag 1 appears twice, the
               // later value replaces the earlier one.
               reader.readUnknownField(tag);
            } else {
               builder.device_id(ProtoAdapter.STRING.decode(reader));
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, GetLocDataBackupReq req) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, req.device_id);
         writer.writeBytes(req.unknownFields());
      }

      @Override
      public int encodedSize(GetLocDataBackupReq req) {
         // Example: device_id "abc" costs 5 bytes (tag, one-byte length, three bytes); a
         // 200-character ASCII id needs a two-byte length, giving 203.
         int deviceIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, req.device_id);
         return req.unknownFields().size() + deviceIdSize;
      }

      @Override
      public GetLocDataBackupReq redact(GetLocDataBackupReq req) {
         // Clearing unknown fields is the only change; device_id is kept, and build() validates it
         // again.
         GetLocDataBackupReq.Builder builder = req.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
