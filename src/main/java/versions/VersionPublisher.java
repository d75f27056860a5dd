package versions;

import java.util.Set;

/** Publishes the versions the components provide together with the shared registry's. */
public final class VersionPublisher {
    /**
     * The components' own entries. The registry is shared by every publisher.
     */
    public final Set provided;
    public final VersionRegistry registry;

    public VersionPublisher(Set provided, VersionRegistry registry) {
        this.provided = provided;
        this.registry = registry;
    }
}
