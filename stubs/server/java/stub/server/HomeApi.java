// Part of the backend stand-in: endpoints of one area (Main tabs: home, category, orders; issue 10). Its seed rows are in seed/HomeApi.json.
package stub.server;

final class HomeApi {
    private HomeApi() { }

    static void register(ShopServer server) {
    }
}
