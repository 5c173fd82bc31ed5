package tc;

import java.io.Serializable;

/** A list of movies. */
public class MoviesResponse implements Serializable {
}
