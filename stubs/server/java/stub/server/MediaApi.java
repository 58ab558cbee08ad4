// Part of the backend stand-in: endpoints of one area (News, audio, video and live; issue 9). Its seed rows are in seed/MediaApi.json.
package stub.server;

final class MediaApi {
    private MediaApi() { }

    static void register(ShopServer server) {
    }
}
