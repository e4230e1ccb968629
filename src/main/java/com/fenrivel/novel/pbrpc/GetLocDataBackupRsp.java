/*
 * Carries one optional string, redis_info (tag 1), as a Wire protobuf message, and every path here
 * accepts it being absent. The Builder constructs without checks; the adapter decodes into it and
 * writes the field only when present. equals, hashCode and toString treat null as a valid state.
 * Unrecognized tags read during decode are kept and written back after the field, so they survive
 * a round trip.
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

public final class GetLocDataBackupRsp extends Message<GetLocDataBackupRsp, GetLocDataBackupRsp.Builder> {
   public static final ProtoAdapter<GetLocDataBackupRsp> ADAPTER = new ProtoAdapter_GetLocDataBackupRsp();
   public static final String DEFAULT_REDIS_INFO = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public final String redis_info;

   public GetLocDataBackupRsp(String redis_info) {
      this(redis_info, ByteString.EMPTY);
   }

   public GetLocDataBackupRsp(String redis_info, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.redis_info = redis_info;
   }

   @Override
   public GetLocDataBackupRsp.Builder newBuilder() {
      GetLocDataBackupRsp.Builder builder = new GetLocDataBackupRsp.Builder();
      builder.redis_info = this.redis_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof GetLocDataBackupRsp) {
         GetLocDataBackupRsp rsp = (GetLocDataBackupRsp)other;
         // Internal.equals accepts nulls, so two messages whose redis_info are both null compare
         // equal when their unknown bytes match.
         return this.unknownFields().equals(rsp.unknownFields()) && Internal.equals(this.redis_info, rsp.redis_info);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // In this branch cached is reused to hold the unknown-fields hash; a null redis_info
      // contributes 0, so the stored result is then just unknownHash * 37.
      if (cached == 0) {
         cached = this.unknownFields().hashCode();
         String redisInfo = this.redis_info;
         if (redisInfo != null) {
            result = redisInfo.hashCode();
         } else {
            result = 0;
         }

         result = cached * 37 + result;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // An absent redis_info is left out of the text entirely instead of printing null, leaving
      // only the prefix and brace.
      if (this.redis_info != null) {
         builder.append(", redis_info=");
         builder.append(this.redis_info);
      }

      return FieldUtils.wrapFields(builder, 0, 2, "GetLocDataBackupRsp{", '}');
   }

   public static final class Builder extends Message.Builder<GetLocDataBackupRsp, GetLocDataBackupRsp.Builder> {
      public String redis_info;

      @Override
      public GetLocDataBackupRsp build() {
         // Nothing is required, so this always succeeds; an empty builder yields a message equal
         // to one decoded from zero bytes.
         return new GetLocDataBackupRsp(this.redis_info, this.buildUnknownFields());
      }

      public GetLocDataBackupRsp.Builder redis_info(String redis_info) {
         this.redis_info = redis_info;
         return this;
      }
   }

   public static final class ProtoAdapter_GetLocDataBackupRsp extends ProtoAdapter<GetLocDataBackupRsp> {
      public ProtoAdapter_GetLocDataBackupRsp() {
         super(FieldEncoding.LENGTH_DELIMITED, GetLocDataBackupRsp.class);
      }

      @Override
      public GetLocDataBackupRsp decode(ProtoReader reader) throws IOException {
         GetLocDataBackupRsp.Builder builder = new GetLocDataBackupRsp.Builder();
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               // A payload without tag 1 decodes to a message with null redis_info rather than
               // failing.
               return builder.build();
            }

            if (tag != 1) {
               reader.readUnknownField(tag);
            } else {
               builder.redis_info(ProtoAdapter.STRING.decode(reader));
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, GetLocDataBackupRsp rsp) throws IOException {
         // For a null redis_info nothing is written under tag 1, and only the unknown bytes go
         // out.
         ProtoAdapter.STRING.encodeWithTag(writer, 1, rsp.redis_info);
         writer.writeBytes(rsp.unknownFields());
      }

      @Override
      public int encodedSize(GetLocDataBackupRsp rsp) {
         // encodedSizeWithTag gives 0 for null, while an empty string still costs 2 bytes (tag and
         // zero length), so empty and absent differ on the wire.
         int redisInfoSize = ProtoAdapter.STRING.encodedSizeWithTag(1, rsp.redis_info);
         return rsp.unknownFields().size() + redisInfoSize;
      }

      @Override
      public GetLocDataBackupRsp redact(GetLocDataBackupRsp rsp) {
         // The rebuilt copy keeps redis_info and drops only the unknown fields.
         GetLocDataBackupRsp.Builder builder = rsp.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
