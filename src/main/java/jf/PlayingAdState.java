// Compile shell: area H fills it.
package jf;

import hf.AdState;

public class PlayingAdState extends AdState {
}
