/*
 * Maps two enum constants to the int32 numbers 0 and 1 used on the wire, and ADAPTER turns numbers
 * back into constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SubscriptionPublicationStatus implements WireEnum {
   Unpublished(0),
   Published(1);

   public static final ProtoAdapter<SubscriptionPublicationStatus> ADAPTER = new SubscriptionPublicationStatus.ProtoAdapter_SubscriptionPublicationStatus();
   private final int value;

   private SubscriptionPublicationStatus(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public static SubscriptionPublicationStatus fromValue(int value) {
      switch(value) {
      case 0:
         return Unpublished;
      case 1:
         return Published;
      default:
         // Any other number yields null; the Wire enum adapter then reports it as an unknown
         // constant instead of returning null.
         return null;
      }
   }

   public static final class ProtoAdapter_SubscriptionPublicationStatus extends EnumAdapter<SubscriptionPublicationStatus> {
      public ProtoAdapter_SubscriptionPublicationStatus() {
         super(SubscriptionPublicationStatus.class);
      }

      public SubscriptionPublicationStatus fromValue(int value) {
         return SubscriptionPublicationStatus.fromValue(value);
      }
   }
}
