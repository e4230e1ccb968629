/*
 * Holds one comment record as an immutable protocol-buffer message and converts it to and from the
 * wire format through the nested adapter. Decoding reads tags into a Builder and calls build(),
 * which hands the builder's fields and the collected unknown bytes to the constructor.
 * newBuilder() runs the other way, copying a message back into a fresh Builder so a changed copy
 * can be built. Encoding writes tags 1 to 5 and 7 to 17 in tag order, then the retained unknown
 * bytes, and encodedSize walks the same tags so its byte count matches what encode writes.
 * Equality and hashing cover every field plus the unknown bytes, and a null field counts as
 * absent.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.text.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;

/**
 * Instances are immutable: every field is final and set once from a Builder, so a changed copy has
 * to go through newBuilder() and build().
 */
public final class NovelComment extends Message<NovelComment, NovelComment.Builder> {
   /**
    * Single shared adapter used for encoding, decoding, sizing and redaction; it is also passed to
    * the superclass in the constructor, and the other message types reach it through the
    * "#ADAPTER" strings in their WireField annotations.
    */
   public static final ProtoAdapter<NovelComment> ADAPTER = new NovelComment.ProtoAdapter_NovelComment();
   private static final long serialVersionUID = 0L;
   /**
    * The DEFAULT_* constants are filled in the static block at the end of the class; decode never
    * assigns them, so a tag that is missing from the input leaves its field null rather than set
    * to the default.
    */
   public static final Long DEFAULT_COMMENT_ID;
   public static final Long DEFAULT_GROUP_ID;
   public static final Long DEFAULT_MARK_ID;
   public static final Long DEFAULT_CREATE_TIMESTAMP;
   public static final String DEFAULT_TEXT = "";
   public static final Integer DEFAULT_DIGG_COUNT;
   public static final Boolean DEFAULT_USER_DIGG;
   public static final CommentStatus DEFAULT_STATUS;
   public static final NovelCommentServiceId DEFAULT_SERVICE_ID;
   public static final Integer DEFAULT_SCORE;
   public static final Integer DEFAULT_LEVEL;
   public static final Long DEFAULT_PARENT_COMMENT_ID;
   public static final Long DEFAULT_NOVEL_BOOK_ID;
   public static final Boolean DEFAULT_IS_AUTHOR_DIGG;

