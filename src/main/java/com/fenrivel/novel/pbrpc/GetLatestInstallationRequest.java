/*
 * Defines a protobuf message, handled by the Wire runtime, that carries a required 64-bit did (tag
 * 1) and a required string package_ (tag 2). The nested Builder's build() is where both fields are
 * checked for presence. The nested adapter decodes bytes into that builder and writes instances
 * back in tag order, followed by any retained unknown fields. equals and hashCode cover both
 * fields plus the unknown bytes, and the hash is cached in the inherited hashCode field.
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

public final class GetLatestInstallationRequest extends Message<GetLatestInstallationRequest, GetLatestInstallationRequest.Builder> {
   public static final ProtoAdapter<GetLatestInstallationRequest> ADAPTER = new ProtoAdapter_GetLatestInstallationRequest();
   public static final Long DEFAULT_DID = 0L;
   public static final String DEFAULT_PACKAGE_ = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long did;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final String package_;

   public GetLatestInstallationRequest(Long did, String package_) {
      this(did, package_, ByteString.EMPTY);
   }

   /**
    * No null check happens here; equals and hashCode dereference both fields, so instances are
    * expected to come from build(), which guarantees both are set.
    */
   public GetLatestInstallationRequest(Long did, String package_, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.did = did;
      this.package_ = package_;
   }

   @Override
   public GetLatestInstallationRequest.Builder newBuilder() {
      GetLatestInstallationRequest.Builder builder = new GetLatestInstallationRequest.Builder();
      builder.did = this.did;
      builder.package_ = this.package_;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof GetLatestInstallationRequest) {
         GetLatestInstallationRequest request = (GetLatestInstallationRequest)other;
         // Unknown fields take part in equality, so two messages with the same did and package but
         // different unrecognized tags are unequal.
         return this.unknownFields().equals(request.unknownFields()) && this.did.equals(request.did) && this.package_.equals(request.package_);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // A stored 0 means the hash has not been computed yet; the parts combine as ((unknownHash
         // * 37) + didHash) * 37 + packageHash.
         result = (result * 37 + this.did.hashCode()) * 37 + this.package_.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each field gets a leading ", " and the buffer is handed to FieldUtils.wrapFields with the
      // class-name prefix and closing brace; the label reads "package" although the field is
      // package_.
      builder.append(", did=");
      builder.append(this.did);
      builder.append(", package=");
      builder.append(this.package_);
      return FieldUtils.wrapFields(builder, 0, 2, "GetLatestInstallationRequest{", '}');
   }

   public static final class Builder extends Message.Builder<GetLatestInstallationRequest, GetLatestInstallationRequest.Builder> {
      public Long did;
      public String package_;

      @Override
      public GetLatestInstallationRequest build() {
         Long did = this.did;
         // If either field is null, Internal.missingRequiredFields builds an exception naming
         // whichever of did and package is missing, and it is thrown here, including when decode
         // calls build().
         if (did != null && this.package_ != null) {
            return new GetLatestInstallationRequest(this.did, this.package_, this.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(did, "did", this.package_, "package");
         }
      }

      public GetLatestInstallationRequest.Builder did(Long did) {
         this.did = did;
         return this;
      }

      public GetLatestInstallationRequest.Builder package_(String package_) {
         this.package_ = package_;
         return this;
      }
   }

   public static final class ProtoAdapter_GetLatestInstallationRequest extends ProtoAdapter<GetLatestInstallationRequest> {
      public ProtoAdapter_GetLatestInstallationRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetLatestInstallationRequest.class);
      }

      @Override
      public GetLatestInstallationRequest decode(ProtoReader reader) throws IOException {
         GetLatestInstallationRequest.Builder builder = new GetLatestInstallationRequest.Builder();
         long token = reader.beginMessage();

         while (true) {
            int tag = reader.nextTag();
            // -1 is ProtoReader's end-of-message signal: skipped unknown bytes are attached first,
            // then build() runs and fails if tag 1 or 2 never appeared.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            if (tag != 1) {
               if (tag != 2) {
                  // Tags other than 1 and 2 are kept by the reader as unknown fields rather than
                  // dropped; a repeated known tag overwrites the builder value, so the last
                  // occurrence wins.
                  reader.readUnknownField(tag);
               } else {
                  builder.package_(ProtoAdapter.STRING.decode(reader));
               }
            } else {
               builder.did(ProtoAdapter.INT64.decode(reader));
            }
         }
      }

      @Override
      public void encode(ProtoWriter writer, GetLatestInstallationRequest request) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, request.did);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, request.package_);
         writer.writeBytes(request.unknownFields());
      }

      @Override
      public int encodedSize(GetLatestInstallationRequest request) {
         // Must add up the same pieces encode writes. Example: did=5 costs 2 bytes (tag plus
         // one-byte varint) and package_="abc" costs 5 (tag, length, three bytes), so with no
         // unknown fields the size is 7; a negative did takes a ten-byte varint.
         int didSize = ProtoAdapter.INT64.encodedSizeWithTag(1, request.did);
         int packageSize = ProtoAdapter.STRING.encodedSizeWithTag(2, request.package_);
         return request.unknownFields().size() + (didSize + packageSize);
      }

      @Override
      public GetLatestInstallationRequest redact(GetLatestInstallationRequest request) {
         // Only unknown fields are cleared; neither field is marked for redaction, so both values
         // survive and build() re-checks them.
         GetLatestInstallationRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
