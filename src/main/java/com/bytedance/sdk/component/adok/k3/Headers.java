/*
 * Stores headers as one flat array that alternates name and value, so header i sits at positions
 * 2i and 2i+1. The Builder gathers entries into a list, and its build() turns that list into the
 * array.
 */
package com.bytedance.sdk.component.adok.k3;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    /**
     * Alternating header names and values.
     */
    private final String[] namesAndValues;

    /**
     * 构造
     *
     * @param inputNamesAndValues Alternating header names and values.
     */
    public Headers(String[] inputNamesAndValues) {
        super();
        this.namesAndValues = inputNamesAndValues;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public int size() {
        // Integer division drops an unpaired trailing entry; a five-element array reports 2
        // headers.
        return namesAndValues.length / 2;
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    public static final class Builder {
        /**
         * Callers append a name and then its value, keeping the alternating order that name() and
         * value() depend on.
         */
        public final List<String> namesAndValues = new ArrayList<String>(20);

        /**
         * 构造
         */
        public Builder() {
            super();
        }

        public Headers build() {
            return new Headers(this);
        }
    }

    public Headers(Builder builder) {
        super();
        this.namesAndValues = builder.namesAndValues.toArray(
                new String[builder.namesAndValues.size()]);
    }
}
