package com.example.nyapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.example.nyapp.constants.UrlContact;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;
import standin.Store;

/**
 * Starts the backend stand-in for one test, points the app at it and lets the app have the
 * permissions it asks for; afterwards closes the screens and stops the server.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty("nyapp.server", server.getBaseUrl());
        UrlContact.setServersUrl(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    protected void after() {
        AppDriver.finishAll();
        server.stop();
    }

    /** The app's requests fail as with no network, until online(). */
    public void offline() {
        UrlContact.URL_STRING = "http://127.0.0.1:9";
    }

    public void online() {
        UrlContact.setServersUrl(0);
    }

    /** Pulls a list up for its next page with no network, then again with the network back. */
    public void pullUpAfterAFailure(android.view.View layout) {
        offline();
        AppDriver.pullUp(layout);
        AppDriver.waitForToast("服务器连接失败!");
        online();
        AppDriver.pullUp(layout);
    }

    public Store store() {
        return server.getStore();
    }
}
