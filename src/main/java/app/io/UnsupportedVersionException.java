package app.io;

import java.io.IOException;

/**
 * Thrown when stored state carries a format version this code cannot read.
 */
public class UnsupportedVersionException extends IOException {
}
