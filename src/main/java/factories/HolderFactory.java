/*
 * Starts a ValueHolder with DEFAULT priority and its other fields left null.
 */
package factories;

import priorities.PriorityCodes;
import support.ValueHolder;

public final class HolderFactory {
    public static ValueHolder newHolder() {
        ValueHolder holder = new ValueHolder();
        holder.priority = PriorityCodes.DEFAULT;
        return holder;
    }
}
