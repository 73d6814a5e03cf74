/*
 * Drives the IControl and ISetup proxies against the service object that Host.install returns.
 * Each proxy wraps the binder that onBind gives for its own descriptor. Tests either change the
 * service directly, through addDevice or setIrPortDisabled, and read back through a proxy, or call
 * a proxy and read the service log and result. readyCodes collects every code the setup-ready
 * callback receives, in order, from both proxies.
 */
package com.elvora.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlProxyTest {
    private Service service;
    private IControl control;
    private ISetup setup;
    private final List<Integer> readyCodes = new ArrayList<Integer>();
    /**
     * A Stub, so it can be handed to the service through its binder; each call appends one result
     * code.
     */
    private final ISetupReadyCallback readyCallback = new ISetupReadyCallback.Stub() {
        public void QSSetupIsReady(int result) { readyCodes.add(result); }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        service = Host.install(app);
        // onBind is called directly with an intent that names the descriptor, so no service
        // connection or callback is involved.
        control = new IControl(service.onBind(new Intent(IControl.DESCRIPTOR)));
        setup = new ISetup(service.onBind(new Intent(ISetup.DESCRIPTOR)));
    }

    @Test
    public void controlListsDevicesLabelsAndCallsBack() throws Exception {
        final int[] changes = {0};
        IControlCallback callback = new IControlCallback.Stub() {
            // Counts devicesChanged calls, so the test can tell when registration is in effect.
            public void devicesChanged() { changes[0]++; }
        };
        assertTrue(control.isServiceAlive());
        control.registerCallback(callback);
        int tv = service.addDevice("TV", "Acme", "X1", "POWER", "MUTE");
        // Adding through the service notifies the registered callback once per device.
        assertEquals(1, changes[0]);
        assertEquals(1, control.getCount());
        Device device = control.getDeviceAt(0);
        assertEquals(tv, device.Id);
        assertEquals("Acme", device.Brand);
        assertEquals("MUTE", device.KeyFunctions.get(1).Name);
        assertEquals("POWER", control.getFunctionLabel(device.Functions[0]));
        // Labels come back in the order of the ids passed in.
        assertArrayEquals(new String[] {"POWER", "MUTE"}, control.getAllFunctionLabels(device.Functions));
        // An index past the end gives null and records NOTFOUND as the last result code, which the
        // next line reads.
        assertNull(control.getDeviceAt(1));
        assertEquals(ResultCode.NOTFOUND, control.getLastResultcode());
        assertEquals("Not found", control.getResultCodeString(ResultCode.NOTFOUND));

        control.unregisterCallback(callback);
        service.addDevice("STB", "Acme", "S1", "POWER");
        // After unregistering, the second add leaves the count at 1 while the device list still
        // grows to two.
        assertEquals(1, changes[0]);
        assertEquals(2, control.getDevices().length);
    }

    @Test
    public void controlSendsRcPatternAndAnswersSetupReady() throws Exception {
        // The break pattern is null with length 0; the call still returns 0.
        assertEquals(0, control.sendIRRCPattern(38000, "ab".toCharArray(), 2, "c".toCharArray(), 1,
                null, 0));
        // The log entry shows the frequency, each pattern with its length, and an empty break part
        // for the null pattern.
        assertEquals("RC PATTERN 38000Hz make ab/2 repeat c/1 break /0", service.getLog().get(0));
        control.registerSetupReadyCallback(readyCallback);
        // Registration answers at once with SUCCESS, so the code is already in readyCodes with no
        // waiting.
        assertEquals(ResultCode.SUCCESS, (int) readyCodes.get(0));
        control.unregisterSetupReadyCallback(readyCallback);
    }

    @Test
    public void permissionWithKeyIsRefused() throws Exception {
        // Any key is refused: the call returns 1 and records INVALID_AUTHENTICATION_KEY.
        assertEquals(1, control.setSDKPermission(1, "key", true));
        assertEquals(ResultCode.INVALID_AUTHENTICATION_KEY, control.getLastResultcode());
    }

    @Test
    public void airConditionersAreListedActivatedAndExecuted() throws Exception {
        int ac = service.addAirConDevice("Bedroom AC", "Acme", "POWER", "TEMP UP");
        AirConDevice[] devices = control.getAirConDevices();
        assertEquals(1, devices.length);
        assertEquals("Bedroom AC", devices[0].Name);
        assertEquals(Device.DeviceTypes.AirConDevice, devices[0].getType());
        AirConFunction tempUp = devices[0].AirConFunctions.get(1);
        assertEquals("TEMP UP", tempUp.Name);
        assertEquals(AirConDefines.WidgetTypes.BUTTON, tempUp.WidgetType);

        // A lambda can serve as the callback because asBinder is the interface's only abstract
        // method; the unknown id 99 gives NOTFOUND even with a null callback.
        assertEquals(ResultCode.SUCCESS, control.activeAirConDevice(ac, () -> null));
        assertEquals(ResultCode.NOTFOUND, control.activeAirConDevice(99, null));
        assertEquals(ResultCode.SUCCESS, control.executeAirConState(new IRAction(ac, tempUp.Id, 0)));
        assertEquals(ResultCode.NOTFOUND, control.executeAirConState(new IRAction(ac, 999, 0)));
        // Only the successful execute is logged; function 999 adds no entry, so the log holds one
        // line in the form name, label and duration.
        assertEquals("AIRCON Bedroom AC TEMP UP 0ms", service.getLog().get(0));
        assertEquals(1, service.getLog().size());
    }

    @Test
    public void setupAnswersCallsWithoutKeyFromItsState() throws Exception {
        assertEquals(ResultCode.SUCCESS, setup.selectRegion(RegionCode.EUROPE));
        // Region 42 is not accepted and returns ERROR without changing the current region, which
        // stays EUROPE.
        assertEquals(ResultCode.ERROR, setup.selectRegion(42));
        assertEquals(RegionCode.EUROPE, setup.getCurrentRegion());
        long session = setup.getSession();
        assertTrue(session > 0);
        // A freshly issued session is still refused, because the services were never activated.
        assertEquals(ResultCode.QUICKSETSERVICESNOTACTIVATED, setup.validateSession(session));
        assertEquals("IR0", setup.getIRPort());
        assertTrue(setup.isLearningSupported());
        assertFalse(setup.isOnlineRegistered());
        assertEquals(0, setup.getModelSearchLockStatus());
        assertFalse(setup.getQuicksetVersionName().isEmpty());
        assertFalse(setup.getBlasterVersion().isEmpty());
        // This call returns nothing; the test only checks that it completes.
        setup.setExpirationForAirConStates(2);

        setup.registerSetupReadyCallback(readyCallback);
        // Disabling the port changes what later registrations receive, so the two registrations
        // give SUCCESS and then IR_PORT_DISABLED.
        service.setIrPortDisabled(true);
        setup.registerSetupReadyCallback(readyCallback);
        assertEquals(List.of(ResultCode.SUCCESS, ResultCode.IR_PORT_DISABLED), readyCodes);
    }

    @Test
    public void setupRefusesEveryKeyAndTheProxyFallsBack() throws Exception {
        // Every keyed call fails in its own way, returning false, null, 1 or an empty list;
        // afterwards the last result code holds the key refusal.
        long session = setup.getSession();
        assertFalse(setup.activateQuicksetService("key"));
        assertNull(setup.getDevices("key"));
        assertEquals(1, setup.removeDevice(session, "key", 1));
        assertNull(setup.createDevice(session, "key", "TV", "Acme", "My TV"));
        assertNull(setup.getLearnedData(session, "key"));
        assertNull(setup.createSetupMap(session, "key", 1, 1, 1));
        assertEquals(1, setup.startIRLearning(session, "key"));
        assertEquals(1, setup.setSDKPermission("key", true));
        assertTrue(setup.getConfigurationImportResults(session, "key").isEmpty());
        assertEquals(ResultCode.INVALID_AUTHENTICATION_KEY, setup.getLastResultcode());
    }
}
