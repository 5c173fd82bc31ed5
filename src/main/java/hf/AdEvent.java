// Compile shell: area H fills it.
package hf;

public enum AdEvent {
    MAKE_AD_CALL,
    SHOW_ADS
}
