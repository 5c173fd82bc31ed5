// Compile shell: area B fills it.
package media;

public class MediaFactory {

    public static MediaFactory create(Object... values) {
        return null;
    }
}
