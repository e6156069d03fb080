/*
 * Starts the backend stand-in and the broker stand-in once per JVM (class loader), on loopback at
 * the settings family.api and family.push. Used by the test harness and the start command; main()
 * runs both until the process is stopped.
 */
package stub.server;

public final class StubServers {

    private static StubBackend backend;
    private static StubBroker broker;

    private StubServers() {
    }

    public static synchronized StubBackend start() {
        if (backend == null) {
            try {
                broker = new StubBroker();
                backend = new StubBackend(broker);
            } catch (Exception e) {
                throw new IllegalStateException("stub servers failed to start", e);
            }
        }
        return backend;
    }

    public static synchronized StubBroker broker() {
        start();
        return broker;
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend b = start();
        System.out.println("[stub] backend " + b.baseUrl() + ", broker " + System.getProperty("family.push", "tcp://127.0.0.1:18883"));
        Thread.currentThread().join();
    }
}
