// Compile shell: area B fills it.
package subtitles;

public class Subtitle {
}
