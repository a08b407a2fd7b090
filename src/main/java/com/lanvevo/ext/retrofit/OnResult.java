/*
 * Adapts Retrofit's Callback to two small handler interfaces that also receive the Android
 * Context. success forwards straight to the Success handler. failure goes to the Failure handler
 * or, when none was given, rethrows the RetrofitError. The static on methods are shorthand for the
 * constructor.
 */
package com.lanvevo.ext.retrofit;

import android.content.Context;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OnResult<T> implements Callback<T> {

  public interface Success<R> {
    public void success(R data, Response response);
  }

  public interface Failure {
    public void failure(Context ctx, RetrofitError error);
  }

  protected Context      context;
  protected Success<T>   mySuccess;
  protected Failure      myFailure;

  public OnResult(Context context, Success<T> success, Failure failure) {
    this.context = context;
    this.mySuccess = success;
    this.myFailure = failure;
  }

  /**
   * RetrofitError is unchecked, so it can be rethrown here without a throws clause; it then
   * propagates out of the callback invocation.
   */
  public static void defaultFailure(Context ctx, RetrofitError err) {
    throw err;
  }

  @Override
  public void success(T t, Response response) {
    // The Success handler must be non-null, because it is called without a check.
    mySuccess.success(t, response);
  }

  @Override
  public void failure(RetrofitError err) {
    if(myFailure == null){
      defaultFailure(context, err);
    }else{
      myFailure.failure(context, err);
    }
  }

  public static <R> OnResult<R> on(Context context, Success<R> success, Failure failure){
    return new OnResult<R>(context, success, failure);
  }

  /**
   * Passes a null failure handler, so any error is rethrown through defaultFailure.
   */
  public static <R> OnResult<R> on(Context context, Success<R> success){
    return new OnResult<R>(context, success, null);
  }
}
