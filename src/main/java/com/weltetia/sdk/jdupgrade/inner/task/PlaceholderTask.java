/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

class PlaceholderTask {
}
