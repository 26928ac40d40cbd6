package adholder;

/**
 * Marker for the holder of a showing app-open ad.
 */
public interface AdHolder {
}
