package com.lge.hardware.IRBlaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.elvora.control.Service;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class IRBlasterTest {
    private Application app;
    private final CountDownLatch ready = new CountDownLatch(1);
    private final IRBlasterCallback cb = new IRBlasterCallback() {
        public void IRBlasterReady() { ready.countDown(); }
        public void failure(int errorCode) { }
        public void newDeviceId(int ndevid) { }
        public void learnIRCompleted(int nradix) { }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void connectsAndReportsReady() throws Exception {
        Service service = Host.install(app);
        IRBlaster blaster = IRBlaster.getIRBlaster(app, cb);
        assertNotNull(blaster);
        assertTrue(Host.await(ready));
        assertEquals(300, blaster.getDefaultDuration());
        blaster.close();
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }
}
