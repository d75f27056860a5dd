/*
 * Empty interface; implementers take on no methods.
 */
package providers;

public interface ValueProvider {
}
