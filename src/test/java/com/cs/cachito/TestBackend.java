package com.cs.cachito;

import com.cs.cachito.backend.Backend;
import com.google.gson.JsonArray;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.UUID;

/**
 * Starts the backend stand-in (stubs/server) in-process on a free port, once per test JVM, and points the app at it
 * through the system property {@code cachito.backend} (net/CsGO: main_host = origin + "/api", shop_host = origin +
 * "/cachito"; the Coze SDK's base URL is the origin itself). As a rule it gives each test the seed state:
 * {@code @Rule public TestBackend backend = new TestBackend();} then {@code backend.server()} for its state.
 */
public class TestBackend extends ExternalResource {
    private static Backend server;

    /** The running stand-in (started on first use), its origin set as {@code cachito.backend}. */
    public static synchronized Backend start() {
        if (server == null) {
            try {
                server = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("cachito.backend", server.origin);
        return server;
    }

    @Override
    protected void before() {
        start().reset();
    }

    public Backend server() {
        return start();
    }

    /** Registers an account and issues its session token (as /user/app_register and /common/bind do); returns the token. */
    public String account(String account, String password) {
        Backend b = start();
        b.accounts.put(account, Backend.obj("account", account, "password", password, "phone", "", "bindMobile", true,
                "integral", 0.0, "records", new JsonArray(), "createTime", ""));
        String token = UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(token, account);
        return token;
    }
}
