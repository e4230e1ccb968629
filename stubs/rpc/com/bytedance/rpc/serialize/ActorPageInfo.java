// Stand-in for the RPC SDK's field type: where a model field travels in an HTTP exchange.
package com.bytedance.rpc.serialize;

public enum ActorPageInfo {
    /** A query parameter of the URL. */
    QUERY,
    /** A member of the JSON body. */
    BODY,
    /** An HTTP header. */
    HEADER
}
