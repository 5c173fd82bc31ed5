/*
 * Holds a MediaRepository in a public field that may be reassigned; a Holder keeps a fixed
 * reference to the library it was built for.
 */
package app.library;

import repository.MediaRepository;

/** The local library rows; a Holder removes one of them. */
public class AnimeLibrary {
    public MediaRepository repository;

    public AnimeLibrary(MediaRepository repository) {
        this.repository = repository;
    }

    public static class Holder {
        public final AnimeLibrary outer;

        public Holder(AnimeLibrary outer) {
            this.outer = outer;
        }
    }
}
