package com.obvarix.fourping;

/**
 * Response whose data is a plain int.
 */
public class response3 {

     public int code;
     public boolean success;
     public int data;
     public String msg;
}
