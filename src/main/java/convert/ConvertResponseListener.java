package convert;

/** Marks the holder of a convert step's picked values. */
public interface ConvertResponseListener {
}
