// Compile shell: area B fills it.
package tc;

public class MoviesResponse {
}
