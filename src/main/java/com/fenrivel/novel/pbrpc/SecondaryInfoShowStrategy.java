/*
 * Holds one protobuf message of three fields plus any unrecognized field bytes, and converts it to
 * and from the wire format with the Wire library. The three fields are a strategy type (tag 1), an
 * int32 count (tag 2) and a packed list of int64 ids (tag 3). decode fills a fresh Builder tag by
 * tag and then calls build(). ADAPTER is what encode, encodedSize, decode and redact go through,
 * and the constructor hands it to the Message base. newBuilder copies a message back into a
 * Builder, so edits go to a separate list.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import bytes.VisibilityUtils;

import java.io.IOException;
import java.util.List;

public final class SecondaryInfoShowStrategy extends Message<SecondaryInfoShowStrategy, SecondaryInfoShowStrategy.Builder> {
   public static final ProtoAdapter<SecondaryInfoShowStrategy> ADAPTER = new SecondaryInfoShowStrategy.ProtoAdapter_SecondaryInfoShowStrategy();
   /**
    * Default value for tag 1, set in the static block below; decode leaves a missing field null
    * rather than filling this in.
    */
   public static final SecondaryInfoStrategyType DEFAULT_STRATEGY_TYPE;
   public static final Integer DEFAULT_PRE_N_ITEM;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.SecondaryInfoStrategyType#ADAPTER",
      tag = 1
   )
   public SecondaryInfoStrategyType strategy_type;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
   )
   public Integer pre_n_item;
   /**
    * Marked PACKED, so the encoder writes all ids as one length-delimited run under tag 3 instead
    * of one tag per id.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED,
      tag = 3
   )
   public List<Long> item_id_list;

   public SecondaryInfoShowStrategy() {
   }

   public SecondaryInfoShowStrategy(SecondaryInfoStrategyType strategy_type, Integer pre_n_item, List<Long> item_id_list) {
      // Passes VisibilityUtils.EMPTY as unknownFields, so the message starts with no unrecognized
      // bytes.
      this(strategy_type, pre_n_item, item_id_list, VisibilityUtils.EMPTY);
   }

   public SecondaryInfoShowStrategy(SecondaryInfoStrategyType strategy_type, Integer pre_n_item, List<Long> item_id_list, VisibilityUtils unknownFields) {
      super(ADAPTER, unknownFields);
      this.strategy_type = strategy_type;
      this.pre_n_item = pre_n_item;
      // Stores an unmodifiable copy, so later edits to the caller's list, such as a Builder's
      // list, do not change this message.
      this.item_id_list = Internal.immutableCopyOf("item_id_list", item_id_list);
   }

   public SecondaryInfoShowStrategy.Builder newBuilder() {
      SecondaryInfoShowStrategy.Builder builder = new SecondaryInfoShowStrategy.Builder();
      builder.strategy_type = this.strategy_type;
      builder.pre_n_item = this.pre_n_item;
      // A mutable copy, so adding ids to the returned Builder leaves this message's list
      // untouched.
      builder.item_id_list = Internal.copyOf(this.item_id_list);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SecondaryInfoShowStrategy)) {
         return false;
      } else {
         SecondaryInfoShowStrategy o = (SecondaryInfoShowStrategy)other;
         // Unknown fields take part in equality, so two messages with the same three fields but
         // different unrecognized bytes are not equal; a null strategy_type or pre_n_item matches
         // only another null.
         return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.strategy_type, o.strategy_type) ? false : (!Internal.equals(this.pre_n_item, o.pre_n_item) ? false : this.item_id_list.equals(o.item_id_list)));
      }
   }

   public int hashCode() {
      // The hash is cached in the base class's hashCode field, and 0 means not yet computed, so a
      // hash that really comes out 0 is recomputed on each call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.strategy_type != null ? this.strategy_type.hashCode() : 0);
         result = result * 37 + (this.pre_n_item != null ? this.pre_n_item.hashCode() : 0);
         result = result * 37 + this.item_id_list.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.strategy_type != null) {
         builder.append(", strategy_type=").append(this.strategy_type);
      }

      if (this.pre_n_item != null) {
         builder.append(", pre_n_item=").append(this.pre_n_item);
      }

      if (!this.item_id_list.isEmpty()) {
         builder.append(", item_id_list=").append(this.item_id_list);
      }

      // Every appended part starts with ", ", so swapping the first two characters for the class
      // name gives for example SecondaryInfoShowStrategy{pre_n_item=3}; with nothing appended the
      // range clamps to the empty buffer and the result is SecondaryInfoShowStrategy{}.
      return builder.replace(0, 2, "SecondaryInfoShowStrategy{").append('}').toString();
   }

   static {
      DEFAULT_STRATEGY_TYPE = SecondaryInfoStrategyType.PreNFromZero;
      DEFAULT_PRE_N_ITEM = 0;
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<SecondaryInfoShowStrategy, SecondaryInfoShowStrategy.Builder> {
      public SecondaryInfoStrategyType strategy_type;
      public Integer pre_n_item;
      /**
       * Starts empty so decode can append ids directly without calling the setter.
       */
      public List<Long> item_id_list = Internal.newMutableList();

      public SecondaryInfoShowStrategy.Builder strategy_type(SecondaryInfoStrategyType strategy_type) {
         this.strategy_type = strategy_type;
         return this;
      }

      public SecondaryInfoShowStrategy.Builder pre_n_item(Integer pre_n_item) {
         this.pre_n_item = pre_n_item;
         return this;
      }

      public SecondaryInfoShowStrategy.Builder item_id_list(List<Long> item_id_list) {
         // Rejects a list with null elements up front; the list itself is kept as given, not
         // copied, until build().
         Internal.checkElementsNotNull(item_id_list);
         this.item_id_list = item_id_list;
         return this;
      }

      public SecondaryInfoShowStrategy build() {
         // Passes the collected unknown fields on, so re-encoding the message reproduces them.
         return new SecondaryInfoShowStrategy(this.strategy_type, this.pre_n_item, this.item_id_list, super.buildUnknownFields());
      }
   }

   public static final class ProtoAdapter_SecondaryInfoShowStrategy extends ProtoAdapter<SecondaryInfoShowStrategy> {
      public ProtoAdapter_SecondaryInfoShowStrategy() {
         super(FieldEncoding.LENGTH_DELIMITED, SecondaryInfoShowStrategy.class);
      }

      public int encodedSize(SecondaryInfoShowStrategy value) {
         // Must equal the byte count encode produces, because an enclosing writer prefixes the
         // length from it; null fields and an empty list add 0, and unknown fields add their raw
         // size.
         return SecondaryInfoStrategyType.ADAPTER.encodedSizeWithTag(1, value.strategy_type) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.pre_n_item) + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.item_id_list) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, SecondaryInfoShowStrategy value) throws IOException {
         SecondaryInfoStrategyType.ADAPTER.encodeWithTag(writer, 1, value.strategy_type);
         ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pre_n_item);
         ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.item_id_list);
         writer.writeBytes(value.unknownFields());
      }

      public SecondaryInfoShowStrategy decode(ProtoReader reader) throws IOException {
         SecondaryInfoShowStrategy.Builder builder = new SecondaryInfoShowStrategy.Builder();
         // The token from beginMessage marks where this message ends; nextTag returns -1 at that
         // point.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               try {
                  builder.strategy_type(SecondaryInfoStrategyType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            case 2:
               builder.pre_n_item(ProtoAdapter.INT32.decode(reader));
               break;
            case 3:
               // The reader yields tag 3 once per element whether the ids arrived packed or one
               // per tag, so each pass appends one id; a repeated tag 1 or 2 instead overwrites,
               // and the last value wins.
               builder.item_id_list.add(ProtoAdapter.INT64.decode(reader));
               break;
            default:
               // Skips a field this message does not know while recording it, so
               // endMessageAndGetUnknownFields can return it.
               reader.readUnknownField(tag);
            }
         }
      }

      public SecondaryInfoShowStrategy redact(SecondaryInfoShowStrategy value) {
         // No field here is marked redacted, so redaction only drops the unknown fields.
         SecondaryInfoShowStrategy.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
