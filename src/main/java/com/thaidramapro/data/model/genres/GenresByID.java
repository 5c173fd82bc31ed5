package com.thaidramapro.data.model.genres;

import java.io.Serializable;

/** The genres response. */
public class GenresByID implements Serializable {
}
