/*
 * Carries one no-cache flag: the builder's noCache() sets it to true, and build() copies it into
 * the final field.
 */
package com.bytedance.sdk.component.adok.k3;

public final class CacheControl {

    public static final class Builder {

        public boolean noCache;

        /**
         * 构造
         */
        public Builder() {
        }

        /**
         * 构造
         */
        public CacheControl build() {
            return new CacheControl(this);
        }

        public Builder noCache() {
            this.noCache = true;
            return this;
        }

    }

    /**
     * False unless noCache() was called on the builder before build().
     */
    public final boolean noCache;

    public CacheControl(Builder builder) {
        super();
        this.noCache = builder.noCache;
    }

}
