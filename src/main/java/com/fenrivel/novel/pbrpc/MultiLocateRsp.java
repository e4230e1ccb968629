/*
 * Holds a response mapping string keys to LocateRsp results and converts it to and from protobuf
 * bytes through the Wire library. The map lives under tag 1, and a map adapter built once per
 * codec encodes each key/value pair as its own tag 1 entry. Messages are immutable, with
 * newBuilder() and build() moving the map between the message and a mutable Builder, and
 * unrecognised tags are kept as unknown bytes and written back after the map.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.support.text.helper.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class MultiLocateRsp extends Message<MultiLocateRsp, MultiLocateRsp.Builder> {
   public static final ProtoAdapter<MultiLocateRsp> ADAPTER = new ProtoAdapter_MultiLocateRsp();

   private static final long serialVersionUID = 0L;

   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.LocateRsp#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public final Map<String, LocateRsp> location_kv;

   public MultiLocateRsp(Map<String, LocateRsp> location_kv) {
      this(location_kv, ByteString.EMPTY);
   }

   public MultiLocateRsp(Map<String, LocateRsp> location_kv, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored as an unmodifiable copy, so a Builder's map can keep changing after build() without
      // affecting this message.
      this.location_kv = Internal.immutableCopyOf("location_kv", location_kv);
   }

   public MultiLocateRsp.Builder newBuilder() {
      MultiLocateRsp.Builder builder = new MultiLocateRsp.Builder();
      builder.location_kv = Internal.copyOf(this.location_kv);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof MultiLocateRsp)) {
         return false;
      } else {
         MultiLocateRsp o = (MultiLocateRsp)other;
         // Equal only when both the map entries and the raw unknown-field bytes match; entry order
         // plays no part because Map.equals compares contents.
         return !(!this.unknownFields().equals(o.unknownFields()) || !this.location_kv.equals(o.location_kv));
      }
   }

   public int hashCode() {
      // Cached in the inherited field with 0 meaning not yet computed, so a true hash of 0 is
      // recomputed on each call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.location_kv.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty map adds no field text, so only a non-empty map shows up in the output.
      if(!this.location_kv.isEmpty()) {
         builder.append(", location_kv=");
         builder.append(this.location_kv);
      }

      // replaces the leading ", " with the type name and closes the brace
      return FieldUtils.replaceAndAppend(builder, 0, 2, "MultiLocateRsp{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<MultiLocateRsp, MultiLocateRsp.Builder> {
      public Map<String, LocateRsp> location_kv = Internal.newMutableMap();

      public MultiLocateRsp build() {
         return new MultiLocateRsp(this.location_kv, super.buildUnknownFields());
      }

      public MultiLocateRsp.Builder location_kv(Map<String, LocateRsp> location_kv) {
         // Rejects a map with null keys or values; the caller's map is kept by reference, not
         // copied, until build().
         Internal.checkElementsNotNull(location_kv);
         this.location_kv = location_kv;
         return this;
      }
   }

   public static final class ProtoAdapter_MultiLocateRsp extends ProtoAdapter<MultiLocateRsp> {
      private final ProtoAdapter<Map<String, LocateRsp>> location_kv;

      public ProtoAdapter_MultiLocateRsp() {
         super(FieldEncoding.LENGTH_DELIMITED, MultiLocateRsp.class);
         // Keys use the string adapter and values the LocateRsp adapter; building it once here
         // lets encodedSize, encode and decode share it.
         this.location_kv = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LocateRsp.ADAPTER);
      }

      public int encodedSize(MultiLocateRsp value) {
         return this.location_kv.encodedSizeWithTag(1, value.location_kv) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, MultiLocateRsp value) throws IOException {
         this.location_kv.encodeWithTag(writer, 1, value.location_kv);
         writer.writeBytes(value.unknownFields());
      }

      public MultiLocateRsp decode(ProtoReader reader) throws IOException {
         MultiLocateRsp.Builder builder = new MultiLocateRsp.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Each tag 1 occurrence decodes to one entry that putAll merges in, so a key sent
               // twice keeps the later value, e.g. "a" to X followed by "a" to Y leaves "a" mapped
               // to Y.
               builder.location_kv.putAll(this.location_kv.decode(reader));
               break;
            default:
               reader.readUnknownField(tag);
            }
         }
      }

      public MultiLocateRsp redact(MultiLocateRsp value) {
         MultiLocateRsp.Builder builder = value.newBuilder();
         // Redacts each LocateRsp value with its adapter while keeping every key, and drops the
         // unknown fields.
         Internal.redactElements(builder.location_kv, LocateRsp.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
