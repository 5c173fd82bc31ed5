// Compile shell: area L fills it.
package app.adconfig;

public class AdConfigModule {
}
