// Part of the backend stand-in: endpoints of one area (Company side, employee screens; issue 3). Its seed rows are in seed/CompanyStaffApi.json.
package stub.server;

final class CompanyStaffApi {
    private CompanyStaffApi() { }

    static void register(ShopServer server) {
    }
}
