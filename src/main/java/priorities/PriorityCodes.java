package priorities;

/** Delivery priorities, by their stored value (the ordinal). */
public enum PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityCodes fromValue(int value) {
        // The stored value is the ordinal, so 2 gives HIGHEST. Reordering breaks stored data;
        // values out of range throw.
        return values()[value];
    }
}
