package com.valdavo.timelist.common;

/**
 * The common module's binding field ids, as the data-binding compiler would generate them: only
 * "_all" (0), the id a binding reports when the whole observed object changed.
 */
public class BR {
  public static final int _all = 0;
}
