/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.obvarix.fourping;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DataBindingTriggerClass {

}
