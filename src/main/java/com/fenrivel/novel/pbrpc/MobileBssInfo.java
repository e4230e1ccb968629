/*
 * Defines an immutable protobuf message of twenty-two optional fields on the Wire runtime,
 * together with its mutable Builder and the ProtoAdapter that reads and writes it. Callers fill a
 * Builder through chained setters and call build(), which hands the builder's values and any
 * collected unknown-field bytes to the constructor; newBuilder() reverses that to copy a message
 * for editing. The adapter's encode writes tags 1 through 22 in order and then appends the
 * unknown-field bytes. Its decode accepts tags in any order, feeds each into a fresh Builder and
 * keeps unrecognised tags so they survive a decode and re-encode. equals, hashCode and toString
 * all treat a null field as unset.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class MobileBssInfo extends Message<MobileBssInfo, MobileBssInfo.Builder> {
    /**
     * Shared codec for this message. The Message base class receives it through the constructor,
     * so serialising any instance goes through ProtoAdapter_MobileBssInfo.
     */
    public static final ProtoAdapter<MobileBssInfo> ADAPTER = new ProtoAdapter_MobileBssInfo();

    /**
     * The DEFAULT_ constants give each field's proto default, but the constructor does not
     * substitute them. A field left unset in the builder stays null on the message and is skipped
     * when encoding.
     */
    public static final Long DEFAULT_MCC = 0L;
    public static final Long DEFAULT_MNC = 0L;

    public static final Long DEFAULT_LAC = 0L;

    public static final Long DEFAULT_CID = 0L;

    public static final Long DEFAULT_BSSS = 0L;

    public static final Boolean DEFAULT_IS_CURRENT = false;

    public static final String DEFAULT_NETWORK_TYPE = "";

    public static final Long DEFAULT_CELL_ID = 0L;

    public static final Long DEFAULT_PSC = 0L;

    public static final Long DEFAULT_RSSI = 0L;

    public static final Long DEFAULT_BID = 0L;

    public static final Double DEFAULT_LAT = 0.0d;

    public static final Double DEFAULT_LNG = 0.0d;

    public static final Long DEFAULT_NID = 0L;

    public static final Long DEFAULT_SID = 0L;

    public static final Long DEFAULT_BW = 0L;

    public static final Long DEFAULT_CI = 0L;

    public static final Long DEFAULT_EARFCN = 0L;

    public static final Long DEFAULT_PCI = 0L;

    public static final Long DEFAULT_TAC = 0L;

    /**
     * A decoded number that RadioType.ADAPTER cannot map does not become this default; decode
     * keeps it among the unknown fields instead and leaves radio_type null.
     */
    public static final RadioType DEFAULT_RADIO_TYPE = RadioType.UNKNOWN;

    public static final Long DEFAULT_NCI = 0L;

    private static final long serialVersionUID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 11
    )
    public final Long bid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 5
    )
    public final Long bsss;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 16
    )
    public final Long bw;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 8
    )
    public final Long cell_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 17
    )
    public final Long ci;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4
    )
    public final Long cid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 18
    )
    public final Long earfcn;

    /**
     * BOOL travels as a varint 0 or 1, so a set is_current costs two bytes including its tag.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean is_current;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long lac;

    /**
     * DOUBLE is written as a fixed eight-byte value rather than a varint, so lat and lng cost the
     * same whatever their magnitude.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 12
    )
    public final Double lat;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 13
    )
    public final Double lng;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long mcc;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long mnc;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 22
    )
    public final Long nci;

    /**
     * STRING is written as a length prefix followed by UTF-8 bytes, so an empty but non-null
     * network_type is still emitted as a tag and a zero length.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String network_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 14
    )
    public final Long nid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 19
    )
    public final Long pci;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 9
    )
    public final Long psc;

    /**
     * This field goes through RadioType.ADAPTER rather than a built-in adapter; the catch in
     * decode covers numbers it cannot map.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.RadioType#ADAPTER",
            tag = 21
    )
    public final RadioType radio_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 10
    )
    public final Long rssi;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 15
    )
    public final Long sid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 20
    )
    public final Long tac;

    /**
     * Copies every builder field into a final field, so reassigning a builder field after build()
     * does not alter this message. The unknown-field bytes go to the Message base and are returned
     * later by unknownFields().
     */
    public MobileBssInfo(Builder builder, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
        this.mcc = builder.mcc;
        this.mnc = builder.mnc;
        this.lac = builder.lac;
        this.cid = builder.cid;
        this.bsss = builder.bsss;
        this.is_current = builder.is_current;
        this.network_type = builder.network_type;
        this.cell_id = builder.cell_id;
        this.psc = builder.psc;
        this.rssi = builder.rssi;
        this.bid = builder.bid;
        this.lat = builder.lat;
        this.lng = builder.lng;
        this.nid = builder.nid;
        this.sid = builder.sid;
        this.bw = builder.bw;
        this.ci = builder.ci;
        this.earfcn = builder.earfcn;
        this.pci = builder.pci;
        this.tac = builder.tac;
        this.radio_type = builder.radio_type;
        this.nci = builder.nci;
    }

    /**
     * Produces a builder holding this message's values and unknown fields. Changing one setter and
     * calling build() yields a copy that differs only in that field and still re-encodes the
     * unknown bytes.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mcc = this.mcc;
        builder.mnc = this.mnc;
        builder.lac = this.lac;
        builder.cid = this.cid;
        builder.bsss = this.bsss;
        builder.is_current = this.is_current;
        builder.network_type = this.network_type;
        builder.cell_id = this.cell_id;
        builder.psc = this.psc;
        builder.rssi = this.rssi;
        builder.bid = this.bid;
        builder.lat = this.lat;
        builder.lng = this.lng;
        builder.nid = this.nid;
        builder.sid = this.sid;
        builder.bw = this.bw;
        builder.ci = this.ci;
        builder.earfcn = this.earfcn;
        builder.pci = this.pci;
        builder.tac = this.tac;
        builder.radio_type = this.radio_type;
        builder.nci = this.nci;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes and all twenty-two fields match.
     * Internal.equals treats two nulls as equal and a null against a value as different, so a
     * field explicitly set to 0 is not equal to the same field left unset.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without further
        // checks.
        if (!(obj instanceof MobileBssInfo)) {
            return false;
        }
        MobileBssInfo mobileBssInfo = (MobileBssInfo) obj;
        return unknownFields().equals(mobileBssInfo.unknownFields())
                && Internal.equals(this.mcc, mobileBssInfo.mcc)
                && Internal.equals(this.mnc, mobileBssInfo.mnc)
                && Internal.equals(this.lac, mobileBssInfo.lac)
                && Internal.equals(this.cid, mobileBssInfo.cid)
                && Internal.equals(this.bsss, mobileBssInfo.bsss)
                && Internal.equals(this.is_current, mobileBssInfo.is_current)
                && Internal.equals(this.network_type, mobileBssInfo.network_type)
                && Internal.equals(this.cell_id, mobileBssInfo.cell_id)
                && Internal.equals(this.psc, mobileBssInfo.psc)
                && Internal.equals(this.rssi, mobileBssInfo.rssi)
                && Internal.equals(this.bid, mobileBssInfo.bid)
                && Internal.equals(this.lat, mobileBssInfo.lat)
                && Internal.equals(this.lng, mobileBssInfo.lng)
                && Internal.equals(this.nid, mobileBssInfo.nid)
                && Internal.equals(this.sid, mobileBssInfo.sid)
                && Internal.equals(this.bw, mobileBssInfo.bw)
                && Internal.equals(this.ci, mobileBssInfo.ci)
                && Internal.equals(this.earfcn, mobileBssInfo.earfcn)
                && Internal.equals(this.pci, mobileBssInfo.pci)
                && Internal.equals(this.tac, mobileBssInfo.tac)
                && Internal.equals(this.radio_type, mobileBssInfo.radio_type)
                && Internal.equals(this.nci, mobileBssInfo.nci);
    }

    /**
     * Caches the result in the hashCode field inherited from Message, where 0 means not yet
     * computed. A message whose real hash happens to be 0 is recomputed on every call; the fields
     * are final, so the answer never changes.
     */
    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step adds one field's hash, or 0 for null, and then multiplies by 37, so field
        // order matters. With unknown fields hashing to u and only mcc = 5 set, the running value
        // after mcc is (u*37 + 5)*37, and every later null field just multiplies it by 37 again.
        int hashCode = unknownFields().hashCode() * 37;
        hashCode = (hashCode + (this.mcc != null ? this.mcc.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.mnc != null ? this.mnc.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.lac != null ? this.lac.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.cid != null ? this.cid.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.bsss != null ? this.bsss.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.is_current != null ? this.is_current.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.network_type != null ? this.network_type.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.cell_id != null ? this.cell_id.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.psc != null ? this.psc.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.rssi != null ? this.rssi.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.bid != null ? this.bid.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.lat != null ? this.lat.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.lng != null ? this.lng.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.nid != null ? this.nid.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.sid != null ? this.sid.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.bw != null ? this.bw.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.ci != null ? this.ci.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.earfcn != null ? this.earfcn.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.pci != null ? this.pci.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.tac != null ? this.tac.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.radio_type != null ? this.radio_type.hashCode() : 0)) * 37;
        // The last field is added without a final multiply. Overflow along the way wraps as
        // ordinary Java int arithmetic.
        hashCode = hashCode + (this.nci != null ? this.nci.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Lists only non-null fields, each prefixed with ", ", and then swaps the first two characters
     * for the class header. With only mcc = 7 and rssi = -60 set, the builder holds ", mcc=7,
     * rssi=-60" and the result is MobileBssInfo{mcc=7, rssi=-60}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.mcc != null) {
            sb.append(", mcc=");
            sb.append(this.mcc);
        }
        if (this.mnc != null) {
            sb.append(", mnc=");
            sb.append(this.mnc);
        }
        if (this.lac != null) {
            sb.append(", lac=");
            sb.append(this.lac);
        }
        if (this.cid != null) {
            sb.append(", cid=");
            sb.append(this.cid);
        }
        if (this.bsss != null) {
            sb.append(", bsss=");
            sb.append(this.bsss);
        }
        if (this.is_current != null) {
            sb.append(", is_current=");
            sb.append(this.is_current);
        }
        if (this.network_type != null) {
            sb.append(", network_type=");
            sb.append(this.network_type);
        }
        if (this.cell_id != null) {
            sb.append(", cell_id=");
            sb.append(this.cell_id);
        }
        if (this.psc != null) {
            sb.append(", psc=");
            sb.append(this.psc);
        }
        if (this.rssi != null) {
            sb.append(", rssi=");
            sb.append(this.rssi);
        }
        if (this.bid != null) {
            sb.append(", bid=");
            sb.append(this.bid);
        }
        if (this.lat != null) {
            sb.append(", lat=");
            sb.append(this.lat);
        }
        if (this.lng != null) {
            sb.append(", lng=");
            sb.append(this.lng);
        }
        if (this.nid != null) {
            sb.append(", nid=");
            sb.append(this.nid);
        }
        if (this.sid != null) {
            sb.append(", sid=");
            sb.append(this.sid);
        }
        if (this.bw != null) {
            sb.append(", bw=");
            sb.append(this.bw);
        }
        if (this.ci != null) {
            sb.append(", ci=");
            sb.append(this.ci);
        }
        if (this.earfcn != null) {
            sb.append(", earfcn=");
            sb.append(this.earfcn);
        }
        if (this.pci != null) {
            sb.append(", pci=");
            sb.append(this.pci);
        }
        if (this.tac != null) {
            sb.append(", tac=");
            sb.append(this.tac);
        }
        if (this.radio_type != null) {
            sb.append(", radio_type=");
            sb.append(this.radio_type);
        }
        if (this.nci != null) {
            sb.append(", nci=");
            sb.append(this.nci);
        }
        // When every field is null the buffer is empty. StringBuilder.replace clamps the end index
        // to the length, so this still yields MobileBssInfo{} rather than throwing.
        StringBuilder replace = sb.replace(0, 2, "MobileBssInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging area with public fields and chained setters. Nothing is synchronised, so a
     * builder should not be filled from several threads at once. Fields never set stay null and
     * are left out of the encoded bytes.
     */
    public static final class Builder extends Message.Builder<MobileBssInfo, Builder> {

        public Long bid;

        public Long bsss;

        public Long bw;

        public Long cell_id;

        public Long ci;

        public Long cid;

        public Long earfcn;

        public Boolean is_current;

        public Long lac;

        public Double lat;

        public Double lng;

        public Long mcc;

        public Long mnc;

        public Long nci;

        public String network_type;

        public Long nid;

        public Long pci;

        public Long psc;

        public RadioType radio_type;

        public Long rssi;

        public Long sid;

        public Long tac;

        /**
         * Each setter stores the value as given, null included, and returns this for chaining;
         * passing null clears a value set earlier.
         */
        public Builder bid(Long bid) {
            this.bid = bid;
            return this;
        }

        public Builder bsss(Long bsss) {
            this.bsss = bsss;
            return this;
        }

        public Builder bw(Long bw) {
            this.bw = bw;
            return this;
        }

        public Builder cell_id(Long cell_id) {
            this.cell_id = cell_id;
            return this;
        }

        public Builder ci(Long ci) {
            this.ci = ci;
            return this;
        }

        public Builder cid(Long cid) {
            this.cid = cid;
            return this;
        }

        public Builder earfcn(Long earfcn) {
            this.earfcn = earfcn;
            return this;
        }

        public Builder is_current(Boolean is_current) {
            this.is_current = is_current;
            return this;
        }

        public Builder lac(Long lac) {
            this.lac = lac;
            return this;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder mcc(Long mcc) {
            this.mcc = mcc;
            return this;
        }

        public Builder mnc(Long mnc) {
            this.mnc = mnc;
            return this;
        }

        public Builder nci(Long nci) {
            this.nci = nci;
            return this;
        }

        public Builder network_type(String network_type) {
            this.network_type = network_type;
            return this;
        }

        public Builder nid(Long nid) {
            this.nid = nid;
            return this;
        }

        public Builder pci(Long pci) {
            this.pci = pci;
            return this;
        }

        public Builder psc(Long psc) {
            this.psc = psc;
            return this;
        }

        public Builder radio_type(RadioType radio_type) {
            this.radio_type = radio_type;
            return this;
        }

        public Builder rssi(Long rssi) {
            this.rssi = rssi;
            return this;
        }

        public Builder sid(Long sid) {
            this.sid = sid;
            return this;
        }

        public Builder tac(Long tac) {
            this.tac = tac;
            return this;
        }

        /**
         * Passes the builder itself to the constructor, which reads its fields directly, along
         * with the unknown-field bytes gathered by decode or by newBuilder().
         */
        @Override
        public MobileBssInfo build() {
            return new MobileBssInfo(this, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MobileBssInfo extends ProtoAdapter<MobileBssInfo> {
        public ProtoAdapter_MobileBssInfo() {
            // LENGTH_DELIMITED because a message nested inside another is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, MobileBssInfo.class);
        }

        @Override
        public int encodedSize(MobileBssInfo mobileBssInfo) {
            // Sums the tagged size of every field, where a null field adds nothing, plus the raw
            // unknown-field bytes. The total must equal what encode writes, because it is used for
            // length prefixes. For example, lat alone costs 9 bytes: one byte for tag 12 with its
            // wire type, plus eight for the double.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, mobileBssInfo.mcc) + ProtoAdapter.INT64.encodedSizeWithTag(2, mobileBssInfo.mnc) + ProtoAdapter.INT64.encodedSizeWithTag(3, mobileBssInfo.lac) + ProtoAdapter.INT64.encodedSizeWithTag(4, mobileBssInfo.cid) + ProtoAdapter.INT64.encodedSizeWithTag(5, mobileBssInfo.bsss) + ProtoAdapter.BOOL.encodedSizeWithTag(6, mobileBssInfo.is_current) + ProtoAdapter.STRING.encodedSizeWithTag(7, mobileBssInfo.network_type) + ProtoAdapter.INT64.encodedSizeWithTag(8, mobileBssInfo.cell_id) + ProtoAdapter.INT64.encodedSizeWithTag(9, mobileBssInfo.psc) + ProtoAdapter.INT64.encodedSizeWithTag(10, mobileBssInfo.rssi) + ProtoAdapter.INT64.encodedSizeWithTag(11, mobileBssInfo.bid) + ProtoAdapter.DOUBLE.encodedSizeWithTag(12, mobileBssInfo.lat) + ProtoAdapter.DOUBLE.encodedSizeWithTag(13, mobileBssInfo.lng) + ProtoAdapter.INT64.encodedSizeWithTag(14, mobileBssInfo.nid) + ProtoAdapter.INT64.encodedSizeWithTag(15, mobileBssInfo.sid) + ProtoAdapter.INT64.encodedSizeWithTag(16, mobileBssInfo.bw) + ProtoAdapter.INT64.encodedSizeWithTag(17, mobileBssInfo.ci) + ProtoAdapter.INT64.encodedSizeWithTag(18, mobileBssInfo.earfcn) + ProtoAdapter.INT64.encodedSizeWithTag(19, mobileBssInfo.pci) + ProtoAdapter.INT64.encodedSizeWithTag(20, mobileBssInfo.tac) + RadioType.ADAPTER.encodedSizeWithTag(21, mobileBssInfo.radio_type) + ProtoAdapter.INT64.encodedSizeWithTag(22, mobileBssInfo.nci) + mobileBssInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, MobileBssInfo mobileBssInfo) throws IOException {
            // Writes fields in ascending tag order, and encodeWithTag skips null values, so only
            // set fields reach the output. INT64 is a varint, so a negative value such as rssi =
            // -60 takes ten bytes plus its tag byte.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, mobileBssInfo.mcc);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, mobileBssInfo.mnc);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, mobileBssInfo.lac);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, mobileBssInfo.cid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, mobileBssInfo.bsss);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, mobileBssInfo.is_current);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, mobileBssInfo.network_type);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, mobileBssInfo.cell_id);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, mobileBssInfo.psc);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, mobileBssInfo.rssi);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 11, mobileBssInfo.bid);
            ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 12, mobileBssInfo.lat);
            ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 13, mobileBssInfo.lng);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 14, mobileBssInfo.nid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 15, mobileBssInfo.sid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 16, mobileBssInfo.bw);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 17, mobileBssInfo.ci);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 18, mobileBssInfo.earfcn);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 19, mobileBssInfo.pci);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 20, mobileBssInfo.tac);
            RadioType.ADAPTER.encodeWithTag(protoWriter, 21, mobileBssInfo.radio_type);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 22, mobileBssInfo.nci);
            // Unknown bytes go last and verbatim, so tags this class does not model and unmapped
            // radio_type numbers are written back unchanged.
            protoWriter.writeBytes(mobileBssInfo.unknownFields());
        }

        /**
         * Returns a copy with the unknown fields dropped. No field here is marked as redacted, so
         * every known value is kept.
         */
        @Override
        public MobileBssInfo redact(MobileBssInfo mobileBssInfo) {
            Builder newBuilder = mobileBssInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        /**
         * Fills a fresh Builder as tags arrive. A tag seen twice overwrites the earlier value,
         * because each case just calls the setter, and a tag never seen leaves its field null.
         */
        @Override
        public MobileBssInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so
            // the reader closes this same message and not an enclosing one.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, and that is the only
                // way out of the loop.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.mcc(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 2:
                            builder.mnc(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 3:
                            builder.lac(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 4:
                            builder.cid(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 5:
                            builder.bsss(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 6:
                            builder.is_current(ProtoAdapter.BOOL.decode(protoReader));
                            break;
                        case 7:
                            builder.network_type(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 8:
                            builder.cell_id(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 9:
                            builder.psc(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 10:
                            builder.rssi(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 11:
                            builder.bid(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 12:
                            builder.lat(ProtoAdapter.DOUBLE.decode(protoReader));
                            break;
                        case 13:
                            builder.lng(ProtoAdapter.DOUBLE.decode(protoReader));
                            break;
                        case 14:
                            builder.nid(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 15:
                            builder.sid(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 16:
                            builder.bw(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 17:
                            builder.ci(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 18:
                            builder.earfcn(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 19:
                            builder.pci(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 20:
                            builder.tac(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        case 21:
                            // If the varint has no matching RadioType constant, the setter is
                            // never reached and radio_type stays null. Storing the raw number
                            // under tag 21 lets encode write the same bytes back later.
                            try {
                                builder.radio_type(RadioType.ADAPTER.decode(protoReader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Unrecognised enum values are kept as unknown varint fields
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                                break;
                            }
                        case 22:
                            builder.nci(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        default:
                            // A tag this class does not know, such as 23, is read according to its
                            // wire type and buffered by the reader rather than discarded.
                            protoReader.readUnknownField(nextTag);
                            break;
                    }
                } else {
                    // The collected unknown bytes are attached before build(), so the returned
                    // message carries them and re-encodes them.
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                }
            }
        }
    }
}
