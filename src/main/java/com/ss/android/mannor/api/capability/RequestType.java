/*
 * Two request kinds, GET and POST, each a singleton nested subclass, so callers can tell them
 * apart by identity or by type.
 */
package com.ss.android.mannor.api.capability;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RequestType {

    public static final class GET extends RequestType {
        public static final GET INSTANCE = new GET();

        private GET() {
            // Passing null selects the marker constructor, which only delegates to the private
            // no-argument one.
            super(null);
        }
    }

    public static final class POST extends RequestType {
        public static final POST INSTANCE = new POST();

        private POST() {
            super(null);
        }
    }

    private RequestType() {
    }

    public RequestType(DefaultConstructorMarker marker) {
        this();
    }
}
