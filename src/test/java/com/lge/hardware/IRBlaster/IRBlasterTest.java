/*
 * Exercises the IRBlaster facade end to end against the host's control service and settings
 * database. ready() installs both, gets a blaster and waits for IRBlasterReady, so every test that
 * sends or lists devices calls it first. The callback fields record failures and new device ids.
 * addDevice registers a device in both places, because the blaster lists only devices present in
 * both. Other tests cover the download, enable and not-installed paths, the add-screen intents,
 * sending, labels, renaming, deletion and room names.
 */
package com.lge.hardware.IRBlaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;

import com.elvora.control.Service;
import com.lge.qremote.settings.provider.QRemoteSettingsContract;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class IRBlasterTest {
    private Application app;
    private Service service;
    /**
     * A one-count latch: IRBlasterReady releases it and ready() waits on it; each test gets a
     * fresh one.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    private final List<Integer> newIds = new ArrayList<Integer>();
    private final List<Integer> failures = new ArrayList<Integer>();
    private final IRBlasterCallback cb = new IRBlasterCallback() {
        public void IRBlasterReady() { ready.countDown(); }
        public void failure(int errorCode) { failures.add(errorCode); }
        public void newDeviceId(int deviceId) { newIds.add(deviceId); }
        public void learnIRCompleted(int result) { }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private IRBlaster ready() throws Exception {
        // Must come before getIRBlaster, which returns null when the host apps are absent, as the
        // missing-app tests show.
        service = Host.install(app);
        IRBlaster blaster = IRBlaster.getIRBlaster(app, cb);
        assertNotNull(blaster);
        assertTrue(Host.await(ready));
        return blaster;
    }

    /** A device in both the control service and the settings database. */
    private int addDevice(String type, int roomId, String... labels) {
        int id = service.addDevice(type, "Brand", "Model", labels);
        // The settings row reuses the service's id; devices are matched across the two lists by
        // that id.
        QRemoteSettingsContract.Devices.insertDevice(app, id, type, type, "Brand", false, false, roomId);
        return id;
    }

    @Test
    public void connectsReportsReadyAndCloses() throws Exception {
        IRBlaster blaster = ready();
        assertTrue(failures.isEmpty());
        assertEquals(300, blaster.getDefaultDuration());
        blaster.close();
        // close releases both connections the blaster opened.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void missingSettingsAppIsRequestedForDownload() {
        // With nothing installed, getIRBlaster returns null and starts a service asking for the
        // settings package to be downloaded.
        assertNull(IRBlaster.getIRBlaster(app, cb));
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals("com.lge.qremote", request.getStringExtra("packagename"));
        assertEquals("download", request.getStringExtra("type"));
    }

    @Test
    public void disabledSettingsAppIsRequestedToBeEnabled() {
        // The settings app is installed disabled, so the request type becomes enable instead of
        // download.
        Host.installSettingsApp(app, false);
        Host.installControlService(app);
        assertNull(IRBlaster.getIRBlaster(app, cb));
        assertEquals("enable", shadowOf(app).getNextStartedService().getStringExtra("type"));
    }

    @Test
    public void missingControlServiceShowsNotInstalledDialog() {
        Host.installSettingsApp(app, true);
        assertNull(IRBlaster.getIRBlaster(app, cb));
        // When only the control service is missing, no service request is started and a dialog is
        // shown instead.
        assertNull(shadowOf(app).getNextStartedService());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("QuickSetSDK is not installed",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void devicesAreThoseInBothListsWithLocalizedNames() throws Exception {
        IRBlaster blaster = ready();
        // A fresh blaster reports 24 free slots; after the additions it reports 21, that is 24
        // less the three devices getDevices lists.
        assertEquals(24, blaster.getRemainedDevicesCount());
        int tv1 = addDevice(DeviceTypes.TV, 1, "POWER", "MUTE");
        int tv2 = addDevice(DeviceTypes.TV, 1, "POWER");
        int stb = addDevice(DeviceTypes.IPTV, -1, "POWER");
        addDevice(DeviceTypes.FLEXIBLE, -1, "POWER");
        // Present only in the service, so it is not listed.
        service.addDevice(DeviceTypes.TV, "Brand", "Model", "POWER");
        // Present only in the settings database under id 99, so getDeviceById(99) below gives
        // null.
        QRemoteSettingsContract.Devices.insertDevice(app, 99, "TV", "TV", null, false, false, 1);

        Device[] devices = blaster.getDevices();
        assertEquals(3, devices.length);
        Device second = blaster.getDeviceById(tv2);
        // The second TV is numbered 2 in both names, so names count devices of the same type.
        assertEquals("TV 2", second.origName);
        assertEquals("Television 2", second.transName);
        Device first = blaster.getDeviceAt(0);
        assertEquals(tv1, first.Id);
        assertEquals("MUTE", first.KeyFunctions.get(1).Name);
        assertNull(blaster.getDeviceAt(3));
        assertNull(blaster.getDeviceById(99));

        // Only the IPTV device, added without a room, is in the open list; its translated name
        // reads as a set-top box.
        Device[] open = blaster.getDevicesOpen();
        assertEquals(1, open.length);
        assertEquals(stb, open[0].Id);
        assertEquals("Set-top box 1", open[0].transName);
        assertEquals(21, blaster.getRemainedDevicesCount());
    }

    @Test
    public void labelsOfTheDeviceFunctions() throws Exception {
        IRBlaster blaster = ready();
        int tv = addDevice(DeviceTypes.TV, 1, "POWER", "MUTE");
        int[] functions = blaster.getDeviceById(tv).Functions;
        assertEquals("MUTE", blaster.getFunctionLabel(tv, functions[1]));
        assertArrayEquals(new String[] {"POWER", "MUTE"}, blaster.getAllFunctionLabels(tv, functions));
        // An unknown function id gives null and leaves FAILURE as the last result code.
        assertNull(blaster.getFunctionLabel(tv, 999));
        assertEquals(ResultCode.FAILURE, blaster.getLastResultcode());
    }

    @Test
    public void everySendReachesTheBlaster() throws Exception {
        IRBlaster blaster = ready();
        int tv = addDevice(DeviceTypes.TV, 1, "POWER", "MUTE");
        int[] fn = blaster.getDeviceById(tv).Functions;
        // Each send returns 0 and adds one log line; the expected log below shows the format for
        // each kind.
        assertEquals(0, blaster.sendIR(new IRAction(tv, fn[0], 300)));
        assertEquals(0, blaster.sendIRMacro(new IRAction(tv, fn[1], 200)));
        assertEquals(0, blaster.sendIRList(Arrays.asList(new IRAction(tv, fn[0], 100),
                new IRAction(tv, fn[1], 100))));
        assertEquals(0, blaster.stopIR());
        assertEquals(0, blaster.sendIRPattern(38000, new int[] {900, 450}));
        // Logged as the code 7, the byte count 3, the duration, and "macro" for true.
        assertEquals(0, blaster.sendIrWithLearnedData(new byte[] {1, 2, 3}, 7, 300, true));
        assertEquals(Arrays.asList("IR " + tv + "/" + fn[0] + " 300ms",
                "MACRO " + tv + "/" + fn[1] + " 200ms",
                "LIST " + tv + "/" + fn[0] + " 100ms " + tv + "/" + fn[1] + " 100ms",
                "PATTERN 38000Hz [900, 450]", "LEARNED 7 3 bytes 300ms macro"), service.getLog());
        assertEquals(ResultCode.SUCCESS, blaster.getLastResultcode());
        assertEquals("Success", blaster.getResultCodeString(blaster.getLastResultcode()));
    }

    @Test
    public void unknownDeviceOrFunctionFails() throws Exception {
        IRBlaster blaster = ready();
        int tv = addDevice(DeviceTypes.TV, 1, "POWER");
        int power = blaster.getDeviceById(tv).Functions[0];
        // Device 99 and function 999 are unknown, so each send fails with 1.
        assertEquals(1, blaster.sendIR(new IRAction(99, power, 300)));
        assertEquals(1, blaster.sendIRMacro(new IRAction(tv, 999, 300)));
        assertEquals(1, blaster.sendIRList(Arrays.asList(new IRAction(tv, power, 100),
                new IRAction(tv, 999, 100))));
        // An empty log shows that a list with one bad action sends none of its actions, not even
        // the valid first one.
        assertTrue(service.getLog().isEmpty());
    }

    @Test
    public void disabledPortGives18AndThePolicyToast() throws Exception {
        IRBlaster blaster = ready();
        int tv = addDevice(DeviceTypes.TV, 1, "POWER");
        service.setIrPortDisabled(true);
        // 18 is IR_BLASTER_NOT_ALLOWED, and the refusal also shows the policy toast.
        assertEquals(18, blaster.sendIR(new IRAction(tv, blaster.getDeviceById(tv).Functions[0], 300)));
        assertEquals("The security policy does not allow apps to use the IR blaster.",
                ShadowToast.getTextOfLatestToast());
        // A pattern, which names no device, is blocked the same way, and nothing reaches the log.
        assertEquals(18, blaster.sendIRPattern(38000, new int[] {900, 450}));
        assertTrue(service.getLog().isEmpty());
    }

    @Test
    public void learningAndCreationAreRefusedWithoutToken() throws Exception {
        IRBlaster blaster = ready();
        // Without a token, each learning or creation call fails locally, returning false, null or
        // 1.
        assertFalse(blaster.isLearningSupported());
        assertNull(blaster.createDevice("TV", "Brand", "My TV"));
        assertEquals(1, blaster.startIrLearning());
        assertEquals(1, blaster.stopIrLearning());
        assertNull(blaster.getLearnedData());
        assertEquals(1, blaster.addLearnedIrFunction(1, "Learned"));
        assertEquals(1, blaster.editIrFunctionWithLearnedData(1, 1));
        assertEquals(1, blaster.removeDeviceLearnedIrFunction(1, 1));
        assertEquals(1, blaster.testLearnedFunctionStartIr());
        assertEquals(1, blaster.testFunctionStopIr());
        // The service was never asked: it would have refused the key with this code.
        assertNotEquals(com.elvora.control.ResultCode.INVALID_AUTHENTICATION_KEY, service.getLastResult());
    }

    @Test
    public void handedStreamUnlocksNothing() throws Exception {
        service = Host.install(app);
        // isSdkSupported is true once Host.install has run.
        assertTrue(IRBlaster.isSdkSupported(app));
        // The stream constructor connects like getIRBlaster and still reports ready, but the
        // stream's bytes do not enable learning or creation.
        IRBlaster blaster = new IRBlaster(app, cb, new ByteArrayInputStream("token".getBytes()));
        assertTrue(Host.await(ready));
        assertFalse(blaster.isLearningSupported());
        assertNull(blaster.createDevice("TV", "Brand", "My TV"));
        assertEquals(1, blaster.startIrLearning());
        assertNotEquals(com.elvora.control.ResultCode.INVALID_AUTHENTICATION_KEY, service.getLastResult());
    }

    @Test
    public void addScreenAddsTheDeviceAndReportsItsId() throws Exception {
        IRBlaster blaster = ready();
        // The add returns 0 at once; the new id arrives later through newDeviceId, once the screen
        // is opened.
        assertEquals(0, blaster.addTvDeviceDefaultRoom());
        Host.openStartedScreen(app);
        assertEquals(1, newIds.size());
        Device tv = blaster.getDeviceById(newIds.get(0));
        assertEquals("Television 1", tv.transName);
        assertEquals(IRFunctionLabels.IR_FUNCTION_LABEL_POWER_TV,
                blaster.getFunctionLabel(tv.Id, tv.Functions[0]));
        // A device added through a DefaultRoom call gets room 1, which reads as "Living room".
        assertEquals("Living room", blaster.getRoomForDevice(tv.Id));
    }

    @Test
    public void everyAddCallStartsTheScreenWithItsExtras() throws Exception {
        IRBlaster blaster = ready();
        blaster.addDevice();
        blaster.addTvDevice();
        blaster.addStbDevice();
        blaster.addDeviceWithType(DeviceTypes.MISC_AUDIO);
        blaster.addDeviceDefaultRoom();
        blaster.addStbDeviceDefaultRoom();
        blaster.addDeviceWithTypeDefaultRoom(DeviceTypes.DVD);
        // A null category is a plain add call; DefaultRoom calls send room 1, the others -1;
        // MISC_AUDIO is sent as "Audio" and DVD as "DVD/BD".
        String[] categories = {null, "TV", "STB", "Audio", null, "STB", "DVD/BD"};
        int[] rooms = {-1, -1, -1, -1, 1, 1, 1};
        // The last started screen comes first.
        for (int i = categories.length - 1; i >= 0; i--) {
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("com.lge.qremote.intent.action.ADD_DEVICE", started.getAction());
            assertTrue(started.getBooleanExtra("openSDK", false));
            assertEquals(categories[i], started.getStringExtra("openSdkDeviceCategory"));
            assertEquals(rooms[i], started.getIntExtra("openSdkRoomId", -1));
        }
    }

    @Test
    public void broadcastWithoutIdIsOnlyLogged() throws Exception {
        ready();
        // A DeviceAdded broadcast that carries no id extra must not reach newDeviceId.
        app.sendBroadcast(new Intent("com.lge.qremote.action.DeviceAdded"));
        // The check comes after Host.idle, so the broadcast has had its turn to be handled.
        Host.idle();
        assertTrue(newIds.isEmpty());
    }

    @Test
    public void renameAndDelete() throws Exception {
        IRBlaster blaster = ready();
        int tv = addDevice(DeviceTypes.TV, 1, "POWER");
        int stb = addDevice(DeviceTypes.IPTV, -1, "POWER");
        assertEquals(0, blaster.editDeviceName(tv, "Kitchen TV"));
        assertEquals("Kitchen TV", blaster.getDeviceById(tv).transName);
        // An unknown id 99, the id -1 and a null name each fail with 1, and the earlier rename
        // stays.
        assertEquals(1, blaster.editDeviceName(99, "Other"));
        assertEquals(1, blaster.editDeviceName(-1, "Other"));
        assertEquals(1, blaster.editDeviceName(tv, null));

        // deleteDevice refuses a device that has a room, and also an unknown id, with BLOCKED; the
        // device without a room is deleted with 0.
        assertEquals(ResultCode.BLOCKED, blaster.deleteDevice(tv));
        assertEquals(ResultCode.BLOCKED, blaster.deleteDevice(99));
        assertEquals(0, blaster.deleteDevice(stb));
        // deleteAnyDevice removes the TV despite its room; with both devices gone, getDevices
        // returns null rather than an empty array.
        assertEquals(0, blaster.deleteAnyDevice(tv));
        assertNull(blaster.getDevices());
    }

    @Test
    public void roomNamesAreTranslatedUnlessEdited() throws Exception {
        IRBlaster blaster = ready();
        // A room row is written straight through the content provider, and its name comes back
        // exactly as stored.
        ContentValues garage = new ContentValues();
        garage.put("room_id", 2);
        garage.put("room_name", "Garage");
        app.getContentResolver().insert(QRemoteSettingsContract.Rooms.CONTENT_URI, garage);
        int tv = addDevice(DeviceTypes.TV, 1, "POWER");
        int stb = addDevice(DeviceTypes.IPTV, 2, "POWER");
        int audio = addDevice(DeviceTypes.MISC_AUDIO, -1, "POWER");
        assertEquals("Living room", blaster.getRoomForDevice(tv));
        assertEquals("Garage", blaster.getRoomForDevice(stb));
        // A device added without a room (-1) gives null.
        assertNull(blaster.getRoomForDevice(audio));
    }
}
