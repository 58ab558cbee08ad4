// Part of the backend stand-in: endpoints of one area (Commodities; issue 8). Its seed rows are in seed/CommodityApi.json.
package stub.server;

final class CommodityApi {
    private CommodityApi() { }

    static void register(ShopServer server) {
    }
}