   /**
    * Each WireField names the proto tag and the adapter, written as "Class#FIELD", that reads and
    * writes the value; these must stay in step with the hand-written encode, decode and
    * encodedSize below, which use the same tags.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
   )
   public final Long comment_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
   )
   public final Long group_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
   )
   public final Long mark_id;
   /**
    * Nested message value; redact() replaces it with its own adapter's redacted copy instead of
    * keeping it as is.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.CommentUserInfo#ADAPTER",
      tag = 4
   )
   public final CommentUserInfo user_info;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
   )
   public final String text;
   /**
    * Tag 6 is not declared, so decode sends a tag-6 field to readUnknownField and it survives only
    * inside the unknown-field bytes, which encode writes back out.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 7
   )
   public final Long create_timestamp;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 8
   )
   public final Integer digg_count;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 9
   )
   public final Boolean user_digg;
   /**
    * Enum-typed field; if the input holds a number with no matching constant, decode leaves this
    * null and keeps the raw number as an unknown varint under tag 10.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.CommentStatus#ADAPTER",
      tag = 10
   )
   public final CommentStatus status;
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.NovelCommentServiceId#ADAPTER",
      tag = 11
   )
   public final NovelCommentServiceId service_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 12
   )
   public final Integer score;
   /**
    * Nested message value, handled by its own ADAPTER; like user_info it is redacted recursively.
    */
   @WireField(
      adapter = "com.fenrivel.novel.pbrpc.NovelReplyList#ADAPTER",
      tag = 13
   )
   public final NovelReplyList reply_list;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 14
   )
   public final Integer level;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 15
   )
   public final Long parent_comment_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 16
   )
   public final Long novel_book_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 17
   )
   public final Boolean is_author_digg;

   /**
    * Copies the builder's values without checking them, so any field, including every one, may be
    * null; unknownFields is the raw byte form of tags the decoder did not recognise.
    */
   public NovelComment(NovelComment.Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.comment_id = builder.comment_id;
      this.group_id = builder.group_id;
      this.mark_id = builder.mark_id;
      this.user_info = builder.user_info;
      this.text = builder.text;
      this.create_timestamp = builder.create_timestamp;
      this.digg_count = builder.digg_count;
      this.user_digg = builder.user_digg;
      this.status = builder.status;
      this.service_id = builder.service_id;
      this.score = builder.score;
      this.reply_list = builder.reply_list;
      this.level = builder.level;
      this.parent_comment_id = builder.parent_comment_id;
      this.novel_book_id = builder.novel_book_id;
      this.is_author_digg = builder.is_author_digg;
   }

   @Override
   public NovelComment.Builder newBuilder() {
      NovelComment.Builder builder = new NovelComment.Builder();
      builder.comment_id = this.comment_id;
      builder.group_id = this.group_id;
      builder.mark_id = this.mark_id;
      builder.user_info = this.user_info;
      builder.text = this.text;
      builder.create_timestamp = this.create_timestamp;
      builder.digg_count = this.digg_count;
      builder.user_digg = this.user_digg;
      builder.status = this.status;
      builder.service_id = this.service_id;
      builder.score = this.score;
      builder.reply_list = this.reply_list;
      builder.level = this.level;
      builder.parent_comment_id = this.parent_comment_id;
      builder.novel_book_id = this.novel_book_id;
      builder.is_author_digg = this.is_author_digg;
      // Without this line, unknown fields kept from decoding would be lost from any message
      // rebuilt through newBuilder().
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof NovelComment)) {
         return false;
      } else {
         NovelComment o = (NovelComment)other;
         // Returns false as soon as the unknown bytes or any one field differ, and true only if
         // all of them match. Internal.equals treats two nulls as equal, so two messages with the
         // same unset fields compare equal.
         return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.comment_id, o.comment_id) || !Internal.equals(this.group_id, o.group_id) || !Internal.equals(this.mark_id, o.mark_id) || !Internal.equals(this.user_info, o.user_info) || !Internal.equals(this.text, o.text) || !Internal.equals(this.create_timestamp, o.create_timestamp) || !Internal.equals(this.digg_count, o.digg_count) || !Internal.equals(this.user_digg, o.user_digg) || !Internal.equals(this.status, o.status) || !Internal.equals(this.service_id, o.service_id) || !Internal.equals(this.score, o.score) || !Internal.equals(this.reply_list, o.reply_list) || !Internal.equals(this.level, o.level) || !Internal.equals(this.parent_comment_id, o.parent_comment_id) || !Internal.equals(this.novel_book_id, o.novel_book_id) || !Internal.equals(this.is_author_digg, o.is_author_digg) ? false : true;
      }
   }

   /**
    * Folds the unknown-field hash and the sixteen field hashes in declaration order as acc = (acc
    * + h) * 37, with a null field adding 0. The last field, is_author_digg, is added without a
    * final multiply. The result is cached in the inherited hashCode field; a computed value of 0
    * is not told apart from "not yet computed", so it is worked out again on each call.
    */
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         // Example: with every field null and an unknown-field hash of u, the sixteen multiplies
         // by 37 give u * 37^16 in wrapping int arithmetic.
         result = this.unknownFields().hashCode() * 37;
         Long longValue = this.comment_id;
         int lastHash = 0;
         int fieldHash;
         if (longValue != null) {
            fieldHash = longValue.hashCode();
         } else {
            fieldHash = 0;
         }

         // From here on, fieldHash and result swap roles between steps, and either one may hold
         // the running total. Each step still adds the next field's hash to the total and
         // multiplies by 37, so field order, not variable names, decides the result.
         fieldHash = (result + fieldHash) * 37;
         longValue = this.group_id;
         if (longValue != null) {
            result = longValue.hashCode();
         } else {
            result = 0;
         }

         result = (fieldHash + result) * 37;
         longValue = this.mark_id;
         if (longValue != null) {
            fieldHash = longValue.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         CommentUserInfo userInfo = this.user_info;
         if (userInfo != null) {
            fieldHash = userInfo.hashCode();
         } else {
            fieldHash = 0;
         }

         fieldHash = (result + fieldHash) * 37;
         String textValue = this.text;
         if (textValue != null) {
            result = textValue.hashCode();
         } else {
            result = 0;
         }

         fieldHash = (fieldHash + result) * 37;
         longValue = this.create_timestamp;
         if (longValue != null) {
            result = longValue.hashCode();
         } else {
            result = 0;
         }

         result = (fieldHash + result) * 37;
         Integer intValue = this.digg_count;
         if (intValue != null) {
            fieldHash = intValue.hashCode();
         } else {
            fieldHash = 0;
         }

         fieldHash = (result + fieldHash) * 37;
         Boolean userDigg = this.user_digg;
         if (userDigg != null) {
            result = userDigg.hashCode();
         } else {
            result = 0;
         }

         result = (fieldHash + result) * 37;
         CommentStatus statusValue = this.status;
         if (statusValue != null) {
            fieldHash = statusValue.hashCode();
         } else {
            fieldHash = 0;
         }

         fieldHash = (result + fieldHash) * 37;
         NovelCommentServiceId serviceId = this.service_id;
         if (serviceId != null) {
            result = serviceId.hashCode();
         } else {
            result = 0;
         }

         result = (fieldHash + result) * 37;
         intValue = this.score;
         if (intValue != null) {
            fieldHash = intValue.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         NovelReplyList replyList = this.reply_list;
         if (replyList != null) {
            fieldHash = replyList.hashCode();
         } else {
            fieldHash = 0;
         }

         fieldHash = (result + fieldHash) * 37;
         intValue = this.level;
         if (intValue != null) {
            result = intValue.hashCode();
         } else {
            result = 0;
         }

         result = (fieldHash + result) * 37;
         longValue = this.parent_comment_id;
         if (longValue != null) {
            fieldHash = longValue.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         longValue = this.novel_book_id;
         if (longValue != null) {
            fieldHash = longValue.hashCode();
         } else {
            fieldHash = 0;
         }

         // The last multiply; the final field's hash is added with no *37 after it.
         result = (result + fieldHash) * 37;
         Boolean isAuthorDigg = this.is_author_digg;
         if (isAuthorDigg != null) {
            lastHash = isAuthorDigg.hashCode();
         }

         // lastHash stays 0 when is_author_digg is null, so a null last field leaves the total
         // unchanged.
         result += lastHash;
         // Caching is safe because every field that feeds the hash is final.
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Lists only the non-null fields, each written as ", name=value". text and nested messages are
    * printed through their own toString, so the output grows with the comment's length.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.comment_id != null) {
         builder.append(", comment_id=");
         builder.append(this.comment_id);
      }

      if (this.group_id != null) {
         builder.append(", group_id=");
         builder.append(this.group_id);
      }

      if (this.mark_id != null) {
         builder.append(", mark_id=");
         builder.append(this.mark_id);
      }

      if (this.user_info != null) {
         builder.append(", user_info=");
         builder.append(this.user_info);
      }

      if (this.text != null) {
         builder.append(", text=");
         builder.append(this.text);
      }

      if (this.create_timestamp != null) {
         builder.append(", create_timestamp=");
         builder.append(this.create_timestamp);
      }

      if (this.digg_count != null) {
         builder.append(", digg_count=");
         builder.append(this.digg_count);
      }

      if (this.user_digg != null) {
         builder.append(", user_digg=");
         builder.append(this.user_digg);
      }

      if (this.status != null) {
         builder.append(", status=");
         builder.append(this.status);
      }

      if (this.service_id != null) {
         builder.append(", service_id=");
         builder.append(this.service_id);
      }

      if (this.score != null) {
         builder.append(", score=");
         builder.append(this.score);
      }

      if (this.reply_list != null) {
         builder.append(", reply_list=");
         builder.append(this.reply_list);
      }

      if (this.level != null) {
         builder.append(", level=");
         builder.append(this.level);
      }

      if (this.parent_comment_id != null) {
         builder.append(", parent_comment_id=");
         builder.append(this.parent_comment_id);
      }

      if (this.novel_book_id != null) {
         builder.append(", novel_book_id=");
         builder.append(this.novel_book_id);
      }

      if (this.is_author_digg != null) {
         builder.append(", is_author_digg=");
         builder.append(this.is_author_digg);
      }

      // Replaces the leading ", " with the class prefix and closes the brace.
      return FieldUtils.replaceAndAppend(builder, 0, 2, "NovelComment{", '}');
   }

   static {
      // The boxed zero made here is reused for the other Long defaults, and later the boxed int
      // zero and Boolean.FALSE are reused as well, so these constants share the same objects.
      DEFAULT_COMMENT_ID = 0L;
      Long zeroLong = DEFAULT_COMMENT_ID;
      DEFAULT_GROUP_ID = zeroLong;
      DEFAULT_MARK_ID = zeroLong;
      DEFAULT_CREATE_TIMESTAMP = zeroLong;
      DEFAULT_DIGG_COUNT = 0;
      DEFAULT_USER_DIGG = Boolean.FALSE;
      // Enum defaults are the constants named here; a decoded message whose tag 10 or 11 was
      // absent still holds null, not these values.
      DEFAULT_STATUS = CommentStatus.Unknow;
      DEFAULT_SERVICE_ID = NovelCommentServiceId.BookCommentServiceId;
      Integer zeroInt = DEFAULT_DIGG_COUNT;
      DEFAULT_SCORE = zeroInt;
      DEFAULT_LEVEL = zeroInt;
      DEFAULT_PARENT_COMMENT_ID = zeroLong;
      DEFAULT_NOVEL_BOOK_ID = zeroLong;
      DEFAULT_IS_AUTHOR_DIGG = DEFAULT_USER_DIGG;
   }

   /**
    * Encodes as a length-delimited message, so when this type is nested in another message, the
    * outer writer asks encodedSize for the length prefix before calling encode.
    */
   public static final class ProtoAdapter_NovelComment extends ProtoAdapter<NovelComment> {
      public ProtoAdapter_NovelComment() {
         super(FieldEncoding.LENGTH_DELIMITED, NovelComment.class);
      }

      /**
       * Writes the fields in ascending tag order, then the unknown bytes kept from decoding. Tag 6
       * is skipped because it has no field, so it can only come back out through unknownFields.
       */
      public void encode(ProtoWriter writer, NovelComment value) throws IOException {
         ProtoAdapter<Long> int64Adapter = ProtoAdapter.INT64;
         int64Adapter.encodeWithTag(writer, 1, value.comment_id);
         int64Adapter.encodeWithTag(writer, 2, value.group_id);
         int64Adapter.encodeWithTag(writer, 3, value.mark_id);
         CommentUserInfo.ADAPTER.encodeWithTag(writer, 4, value.user_info);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, value.text);
         int64Adapter.encodeWithTag(writer, 7, value.create_timestamp);
         ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
         int32Adapter.encodeWithTag(writer, 8, value.digg_count);
         ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.user_digg);
         CommentStatus.ADAPTER.encodeWithTag(writer, 10, value.status);
         NovelCommentServiceId.ADAPTER.encodeWithTag(writer, 11, value.service_id);
         int32Adapter.encodeWithTag(writer, 12, value.score);
         NovelReplyList.ADAPTER.encodeWithTag(writer, 13, value.reply_list);
         int32Adapter.encodeWithTag(writer, 14, value.level);
         int64Adapter.encodeWithTag(writer, 15, value.parent_comment_id);
         int64Adapter.encodeWithTag(writer, 16, value.novel_book_id);
         ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_author_digg);
         // The unknown bytes are appended after the known fields, so a field that was decoded as
         // unknown may come out in a different position than it had in the input.
         writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag() returns -1, sending each to the builder setter for its number.
       * If a tag repeats, the last value wins, since each setter simply overwrites the field; that
       * includes the nested message fields, which are replaced and not merged.
       */
      public NovelComment decode(ProtoReader reader) throws IOException {
         NovelComment.Builder builder = new NovelComment.Builder();
         // The token marks where this message began; it has to be handed back to
         // endMessageAndGetUnknownFields so the reader closes the right nesting level and returns
         // the unknown bytes for this message only.
         long token = reader.beginMessage();

         while(true) {
            int tag;
            boolean hasMoreTags;
            // The chain of if-checks works like a switch on the tag. The inner loop exits only
            // when the end is reached, so the outer loop returns on its first pass.
            while(true) {
               tag = reader.nextTag();
               if (tag != -1) {
                  hasMoreTags = true;
                  if (tag != 1) {
                     if (tag != 2) {
                        if (tag != 3) {
                           if (tag != 4) {
                              if (tag != 5) {
                                 if (tag != 7) {
                                    if (tag != 8) {
                                       if (tag != 9) {
                                          if (tag != 10) {
                                             if (tag != 11) {
                                                if (tag != 12) {
                                                   if (tag != 13) {
                                                      if (tag != 14) {
                                                         if (tag != 15) {
                                                            if (tag != 16) {
                                                               if (tag != 17) {
                                                                  // Tag 6 and any tag above 17 end up here. The reader
                                                                  // keeps the field's bytes, and they reach the
                                                                  // message through endMessageAndGetUnknownFields
                                                                  // below.
                                                                  reader.readUnknownField(tag);
                                                               } else {
                                                                  builder.is_author_digg(ProtoAdapter.BOOL.decode(reader));
                                                               }
                                                            } else {
                                                               builder.novel_book_id(ProtoAdapter.INT64.decode(reader));
                                                            }
                                                         } else {
                                                            builder.parent_comment_id(ProtoAdapter.INT64.decode(reader));
                                                         }
                                                      } else {
                                                         builder.level(ProtoAdapter.INT32.decode(reader));
                                                      }
                                                   } else {
                                                      builder.reply_list(NovelReplyList.ADAPTER.decode(reader));
                                                   }
                                                } else {
                                                   builder.score(ProtoAdapter.INT32.decode(reader));
                                                }
                                             } else {
                                                // An enum number with no constant throws instead of
                                                // returning null. Catching it and storing the raw
                                                // number as a VARINT unknown field leaves service_id
                                                // null, while a later encode still writes the
                                                // number.
                                                try {
                                                   builder.service_id(NovelCommentServiceId.ADAPTER.decode(reader));
                                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                                   builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                                                }
                                             }
                                          } else {
                                             // Same handling as tag 11: an unrecognised status
                                             // number is kept as unknown field 10, and status
                                             // stays null.
                                             try {
                                                builder.status(CommentStatus.ADAPTER.decode(reader));
                                             } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                                             }
                                          }
                                       } else {
                                          builder.user_digg(ProtoAdapter.BOOL.decode(reader));
                                       }
                                    } else {
                                       builder.digg_count(ProtoAdapter.INT32.decode(reader));
                                    }
                                 } else {
                                    builder.create_timestamp(ProtoAdapter.INT64.decode(reader));
                                 }
                              } else {
                                 builder.text(ProtoAdapter.STRING.decode(reader));
                              }
                           } else {
                              builder.user_info(CommentUserInfo.ADAPTER.decode(reader));
                           }
                        } else {
                           builder.mark_id(ProtoAdapter.INT64.decode(reader));
                        }
                     } else {
                        builder.group_id(ProtoAdapter.INT64.decode(reader));
                     }
                  } else {
                     builder.comment_id(ProtoAdapter.INT64.decode(reader));
                  }
               } else {
                  hasMoreTags = false;
                  break;
               }
            }

            if (!hasMoreTags) {
               // Joins the unknown fields gathered during the read to the builder before build(),
               // so they go into the constructor's unknownFields.
               builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
               return builder.build();
            }
         }
      }

      /**
       * Returns a copy in which the two nested message fields are replaced by their own redacted
       * forms and all unknown bytes are dropped. The scalar fields, including text, are copied as
       * they are. The input message is not changed, because the edits go to a builder made by
       * newBuilder().
       */
      public NovelComment redact(NovelComment value) {
         NovelComment.Builder builder = value.newBuilder();
         CommentUserInfo userInfo = builder.user_info;
         if (userInfo != null) {
            builder.user_info = CommentUserInfo.ADAPTER.redact(userInfo);
         }

         NovelReplyList replyList = builder.reply_list;
         if (replyList != null) {
            builder.reply_list = NovelReplyList.ADAPTER.redact(replyList);
         }

         // Unknown fields are cleared because their content is opaque here, so nothing in them can
         // be redacted selectively.
         builder.clearUnknownFields();
         return builder.build();
      }

      /**
       * Must add up exactly what encode writes, tag for tag, plus the unknown bytes. A field added
       * to one method and not the other would make an enclosing message's length prefix disagree
       * with its body.
       */
      public int encodedSize(NovelComment value) {
         int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.comment_id);
         size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.group_id);
         size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.mark_id);
         size += CommentUserInfo.ADAPTER.encodedSizeWithTag(4, value.user_info);
         size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.text);
         size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.create_timestamp);
         size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.digg_count);
         size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.user_digg);
         size += CommentStatus.ADAPTER.encodedSizeWithTag(10, value.status);
         size += NovelCommentServiceId.ADAPTER.encodedSizeWithTag(11, value.service_id);
         size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.score);
         size += NovelReplyList.ADAPTER.encodedSizeWithTag(13, value.reply_list);
         size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.level);
         size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.parent_comment_id);
         size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.novel_book_id);
         size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.is_author_digg);
         // unknownFields().size() is the raw byte count, and it is added unchanged because encode
         // writes those bytes verbatim.
         return size + value.unknownFields().size();
      }
   }

   /**
    * Mutable and not synchronised: the fields are public and can be set directly, as newBuilder()
    * and redact() do, or through the chained setters. Any field left unset is null in the built
    * message.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<NovelComment, NovelComment.Builder> {
      public Long comment_id;
      public Long group_id;
      public Long mark_id;
      public CommentUserInfo user_info;
      public String text;
      public Long create_timestamp;
      public Integer digg_count;
      public Boolean user_digg;
      public CommentStatus status;
      public NovelCommentServiceId service_id;
      public Integer score;
      public NovelReplyList reply_list;
      public Integer level;
      public Long parent_comment_id;
      public Long novel_book_id;
      public Boolean is_author_digg;

      /**
       * buildUnknownFields() gathers the unknown bytes added through addUnknownField(s). The
       * builder can be reused after build(), because the message copies the field references and
       * does not keep the builder.
       */
      public NovelComment build() {
         return new NovelComment(this, super.buildUnknownFields());
      }

      /**
       * The setters are listed by name, not by tag; each one only assigns its field and returns
       * this, so calls can be chained in any order.
       */
      public NovelComment.Builder comment_id(Long comment_id) {
         this.comment_id = comment_id;
         return this;
      }

      public NovelComment.Builder create_timestamp(Long create_timestamp) {
         this.create_timestamp = create_timestamp;
         return this;
      }

      public NovelComment.Builder digg_count(Integer digg_count) {
         this.digg_count = digg_count;
         return this;
      }

      public NovelComment.Builder group_id(Long group_id) {
         this.group_id = group_id;
         return this;
      }

      public NovelComment.Builder is_author_digg(Boolean is_author_digg) {
         this.is_author_digg = is_author_digg;
         return this;
      }

      public NovelComment.Builder level(Integer level) {
         this.level = level;
         return this;
      }

      public NovelComment.Builder mark_id(Long mark_id) {
         this.mark_id = mark_id;
         return this;
      }

      public NovelComment.Builder novel_book_id(Long novel_book_id) {
         this.novel_book_id = novel_book_id;
         return this;
      }

      public NovelComment.Builder parent_comment_id(Long parent_comment_id) {
         this.parent_comment_id = parent_comment_id;
         return this;
      }

      public NovelComment.Builder reply_list(NovelReplyList reply_list) {
         this.reply_list = reply_list;
         return this;
      }

      public NovelComment.Builder score(Integer score) {
         this.score = score;
         return this;
      }

      public NovelComment.Builder service_id(NovelCommentServiceId service_id) {
         this.service_id = service_id;
         return this;
      }

      public NovelComment.Builder status(CommentStatus status) {
         this.status = status;
         return this;
      }

      /**
       * A null argument clears the field, and encode and encodedSize both skip it.
       */
      public NovelComment.Builder text(String text) {
         this.text = text;
         return this;
      }

      public NovelComment.Builder user_digg(Boolean user_digg) {
         this.user_digg = user_digg;
         return this;
      }

      /**
       * Stores the reference as given. newBuilder() passes the same nested object along, so a
       * message and its copies share it.
       */
      public NovelComment.Builder user_info(CommentUserInfo user_info) {
         this.user_info = user_info;
         return this;
      }
   }
}
