// Stand-in for the ads SDK's ad-client handle; only its identity is used.
package app.client;

public class ClientHandle {
}
