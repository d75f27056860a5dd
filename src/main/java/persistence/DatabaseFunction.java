/*
 * Single function from a database object to a result, both untyped.
 */
package persistence;

public interface DatabaseFunction {
    Object apply(Object database);
}
