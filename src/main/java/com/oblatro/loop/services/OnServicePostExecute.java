/*
 * Single callback that receives each asynchronous service result, or null on failure.
 */
package com.oblatro.loop.services;

public interface OnServicePostExecute{
    void onPostExecute(Object result);
}
