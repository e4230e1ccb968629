/*
 * Defines an immutable protobuf message with one int32 field (tag 1) and seven string fields (tags
 * 2 to 8), plus the Wire ProtoAdapter that sizes, writes and reads it and the Builder that
 * assembles it. To change a message, copy it with newBuilder(), edit the copy and call build().
 * decode fills a fresh Builder tag by tag and keeps any tag it does not recognise as raw
 * unknown-field bytes. encode writes those bytes back after the known fields, so a decode/encode
 * round trip preserves them. equals and hashCode take the unknown bytes into account along with
 * every field.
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

public final class GetProductAppByMarksRequest extends Message<GetProductAppByMarksRequest, GetProductAppByMarksRequest.Builder> {
   /**
    * Single adapter instance; every constructor call passes it to the Message superclass, and it
    * does all encoding and decoding of this type.
    */
   public static final ProtoAdapter<GetProductAppByMarksRequest> ADAPTER = new ProtoAdapter_GetProductAppByMarksRequest();

   private static final long serialVersionUID = 0L;

   /**
    * Default values exposed to callers; build() passes Builder fields through unchanged, so a
    * field that is never set stays null and does not take one of these values.
    */
   public static final Integer DEFAULT_APP_ID = 0;

   public static final String DEFAULT_APP_NAME = "";

   public static final String DEFAULT_APP_CN_NAME = "";

   public static final String DEFAULT_ANDROID_PACKAGE = "";

   public static final String DEFAULT_IPHONE_PACKAGE = "";

   public static final String DEFAULT_IPAD_PACKAGE = "";

   public static final String DEFAULT_WINPHONE_PACKAGE = "";

   public static final String DEFAULT_TT_APP_KEY = "";

   /**
    * The tag numbers in these annotations must agree with those in encodedSize, encode and the
    * decode switch; renumbering one makes existing encoded data land in the wrong field or among
    * the unknown fields.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer app_id;

   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String app_name;

   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String app_cn_name;

   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String android_package;

   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String iphone_package;

   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String ipad_package;

   @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String winphone_package;

   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String tt_app_key;

   public GetProductAppByMarksRequest(Integer app_id, String app_name, String app_cn_name, String android_package, String iphone_package, String ipad_package, String winphone_package, String tt_app_key) {
      // ByteString.EMPTY means the message carries no unknown fields, so encode writes only the
      // known ones.
      this(app_id, app_name, app_cn_name, android_package, iphone_package, ipad_package, winphone_package, tt_app_key, ByteString.EMPTY);
   }

   public GetProductAppByMarksRequest(Integer app_id, String app_name, String app_cn_name, String android_package, String iphone_package, String ipad_package, String winphone_package, String tt_app_key, ByteString unknownFields) {
      // The unknown-field bytes stored here are what unknownFields() later returns to equals,
      // hashCode, encodedSize and encode.
      super(ADAPTER, unknownFields);
      this.app_id = app_id;
      this.app_name = app_name;
      this.app_cn_name = app_cn_name;
      this.android_package = android_package;
      this.iphone_package = iphone_package;
      this.ipad_package = ipad_package;
      this.winphone_package = winphone_package;
      this.tt_app_key = tt_app_key;
   }

   public Builder newBuilder() {
      Builder builder = new Builder();
      builder.app_id = this.app_id;
      builder.app_name = this.app_name;
      builder.app_cn_name = this.app_cn_name;
      builder.android_package = this.android_package;
      builder.iphone_package = this.iphone_package;
      builder.ipad_package = this.ipad_package;
      builder.winphone_package = this.winphone_package;
      builder.tt_app_key = this.tt_app_key;
      // Copying the unknown bytes as well means build() on an unedited builder yields a message
      // equal to this one.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof GetProductAppByMarksRequest)) {
         return false;
      } else {
         GetProductAppByMarksRequest o = (GetProductAppByMarksRequest)other;
         // Unknown fields are compared first, so two messages with identical known fields but
         // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal
         // but null and an empty string as different.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.app_id, o.app_id) && Internal.equals(this.app_name, o.app_name) && Internal.equals(this.app_cn_name, o.app_cn_name) && Internal.equals(this.android_package, o.android_package) && Internal.equals(this.iphone_package, o.iphone_package) && Internal.equals(this.ipad_package, o.ipad_package) && Internal.equals(this.winphone_package, o.winphone_package) && Internal.equals(this.tt_app_key, o.tt_app_key);
      }
   }

   public int hashCode() {
      // hashCode is a cached field inherited from Message, and zero means not yet computed, so a
      // message whose hash really is zero recomputes it on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         Integer appId = this.app_id;
         // result and partial take turns as the accumulator: each step adds one field's hash and
         // multiplies by 37. The total is the unknown-field hash times 37^8, plus app_id's hash
         // times 37^7, down to tt_app_key's times 1, in wrapping int arithmetic. A null field adds
         // 0 but still shifts the total, so field order matters. Setting only tt_app_key to "a"
         // adds "a".hashCode() = 97 to the all-null value.
         int partial = (result * 37 + (appId != null ? appId.hashCode() : 0)) * 37;
         String text = this.app_name;
         result = (partial + (text != null ? text.hashCode() : 0)) * 37;
         text = this.app_cn_name;
         partial = (result + (text != null ? text.hashCode() : 0)) * 37;
         text = this.android_package;
         result = (partial + (text != null ? text.hashCode() : 0)) * 37;
         text = this.iphone_package;
         partial = (result + (text != null ? text.hashCode() : 0)) * 37;
         text = this.ipad_package;
         result = (partial + (text != null ? text.hashCode() : 0)) * 37;
         text = this.winphone_package;
         partial = (result + (text != null ? text.hashCode() : 0)) * 37;
         text = this.tt_app_key;
         result = partial + (text != null ? text.hashCode() : 0);
         // Caching holds up because every field is final and cannot change after construction.
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields are left out entirely, and each field that is present is appended with a
      // leading ", " separator before the text goes to FieldUtils.wrapFields.
      if (this.app_id != null) {
         builder.append(", app_id=").append(this.app_id);
      }

      if (this.app_name != null) {
         builder.append(", app_name=").append(this.app_name);
      }

      if (this.app_cn_name != null) {
         builder.append(", app_cn_name=").append(this.app_cn_name);
      }

      if (this.android_package != null) {
         builder.append(", android_package=").append(this.android_package);
      }

      if (this.iphone_package != null) {
         builder.append(", iphone_package=").append(this.iphone_package);
      }

      if (this.ipad_package != null) {
         builder.append(", ipad_package=").append(this.ipad_package);
      }

      if (this.winphone_package != null) {
         builder.append(", winphone_package=").append(this.winphone_package);
      }

      if (this.tt_app_key != null) {
         builder.append(", tt_app_key=").append(this.tt_app_key);
      }

      return FieldUtils.wrapFields(builder, 0, 2, "GetProductAppByMarksRequest{", '}');
   }

   public static final class ProtoAdapter_GetProductAppByMarksRequest extends ProtoAdapter<GetProductAppByMarksRequest> {
      public ProtoAdapter_GetProductAppByMarksRequest() {
         // LENGTH_DELIMITED means a nested instance is written as a length prefix followed by its
         // bytes, which is why encodedSize must match what encode writes exactly.
         super(FieldEncoding.LENGTH_DELIMITED, GetProductAppByMarksRequest.class);
      }

      public int encodedSize(GetProductAppByMarksRequest value) {
         // The sum must equal the bytes encode writes. Each field is sized with the same tag and
         // adapter used in encode, a null field counts 0, and the raw unknown bytes count their
         // own length.
         return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_cn_name) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.android_package) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.iphone_package) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.ipad_package) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.winphone_package) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.tt_app_key) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, GetProductAppByMarksRequest value) throws IOException {
         // Wire's encodeWithTag writes nothing for a null value, so an unset field costs no bytes
         // on the wire.
         ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_cn_name);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.android_package);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, value.iphone_package);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ipad_package);
         ProtoAdapter.STRING.encodeWithTag(writer, 7, value.winphone_package);
         ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tt_app_key);
         // Unrecognised fields captured during decode are written back verbatim, after the known
         // ones.
         writer.writeBytes(value.unknownFields());
      }

      public GetProductAppByMarksRequest decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         // The token from beginMessage must be handed to endMessageAndGetUnknownFields to close
         // this same message level, which also returns the bytes that readUnknownField set aside.
         long token = reader.beginMessage();

         while(true) {
            while(true) {
               int tag = reader.nextTag();
               // nextTag returns -1 at the end of this message; the return here is the only normal
               // way out of both loops.
               if (tag == -1) {
                  builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                  return builder.build();
               }

               switch(tag) {
               case 1:
                  // If a tag appears twice, the setter overwrites the earlier value, so the last
                  // occurrence wins.
                  builder.app_id(ProtoAdapter.INT32.decode(reader));
                  break;
               case 2:
                  builder.app_name(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  builder.app_cn_name(ProtoAdapter.STRING.decode(reader));
                  break;
               case 4:
                  builder.android_package(ProtoAdapter.STRING.decode(reader));
                  break;
               case 5:
                  builder.iphone_package(ProtoAdapter.STRING.decode(reader));
                  break;
               case 6:
                  builder.ipad_package(ProtoAdapter.STRING.decode(reader));
                  break;
               case 7:
                  builder.winphone_package(ProtoAdapter.STRING.decode(reader));
                  break;
               case 8:
                  builder.tt_app_key(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Any other tag, for example one from a newer schema, is read and kept as
                  // unknown-field bytes and does not cause a failure.
                  reader.readUnknownField(tag);
               }
            }
         }
      }

      /**
       * Drops only the unknown fields; no known field is marked for redaction, so all eight pass
       * through unchanged.
       */
      public GetProductAppByMarksRequest redact(GetProductAppByMarksRequest value) {
         Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable counterpart used by decode and newBuilder; its fields are public and can be set
    * directly or through the chaining setters.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GetProductAppByMarksRequest, Builder> {
      public Integer app_id;

      public String app_name;

      public String app_cn_name;

      public String android_package;

      public String iphone_package;

      public String ipad_package;

      public String winphone_package;

      public String tt_app_key;

      /**
       * The setters accept null, and a null field is left out when the message is encoded.
       */
      public Builder app_id(Integer app_id) {
         this.app_id = app_id;
         return this;
      }

      public Builder app_name(String app_name) {
         this.app_name = app_name;
         return this;
      }

      public Builder app_cn_name(String app_cn_name) {
         this.app_cn_name = app_cn_name;
         return this;
      }

      public Builder android_package(String android_package) {
         this.android_package = android_package;
         return this;
      }

      public Builder iphone_package(String iphone_package) {
         this.iphone_package = iphone_package;
         return this;
      }

      public Builder ipad_package(String ipad_package) {
         this.ipad_package = ipad_package;
         return this;
      }

      public Builder winphone_package(String winphone_package) {
         this.winphone_package = winphone_package;
         return this;
      }

      public Builder tt_app_key(String tt_app_key) {
         this.tt_app_key = tt_app_key;
         return this;
      }

      /**
       * No validation: whatever the fields hold, null included, goes straight into the message
       * together with the collected unknown bytes.
       */
      public GetProductAppByMarksRequest build() {
         return new GetProductAppByMarksRequest(this.app_id, this.app_name, this.app_cn_name, this.android_package, this.iphone_package, this.ipad_package, this.winphone_package, this.tt_app_key, super.buildUnknownFields());
      }
   }
}
