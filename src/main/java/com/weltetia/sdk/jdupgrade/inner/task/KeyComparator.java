/*
 * Orders String keys by String.compareTo. A TreeMap built with it sorts keys by UTF-16 code unit,
 * so uppercase letters come before lowercase.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import java.util.Comparator;

class KeyComparator implements Comparator {
    final UpdateTask updateTask;

    KeyComparator(UpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    public int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not Strings throw ClassCastException.
        return compareKeys((String) o1, (String) o2);
    }
}
