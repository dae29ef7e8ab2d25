/*
 * Immutable event carrying a type string to route on and a string value, both set once in the
 * constructor.
 */
package com.example.nyapp.classes;

/**
 * EventBus 事件：类型和值
 */
public class BaseEventBean {
    private String type;
    private String value;

    public BaseEventBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
