// Compile shell: area B fills it.
package xc;

public class MediaDetails {
}
