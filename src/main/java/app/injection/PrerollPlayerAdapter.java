/*
 * Preroll ad controller built from a zone provider. The config argument is accepted but not
 * stored.
 */
package app.injection;

import adcontrol.PrerollAdController;
import adzone.PrerollZoneProvider;

public class PrerollPlayerAdapter extends PrerollAdController {
    public PrerollPlayerAdapter(final AppConfig config, final PrerollZoneProvider prerollZoneProvider) {
        super(prerollZoneProvider);
    }
}
