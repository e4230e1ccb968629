/*
 * MannorEvent that records what was clicked as a required ClickSource. ClickSource has three
 * nested kinds, each a singleton reached through its INSTANCE field, so handlers can compare
 * sources by identity or by type.
 */
package com.ss.android.mannor.api.vm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClickEvent implements MannorEvent {
   private final ClickSource source;

   public final ClickSource getSource() {
      return this.source;
   }

   public ClickEvent(ClickSource source) {
      super();
      Intrinsics.checkNotNullParameter(source, "source");
      this.source = source;
   }

   /**
    * The no-arg constructor is private, so new sources come only from the nested classes or from
    * the marker constructor below.
    */
   public abstract static class ClickSource {
      private ClickSource() {
      }

      public static final class Empty extends ClickEvent.ClickSource {
         public static final ClickEvent.ClickSource.Empty INSTANCE;

         private Empty() {
            super();
         }

         static {
            // Created once when the class is initialised, and the constructor is private, so
            // Empty.INSTANCE is the only Empty object.
            ClickEvent.ClickSource.Empty instance = new ClickEvent.ClickSource.Empty();
            INSTANCE = instance;
         }
      }

      public static final class MannorUgenDownloadBtn extends ClickEvent.ClickSource {
         public static final ClickEvent.ClickSource.MannorUgenDownloadBtn INSTANCE;

         private MannorUgenDownloadBtn() {
            super();
         }

         static {
            ClickEvent.ClickSource.MannorUgenDownloadBtn instance = new ClickEvent.ClickSource.MannorUgenDownloadBtn();
            INSTANCE = instance;
         }
      }

      public static final class HostButton extends ClickEvent.ClickSource {
         public static final ClickEvent.ClickSource.HostButton INSTANCE;

         private HostButton() {
            super();
         }

         static {
            ClickEvent.ClickSource.HostButton instance = new ClickEvent.ClickSource.HostButton();
            INSTANCE = instance;
         }
      }

      /**
       * Delegates to the private constructor and is the public way to construct a ClickSource.
       */
      public ClickSource(DefaultConstructorMarker marker) {
         this();
      }
   }
}
