/*
 * Holds a request made of a list of device records plus an app id, a numeric locate type, a
 * language string and a key type, and converts it to and from protobuf bytes through the Wire
 * library. Instances are immutable; edits go through newBuilder(), which copies the fields into a
 * mutable Builder, and build(), which makes a new message. The nested adapter writes tags 1 to 5
 * and then the unknown fields. Its decode loop fills one Builder tag by tag and builds once at the
 * end, keeping unrecognised data so a decode then encode round trip does not drop it.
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
import java.util.List;

public final class MultiLocateReq extends Message<MultiLocateReq, MultiLocateReq.Builder> {
   public static final ProtoAdapter<MultiLocateReq> ADAPTER = new ProtoAdapter_MultiLocateReq();

   private static final long serialVersionUID = 0L;

   public static final Long DEFAULT_LOCATE_TYPE = 0L;

   public static final String DEFAULT_APP_ID = "";

   public static final String DEFAULT_ISO_LANGUAGE = "";

   public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;

   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.DeviceInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
   )
   public final List<DeviceInfo> device_info_list;

   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String app_id;

   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
   )
   public final Long locate_type;

   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String iso_language;

   /**
    * A number with no matching KeyType constant is never stored here; decode keeps it among the
    * unknown fields instead.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER",
      tag = 5
   )
   public final KeyType key_type;

   public MultiLocateReq(List<DeviceInfo> device_info_list, String app_id, Long locate_type, String iso_language, KeyType key_type) {
      this(device_info_list, app_id, locate_type, iso_language, key_type, ByteString.EMPTY);
   }

   public MultiLocateReq(List<DeviceInfo> device_info_list, String app_id, Long locate_type, String iso_language, KeyType key_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The list becomes an unmodifiable copy, so later edits to a Builder's list cannot change
      // this message; the field name is passed so a rejected argument can be named in the error.
      this.device_info_list = Internal.immutableCopyOf("device_info_list", device_info_list);
      this.app_id = app_id;
      this.locate_type = locate_type;
      this.iso_language = iso_language;
      this.key_type = key_type;
   }

   public MultiLocateReq.Builder newBuilder() {
      MultiLocateReq.Builder builder = new MultiLocateReq.Builder();
      builder.device_info_list = Internal.copyOf(this.device_info_list);
      builder.app_id = this.app_id;
      builder.locate_type = this.locate_type;
      builder.iso_language = this.iso_language;
      builder.key_type = this.key_type;
      // Carrying the unknown fields over lets an unrecognised tag or enum number survive a
      // newBuilder().build() round trip.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof MultiLocateReq)) {
         return false;
      } else {
         MultiLocateReq o = (MultiLocateReq)other;
         // True only when every field matches and the raw unknown-field bytes are equal too, so
         // identical known fields with different unknown bytes still compare unequal.
         return !(!this.unknownFields().equals(o.unknownFields()) || !this.device_info_list.equals(o.device_info_list) || !Internal.equals(this.app_id, o.app_id) || !Internal.equals(this.locate_type, o.locate_type) || !Internal.equals(this.iso_language, o.iso_language) || !Internal.equals(this.key_type, o.key_type));
      }
   }

   public int hashCode() {
      // Cached in the inherited hashCode field with 0 meaning not yet computed; a message whose
      // hash really is 0 recomputes it on each call, getting the same value each time since the
      // fields are final.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.device_info_list.hashCode();
         result = result * 37 + (this.app_id != null?this.app_id.hashCode():0);
         result = result * 37 + (this.locate_type != null?this.locate_type.hashCode():0);
         result = result * 37 + (this.iso_language != null?this.iso_language.hashCode():0);
         result = result * 37 + (this.key_type != null?this.key_type.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only present fields are printed, each with a leading comma, e.g. a request with only
      // app_id "x" builds ", app_id=x" before the prefix swap.
      if(!this.device_info_list.isEmpty()) {
         builder.append(", device_info_list=");
         builder.append(this.device_info_list);
      }

      if(this.app_id != null) {
         builder.append(", app_id=");
         builder.append(this.app_id);
      }

      if(this.locate_type != null) {
         builder.append(", locate_type=");
         builder.append(this.locate_type);
      }

      if(this.iso_language != null) {
         builder.append(", iso_language=");
         builder.append(this.iso_language);
      }

      if(this.key_type != null) {
         builder.append(", key_type=");
         builder.append(this.key_type);
      }

      // replaces the leading ", " with the type name and closes the brace
      return FieldUtils.replaceAndAppend(builder, 0, 2, "MultiLocateReq{", '}');
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<MultiLocateReq, MultiLocateReq.Builder> {
      public List<DeviceInfo> device_info_list = Internal.newMutableList();
      public String app_id;
      public Long locate_type;
      public String iso_language;
      public KeyType key_type;

      public MultiLocateReq build() {
         return new MultiLocateReq(this.device_info_list, this.app_id, this.locate_type, this.iso_language, this.key_type, super.buildUnknownFields());
      }

      public MultiLocateReq.Builder device_info_list(List<DeviceInfo> device_info_list) {
         // Rejects a list holding null elements; the caller's list is kept by reference, so
         // changes the caller makes to it before build() still reach the built message.
         Internal.checkElementsNotNull(device_info_list);
         this.device_info_list = device_info_list;
         return this;
      }

      public MultiLocateReq.Builder app_id(String app_id) {
         this.app_id = app_id;
         return this;
      }

      public MultiLocateReq.Builder locate_type(Long locate_type) {
         this.locate_type = locate_type;
         return this;
      }

      public MultiLocateReq.Builder iso_language(String iso_language) {
         this.iso_language = iso_language;
         return this;
      }

      public MultiLocateReq.Builder key_type(KeyType key_type) {
         this.key_type = key_type;
         return this;
      }
   }

   public static final class ProtoAdapter_MultiLocateReq extends ProtoAdapter<MultiLocateReq> {
      public ProtoAdapter_MultiLocateReq() {
         super(FieldEncoding.LENGTH_DELIMITED, MultiLocateReq.class);
      }

      public int encodedSize(MultiLocateReq value) {
         // Must cover the same fields and tags as encode because the size is used as the length
         // prefix when this message is nested; a null scalar or an empty list adds 0 bytes.
         return DeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.device_info_list) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.locate_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.iso_language) + KeyType.ADAPTER.encodedSizeWithTag(5, value.key_type) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, MultiLocateReq value) throws IOException {
         DeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_info_list);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, value.locate_type);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iso_language);
         KeyType.ADAPTER.encodeWithTag(writer, 5, value.key_type);
         writer.writeBytes(value.unknownFields());
      }

      public MultiLocateReq decode(ProtoReader reader) throws IOException {
         MultiLocateReq.Builder builder = new MultiLocateReq.Builder();
         // The token must go back to endMessageAndGetUnknownFields once nextTag returns -1, the
         // end-of-message marker.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.device_info_list.add(DeviceInfo.ADAPTER.decode(reader));
               break;
            case 2:
               // For the single-value tags 2 to 4 a later occurrence overwrites an earlier one, so
               // the last value on the wire wins.
               builder.app_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.locate_type(ProtoAdapter.INT64.decode(reader));
               break;
            case 4:
               builder.iso_language(ProtoAdapter.STRING.decode(reader));
               break;
            case 5:
               try {
                  builder.key_type(KeyType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // An enum number with no KeyType constant is kept as a varint unknown field
                  // under tag 5; e.g. a value 9 with no constant leaves key_type unset but is
                  // written back as tag 5 value 9 after the known fields.
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            default:
               // Unrecognised tags are read past and held by the reader, which returns them from
               // endMessageAndGetUnknownFields at the end.
               reader.readUnknownField(tag);
            }
         }
      }

      public MultiLocateReq redact(MultiLocateReq value) {
         MultiLocateReq.Builder builder = value.newBuilder();
         // Each DeviceInfo is replaced by its own redacted form; app_id, locate_type, iso_language
         // and key_type pass through unchanged, while unknown fields are dropped.
         Internal.redactElements(builder.device_info_list, DeviceInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
