/*
 * Holds a string status and an int code, which start as null and 0.
 */
package com.obvarix.fourping;

public class RongState1 {

    public String status;
    public int code;

    public RongState1() {
    }
}
