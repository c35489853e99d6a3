/*
 * Checked exception that carries nothing, a message or a wrapped cause; callers must catch or
 * declare it.
 */
package com.gartavio.womancalendar.data.common;

public class DataMapperException extends Exception {
  public DataMapperException() {
  }

  public DataMapperException(String message) {
    super(message);
  }

  public DataMapperException(Throwable e){
    super(e);
  }
}
