// Compile shell: area H fills it.
package hf;

public class AdState {
}
