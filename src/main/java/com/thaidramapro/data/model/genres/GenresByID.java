/*
 * Wraps a genre list; getGenres returns null when none was set.
 */
package com.thaidramapro.data.model.genres;

import java.io.Serializable;
import java.util.List;

/** The genres response. */
public class GenresByID implements Serializable {
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }
}
