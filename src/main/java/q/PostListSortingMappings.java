/*
 * Builds a table from each sorting constant's ordinal to a case number: ASC maps to 1, DESC to 2,
 * FEATURE to 3, and any other constant to 0.
 */
package q;

import app.greencart.android.network.APIData;

public abstract class PostListSortingMappings {
    public static final int[] SORTING_CASES;

    static {
        int[] mapping = new int[APIData.SORTING.values().length];
        try {
            // Each entry is guarded, so a missing constant leaves its slot at 0.
            mapping[APIData.SORTING.ASC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIData.SORTING.DESC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIData.SORTING.FEATURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SORTING_CASES = mapping;
    }
}
