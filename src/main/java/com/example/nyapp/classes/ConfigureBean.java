/*
 * A server reply whose Data is one block of configuration text, with a success flag and a message.
 */
package com.example.nyapp.classes;

/**
 * 配置项：如客服问答（QA）、邀请说明（Inviter）的文字
 */
public class ConfigureBean {
    private boolean Result;
    private String Message;
    private String Data;

    public boolean isResult() {
        return Result;
    }

    public String getData() {
        return Data;
    }
}
