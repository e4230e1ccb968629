// Stand-in for the maker's SDK network layer (not served): the client the SDKs send through.
package core.platform.net.client;

public interface NetworkClient {
}
