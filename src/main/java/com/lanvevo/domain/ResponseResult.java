/*
 * Wraps a response payload together with an optional map of error entries keyed by string.
 */
package com.lanvevo.domain;

import java.util.HashMap;

public class ResponseResult<T> {

  public T data;
  public HashMap<String, String> errors;
  public boolean success;

  public ResponseResult(T data, HashMap<String, String> errors) {
    this.data = data;
    this.errors = errors;
    // success is true only when errors is null, so an empty but non-null map still means failure.
    this.success = errors == null;
  }

}
