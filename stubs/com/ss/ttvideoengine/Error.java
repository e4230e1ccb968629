// Stand-in for the TTVideoEngine SDK's error (see TTVideoEngine).
package com.ss.ttvideoengine;

public final class Error {
    public final int code;
    public final String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error(" + code + ", " + description + ")";
    }
}
