package com.obvarix.fourping;

/**
 * Status string plus numeric code; code stays 0 if never set.
 */
public class RongState1 {

    public String status;
    public int code;

    public RongState1() {
    }
}
