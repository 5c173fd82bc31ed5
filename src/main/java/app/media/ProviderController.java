/*
 * Defines an abstract controller whose updateVolume receives a mutable VolumeState carrying
 * volume, maximum, control id and three preset playback fields.
 */
package app.media;

public abstract class ProviderController {
    public abstract void updateVolume(VolumeState volumeState);

    public static final class VolumeState {
        public int volume;
        public int volumeMax;
        public String controlId;
        public int volumeHandling = 0;
        public int streamType = 3;
        public int playbackType = 1;
    }
}
