/*
 * Defines an immutable protobuf message that groups five optional nested messages: a NovelComment
 * under tag 1, a NovelReplyList under tag 2, a NovelReply under tag 3, an ApiBookInfo under tag 4
 * and an ApiItemInfo under tag 5, plus any unrecognized bytes. Any field may be null, and equals,
 * hashCode, toString and redact each handle that case. The adapter's decode fills a Builder
 * through its setters as tags arrive and then calls build(), which hands the five references and
 * the buffered unknown fields to the full constructor. Encoding delegates each field to the nested
 * type's own ADAPTER in tag order and then appends the unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.outline.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class MessageCommentReply extends Message<MessageCommentReply, MessageCommentReply.Builder> {
   public static final ProtoAdapter<MessageCommentReply> ADAPTER = new MessageCommentReply.ProtoAdapter_MessageCommentReply();
   private static final long serialVersionUID = 0L;
   /**
    * This is a singular message field with no label, so at most one value is kept and absence is
    * represented by null. The other four fields follow the same rule.
    */
   @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
   )
   public final NovelComment comment;
   @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.NovelReplyList#ADAPTER"
   )
   public final NovelReplyList reply_list;
   @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.NovelReply#ADAPTER"
   )
   public final NovelReply top_reply;
   @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
   )
   public final ApiBookInfo book_info;
   @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.ApiItemInfo#ADAPTER"
   )
   public final ApiItemInfo item_info;

   public MessageCommentReply(NovelComment comment, NovelReplyList reply_list, NovelReply top_reply, ApiBookInfo book_info, ApiItemInfo item_info) {
      this(comment, reply_list, top_reply, book_info, item_info, ByteString.EMPTY);
   }

   /**
    * Assigns the five references exactly as given, with no checks, so any of them may be null.
    */
   public MessageCommentReply(NovelComment comment, NovelReplyList reply_list, NovelReply top_reply, ApiBookInfo book_info, ApiItemInfo item_info, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.comment = comment;
      this.reply_list = reply_list;
      this.top_reply = top_reply;
      this.book_info = book_info;
      this.item_info = item_info;
   }

   public MessageCommentReply.Builder newBuilder() {
      MessageCommentReply.Builder builder = new MessageCommentReply.Builder();
      // The builder receives the same nested objects, so building it unchanged gives a message
      // equal to this one.
      builder.comment = this.comment;
      builder.reply_list = this.reply_list;
      builder.top_reply = this.top_reply;
      builder.book_info = this.book_info;
      builder.item_info = this.item_info;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MessageCommentReply)) {
         return false;
      } else {
         MessageCommentReply o = (MessageCommentReply)other;
         // The nested fields are compared through Internal.equals because any of them may be null.
         // Unknown fields are compared too, so differing unrecognized bytes make two replies
         // unequal.
         return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.comment, o.comment) || !Internal.equals(this.reply_list, o.reply_list) || !Internal.equals(this.top_reply, o.top_reply) || !Internal.equals(this.book_info, o.book_info) || !Internal.equals(this.item_info, o.item_info) ? false : true;
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         // Each step multiplies by 37 and adds the field's hash, or 0 when the field is null.
         // Example: an unknown-fields hash of 1, a comment hash of 2 and the other four null give
         // 1*37+2 = 39, then 1443, 53391, 1975467 and 73092279. Int overflow wraps for larger
         // values, and the cached 0 means not yet computed.
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.comment != null ? this.comment.hashCode() : 0);
         result = result * 37 + (this.reply_list != null ? this.reply_list.hashCode() : 0);
         result = result * 37 + (this.top_reply != null ? this.top_reply.hashCode() : 0);
         result = result * 37 + (this.book_info != null ? this.book_info.hashCode() : 0);
         result = result * 37 + (this.item_info != null ? this.item_info.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only non-null fields are listed, each preceded by ", ". The buffer is then passed to
      // FieldUtils.replacePrefix with the class-name prefix and the closing brace.
      if (this.comment != null) {
         builder.append(", comment=");
         builder.append(this.comment);
      }

      if (this.reply_list != null) {
         builder.append(", reply_list=");
         builder.append(this.reply_list);
      }

      if (this.top_reply != null) {
         builder.append(", top_reply=");
         builder.append(this.top_reply);
      }

      if (this.book_info != null) {
         builder.append(", book_info=");
         builder.append(this.book_info);
      }

      if (this.item_info != null) {
         builder.append(", item_info=");
         builder.append(this.item_info);
      }

      return FieldUtils.replacePrefix(builder, 0, 2, "MessageCommentReply{", '}');
   }

   public static final class ProtoAdapter_MessageCommentReply extends ProtoAdapter<MessageCommentReply> {
      public ProtoAdapter_MessageCommentReply() {
         super(FieldEncoding.LENGTH_DELIMITED, MessageCommentReply.class);
      }

      public int encodedSize(MessageCommentReply value) {
         // Must cover exactly the fields that encode writes, plus the unknown bytes, so the two
         // stay in step when a field is added.
         return NovelComment.ADAPTER.encodedSizeWithTag(1, value.comment) + NovelReplyList.ADAPTER.encodedSizeWithTag(2, value.reply_list) + NovelReply.ADAPTER.encodedSizeWithTag(3, value.top_reply) + ApiBookInfo.ADAPTER.encodedSizeWithTag(4, value.book_info) + ApiItemInfo.ADAPTER.encodedSizeWithTag(5, value.item_info) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, MessageCommentReply value) throws IOException {
         // Fields are written in tag order and the preserved unknown bytes follow. Each nested
         // adapter writes its own tag together with the nested message's bytes.
         NovelComment.ADAPTER.encodeWithTag(writer, 1, value.comment);
         NovelReplyList.ADAPTER.encodeWithTag(writer, 2, value.reply_list);
         NovelReply.ADAPTER.encodeWithTag(writer, 3, value.top_reply);
         ApiBookInfo.ADAPTER.encodeWithTag(writer, 4, value.book_info);
         ApiItemInfo.ADAPTER.encodeWithTag(writer, 5, value.item_info);
         writer.writeBytes(value.unknownFields());
      }

      public MessageCommentReply decode(ProtoReader reader) throws IOException {
         MessageCommentReply.Builder builder = new MessageCommentReply.Builder();
         // The token from beginMessage must be given back to endMessageAndGetUnknownFields to
         // close this message's bounds.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message. The unknown fields gathered while skipping
            // unrecognized tags are attached before building.
            if (tag == -1) {
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Goes through the setter, which just assigns. If tag 1 occurs more than once, the
               // last NovelComment read replaces the earlier ones, and the same applies to tags 2
               // to 5.
               builder.comment(NovelComment.ADAPTER.decode(reader));
               break;
            case 2:
               builder.reply_list(NovelReplyList.ADAPTER.decode(reader));
               break;
            case 3:
               builder.top_reply(NovelReply.ADAPTER.decode(reader));
               break;
            case 4:
               builder.book_info(ApiBookInfo.ADAPTER.decode(reader));
               break;
            case 5:
               builder.item_info(ApiItemInfo.ADAPTER.decode(reader));
               break;
            default:
               // Unrecognized tags are read past and kept by the reader, which returns them as
               // unknown fields at the end.
               reader.readUnknownField(tag);
            }
         }
      }

      public MessageCommentReply redact(MessageCommentReply value) {
         MessageCommentReply.Builder builder = value.newBuilder();
         // Each non-null nested message is replaced by its adapter's redact result. Null fields
         // are skipped because there is nothing to redact.
         if (builder.comment != null) {
            builder.comment = NovelComment.ADAPTER.redact(builder.comment);
         }

         if (builder.reply_list != null) {
            builder.reply_list = NovelReplyList.ADAPTER.redact(builder.reply_list);
         }

         if (builder.top_reply != null) {
            builder.top_reply = NovelReply.ADAPTER.redact(builder.top_reply);
         }

         if (builder.book_info != null) {
            builder.book_info = ApiBookInfo.ADAPTER.redact(builder.book_info);
         }

         if (builder.item_info != null) {
            builder.item_info = ApiItemInfo.ADAPTER.redact(builder.item_info);
         }

         // Unknown bytes are removed entirely rather than redacted field by field.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * The builder has no constructor, so every field starts null and build() on a fresh builder
    * yields a reply with all five fields absent.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<MessageCommentReply, MessageCommentReply.Builder> {
      public NovelComment comment;
      public NovelReplyList reply_list;
      public NovelReply top_reply;
      public ApiBookInfo book_info;
      public ApiItemInfo item_info;

      /**
       * Accepts null and returns this for chaining. decode relies on these setters to store each
       * parsed field.
       */
      public MessageCommentReply.Builder comment(NovelComment comment) {
         this.comment = comment;
         return this;
      }

      public MessageCommentReply.Builder reply_list(NovelReplyList reply_list) {
         this.reply_list = reply_list;
         return this;
      }

      public MessageCommentReply.Builder top_reply(NovelReply top_reply) {
         this.top_reply = top_reply;
         return this;
      }

      public MessageCommentReply.Builder book_info(ApiBookInfo book_info) {
         this.book_info = book_info;
         return this;
      }

      public MessageCommentReply.Builder item_info(ApiItemInfo item_info) {
         this.item_info = item_info;
         return this;
      }

      public MessageCommentReply build() {
         return new MessageCommentReply(this.comment, this.reply_list, this.top_reply, this.book_info, this.item_info, super.buildUnknownFields());
      }
   }
}
