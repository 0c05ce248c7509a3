package com.obvarix.fourping;

/**
 * Response whose data is a plain int.
 */
public class response3 {

     public int code;
     public boolean success;
     /**
      * Stays 0 when never set, which can't be told apart from a real 0.
      */
     public int data;
     public String msg;
}
