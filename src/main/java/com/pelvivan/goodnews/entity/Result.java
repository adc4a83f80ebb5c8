/*
 * Generic reply wrapper holding a numeric code, a message and a typed payload.
 */
package com.pelvivan.goodnews.entity;

public class Result<T> {
    public int code;
    public String msg = "";
    public T result = null;

    public T getResult() {
        return result;
    }
}
