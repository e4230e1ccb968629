/*
 * Carries a request for user features covering a list of IdInfo entries, as a Wire protobuf
 * message. It has an optional key type, app id and language, and a required int64 user_feature.
 * Builder.build throws when user_feature is unset, and decode ends in build, so bytes lacking tag
 * 5 fail to decode. ADAPTER writes tags 1 to 5 in order, one tag-1 record per list element, then
 * any unknown fields. decode keeps unrecognised key_type numbers as unknown fields instead of
 * dropping them.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import support.helper.text.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class MultiGetUserFeatureReq extends Message<MultiGetUserFeatureReq, MultiGetUserFeatureReq.Builder> {
  public static final ProtoAdapter<MultiGetUserFeatureReq> ADAPTER = new ProtoAdapter_MultiGetUserFeatureReq();

  private static final long serialVersionUID = 0L;

  public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  public static final Long DEFAULT_USER_FEATURE = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.IdInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<IdInfo> id_info_list;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER"
  )
  public final KeyType key_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  /**
   * The REQUIRED label matches the check in Builder.build, which refuses to create a message while
   * this value is null.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_feature;

  public MultiGetUserFeatureReq(List<IdInfo> id_info_list, KeyType key_type, String app_id,
      String iso_language, Long user_feature) {
    this(id_info_list, key_type, app_id, iso_language, user_feature, ByteString.EMPTY);
  }

  public MultiGetUserFeatureReq(List<IdInfo> id_info_list, KeyType key_type, String app_id,
      String iso_language, Long user_feature, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The immutable copy detaches the message from the list the builder passed in.
    this.id_info_list = Internal.immutableCopyOf("id_info_list", id_info_list);
    this.key_type = key_type;
    this.app_id = app_id;
    this.iso_language = iso_language;
    this.user_feature = user_feature;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A copy-on-write list, so edits made through the builder do not change this message.
    builder.id_info_list = Internal.copyOf(this.id_info_list);
    builder.key_type = key_type;
    builder.app_id = app_id;
    builder.iso_language = iso_language;
    builder.user_feature = user_feature;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiGetUserFeatureReq)) return false;
    MultiGetUserFeatureReq o = (MultiGetUserFeatureReq) other;
    // user_feature is compared directly because build guarantees it is set. The optional fields go
    // through Internal.equals, where two nulls match.
    return unknownFields().equals(o.unknownFields())
        && id_info_list.equals(o.id_info_list)
        && Internal.equals(key_type, o.key_type)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(iso_language, o.iso_language)
        && user_feature.equals(o.user_feature);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step adds one field's hash and multiplies by 37. For example, a running value r and
      // an app_id hash a give (r + a) * 37 before iso_language is mixed in, and null optional
      // fields add 0.
      result = unknownFields().hashCode() * 37;
      result = FieldUtils.combineListHash(id_info_list, result, 37);
      result = (result + (key_type != null ? key_type.hashCode() : 0)) * 37;
      result = (result + (app_id != null ? app_id.hashCode() : 0)) * 37;
      result = (result + (iso_language != null ? iso_language.hashCode() : 0)) * 37;
      result = result + user_feature.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!id_info_list.isEmpty()) builder.append(", id_info_list=").append(id_info_list);
    if (key_type != null) builder.append(", key_type=").append(key_type);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    // Printed unconditionally, unlike the optional fields above, because it is the required field.
    builder.append(", user_feature=").append(user_feature);
    return FieldUtils.replacePrefix(builder, 0, 2, "MultiGetUserFeatureReq{", '}');
  }

  public static final class ProtoAdapter_MultiGetUserFeatureReq extends ProtoAdapter<MultiGetUserFeatureReq> {
    public ProtoAdapter_MultiGetUserFeatureReq() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserFeatureReq.class);
    }

    @Override
    public int encodedSize(MultiGetUserFeatureReq value) {
      // Must equal the byte count encode produces, field by field, including the retained unknown
      // fields.
      return IdInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.id_info_list)
          + KeyType.ADAPTER.encodedSizeWithTag(2, value.key_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.iso_language)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.user_feature)
          + value.unknownFields().encodedSize();
    }

    @Override
    public void encode(ProtoWriter writer, MultiGetUserFeatureReq value) throws IOException {
      // One tag-1 record is written per IdInfo, in list order, and an empty list writes nothing.
      IdInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.id_info_list);
      KeyType.ADAPTER.encodeWithTag(writer, 2, value.key_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iso_language);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.user_feature);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiGetUserFeatureReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_info_list.add(IdInfo.ADAPTER.decode(reader)); break;
          case 2: {
            // A number with no matching KeyType constant throws EnumConstantNotFoundException. The
            // raw number is then stored as an unknown varint under tag 2, so key_type stays null
            // but re-encoding writes the number back.
            try {
              builder.key_type(KeyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          // Sets the required field. If tag 5 never appears, build below throws.
          case 5: builder.user_feature(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and returned through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MultiGetUserFeatureReq redact(MultiGetUserFeatureReq value) {
      Builder builder = value.newBuilder();
      // Replaces each IdInfo with its redacted form, so redaction reaches the nested entries.
      Internal.redactElements(builder.id_info_list, IdInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable holder filled by the setters or by decode. Only id_info_list starts non-null, as an
   * empty mutable list, and the other fields stay null until set.
   */
  public static final class Builder extends Message.Builder<MultiGetUserFeatureReq, Builder> {
    public List<IdInfo> id_info_list;

    public KeyType key_type;

    public String app_id;

    public String iso_language;

    public Long user_feature;

    public Builder() {
      id_info_list = Internal.newMutableList();
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder key_type(KeyType key_type) {
      this.key_type = key_type;
      return this;
    }

    public Builder user_feature(Long user_feature) {
      this.user_feature = user_feature;
      return this;
    }

    public Builder id_info_list(List<IdInfo> id_info_list) {
      // Rejects a null list or null elements. The list is stored by reference until build copies
      // it.
      Internal.checkElementsNotNull(id_info_list);
      this.id_info_list = id_info_list;
      return this;
    }

    @Override
    public MultiGetUserFeatureReq build() {
      // For example, new Builder().app_id("x").build() throws here because user_feature was never
      // set, while the other optional fields may stay null.
      if (user_feature == null) {
        throw Internal.missingRequiredFields(user_feature, "user_feature");
      }
      return new MultiGetUserFeatureReq(id_info_list, key_type, app_id, iso_language, user_feature, super.buildUnknownFields());
    }
  }
}
