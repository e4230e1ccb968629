// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): the ad request
// that the SDK's response parsers are handed with each answer.
package com.bytedance.sdk.gabadn;

/** One ad request: which placement an answer was asked for. */
public class AdSlot {
}
