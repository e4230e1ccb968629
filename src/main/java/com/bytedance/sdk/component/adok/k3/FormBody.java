/*
 * Form request body held as two parallel lists of names and values. The Builder appends each pair
 * to both lists at once, so index i of one list always matches index i of the other.
 */
package com.bytedance.sdk.component.adok.k3;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends RequestBody {

    public List<String> encodedNames;
    public List<String> encodedValues;

    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = encodedNames;
        this.encodedValues = encodedValues;
    }

    public static final class Builder {

        private final List<String> names = new ArrayList<String>();
        private final List<String> values = new ArrayList<String>();

        public Builder() {
        }

        public Builder add(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }

        public FormBody build() {
            // Passes the builder's own lists, not copies, so pairs added to the builder after
            // build() also appear in the body.
            return new FormBody(names, values);
        }
    }
}
