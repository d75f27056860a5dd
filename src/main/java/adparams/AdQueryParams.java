package adparams;

import java.util.TreeMap;

/** The query parameters of an ad page request; extras go after the fixed ones, sorted by name. */
public final class AdQueryParams {
    public String query;
    public String publisherId;
    public String appVersion;
    /**
     * A TreeMap keeps the extras sorted by name, so an extra "a" goes before "z" in the link.
     */
    public final TreeMap extraParams = new TreeMap();
}
