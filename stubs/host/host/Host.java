/*
 * The host's part under Robolectric, used by the tests and the example: installs the settings
 * app (com.lge.qremote) with its provider, strings and ADD_DEVICE screen, and the control
 * service's package with the service and its two intent filters, and hands the service's two
 * binders to bindService.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.elvora.control.IControl;
import com.elvora.control.ISetup;
import com.elvora.control.Service;
import com.lge.qremote.AddDeviceActivity;
import com.lge.qremote.SettingsProvider;
import com.lge.qremote.SettingsResources;
import com.lge.qremote.settings.provider.QRemoteSettingsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Host {
    public static final String SETTINGS_PACKAGE = "com.lge.qremote";
    public static final String CONTROL_PACKAGE = "com.elvora.control";
    public static final String SERVICE_CLASS = "com.elvora.control.Service";

    private Host() {
    }

    /** Installs both apps; returns the control-service stand-in. */
    public static Service install(Application app) {
        installSettingsApp(app, true);
        return installControlService(app);
    }

    private static ShadowPackageManager installPackage(Application app, String name, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.enabled = enabled;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        return pm;
    }

    public static void installSettingsApp(Application app, boolean enabled) {
        installPackage(app, SETTINGS_PACKAGE, enabled);
        Robolectric.setupContentProvider(SettingsProvider.class, QRemoteSettingsContract.AUTHORITY);
        ShadowPackageManager.resources.put(SETTINGS_PACKAGE, new SettingsResources(app));
    }

    public static Service installControlService(Application app) {
        ShadowPackageManager pm = installPackage(app, CONTROL_PACKAGE, true);
        ComponentName component = new ComponentName(CONTROL_PACKAGE, SERVICE_CLASS);
        pm.addServiceIfNotPresent(component);
        Service service = Robolectric.setupService(Service.class);
        for (String action : new String[] {IControl.DESCRIPTOR, ISetup.DESCRIPTOR}) {
            pm.addIntentFilterForService(component, new IntentFilter(action));
            Intent intent = new Intent(action).setClassName(CONTROL_PACKAGE, SERVICE_CLASS);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component,
                    service.onBind(intent));
        }
        return service;
    }

    /** Opens the ADD_DEVICE screen that the library started, as the settings app would. */
    public static void openStartedScreen(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(AddDeviceActivity.class, intent).setup();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the latch opens (IRBlaster reports from its own thread). */
    public static boolean await(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (latch.await(20, TimeUnit.MILLISECONDS)) return true;
        }
        return false;
    }
}
