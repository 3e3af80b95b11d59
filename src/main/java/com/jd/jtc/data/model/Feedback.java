/*
 * Pairs a description with a list of URI strings; both are set only by the constructor and read
 * through getters, though the public fields can still be reassigned.
 */
package com.jd.jtc.data.model;

import java.util.List;

public class Feedback {
    public String description;
    public List<String> uris;

    /**
     * Stores the list reference as given, so later changes to the caller's list are visible here.
     */
    public Feedback(String description, List<String> uris) {
        this.description = description;
        this.uris = uris;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getUris() {
        return uris;
    }

    @Override
    public String toString() {
        return "Feedback{" +
                "description='" + description + '\'' +
                ", uris=" + uris +
                '}';
    }
}
