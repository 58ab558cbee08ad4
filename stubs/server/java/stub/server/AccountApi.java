// Part of the backend stand-in: endpoints of one area (Accounts: member and company login, registration, SMS codes, passwords, the info calls; issue 5). Its seed rows are in seed/AccountApi.json.
package stub.server;

final class AccountApi {
    private AccountApi() { }

    static void register(ShopServer server) {
    }
}
