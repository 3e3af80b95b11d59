/*
 * Generic public-field envelope; the type T of data is chosen per call.
 */
package com.jd.jtc.data.model;

/**
 * The envelope of every server answer: {"code":..,"msg":..,"data":..}; code 20000 means success.
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
