/*
 * Defines an immutable protobuf message that holds one repeated 64-bit id field, iids, along with
 * any unrecognized bytes. The nested Builder collects ids, and build() hands them and the buffered
 * unknown fields to the full constructor. The nested adapter handles the wire format: decode fills
 * a fresh Builder one id at a time, encode writes the packed ids followed by the saved unknown
 * bytes, and redact rebuilds the message with the unknown fields removed.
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

public final class MGetFullInstallsRequest extends Message<MGetFullInstallsRequest, MGetFullInstallsRequest.Builder> {
   public static final ProtoAdapter<MGetFullInstallsRequest> ADAPTER = new MGetFullInstallsRequest.ProtoAdapter_MGetFullInstallsRequest();
   private static final long serialVersionUID = 0L;
   /**
    * The packed label means all ids are written as one length-delimited record under tag 1, not as
    * one tag per id.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
   )
   public final List<Long> iids;

   public MGetFullInstallsRequest(List<Long> iids) {
      this(iids, ByteString.EMPTY);
   }

   public MGetFullInstallsRequest(List<Long> iids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.iids = Internal.immutableCopyOf("iids", iids);
   }

   /**
    * The builder is seeded with the ids through Internal.copyOf and with the same unknown fields,
    * so calling build() on it unchanged yields a message equal to this one.
    */
   public MGetFullInstallsRequest.Builder newBuilder() {
      MGetFullInstallsRequest.Builder builder = new MGetFullInstallsRequest.Builder();
      builder.iids = Internal.copyOf(this.iids);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MGetFullInstallsRequest)) {
         return false;
      } else {
         MGetFullInstallsRequest o = (MGetFullInstallsRequest)other;
         // Unknown fields take part in equality, so two requests with the same ids but different
         // unrecognized bytes compare unequal.
         return !this.unknownFields().equals(o.unknownFields()) || !this.iids.equals(o.iids) ? false : true;
      }
   }

   public int hashCode() {
      // A cached value of 0 marks the hash as not yet computed, so a message whose hash really is
      // 0 recomputes it on every call. Example: an unknown-fields hash of 3 and a list hash of 5
      // give 3*37+5 = 116.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode() * 37 + this.iids.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each present field is preceded by ", ". For ids [7, 9] the buffer holds ", iids=[7, 9]",
      // and with no ids it stays empty before FieldUtils.wrapFields receives it with the
      // class-name prefix and the closing brace.
      if (!this.iids.isEmpty()) {
         builder.append(", iids=");
         builder.append(this.iids);
      }

      return FieldUtils.wrapFields(builder, 0, 2, "MGetFullInstallsRequest{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<MGetFullInstallsRequest, MGetFullInstallsRequest.Builder> {
      public List<Long> iids;

      /**
       * The list starts empty and mutable because decode appends to iids directly rather than
       * going through the setter.
       */
      public Builder() {
         this.iids = Internal.newMutableList();
      }

      public MGetFullInstallsRequest.Builder iids(List<Long> iids) {
         Internal.checkElementsNotNull(iids);
         // Stores the caller's list itself, so changes made to that list before build() reach the
         // built request.
         this.iids = iids;
         return this;
      }

      public MGetFullInstallsRequest build() {
         return new MGetFullInstallsRequest(this.iids, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_MGetFullInstallsRequest extends ProtoAdapter<MGetFullInstallsRequest> {
      public ProtoAdapter_MGetFullInstallsRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, MGetFullInstallsRequest.class);
      }

      public int encodedSize(MGetFullInstallsRequest value) {
         return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.iids) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, MGetFullInstallsRequest value) throws IOException {
         ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.iids);
         writer.writeBytes(value.unknownFields());
      }

      public MGetFullInstallsRequest decode(ProtoReader reader) throws IOException {
         MGetFullInstallsRequest.Builder builder = new MGetFullInstallsRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message. The unknown fields collected so far are attached
            // before building.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Each call adds one id. For packed input the reader reports tag 1 once per
               // element, so this one case handles both packed and unpacked encodings.
               builder.iids.add(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               reader.readUnknownField(tag);
            }
         }
      }

      public MGetFullInstallsRequest redact(MGetFullInstallsRequest value) {
         MGetFullInstallsRequest.Builder builder = value.newBuilder();
         // The ids have no redaction marking, so only the unknown fields are dropped.
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
