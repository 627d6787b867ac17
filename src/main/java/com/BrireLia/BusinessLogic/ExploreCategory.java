/*
 * Lists four categories, EXPLORE, SNAPPS, DOMAINS and POEPLE, in declaration order.
 */
package com.BrireLia.BusinessLogic;

public enum ExploreCategory {
    EXPLORE,
    SNAPPS,
    DOMAINS,
    POEPLE,
}
