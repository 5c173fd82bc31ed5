// Compile shell: area K fills it.
package app.library;

import repository.MediaRepository;

public class AnimeLibrary {
    public MediaRepository repository;

    public static class Holder {
        public AnimeLibrary outer;
    }
}
