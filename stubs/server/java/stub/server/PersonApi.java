// Part of the backend stand-in: endpoints of one area (Personal centre; issue 6). Its seed rows are in seed/PersonApi.json.
package stub.server;

final class PersonApi {
    private PersonApi() { }

    static void register(ShopServer server) {
    }
}
