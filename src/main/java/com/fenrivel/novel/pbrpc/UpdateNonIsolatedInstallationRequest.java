/*
 * Holds an immutable protobuf request with an installation and its transaction metadata, and
 * converts it to and from the wire format through the nested adapter. Instances come from the
 * constructors or from Builder.build. decode fills a Builder as tags arrive and keeps any
 * unrecognised tags as unknown fields, which encode writes back after tags 1 and 2. redact
 * produces a copy whose nested messages pass through their own adapters' redact and whose unknown
 * fields are removed.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import helper.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class UpdateNonIsolatedInstallationRequest extends Message<UpdateNonIsolatedInstallationRequest, UpdateNonIsolatedInstallationRequest.Builder> {
    /**
     * Shared stateless codec. Each constructor passes it to Message.
     */
    public static final ProtoAdapter<UpdateNonIsolatedInstallationRequest> ADAPTER=new ProtoAdapter_UpdateNonIsolatedInstallationRequest();

    private static final long serialVersionUID=0;

    /**
     * Tag 1, nested Installation message.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER", tag = 1)
    public final Installation installation;

    /**
     * Tag 2. The Java name differs from the NonIsolatedInstallationTransactionMetaData type, but
     * the annotation's adapter is what decides the encoding.
     */
    @WireField(adapter = "com.fenrivel.novel.pbrpc.NonIsolatedInstallationTransactionMetaData#ADAPTER", tag = 2)
    public final NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

    /**
     * Convenience form that records no unknown fields.
     */
    public UpdateNonIsolatedInstallationRequest(Installation installation, NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData) {
        this(installation, nonIsolatedInstallationTransactionMetaData, ByteString.EMPTY);
    }

    /**
     * Stores the references without null checks. A null field means the tag is absent from the
     * encoding.
     */
    public UpdateNonIsolatedInstallationRequest(Installation installation, NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.installation=installation;
        this.installation_transaction_meta_data=nonIsolatedInstallationTransactionMetaData;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder=new Builder();
        builder.installation=this.installation;
        builder.installation_transaction_meta_data=this.installation_transaction_meta_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field acts as a cache, and 0 means not yet computed. A true hash
        // of 0 is therefore recomputed each time.
        int i=this.hashCode;
        if (i!=0) {
            return i;
        }
        // Both fields null with empty unknown fields gives (u*37)*37, where u is the
        // unknown-fields hash. A null field adds 0 at its step.
        int hashCode=(((unknownFields().hashCode()*37)+(this.installation!=null ? this.installation.hashCode() : 0))*37)+(this.installation_transaction_meta_data!=null ? this.installation_transaction_meta_data.hashCode() : 0);
        this.hashCode=hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Each non-null field is appended after ", ". The helper receives range 0 to 2, the first
        // separator's span, along with the type-name prefix and '}'.
        StringBuilder sb=new StringBuilder();
        if (this.installation!=null) {
            sb.append(", installation=");
            sb.append(this.installation);
        }
        if (this.installation_transaction_meta_data!=null) {
            sb.append(", installation_transaction_meta_data=");
            sb.append(this.installation_transaction_meta_data);
        }
        return FieldUtils.replaceRangeAndAppend(sb, 0, 2, "UpdateNonIsolatedInstallationRequest{", '}');
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        if (!(obj instanceof UpdateNonIsolatedInstallationRequest)) {
            return false;
        }
        UpdateNonIsolatedInstallationRequest updateNonIsolatedInstallationRequest=(UpdateNonIsolatedInstallationRequest) obj;
        // Unknown fields are checked first, then installation, then the metadata, with null-safe
        // equality.
        return !unknownFields().equals(updateNonIsolatedInstallationRequest.unknownFields()) ? false : Internal.equals(this.installation, updateNonIsolatedInstallationRequest.installation) ? Internal.equals(this.installation_transaction_meta_data, updateNonIsolatedInstallationRequest.installation_transaction_meta_data) : false;
    }

    /**
     * Public fields with chained setters. decode uses the setters, while newBuilder and redact
     * assign the fields directly.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateNonIsolatedInstallationRequest, Builder> {
        public Installation installation;

        public NonIsolatedInstallationTransactionMetaData installation_transaction_meta_data;

        @Override // com.squareup.wire.Message.Builder
        public UpdateNonIsolatedInstallationRequest build() {
            // A field that was never set reaches the constructor as null. buildUnknownFields
            // returns what addUnknownFields gathered.
            return new UpdateNonIsolatedInstallationRequest(this.installation, this.installation_transaction_meta_data, super.buildUnknownFields());
        }

        public Builder installation(Installation installation) {
            this.installation=installation;
            return this;
        }

        public Builder installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData) {
            this.installation_transaction_meta_data=nonIsolatedInstallationTransactionMetaData;
            return this;
        }
    }

    public static final class ProtoAdapter_UpdateNonIsolatedInstallationRequest extends ProtoAdapter<UpdateNonIsolatedInstallationRequest> {
        public ProtoAdapter_UpdateNonIsolatedInstallationRequest() {
            // LENGTH_DELIMITED because an embedded message of this type is written with a length
            // prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedInstallationRequest.class);
        }

        @Override
        public int encodedSize(UpdateNonIsolatedInstallationRequest updateNonIsolatedInstallationRequest) {
            // Must cover the same tags as encode. Null fields count 0, and the unknown-field bytes
            // count at their raw size.
            return Installation.ADAPTER.encodedSizeWithTag(1, updateNonIsolatedInstallationRequest.installation)+NonIsolatedInstallationTransactionMetaData.ADAPTER.encodedSizeWithTag(2, updateNonIsolatedInstallationRequest.installation_transaction_meta_data)+updateNonIsolatedInstallationRequest.unknownFields().size();
        }

        @Override
        public UpdateNonIsolatedInstallationRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder=new Builder();
            // The token returned here is needed by endMessageAndGetUnknownFields when tag -1 ends
            // the message.
            long beginMessage=protoReader.beginMessage();
            while (true) {
                int nextTag=protoReader.nextTag();
                // -1 means no bytes of this message remain. The unknown fields collected so far
                // are attached before build.
                if (nextTag==-1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag==1) {
                    builder.installation(Installation.ADAPTER.decode(protoReader));
                } else if (nextTag!=2) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.installation_transaction_meta_data(NonIsolatedInstallationTransactionMetaData.ADAPTER.decode(protoReader));
                }
            }
        }

        @Override
        public UpdateNonIsolatedInstallationRequest redact(UpdateNonIsolatedInstallationRequest updateNonIsolatedInstallationRequest) {
            // Operates on a newBuilder copy, so the input message is not modified.
            Builder newBuilder=updateNonIsolatedInstallationRequest.newBuilder();
            Installation installation=newBuilder.installation;
            if (installation!=null) {
                newBuilder.installation=Installation.ADAPTER.redact(installation);
            }
            NonIsolatedInstallationTransactionMetaData nonIsolatedInstallationTransactionMetaData=newBuilder.installation_transaction_meta_data;
            if (nonIsolatedInstallationTransactionMetaData!=null) {
                newBuilder.installation_transaction_meta_data=NonIsolatedInstallationTransactionMetaData.ADAPTER.redact(nonIsolatedInstallationTransactionMetaData);
            }
            // The redacted result drops all unknown fields as well.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, UpdateNonIsolatedInstallationRequest updateNonIsolatedInstallationRequest) throws IOException {
            // Ascending tag order. encodeWithTag skips a null value, so an absent field adds no
            // bytes.
            Installation.ADAPTER.encodeWithTag(protoWriter, 1, updateNonIsolatedInstallationRequest.installation);
            NonIsolatedInstallationTransactionMetaData.ADAPTER.encodeWithTag(protoWriter, 2, updateNonIsolatedInstallationRequest.installation_transaction_meta_data);
            // Unknown fields go last as raw tagged bytes, so tags from a newer schema survive a
            // decode then encode.
            protoWriter.writeBytes(updateNonIsolatedInstallationRequest.unknownFields());
        }
    }
}
