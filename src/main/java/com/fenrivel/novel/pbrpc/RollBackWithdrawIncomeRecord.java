/*
 * Holds six optional scalar values (ints, longs and a string) as an immutable Wire protobuf
 * message, with a Builder for assembly and a ProtoAdapter for the wire format. build performs no
 * checks, and decode leaves any absent field null rather than filling in the DEFAULT_ constants.
 * encode writes tags 1 to 6 and then the saved unknown bytes. decode reads the tags back into a
 * Builder in whatever order they arrive.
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

public final class RollBackWithdrawIncomeRecord extends Message<RollBackWithdrawIncomeRecord, RollBackWithdrawIncomeRecord.Builder> {
  public static final ProtoAdapter<RollBackWithdrawIncomeRecord> ADAPTER = new ProtoAdapter_RollBackWithdrawIncomeRecord();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are exposed to callers only; no code here substitutes them for null fields.
   */
  public static final Integer DEFAULT_APP_ID = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_SCENE = 0;

  public static final Long DEFAULT_IDENTITY_ID = 0L;

  public static final Long DEFAULT_AMOUNT = 0L;

  public static final String DEFAULT_REASON = "";

  /**
   * app_id and scene use INT32, so a negative value still takes 10 bytes on the wire, the same as
   * a negative INT64.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer app_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public final Long user_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer scene;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long identity_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 5
  )
  public final Long amount;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String reason;

  public RollBackWithdrawIncomeRecord(Integer app_id, Long user_id, Integer scene, Long identity_id,
      Long amount, String reason) {
    this(app_id, user_id, scene, identity_id, amount, reason, ByteString.EMPTY);
  }

  /**
   * Keeps the unknown bytes from decoding so that encode can write them back; the shorter
   * constructor passes ByteString.EMPTY instead.
   */
  public RollBackWithdrawIncomeRecord(Integer app_id, Long user_id, Integer scene, Long identity_id,
      Long amount, String reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.user_id = user_id;
    this.scene = scene;
    this.identity_id = identity_id;
    this.amount = amount;
    this.reason = reason;
  }

  /**
   * Carries all six fields and the unknown bytes into a fresh Builder, so a copy that is changed
   * and rebuilt keeps data this class does not model.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.scene = scene;
    builder.identity_id = identity_id;
    builder.amount = amount;
    builder.reason = reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RollBackWithdrawIncomeRecord)) return false;
    RollBackWithdrawIncomeRecord o = (RollBackWithdrawIncomeRecord) other;
    // Unknown bytes count toward equality; every field is compared with Internal.equals because
    // any of them may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(scene, o.scene)
        && Internal.equals(identity_id, o.identity_id)
        && Internal.equals(amount, o.amount)
        && Internal.equals(reason, o.reason);
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed", so the result is cached only when it is non-zero.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Worked step: a running 2 and an app_id of 5 give 2*37+5 = 79; a null field adds 0.
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (scene != null ? scene.hashCode() : 0);
      result = result * 37 + (identity_id != null ? identity_id.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each with a leading ", " that the call below removes.
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (scene != null) builder.append(", scene=").append(scene);
    if (identity_id != null) builder.append(", identity_id=").append(identity_id);
    if (amount != null) builder.append(", amount=").append(amount);
    if (reason != null) builder.append(", reason=").append(reason);
    // the leading ", " is replaced by the type name and the braces close the text
    return FieldUtils.wrapFields(builder, 0, 2, "RollBackWithdrawIncomeRecord{", '}');
  }

  /**
   * Each setter only stores its argument and returns the builder for chaining; no value is
   * checked.
   */
  public static final class Builder extends Message.Builder<RollBackWithdrawIncomeRecord, Builder> {
    public Integer app_id;

    public Long user_id;

    public Integer scene;

    public Long identity_id;

    public Long amount;

    public String reason;

    public Builder() {
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder scene(Integer scene) {
      this.scene = scene;
      return this;
    }

    public Builder identity_id(Long identity_id) {
      this.identity_id = identity_id;
      return this;
    }

    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public RollBackWithdrawIncomeRecord build() {
      // No field is required, so a builder with every field null still builds.
      return new RollBackWithdrawIncomeRecord(app_id, user_id, scene, identity_id, amount, reason, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RollBackWithdrawIncomeRecord extends ProtoAdapter<RollBackWithdrawIncomeRecord> {
    public ProtoAdapter_RollBackWithdrawIncomeRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, RollBackWithdrawIncomeRecord.class);
    }

    @Override
    public int encodedSize(RollBackWithdrawIncomeRecord value) {
      // Sums each non-null field's tagged size plus the unknown bytes; for example, an amount of
      // 300 costs 3 bytes: 1 tag byte and a 2-byte varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.scene)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.identity_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.reason)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RollBackWithdrawIncomeRecord value) throws IOException {
      // Tags go out in ascending order and null fields are skipped, so the output length matches
      // encodedSize.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.scene);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.identity_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.reason);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RollBackWithdrawIncomeRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order; a repeated tag replaces the earlier value, and -1 from
      // nextTag ends this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.scene(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.identity_id(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader rather than dropped, and come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nested message and returns the buffered unknown
      // bytes to keep.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RollBackWithdrawIncomeRecord redact(RollBackWithdrawIncomeRecord value) {
      // With no nested messages to redact, redaction only drops the unknown bytes, and all six
      // fields stay unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
