// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): the dislike
// reasons an ad's material lists; the stand-in ads carry none.
package com.bytedance.sdk.gabadn;

/** One reason a person may give for hiding an ad. */
public class FilterWord {
}
