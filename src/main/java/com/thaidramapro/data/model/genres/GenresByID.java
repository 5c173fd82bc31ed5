// Compile shell: area B fills it.
package com.thaidramapro.data.model.genres;

public class GenresByID {
}
