/*
 * JUnit 4 helper for the stand-in of the app's API server (NOT the real server): starts
 * StandInApiServer on port 443 before a test and stops it after. The JVM must run with the
 * stand-in's hosts file and trust store (surefire argLine in pom.xml):
 *   -Djdk.net.hosts.file=stubs/server/standin.hosts
 *   -Djavax.net.ssl.trustStore=target/standin/truststore.p12 -Djavax.net.ssl.trustStorePassword=...
 *   -Dstandin.dir=target/standin   (where the build's keytool step put server.p12)
 *
 * Use:
 *   @Rule public final StandInServer api = new StandInServer();
 *   ...
 *   api.awaitCall("app/v1/info", 10_000, () -> shadowOf(Looper.getMainLooper()).idle());
 */
package com.meldelor.coin.standin;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.rules.ExternalResource;

public class StandInServer extends ExternalResource {

    private StandInApiServer server;

    @Override
    protected void before() throws Throwable {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    /** Starts the server (the rule does this itself); returns it for inspection. */
    public StandInApiServer start() throws IOException {
        if (server != null) {
            return server;
        }
        checkJvmSettings();
        StandInApiServer s = StandInApiServer.fromSystemProperties();
        s.setVerbose(Boolean.getBoolean("standin.verbose"));
        // The port is the app's (443, its URLs carry none), so test runs of the same machine take
        // turns: wait (-Dstandin.portWaitSeconds, default 600) until another run frees it.
        long waitUntil = System.currentTimeMillis() + 1000L * Long.getLong("standin.portWaitSeconds", 600);
        boolean told = false;
        while (true) {
            try {
                s.start();
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > waitUntil) {
                    throw new IOException("port " + s.getPort() + " is taken (a stand-in server that was not stopped?)", e);
                }
                if (!told) {
                    System.out.println("stand-in: port " + s.getPort() + " is taken by another run; waiting for it");
                    told = true;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted while waiting for port " + s.getPort(), ie);
                }
            }
        }
        server = s;
        return s;
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public StandInApiServer server() {
        if (server == null) {
            throw new IllegalStateException("the stand-in server is not running");
        }
        return server;
    }

    public List<StandInApiServer.Call> calls() {
        return server().calls();
    }

    /**
     * Waits until the server has answered a call to {@code path}, running {@code betweenPolls}
     * (e.g. idling Robolectric's main looper, so that the app's coroutines go on) every 10 ms.
     * Fails with the list of calls seen so far after the timeout.
     */
    public StandInApiServer.Call awaitCall(String path, long timeoutMillis, Runnable betweenPolls)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            StandInApiServer.Call c = server().awaitCall(path, 0);
            if (c != null) {
                return c;
            }
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("no call to " + path + " within " + timeoutMillis + " ms; calls seen: "
                        + server().calls());
            }
            if (betweenPolls != null) {
                betweenPolls.run();
            }
            server().awaitCall(path, 10);
        }
    }

    public StandInApiServer.Call awaitCall(String path, long timeoutMillis) throws InterruptedException {
        return awaitCall(path, timeoutMillis, null);
    }

    /** Fails if any call hit a path the stand-in does not implement, or came without a known token. */
    public void assertNoGaps() {
        List<StandInApiServer.Call> gaps = server().gaps();
        if (!gaps.isEmpty()) {
            throw new AssertionError("calls the stand-in did not answer with data: " + gaps);
        }
    }

    private static void checkJvmSettings() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts == null || !new File(hosts).isFile()) {
            throw new IllegalStateException("-Djdk.net.hosts.file must name the stand-in hosts file "
                    + "(stubs/server/standin.hosts), got " + hosts);
        }
        String content = new String(Files.readAllBytes(new File(hosts).toPath()), StandardCharsets.UTF_8);
        if (!content.contains("api.vendor.example")) {
            throw new IllegalStateException(hosts + " does not map api.vendor.example");
        }
        String trust = System.getProperty("javax.net.ssl.trustStore");
        if (trust == null || !new File(trust).isFile()) {
            throw new IllegalStateException("-Djavax.net.ssl.trustStore must name the stand-in trust store "
                    + "(target/standin/truststore.p12, made by the build), got " + trust);
        }
    }
}
