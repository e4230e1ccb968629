// Stand-in for the RPC SDK's field type class, which the ugc models name only as a class
// reference (fieldTypeClassRef); nothing reads its members.
package com.bytedance.rpc.serialize;

public enum FieldType {
}
