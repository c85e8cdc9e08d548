package com.brarofen.abroad.start;

import com.brivirel.networkconfig.host.ServerUrlConfig;

import org.junit.rules.ExternalResource;

import standin.server.StandInServer;

/**
 * Starts the stand-in backend on a free port and points the app's hosts at it.
 */
public class StandInRule extends ExternalResource {

    private StandInServer server;

    public StandInServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start(0);
        System.setProperty(ServerUrlConfig.SERVER_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ServerUrlConfig.SERVER_PROPERTY);
        server.stop();
    }
}
