/*
 * Maps each sorting constant's ordinal to a switch case number: ASC to 1, DESC to 2, FEATURE to 3,
 * and every other slot stays 0.
 */
package q;

import app.greencart.android.network.APIData;

public abstract class PostSortingMappings {
    public static final int[] SORTING_CASES;

    static {
        int[] mapping = new int[APIData.SORTING.values().length];
        try {
            // A missing constant is caught and skips only its own entry.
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
