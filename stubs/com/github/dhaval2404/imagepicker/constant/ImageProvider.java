package com.github.dhaval2404.imagepicker.constant;

/**
 * Stands in for the image picker library's source; only the camera is asked for.
 */
public enum ImageProvider {
    CAMERA
}
