/*
 * Holds a record of six optional values (two 64-bit numbers under tags 1 and 2, four strings under
 * tags 3 to 6) as an immutable Wire protobuf message. Decoding goes through the nested adapter
 * into a Builder and then build(); newBuilder() goes the other way for edits. Bytes under unknown
 * tags are kept and written back out after the known fields. The six fields appear in the same
 * order in every method, and a new field needs matching changes in each of them and in the
 * Builder.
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

public final class PassportUserInfo extends Message<PassportUserInfo, PassportUserInfo.Builder> {
  public static final ProtoAdapter<PassportUserInfo> ADAPTER = new ProtoAdapter_PassportUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * build() and decode never apply these DEFAULT_ values; missing fields stay null.
   */
  public static final Long DEFAULT_AGEDATE = 0L;

  public static final Long DEFAULT_AGEDATEDID = 0L;

  public static final String DEFAULT_TIMEZONE = "";

  public static final String DEFAULT_TIMEZONEDID = "";

  public static final String DEFAULT_BIRTHDAY = "";

  public static final String DEFAULT_BIRTHDAYDID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long AgeDate;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long AgeDateDid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String TimeZone;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String TimeZoneDid;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Birthday;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String BirthdayDid;

  /**
   * Supplies ByteString.EMPTY as the unknown bytes for newly made messages.
   */
  public PassportUserInfo(Long AgeDate, Long AgeDateDid, String TimeZone, String TimeZoneDid,
      String Birthday, String BirthdayDid) {
    this(AgeDate, AgeDateDid, TimeZone, TimeZoneDid, Birthday, BirthdayDid, ByteString.EMPTY);
  }

  public PassportUserInfo(Long AgeDate, Long AgeDateDid, String TimeZone, String TimeZoneDid,
      String Birthday, String BirthdayDid, ByteString unknownFields) {
    // Nulls are kept as is; encoding skips them and equals compares them as equal only to another
    // null.
    super(ADAPTER, unknownFields);
    this.AgeDate = AgeDate;
    this.AgeDateDid = AgeDateDid;
    this.TimeZone = TimeZone;
    this.TimeZoneDid = TimeZoneDid;
    this.Birthday = Birthday;
    this.BirthdayDid = BirthdayDid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.AgeDate = AgeDate;
    builder.AgeDateDid = AgeDateDid;
    builder.TimeZone = TimeZone;
    builder.TimeZoneDid = TimeZoneDid;
    builder.Birthday = Birthday;
    builder.BirthdayDid = BirthdayDid;
    // Keeping the unknown bytes here is what lets an edited message re-encode without losing tags
    // this class does not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PassportUserInfo)) return false;
    PassportUserInfo o = (PassportUserInfo) other;
    // Messages that differ only in unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(AgeDate, o.AgeDate)
        && Internal.equals(AgeDateDid, o.AgeDateDid)
        && Internal.equals(TimeZone, o.TimeZone)
        && Internal.equals(TimeZoneDid, o.TimeZoneDid)
        && Internal.equals(Birthday, o.Birthday)
        && Internal.equals(BirthdayDid, o.BirthdayDid);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; a true hash of 0 is
    // therefore recomputed on every call. Each field folds in as running * 37 + hash, e.g. running
    // 3 and an AgeDate hash of 4 give 115.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (AgeDate != null ? AgeDate.hashCode() : 0);
      result = result * 37 + (AgeDateDid != null ? AgeDateDid.hashCode() : 0);
      result = result * 37 + (TimeZone != null ? TimeZone.hashCode() : 0);
      result = result * 37 + (TimeZoneDid != null ? TimeZoneDid.hashCode() : 0);
      result = result * 37 + (Birthday != null ? Birthday.hashCode() : 0);
      result = result * 37 + (BirthdayDid != null ? BirthdayDid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (AgeDate != null) builder.append(", AgeDate=").append(AgeDate);
    if (AgeDateDid != null) builder.append(", AgeDateDid=").append(AgeDateDid);
    if (TimeZone != null) builder.append(", TimeZone=").append(TimeZone);
    if (TimeZoneDid != null) builder.append(", TimeZoneDid=").append(TimeZoneDid);
    if (Birthday != null) builder.append(", Birthday=").append(Birthday);
    if (BirthdayDid != null) builder.append(", BirthdayDid=").append(BirthdayDid);
    // The parts for null fields are not appended, each present part beginning with ", ".
    return FieldUtils.wrapFields(builder, 0, 2, "PassportUserInfo{", '}');
  }

  public static final class ProtoAdapter_PassportUserInfo extends ProtoAdapter<PassportUserInfo> {
    public ProtoAdapter_PassportUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PassportUserInfo.class);
    }

    /**
     * Must equal the byte count encode produces, unknown bytes included. Example: AgeDate 1 costs
     * 2 bytes, a key byte for tag 1 and a one-byte varint; a negative INT64 takes a ten-byte
     * varint, 11 bytes in all.
     */
    @Override
    public int encodedSize(PassportUserInfo value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.AgeDate)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.AgeDateDid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.TimeZone)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.TimeZoneDid)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.Birthday)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.BirthdayDid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PassportUserInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.AgeDate);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.AgeDateDid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.TimeZone);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.TimeZoneDid);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.Birthday);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.BirthdayDid);
      // Unknown bytes follow the known fields, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PassportUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Each pass reads one tag; -1 from nextTag ends the loop at the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one read wins.
          case 1: builder.AgeDate(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.AgeDateDid(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.TimeZone(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.TimeZoneDid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.Birthday(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.BirthdayDid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are skipped past here and their bytes come back from
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * None of the six fields is marked for redaction, so the result equals the input minus its
     * unknown bytes.
     */
    @Override
    public PassportUserInfo redact(PassportUserInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Setters return the Builder for chaining; nothing is checked, and any field left unset reaches
   * the message as null.
   */
  public static final class Builder extends Message.Builder<PassportUserInfo, Builder> {
    public Long AgeDate;

    public Long AgeDateDid;

    public String TimeZone;

    public String TimeZoneDid;

    public String Birthday;

    public String BirthdayDid;

    public Builder AgeDate(Long AgeDate) {
      this.AgeDate = AgeDate;
      return this;
    }

    public Builder AgeDateDid(Long AgeDateDid) {
      this.AgeDateDid = AgeDateDid;
      return this;
    }

    public Builder TimeZone(String TimeZone) {
      this.TimeZone = TimeZone;
      return this;
    }

    public Builder TimeZoneDid(String TimeZoneDid) {
      this.TimeZoneDid = TimeZoneDid;
      return this;
    }

    public Builder Birthday(String Birthday) {
      this.Birthday = Birthday;
      return this;
    }

    public Builder BirthdayDid(String BirthdayDid) {
      this.BirthdayDid = BirthdayDid;
      return this;
    }

    @Override
    public PassportUserInfo build() {
      // The unknown bytes come from addUnknownFields calls made by newBuilder or decode.
      return new PassportUserInfo(AgeDate, AgeDateDid, TimeZone, TimeZoneDid, Birthday, BirthdayDid, super.buildUnknownFields());
    }
  }
}
