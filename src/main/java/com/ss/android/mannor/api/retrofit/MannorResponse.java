/*
 * Holds the result of one network call: HTTP status and body, request id, and error code, message
 * and exception. The fields are private and have no setters, so instances are filled only through
 * the nested Builder. BaseRequest reads isSuccessful and getErrorMessage to log the outcome.
 */
package com.ss.android.mannor.api.retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class MannorResponse {
   private int httpCode;
   private String httpBody;
   private String errorMessage;
   private String requestId;
   private Exception errorException;
   private int errorCode;

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final Exception getErrorException() {
      return this.errorException;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final String getHttpBody() {
      return this.httpBody;
   }

   public final int getHttpCode() {
      return this.httpCode;
   }

   public final String getRequestId() {
      return this.requestId;
   }

   /**
    * Success means a status from 200 to 299 inclusive. For example, 204 passes and 304 fails, and
    * a code that was never set stays 0 and fails.
    */
   public final boolean isSuccessful() {
      boolean successful;
      if (this.httpCode >= 200 && this.httpCode <= 299) {
         successful = true;
      } else {
         successful = false;
      }

      return successful;
   }

   /**
    * The builder owns one response object that each setter changes in place. build returns that
    * same object, not a copy, so values set after build still change it, and repeated build calls
    * return the same instance.
    */
   public static final class Builder {
      private MannorResponse mannorResponse = new MannorResponse();

      public final MannorResponse build() {
         return this.mannorResponse;
      }

      public final Builder errorCode(int code) {
         this.mannorResponse.errorCode = code;
         return this;
      }

      /**
       * The string and exception setters throw on null, while the int setters accept any value.
       */
      public final Builder errorException(Exception exception) {
         Intrinsics.checkNotNullParameter(exception, "errorException");
         this.mannorResponse.errorException = exception;
         return this;
      }

      public final Builder errorMessage(String msg) {
         Intrinsics.checkNotNullParameter(msg, "errorMessage");
         this.mannorResponse.errorMessage = msg;
         return this;
      }

      public final Builder httpBody(String body) {
         Intrinsics.checkNotNullParameter(body, "httpBody");
         this.mannorResponse.httpBody = body;
         return this;
      }

      public final Builder httpCode(int code) {
         this.mannorResponse.httpCode = code;
         return this;
      }

      public final Builder requestId(String requestId) {
         Intrinsics.checkNotNullParameter(requestId, "requestId");
         this.mannorResponse.requestId = requestId;
         return this;
      }
   }
}
