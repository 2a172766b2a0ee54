/*
 * Pairs a rule name with an arbitrary value; both are set in the constructor and only read
 * afterward.
 */
package com.quickblox.core.request;

public class GenericQueryRule {
    private String name;
    private Object value;

    public GenericQueryRule(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
