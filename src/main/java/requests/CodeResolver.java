/*
 * Maps a RequestInfo to a result object.
 */
package requests;

public interface CodeResolver {
    Object resolve(RequestInfo request);
}
