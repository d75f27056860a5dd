package M0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Firebase's component container: holds the instances added for each type. */
public final class i {
    private final Map<Class<?>, Set<Object>> instances = new HashMap<>();

    public void add(Class<?> type, Object instance) {
        instances.computeIfAbsent(type, key -> new HashSet<>()).add(instance);
    }

    public Set j(Class<?> type) {
        return new HashSet<>(instances.getOrDefault(type, new HashSet<>()));
    }
}
