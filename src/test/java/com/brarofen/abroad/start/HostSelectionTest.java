package com.brarofen.abroad.start;

import static org.junit.Assert.assertEquals;

import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.host.ServerUrlTable;
import com.zalterel.dblib.sp.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which host the app talks to: the environment the debug screen saved, the RUSSIA twin for the
 * quick login, the user's own host from the login answer, and the abroad.server setting above
 * them all.
 */
@RunWith(RobolectricTestRunner.class)
public class HostSelectionTest {

    private final EnvironmentCnf env = EnvironmentCnf.getInstance();

    @Before
    public void setUp() {
        System.clearProperty(ServerUrlConfig.SERVER_PROPERTY);
        SpUtil.remove("sp_abroad_host_url");
        // No area's auth centre picked yet (a registration picks one).
        SpUtil.remove("sp_abroad_auth_host_url");
        env.selectAbroadHost();
        env.select("TEST_NORMAL", "AUTH_TEST_NORMAL");
    }

    @After
    public void tearDown() {
        env.select(null, null);
        env.selectAbroadHost();
        SpUtil.remove("sp_abroad_host_url");
        System.clearProperty(ServerUrlConfig.SERVER_PROPERTY);
    }

    @Test
    public void savedEnvironmentAndItsRussiaTwin() {
        assertEquals(ServerUrlTable.abroadUrls[EnvironmentCnf.AbroadHost.TEST_NORMAL.ordinal()], env.getAbroadUrl());
        env.selectRussiaHost();
        assertEquals(ServerUrlTable.abroadUrls[EnvironmentCnf.AbroadHost.TEST_RUSSIA.ordinal()], env.getAbroadUrl());
        assertEquals(ServerUrlTable.abroadAuthUrls[EnvironmentCnf.AbroadAuthHost.AUTH_TEST_RUSSIA.ordinal()], env.getAuthUrl());
    }

    @Test
    public void unknownTagKeepsRelease() {
        env.select("NO_SUCH_HOST", null);
        assertEquals(ServerUrlTable.abroadUrls[EnvironmentCnf.AbroadHost.RELEASE_NORMAL.ordinal()], env.getAbroadUrl());
    }

    @Test
    public void usersHostThenTheSettingWin() {
        SpUtil.putString("sp_abroad_host_url", "https://user-host.example.com");
        assertEquals("https://user-host.example.com/", env.getAbroadUrl());
        System.setProperty(ServerUrlConfig.SERVER_PROPERTY, "http://127.0.0.1:9000");
        assertEquals("http://127.0.0.1:9000/", env.getAbroadUrl());
        assertEquals("http://127.0.0.1:9000/", ServerUrlConfig.getStorePieApiUrl());
    }
}
