// Part of the backend stand-in: endpoints of one area (Company side, dealer, partner, finance and all-role screens; issue 4). Its seed rows are in seed/CompanyApi.json.
package stub.server;

final class CompanyApi {
    private CompanyApi() { }

    static void register(ShopServer server) {
    }
}
