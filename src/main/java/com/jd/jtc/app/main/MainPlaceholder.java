/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.jd.jtc.app.main;

public class MainPlaceholder {
}
