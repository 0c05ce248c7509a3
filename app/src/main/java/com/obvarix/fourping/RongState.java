/*
 * Response holder with public fields; toString prints all four on one line and quotes data and
 * msg, so a null msg shows as msg='null'.
 */
package com.obvarix.fourping;

/**
 * Generic response: code, success flag, string payload and message.
 */
public class RongState {

    public int code;
    public boolean success;
    public String data;
    public String msg;

    public RongState() {
    }

    @Override
    public String toString() {
        return "{" +
                "code=" + code +
                ", success=" + success +
                ", data='" + data + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
