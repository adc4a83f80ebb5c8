package x2;

/**
 * Stands in for the image picker library's source (ImageProvider); only the camera is asked for.
 */
public enum a_2 {
    CAMERA
}
