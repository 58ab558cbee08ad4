// Part of the backend stand-in: endpoints of one area (Cart, checkout and payment; issue 7). Its seed rows are in seed/OrderApi.json.
package stub.server;

final class OrderApi {
    private OrderApi() { }

    static void register(ShopServer server) {
    }
}
