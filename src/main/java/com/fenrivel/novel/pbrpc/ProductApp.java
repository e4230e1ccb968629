/*
 * Defines an immutable protobuf message for the Wire library with 24 optional fields describing an
 * app: ids, names, per-platform package strings and member ids, timestamps, status and links.
 * Values are gathered in the mutable Builder, frozen by build() into a ProductApp, and copied back
 * into a Builder with newBuilder(). ProtoAdapter_ProductApp turns messages into bytes and back:
 * decode fills a Builder tag by tag, while encodedSize and encode walk the same 24 tags in order.
 * Each field's tag number and adapter type appear in its annotation and again in the adapter
 * methods, so the two must agree.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * app信息
 */
public final class ProductApp extends Message<ProductApp, ProductApp.Builder> {
  /**
   * Shared adapter handed to the superclass constructor and used by callers to encode or decode.
   * Adding a field means changing the field, the constructor, newBuilder, equals, hashCode,
   * toString, the Builder and all four adapter methods. A field left out of any of these is lost
   * from that path without an error.
   */
  public static final ProtoAdapter<ProductApp> ADAPTER = new ProtoAdapter_ProductApp();

  /**
   * Message is serializable, so a fixed version id keeps serialized forms of this class compatible
   * as long as it stays unchanged.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Default values for the fields. The shown code never copies them into the Builder or the
   * message, so a field that was never set stays null and is left off the wire rather than taking
   * these values.
   */
  public static final Integer DEFAULT_APP_ID = 0;

  public static final String DEFAULT_APP_NAME = "";

  public static final String DEFAULT_APP_CN_NAME = "";

  public static final Integer DEFAULT_PRODUCT_ID = 0;

  public static final String DEFAULT_PRODUCT_NAME = "";

  public static final Integer DEFAULT_CLIENT_ID = 0;

  public static final String DEFAULT_ANDROID_PACKAGE = "";

  public static final String DEFAULT_IPHONE_PACKAGE = "";

  public static final String DEFAULT_IPAD_PACKAGE = "";

  public static final String DEFAULT_WINPHONE_PACKAGE = "";

  public static final Integer DEFAULT_ANDROID_MEMBER_ID = 0;

  public static final Integer DEFAULT_IPHONE_MEMBER_ID = 0;

  public static final Integer DEFAULT_IPAD_MEMBER_ID = 0;

  public static final String DEFAULT_EXTRA = "";

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_MODIFY_TIME = 0L;

  /**
   * Unlike the other numeric defaults, status defaults to 1. Code that reads a null status as its
   * default gets 1, not 0.
   */
  public static final Integer DEFAULT_STATUS = 1;

  public static final String DEFAULT_APP_STORE_URL = "";

  public static final String DEFAULT_WEIXIN_URL = "";

  public static final String DEFAULT_TT_APP_KEY = "";

  public static final String DEFAULT_APP_TYPE = "";

  public static final Integer DEFAULT_IS_EXTERNAL = 0;

  public static final String DEFAULT_DESCRIPTION = "";

  public static final Boolean DEFAULT_IS_I_18_N = false;

  /**
   * app ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer app_id;

  /**
   * Tag 2, a length-delimited string. Like every field here it is null when absent, and both the
   * tag and the adapter must match the case in decode.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String app_name;

  /**
   * app 中文名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String app_cn_name;

  /**
   * 产品ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public final Integer product_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String product_name;

  /**
   * Tag 6, a plain INT32 varint. A negative value takes ten bytes on the wire because int32 is
   * sign-extended to 64 bits.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 6
  )
  public final Integer client_id;

  /**
   * 安卓app 包名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String android_package;

  /**
   * iphone包名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public final String iphone_package;

  /**
   * ipad包名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String ipad_package;

  /**
   * winphone 包名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 10
  )
  public final String winphone_package;

  /**
   * Tags 11 to 13 are INT32 as well, so they follow the same size rule: small non-negative ids
   * take one or two bytes, and negative ones take ten.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 11
  )
  public final Integer android_member_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 12
  )
  public final Integer iphone_member_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 13
  )
  public final Integer ipad_member_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 14
  )
  public final String extra;

  /**
   * 创建时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 15
  )
  public final Long create_time;

  /**
   * 最后修改时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 16
  )
  public final Long modify_time;

  /**
   * 应用状态
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 17
  )
  public final Integer status;

  /**
   * 应用app的appstore地址
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 18
  )
  public final String app_store_url;

  /**
   * 应用app的weixin地址
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 19
  )
  public final String weixin_url;

  /**
   * Tag 20, a string. Decode sets it only when tag 20 is present, otherwise it stays null.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 20
  )
  public final String tt_app_key;

  /**
   * app类别
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 21
  )
  public final String app_type;

  /**
   * 是否关联外部 app
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 22
  )
  public final Integer is_external;

  /**
   * app备注
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 23
  )
  public final String description;

  /**
   * 是否海外app
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 24
  )
  public final Boolean is_i_18_n;

  /**
   * Copies each builder value as it is, with no null checks and no defaults. The message holds
   * whatever the builder had at build time, and later setter calls on that builder do not reach
   * it.
   */
  public ProductApp(Builder builder, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes. equals, hashCode, encode and
    // redact read those bytes back through unknownFields().
    super(ADAPTER, unknownFields);
    this.app_id = builder.app_id;
    this.app_name = builder.app_name;
    this.app_cn_name = builder.app_cn_name;
    this.product_id = builder.product_id;
    this.product_name = builder.product_name;
    this.client_id = builder.client_id;
    this.android_package = builder.android_package;
    this.iphone_package = builder.iphone_package;
    this.ipad_package = builder.ipad_package;
    this.winphone_package = builder.winphone_package;
    this.android_member_id = builder.android_member_id;
    this.iphone_member_id = builder.iphone_member_id;
    this.ipad_member_id = builder.ipad_member_id;
    this.extra = builder.extra;
    this.create_time = builder.create_time;
    this.modify_time = builder.modify_time;
    this.status = builder.status;
    this.app_store_url = builder.app_store_url;
    this.weixin_url = builder.weixin_url;
    this.tt_app_key = builder.tt_app_key;
    this.app_type = builder.app_type;
    this.is_external = builder.is_external;
    this.description = builder.description;
    this.is_i_18_n = builder.is_i_18_n;
  }

