/*
 * Set of VersionEntry values, presized by the constructor, with a static volatile slot for one
 * shared instance.
 */
package versions;

import java.util.HashSet;
import java.util.Set;

/** The process-wide registry of library versions. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final Set<VersionEntry> entries;

    public VersionRegistry(int expectedEntries) {
        entries = new HashSet<>(expectedEntries);
    }
}
