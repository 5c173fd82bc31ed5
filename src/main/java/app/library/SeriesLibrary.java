// Compile shell: area K fills it.
package app.library;

import repository.MediaRepository;

public class SeriesLibrary {
    public MediaRepository repository;

    public static class Holder {
        public SeriesLibrary outer;
    }
}
