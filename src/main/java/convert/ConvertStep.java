package convert;

/** Marks one step of a video-site convert. */
public interface ConvertStep {
}