  @Override
  public Builder newBuilder() {
    // Returns a fresh Builder with the same values, so a copy can be changed and rebuilt without
    // touching this message.
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.app_name = app_name;
    builder.app_cn_name = app_cn_name;
    builder.product_id = product_id;
    builder.product_name = product_name;
    builder.client_id = client_id;
    builder.android_package = android_package;
    builder.iphone_package = iphone_package;
    builder.ipad_package = ipad_package;
    builder.winphone_package = winphone_package;
    builder.android_member_id = android_member_id;
    builder.iphone_member_id = iphone_member_id;
    builder.ipad_member_id = ipad_member_id;
    builder.extra = extra;
    builder.create_time = create_time;
    builder.modify_time = modify_time;
    builder.status = status;
    builder.app_store_url = app_store_url;
    builder.weixin_url = weixin_url;
    builder.tt_app_key = tt_app_key;
    builder.app_type = app_type;
    builder.is_external = is_external;
    builder.description = description;
    builder.is_i_18_n = is_i_18_n;
    // Unknown fields are carried over too, so a decode, change and encode round trip keeps tags
    // this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, and because the class is final no subclass can make equality
    // one-sided.
    if (!(other instanceof ProductApp)) return false;
    ProductApp o = (ProductApp) other;
    // Unknown-field bytes are compared first, so two messages with the same 24 fields but
    // different unrecognised data are unequal. Internal.equals treats two nulls as equal and null
    // against a value as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(app_cn_name, o.app_cn_name)
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(product_name, o.product_name)
        && Internal.equals(client_id, o.client_id)
        && Internal.equals(android_package, o.android_package)
        && Internal.equals(iphone_package, o.iphone_package)
        && Internal.equals(ipad_package, o.ipad_package)
        && Internal.equals(winphone_package, o.winphone_package)
        && Internal.equals(android_member_id, o.android_member_id)
        && Internal.equals(iphone_member_id, o.iphone_member_id)
        && Internal.equals(ipad_member_id, o.ipad_member_id)
        && Internal.equals(extra, o.extra)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(modify_time, o.modify_time)
        && Internal.equals(status, o.status)
        && Internal.equals(app_store_url, o.app_store_url)
        && Internal.equals(weixin_url, o.weixin_url)
        && Internal.equals(tt_app_key, o.tt_app_key)
        && Internal.equals(app_type, o.app_type)
        && Internal.equals(is_external, o.is_external)
        && Internal.equals(description, o.description)
        && Internal.equals(is_i_18_n, o.is_i_18_n);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field as result * 37 + hash, with
      // null adding 0. For seed h and only app_id = 5 set, the next step gives 37h + 5, and each
      // later null field just multiplies by 37, wrapping on int overflow.
      result = unknownFields().hashCode();
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (app_cn_name != null ? app_cn_name.hashCode() : 0);
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (product_name != null ? product_name.hashCode() : 0);
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      result = result * 37 + (android_package != null ? android_package.hashCode() : 0);
      result = result * 37 + (iphone_package != null ? iphone_package.hashCode() : 0);
      result = result * 37 + (ipad_package != null ? ipad_package.hashCode() : 0);
      result = result * 37 + (winphone_package != null ? winphone_package.hashCode() : 0);
      result = result * 37 + (android_member_id != null ? android_member_id.hashCode() : 0);
      result = result * 37 + (iphone_member_id != null ? iphone_member_id.hashCode() : 0);
      result = result * 37 + (ipad_member_id != null ? ipad_member_id.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (app_store_url != null ? app_store_url.hashCode() : 0);
      result = result * 37 + (weixin_url != null ? weixin_url.hashCode() : 0);
      result = result * 37 + (tt_app_key != null ? tt_app_key.hashCode() : 0);
      result = result * 37 + (app_type != null ? app_type.hashCode() : 0);
      result = result * 37 + (is_external != null ? is_external.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (is_i_18_n != null ? is_i_18_n.hashCode() : 0);
      // Threads that race here compute the same number from the final fields, so whichever write
      // lands last stores the same value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and null fields are skipped entirely.
    // The whole value is printed, strings included.
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (app_name != null) builder.append(", app_name=").append(app_name);
    if (app_cn_name != null) builder.append(", app_cn_name=").append(app_cn_name);
    if (product_id != null) builder.append(", product_id=").append(product_id);
    if (product_name != null) builder.append(", product_name=").append(product_name);
    if (client_id != null) builder.append(", client_id=").append(client_id);
    if (android_package != null) builder.append(", android_package=").append(android_package);
    if (iphone_package != null) builder.append(", iphone_package=").append(iphone_package);
    if (ipad_package != null) builder.append(", ipad_package=").append(ipad_package);
    if (winphone_package != null) builder.append(", winphone_package=").append(winphone_package);
    if (android_member_id != null) builder.append(", android_member_id=").append(android_member_id);
    if (iphone_member_id != null) builder.append(", iphone_member_id=").append(iphone_member_id);
    if (ipad_member_id != null) builder.append(", ipad_member_id=").append(ipad_member_id);
    if (extra != null) builder.append(", extra=").append(extra);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    if (status != null) builder.append(", status=").append(status);
    if (app_store_url != null) builder.append(", app_store_url=").append(app_store_url);
    if (weixin_url != null) builder.append(", weixin_url=").append(weixin_url);
    if (tt_app_key != null) builder.append(", tt_app_key=").append(tt_app_key);
    if (app_type != null) builder.append(", app_type=").append(app_type);
    if (is_external != null) builder.append(", is_external=").append(is_external);
    if (description != null) builder.append(", description=").append(description);
    if (is_i_18_n != null) builder.append(", is_i_18_n=").append(is_i_18_n);
    // Replacing the first two characters swaps the leading ", " for the class name, so ",
    // app_id=5" becomes "ProductApp{app_id=5}". With every field null the buffer is empty, replace
    // clamps its end to the length, and the result is "ProductApp{}".
    return builder.replace(0, 2, "ProductApp{").append('}').toString();
  }

  /**
   * Mutable holder with public fields and chained setters. Each setter stores its argument, null
   * included, and returns this. Nothing is validated, and build() can be called again and again,
   * each time making a new message from the current values.
   */
  public static final class Builder extends Message.Builder<ProductApp, Builder> {
    public Integer app_id;

    public String app_name;

    public String app_cn_name;

    public Integer product_id;

    public String product_name;

    public Integer client_id;

    public String android_package;

    public String iphone_package;

    public String ipad_package;

    public String winphone_package;

    public Integer android_member_id;

    public Integer iphone_member_id;

    public Integer ipad_member_id;

    public String extra;

    public Long create_time;

    public Long modify_time;

    public Integer status;

    public String app_store_url;

    public String weixin_url;

    public String tt_app_key;

    public String app_type;

    public Integer is_external;

    public String description;

    public Boolean is_i_18_n;

    public Builder() {
    }

    /**
     * app ID
     */
    public Builder app_id(Integer app_id) {
      // Assigns without checks, so passing null clears a value set earlier. Decode depends on this
      // plain assignment when the same tag appears twice.
      this.app_id = app_id;
      return this;
    }

    public Builder app_name(String app_name) {
      this.app_name = app_name;
      return this;
    }

    /**
     * app 中文名
     */
    public Builder app_cn_name(String app_cn_name) {
      this.app_cn_name = app_cn_name;
      return this;
    }

    /**
     * 产品ID
     */
    public Builder product_id(Integer product_id) {
      this.product_id = product_id;
      return this;
    }

    public Builder product_name(String product_name) {
      this.product_name = product_name;
      return this;
    }

    public Builder client_id(Integer client_id) {
      this.client_id = client_id;
      return this;
    }

    /**
     * 安卓app 包名
     */
    public Builder android_package(String android_package) {
      this.android_package = android_package;
      return this;
    }

    /**
     * iphone包名
     */
    public Builder iphone_package(String iphone_package) {
      this.iphone_package = iphone_package;
      return this;
    }

    /**
     * ipad包名
     */
    public Builder ipad_package(String ipad_package) {
      this.ipad_package = ipad_package;
      return this;
    }

    /**
     * winphone 包名
     */
    public Builder winphone_package(String winphone_package) {
      this.winphone_package = winphone_package;
      return this;
    }

    public Builder android_member_id(Integer android_member_id) {
      this.android_member_id = android_member_id;
      return this;
    }

    public Builder iphone_member_id(Integer iphone_member_id) {
      this.iphone_member_id = iphone_member_id;
      return this;
    }

    public Builder ipad_member_id(Integer ipad_member_id) {
      this.ipad_member_id = ipad_member_id;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    /**
     * 最后修改时间
     */
    public Builder modify_time(Long modify_time) {
      this.modify_time = modify_time;
      return this;
    }

    /**
     * 应用状态
     */
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    /**
     * 应用app的appstore地址
     */
    public Builder app_store_url(String app_store_url) {
      this.app_store_url = app_store_url;
      return this;
    }

    /**
     * 应用app的weixin地址
     */
    public Builder weixin_url(String weixin_url) {
      this.weixin_url = weixin_url;
      return this;
    }

    public Builder tt_app_key(String tt_app_key) {
      this.tt_app_key = tt_app_key;
      return this;
    }

    /**
     * app类别
     */
    public Builder app_type(String app_type) {
      this.app_type = app_type;
      return this;
    }

    /**
     * 是否关联外部 app
     */
    public Builder is_external(Integer is_external) {
      this.is_external = is_external;
      return this;
    }

    /**
     * app备注
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * 是否海外app
     */
    public Builder is_i_18_n(Boolean is_i_18_n) {
      this.is_i_18_n = is_i_18_n;
      return this;
    }

    @Override
    public ProductApp build() {
      // buildUnknownFields returns the bytes gathered through addUnknownFields, so unknown data
      // from decode or newBuilder survives into the new message.
      return new ProductApp(this, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ProductApp extends ProtoAdapter<ProductApp> {
    public ProtoAdapter_ProductApp() {
      // LENGTH_DELIMITED tells Wire that this message, when nested in another one, is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ProductApp.class);
    }

    @Override
    public int encodedSize(ProductApp value) {
      // Must equal the number of bytes encode writes, because a length prefix for a nested message
      // is taken from it. A null field adds 0 since Wire skips nulls, so only set fields plus the
      // raw unknown bytes are counted.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_cn_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.product_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.client_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.android_package)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.iphone_package)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.ipad_package)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.winphone_package)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.android_member_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.iphone_member_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.ipad_member_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.extra)
          + ProtoAdapter.INT64.encodedSizeWithTag(15, value.create_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(16, value.modify_time)
          + ProtoAdapter.INT32.encodedSizeWithTag(17, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.app_store_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.weixin_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.tt_app_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.app_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(22, value.is_external)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.description)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.is_i_18_n)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProductApp value) throws IOException {
      // Fields are written in ascending tag order. encodeWithTag writes nothing for null, so an
      // unset field, including a status never set, is absent instead of being sent as its default.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_cn_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.client_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.android_package);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iphone_package);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ipad_package);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.winphone_package);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.android_member_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.iphone_member_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.ipad_member_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.extra);
      ProtoAdapter.INT64.encodeWithTag(writer, 15, value.create_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 16, value.modify_time);
      ProtoAdapter.INT32.encodeWithTag(writer, 17, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.app_store_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.weixin_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.tt_app_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.app_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 22, value.is_external);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.description);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.is_i_18_n);
      // Unknown bytes already hold their own tags, so they are appended as they are after all
      // known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProductApp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage marks where this message ends. The token must be passed back to
      // endMessageAndGetUnknownFields to leave that scope and collect the skipped data.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Each case decodes with the same adapter as its field annotation. A repeated tag
        // overwrites the earlier value, so the last occurrence wins.
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.app_cn_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.product_id(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.product_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.client_id(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.android_package(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.iphone_package(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.ipad_package(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.winphone_package(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.android_member_id(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.iphone_member_id(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.ipad_member_id(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
          case 17: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 18: builder.app_store_url(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.weixin_url(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.tt_app_key(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.app_type(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.is_external(ProtoAdapter.INT32.decode(reader)); break;
          case 23: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 24: builder.is_i_18_n(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are read past and kept by the reader rather than dropped, so they
            // can be written back out later.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields must be attached before build(), because the message takes them only when
      // it is constructed.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProductApp redact(ProductApp value) {
      // Copies all known fields and drops the unknown bytes. No annotation here marks a field as
      // redacted, so every known value is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
