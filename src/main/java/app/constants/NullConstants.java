/*
 * Holds one shared constant Marker built from the text "NULL" and 1.
 */
package app.constants;

import markers.Marker;

public abstract class NullConstants {

    public static final Marker nullMarker = new Marker("NULL", 1);
}
