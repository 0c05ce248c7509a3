/*
 * Carries the four reply fields as public mutable fields with no behavior.
 */
package com.obvarix.fourping;

/**
 * Reply of deletePatrolCache; its data is a plain int.
 */
public class PatrolCacheDeleteResponse {

     public int code;
     public boolean success;
     public int data;
     public String msg;
}
