/*
 * Single no-argument callback, onLoadFragment, with no result.
 */
package common;

public interface FragmentListener {
    void onLoadFragment();
}
