/*
 * Holds a protobuf response message whose only field, tag 1, is a repeated list of ProductApp
 * entries, together with any unrecognised bytes kept as unknown fields. The nested adapter
 * converts between this object and wire bytes and hands each list element to ProductApp.ADAPTER.
 * The Builder gathers elements, either while decoding or when filled by hand, and then produces
 * the message. newBuilder and build round-trip an instance, and equality, hashing and redaction
 * all work over the same pair of list and unknown fields.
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

public final class GetAllProductAppsResponse extends Message<GetAllProductAppsResponse, GetAllProductAppsResponse.Builder> {
    /**
     * Single adapter instance that each constructor passes to the Message super constructor; all
     * encoding, decoding and redaction of this type goes through it.
     */
    public static final ProtoAdapter<GetAllProductAppsResponse> ADAPTER = new ProtoAdapter_GetAllProductAppsResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Repeated tag 1: on the wire each element is its own tagged entry, so an empty list writes
     * nothing and decoding appends one element for each occurrence.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.ProductApp#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ProductApp> product_apps;

    public GetAllProductAppsResponse(List<ProductApp> product_apps) {
        this(product_apps, ByteString.EMPTY);
    }

    public GetAllProductAppsResponse(List<ProductApp> product_apps, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.product_apps = Internal.immutableCopyOf("product_apps", product_apps);
    }

    /**
     * Carries the list and the unknown fields into a fresh Builder, so calling build() without
     * changes yields a message equal to this one under equals.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.product_apps = Internal.copyOf(this.product_apps);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetAllProductAppsResponse)) {
            return false;
        }
        GetAllProductAppsResponse o = (GetAllProductAppsResponse) other;
        // Unknown fields take part in equality, so two responses with the same product_apps but
        // different unrecognised bytes compare unequal.
        return unknownFields().equals(o.unknownFields())
                && product_apps.equals(o.product_apps);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks a hash not yet computed in the inherited cache, so a result that happens to
        // be zero is recomputed on every call. Example: an unknown-field hash of 2 and a list hash
        // of 5 give 2*37+5 = 79, which is stored for later calls.
        if (hashCode == 0) {
            hashCode = unknownFields().hashCode() * 37 + product_apps.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list adds nothing to the text; each appended part starts with ", " before the
        // buffer goes to FieldUtils.wrapFields with the class-name prefix.
        if (!product_apps.isEmpty()) {
            builder.append(", product_apps=");
            builder.append(product_apps);
        }
        return FieldUtils.wrapFields(builder, 0, 2, "GetAllProductAppsResponse{", '}');
    }

    public static final class ProtoAdapter_GetAllProductAppsResponse extends ProtoAdapter<GetAllProductAppsResponse> {
        public ProtoAdapter_GetAllProductAppsResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAllProductAppsResponse.class);
        }

        @Override
        public int encodedSize(GetAllProductAppsResponse value) {
            // Must count exactly what encode writes, namely the tagged elements of tag 1 plus the
            // raw unknown bytes, or a length prefix computed from it would not match the output.
            return ProductApp.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product_apps) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAllProductAppsResponse value) throws IOException {
            ProductApp.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product_apps);
            // Unknown fields are written back after the known field, so unrecognised bytes survive
            // a decode-then-encode pass.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAllProductAppsResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message; any tag other than 1 is kept
                // through readUnknownField and collected by endMessageAndGetUnknownFields below.
                int it = reader.nextTag();
                if (it == -1) {
                    break;
                } else if (it != 1) {
                    reader.readUnknownField(it);
                } else {
                    builder.product_apps.add(ProductApp.ADAPTER.decode(reader));
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetAllProductAppsResponse redact(GetAllProductAppsResponse value) {
            // Each ProductApp is redacted by its own adapter, and all unknown fields are dropped
            // from the copy.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.product_apps, ProductApp.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetAllProductAppsResponse, Builder> {
        public List<ProductApp> product_apps;

        public Builder() {
            // Starts with an empty mutable list so that decode can add elements directly without
            // going through the setter.
            this.product_apps = Internal.newMutableList();
        }

        /**
         * Rejects null elements, then stores the caller's list itself, so later edits the caller
         * makes to that list change what build() sees.
         */
        public Builder product_apps(List<ProductApp> product_apps2) {
            Internal.checkElementsNotNull(product_apps2);
            this.product_apps = product_apps2;
            return this;
        }

        @Override
        public GetAllProductAppsResponse build() {
            // buildUnknownFields returns the bytes gathered through addUnknownFields, which decode
            // fills from the reader.
            return new GetAllProductAppsResponse(this.product_apps, super.buildUnknownFields());
        }
    }
}
