/*
 * Stores its MediaRepository in a public, non-final field; each Holder keeps an unchanging
 * reference to its SeriesLibrary.
 */
package app.library;

import repository.MediaRepository;

/** The local library rows; a Holder removes one of them. */
public class SeriesLibrary {
    public MediaRepository repository;

    public SeriesLibrary(MediaRepository repository) {
        this.repository = repository;
    }

    public static class Holder {
        public final SeriesLibrary outer;

        public Holder(SeriesLibrary outer) {
            this.outer = outer;
        }
    }
}
