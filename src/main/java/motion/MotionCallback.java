/*
 * Empty marker interface with no methods to implement.
 */
package motion;

public interface MotionCallback {
}
