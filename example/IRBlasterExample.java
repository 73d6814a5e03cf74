/*
 * Example: an app's use of the library, run under Robolectric with the host's stand-ins from
 * stubs/host (the control service and the settings app). Not a test: run it with
 *   mvn -B -q test -Pexample
 */
package example;

import android.app.Application;

import com.elvora.control.Service;
import com.lge.hardware.IRBlaster.Device;
import com.lge.hardware.IRBlaster.IRAction;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The Robolectric runner runs this method inside a simulated Android application, so the host
 * helpers can install packages and answer bindService without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class IRBlasterExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This installs the settings app and the control service, and registers the service's
        // binders for bindService, before the blaster is created. The returned service is the one
        // whose emission log is printed at the end.
        Service controlService = Host.install(app);
        final CountDownLatch ready = new CountDownLatch(1);
        // Ids arrive here in the order the devices are added. The code below takes the first entry
        // as the TV, because the TV is added first.
        final List<Integer> added = new ArrayList<Integer>();

        IRBlaster blaster = IRBlaster.getIRBlaster(app, new IRBlasterCallback() {
            public void IRBlasterReady() { ready.countDown(); }
            public void failure(int errorCode) { System.out.println("failure " + errorCode); }
            public void newDeviceId(int id) { added.add(id); }
            public void learnIRCompleted(int result) { }
        });
        // Host.await idles the main looper for up to ten seconds, waiting for IRBlasterReady to
        // open the latch. A null blaster and a timeout both end the run with the same exception.
        if (blaster == null || !Host.await(ready)) {
            throw new IllegalStateException("The IR blaster is not available");
        }
        System.out.println("IR blaster ready");

        // The settings app's screen adds each device; the host opens it as a person would.
        blaster.addTvDeviceDefaultRoom();
        // The add call only starts the ADD_DEVICE screen. This step runs that screen, which
        // registers the device and broadcasts its id, then idles the looper so the broadcast can
        // reach newDeviceId.
        Host.openStartedScreen(app);
        blaster.addStbDevice();
        Host.openStartedScreen(app);
        System.out.println("Added devices " + added);

        for (Device device : blaster.getDevices()) {
            String room = blaster.getRoomForDevice(device.Id);
            // Arrays.copyOf keeps the first three function ids and pads with 0 if the device has
            // fewer.
            String[] labels = blaster.getAllFunctionLabels(device.Id,
                    Arrays.copyOf(device.Functions, 3));
            System.out.println("Device " + device.Id + ": " + device.transName + ", room: "
                    + (room != null ? room : "none") + ", functions " + Arrays.toString(labels));
        }

        Device tv = blaster.getDeviceById(added.get(0));
        int result = blaster.sendIR(new IRAction(tv.Id, tv.Functions[0], blaster.getDefaultDuration()));
        System.out.println("sendIR " + blaster.getFunctionLabel(tv.Id, tv.Functions[0]) + ": "
                + blaster.getResultCodeString(result));
        // This needs the TV to have at least six functions, otherwise Functions[5] throws.
        result = blaster.sendIRList(Arrays.asList(new IRAction(tv.Id, tv.Functions[5], 100),
                new IRAction(tv.Id, tv.Functions[5], 100)));
        System.out.println("sendIRList " + blaster.getFunctionLabel(tv.Id, tv.Functions[5]) + " twice: "
                + blaster.getResultCodeString(result));

        System.out.println("The blaster emitted:");
        // getLog returns a copy of the emitted entries, oldest first.
        for (String entry : controlService.getLog()) {
            System.out.println("  " + entry);
        }
        blaster.close();
        System.out.println("IR blaster closed");
    }
}
