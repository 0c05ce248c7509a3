/*
 * Integer ids for bindable properties; DataBinderMapperImpl maps them back to names.
 */
package com.obvarix.fourping;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
