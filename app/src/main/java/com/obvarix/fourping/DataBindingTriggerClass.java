package com.obvarix.fourping;

/**
 * Empty; the annotation only silences unused and visibility warnings.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DataBindingTriggerClass {

}
