/*
 * Defines an immutable protobuf response with three repeated fields: packed 64-bit ids under tag
 * 1, Installation messages under tag 2 and Device messages under tag 3, plus any unrecognized
 * bytes. The Builder starts with three empty mutable lists. The adapter's decode appends into
 * those lists tag by tag and then calls build(), which passes the lists and the buffered unknown
 * fields to the constructor, where each list goes through Internal.immutableCopyOf. Encoding
 * writes the three fields in tag order and then the unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.outline.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class MGetResponse extends Message<MGetResponse, MGetResponse.Builder> {
   public static final ProtoAdapter<MGetResponse> ADAPTER = new MGetResponse.ProtoAdapter_MGetResponse();
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
   )
   public final List<Long> fail_ids;
   /**
    * The repeated label, unlike packed, writes each Installation as its own tag-2 record holding
    * that element's encoded bytes. Devices under tag 3 are written the same way.
    */
   @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<Installation> installs;
   @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<Device> devices;

   public MGetResponse(List<Long> fail_ids, List<Installation> installs, List<Device> devices) {
      this(fail_ids, installs, devices, ByteString.EMPTY);
   }

   public MGetResponse(List<Long> fail_ids, List<Installation> installs, List<Device> devices, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.fail_ids = Internal.immutableCopyOf("fail_ids", fail_ids);
      this.installs = Internal.immutableCopyOf("installs", installs);
      this.devices = Internal.immutableCopyOf("devices", devices);
   }

   /**
    * The builder gets each list through Internal.copyOf and the same unknown fields, so building
    * it unchanged gives a response equal to this one.
    */
   public MGetResponse.Builder newBuilder() {
      MGetResponse.Builder builder = new MGetResponse.Builder();
      builder.fail_ids = Internal.copyOf(this.fail_ids);
      builder.installs = Internal.copyOf(this.installs);
      builder.devices = Internal.copyOf(this.devices);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MGetResponse)) {
         return false;
      } else {
         MGetResponse o = (MGetResponse)other;
         // All three lists and the unknown fields must match, element by element and in order, for
         // two responses to be equal.
         return !this.unknownFields().equals(o.unknownFields()) || !this.fail_ids.equals(o.fail_ids) || !this.installs.equals(o.installs) || !this.devices.equals(o.devices) ? false : true;
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         // Starts from the unknown-fields hash times 37, folds in fail_ids and then installs with
         // FieldUtils.accumulateHash, and adds the devices list hash last. 0 serves as the
         // not-yet-computed marker, so a real hash of 0 is recomputed on each call.
         result = this.unknownFields().hashCode() * 37;
         result = FieldUtils.accumulateHash(this.fail_ids, result, 37);
         result = FieldUtils.accumulateHash(this.installs, result, 37) + this.devices.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only non-empty lists appear. A response with just fail_ids [4] builds ", fail_ids=[4]",
      // which FieldUtils.replacePrefix then receives with the class-name prefix and the closing
      // brace.
      if (!this.fail_ids.isEmpty()) {
         builder.append(", fail_ids=");
         builder.append(this.fail_ids);
      }

      if (!this.installs.isEmpty()) {
         builder.append(", installs=");
         builder.append(this.installs);
      }

      if (!this.devices.isEmpty()) {
         builder.append(", devices=");
         builder.append(this.devices);
      }

      return FieldUtils.replacePrefix(builder, 0, 2, "MGetResponse{", '}');
   }

   public static final class ProtoAdapter_MGetResponse extends ProtoAdapter<MGetResponse> {
      public ProtoAdapter_MGetResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, MGetResponse.class);
      }

      public int encodedSize(MGetResponse value) {
         // Sums the same three fields plus the unknown bytes that encode writes. Any field added
         // to encode must be added here too, or the size will not match the encoded length.
         return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.fail_ids) + Installation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.installs) + Device.ADAPTER.asRepeated().encodedSizeWithTag(3, value.devices) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, MGetResponse value) throws IOException {
         // Fields go out in tag order, with the preserved unknown bytes last.
         ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.fail_ids);
         Installation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.installs);
         Device.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.devices);
         writer.writeBytes(value.unknownFields());
      }

      public MGetResponse decode(ProtoReader reader) throws IOException {
         MGetResponse.Builder builder = new MGetResponse.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Tag 1 may arrive packed or as single values, and each call adds one id.
               builder.fail_ids.add(ProtoAdapter.INT64.decode(reader));
               break;
            case 2:
               // Each tag-2 record decodes as a whole Installation and is appended, so the element
               // order follows the input.
               builder.installs.add(Installation.ADAPTER.decode(reader));
               break;
            case 3:
               builder.devices.add(Device.ADAPTER.decode(reader));
               break;
            default:
               reader.readUnknownField(tag);
            }
         }
      }

      public MGetResponse redact(MGetResponse value) {
         MGetResponse.Builder builder = value.newBuilder();
         // Nested Installation and Device elements are redacted through their own adapters.
         // fail_ids are plain numbers and are left as they are.
         Internal.redactElements(builder.installs, Installation.ADAPTER);
         Internal.redactElements(builder.devices, Device.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<MGetResponse, MGetResponse.Builder> {
      public List<Long> fail_ids;
      public List<Installation> installs;
      public List<Device> devices;

      public Builder() {
         // The lists start empty and mutable so decode can append with add() directly.
         this.fail_ids = Internal.newMutableList();
         this.installs = Internal.newMutableList();
         this.devices = Internal.newMutableList();
      }

      public MGetResponse.Builder fail_ids(List<Long> fail_ids) {
         Internal.checkElementsNotNull(fail_ids);
         // Holds the caller's list itself, so later changes to that list before build() reach the
         // built response. The other two setters behave the same way.
         this.fail_ids = fail_ids;
         return this;
      }

      public MGetResponse.Builder installs(List<Installation> installs) {
         Internal.checkElementsNotNull(installs);
         this.installs = installs;
         return this;
      }

      public MGetResponse.Builder devices(List<Device> devices) {
         Internal.checkElementsNotNull(devices);
         this.devices = devices;
         return this;
      }

      public MGetResponse build() {
         return new MGetResponse(this.fail_ids, this.installs, this.devices, super.buildUnknownFields());
      }
   }
}
