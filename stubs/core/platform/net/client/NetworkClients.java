// Stand-in for the maker's SDK network layer (not served): holds the client the SDKs send through.
package core.platform.net.client;

public final class NetworkClients {
    private static volatile NetworkClient client;

    private NetworkClients() {
    }

    public static void setClient(NetworkClient value) {
        client = value;
    }
}
