// Compile shell: area H fills it.
package pf;

public class TrackSelectionHelper {
}
