/*
 * Immutable pair of a name and an integer id.
 */
package markers;

public final class Marker {
    public final String name;
    public final int id;

    public Marker(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
