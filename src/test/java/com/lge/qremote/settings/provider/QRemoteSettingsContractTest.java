/*
 * Robolectric tests of the QRemoteSettingsContract helpers, run against the provider that setUp
 * installs with Host.installSettingsApp on the application Robolectric supplies. The assertions
 * assume each test starts with room 1 current, no current device and no favorite channels. The two
 * private helpers read the provider straight through the content resolver, so a test can check a
 * stored row rather than rely on a contract getter.
 */
package com.lge.qremote.settings.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QRemoteSettingsContractTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.installSettingsApp(app, true);
    }

    /**
     * Looks the name up by device_id in the CONTENT_URI_NO_ROOM listing and gives null when no row
     * matches; try-with-resources closes the cursor on both paths.
     */
    private String deviceName(int deviceId) {
        try (Cursor c = app.getContentResolver().query(QRemoteSettingsContract.DevicesColumns.CONTENT_URI_NO_ROOM,
                new String[] {"device_name"}, "device_id=" + deviceId, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * A null projection and selection count every row at the URI.
     */
    private int count(android.net.Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void roomsCurrentIconAndName() {
        assertEquals(1, QRemoteSettingsContract.Rooms.getCurrentRoom(app));
        ContentValues den = new ContentValues();
        den.put("room_id", 2);
        den.put("room_name", "Den");
        // Room 2 is written straight through the resolver because the setters below act only on a
        // row that exists.
        app.getContentResolver().insert(QRemoteSettingsContract.Rooms.CONTENT_URI, den);
        assertTrue(QRemoteSettingsContract.Rooms.setCurrentRoom(app, 2));
        assertEquals(2, QRemoteSettingsContract.Rooms.getCurrentRoom(app));

        assertEquals(-1, QRemoteSettingsContract.Rooms.getRoomIcon(app, 2));
        assertTrue(QRemoteSettingsContract.Rooms.setRoomIcon(app, 2, 7));
        assertEquals(7, QRemoteSettingsContract.Rooms.getRoomIcon(app, 2));
        assertTrue(QRemoteSettingsContract.Rooms.setRoomName(app, 2, "Study"));
        assertEquals("Study", QRemoteSettingsContract.Rooms.getRoomName(app, 2));
        // The two failures differ: a null name gives false, while a room with no row (9) reads
        // null here and makes setRoomName throw IllegalStateException.
        assertFalse(QRemoteSettingsContract.Rooms.setRoomName(app, 2, null));
        assertNull(QRemoteSettingsContract.Rooms.getRoomName(app, 9));
        assertThrows(IllegalStateException.class, () -> QRemoteSettingsContract.Rooms.setRoomName(app, 9, "x"));
    }

    @Test
    public void devicesAreNumberedAndCurrent() {
        // All three TVs are in room 1, so the third is named "TV 3".
        QRemoteSettingsContract.Devices.insertDevice(app, 10, "TV", "TV", "Acme", false, false, 1);
        QRemoteSettingsContract.Devices.insertDevice(app, 11, "TV", "TV", "Acme", false, false, 1);
        QRemoteSettingsContract.Devices.insertDevice(app, 12, "TV", "TV", "Acme", false, false, 1);
        assertEquals("TV 3", deviceName(12));
        assertEquals(1, QRemoteSettingsContract.Devices.deleteDevice(app, 11));
        // With 11 deleted, two TVs remain; naming by count plus one would give "TV 3" again, but
        // 13 gets "TV 2", the lowest number now free.
        QRemoteSettingsContract.Devices.insertDevice(app, 13, "TV", "TV", "Acme", false, false, 1);
        assertEquals("TV 2", deviceName(13));
        // Numbering counts per room.
        QRemoteSettingsContract.Devices.insertDevice(app, 14, "TV", "TV", "Acme", false, false, -1);
        assertEquals("TV 1", deviceName(14));
        QRemoteSettingsContract.Devices.insertDevice(app, 15, "TV", "TV", "Acme", false, false, -1);
        assertEquals("TV 2", deviceName(15));

        assertEquals(-1, QRemoteSettingsContract.Devices.getCurrentDevice(app, 1));
        assertTrue(QRemoteSettingsContract.Devices.setCurrentDevice(app, 10, 1));
        // Marking 12 after 10 leaves only 12 reported as current, so the later call wins within a
        // room.
        assertTrue(QRemoteSettingsContract.Devices.setCurrentDevice(app, 12, 1));
        assertEquals(12, QRemoteSettingsContract.Devices.getCurrentDevice(app, 1));
        assertTrue(QRemoteSettingsContract.Devices.setCurrentDevice(app, 14, -1));
        assertTrue(QRemoteSettingsContract.Devices.setCurrentDevice(app, 15, -1));
        assertEquals(15, QRemoteSettingsContract.Devices.getCurrentDevice(app, -1));
    }

    @Test
    public void favoriteChannelsHaveNoDefaults() {
        // The call reports false and the table stays empty.
        assertFalse(QRemoteSettingsContract.FavoriteChannels.fillDefaultFavoriteChannels(app, 1, "STB", "LG U+"));
        assertEquals(0, count(QRemoteSettingsContract.FavoriteChannels.CONTENT_URI));
    }

    @Test
    public void brandNamesInsertGetDelete() {
        // Brand names are keyed by both language and device id, so the same device read under "ko"
        // finds nothing; the delete reports one row removed.
        assertNotNull(QRemoteSettingsContract.BrandNames.insertBrandName(app, 5, "en", "Acme"));
        assertEquals("Acme", QRemoteSettingsContract.BrandNames.getBrandName(app, "en", 5));
        assertNull(QRemoteSettingsContract.BrandNames.getBrandName(app, "ko", 5));
        assertEquals(1, QRemoteSettingsContract.BrandNames.deleteBrandsForDevice(app, 5));
        assertNull(QRemoteSettingsContract.BrandNames.getBrandName(app, "en", 5));
    }

    @Test
    public void wiFiRemoteInsertAndDelete() {
        assertNotNull(QRemoteSettingsContract.WiFiRemoteTvInfo.insertWiFiRemote(app, "uuid-1", "secret", 5));
        assertNotNull(QRemoteSettingsContract.WiFiRemoteTvInfo.insertWiFiRemote(app, "uuid-2", "secret", 6));
        // A device id of -1 is refused with a null URI. The final count of zero shows it left no
        // row, since the other two rows are removed by uuid and by device id.
        assertNull(QRemoteSettingsContract.WiFiRemoteTvInfo.insertWiFiRemote(app, "uuid-3", "secret", -1));
        assertEquals(1, QRemoteSettingsContract.WiFiRemoteTvInfo.deleteWiFiRemote(app, "uuid-1"));
        assertEquals(1, QRemoteSettingsContract.WiFiRemoteTvInfo.deleteWiFiRemote(app, 6));
        assertEquals(0, count(QRemoteSettingsContract.WiFiRemoteTvInfoColumns.CONTENT_URI));
    }
}
