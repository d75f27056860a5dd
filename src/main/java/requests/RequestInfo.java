/*
 * Empty final class with no fields or methods.
 */
package requests;

public final class RequestInfo {
}
