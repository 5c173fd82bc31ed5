// Compile shell: area H fills it.
package of;

public interface PlayerHost {
}
