package support;

import priorities.PriorityCodes;

/** A transport context under construction (backend, priority, payload), or an animator kept as payload. */
public final class ValueHolder {
    public String backendName;
    public PriorityCodes priority;
    public Object payload;

    /**
     * Only backendName has a setter. priority and payload are set directly.
     */
    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    /**
     * A shallow copy: the new holder shares the same payload object.
     */
    public ValueHolder build() {
        ValueHolder built = new ValueHolder();
        built.backendName = backendName;
        built.priority = priority;
        built.payload = payload;
        return built;
    }
}
