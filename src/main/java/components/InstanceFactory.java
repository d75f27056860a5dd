/*
 * Single method that produces an object from an M0.i argument.
 */
package components;

public interface InstanceFactory {
    Object create(M0.i componentContainer);
}
