/*
 * Empty type with no fields or methods, of which PayloadFactory builds new instances.
 */
package com.jd.jtc.data.payload;

public class Payload {
}
