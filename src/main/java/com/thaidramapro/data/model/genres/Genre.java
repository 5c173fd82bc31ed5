/*
 * A read-only genre model that holds just a name.
 */
package com.thaidramapro.data.model.genres;

import java.io.Serializable;

/** A genre. */
public class Genre implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
