/*
 * Names seventeen kinds of feed, from NaType to PICKS; ordinal() values follow this declaration
 * order, so reordering changes them.
 */
package com.BrireLia.BusinessLogic;

public enum FeedType {
    NaType,
    FOLLOWING,
    SEARCH,
    DOMAIN,
    USER,
    HOTTEST,
    TRENDING,
    LEADER_BOARD,
    EXPLORE,
    SINGLE_POST,
    LIKES,
    FOLLOWING_DOMAINS,
    FEATURED_FOLLOW_PEOPLE,
    NEAR_BY_DISTANCE,
    FEATURED_FOLLOW_DOMAINS,
    NEAR_BY_COUNTRY,
    PICKS,
}
