/*
 * Immutable pair of a library name and its version string.
 */
package versions;

public final class VersionEntry {
    public final String library;
    public final String version;

    public VersionEntry(String library, String version) {
        this.library = library;
        this.version = version;
    }
}
