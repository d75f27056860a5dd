package common;

/** An activity that shows the translator's fragments in its frameLayout. */
public interface MainFragmentHost {
}
