/*
 * A serializable holder of a title, set once in the constructor and read through getTitle; it is
 * not a Room entity.
 */
package com.thaidramapro.data.local.entity;

import java.io.Serializable;

/** A streaming channel in the history. */
public class Stream implements Serializable {

    private String title;

    public Stream(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
