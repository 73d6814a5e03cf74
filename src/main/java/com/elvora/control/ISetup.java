/*
 * Acts as a hand-written Binder client for a remote setup service, packing each request into a
 * Parcel by hand. Each method other than the constructor and isServiceAlive runs the same steps.
 * It obtains a data and a reply parcel and writes the interface token and then the arguments in a
 * fixed order. It then makes a synchronous transact with a numeric code, checks the reply for a
 * remote exception and unpacks the result. The only shared state is the IBinder given to the
 * constructor; when it is null no request is sent and each method returns its preset default. Any
 * exception during a call is caught and logged, so callers get that default (0, 1, -1, -1L, an
 * empty string, false, null or an empty map) rather than an exception.
 */
package com.elvora.control;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps one IBinder and turns each public method into one transaction on it; instances hold no
 * other state, so what a call returns depends only on its arguments and the service's reply.
 */
public class ISetup {
	/**
	 * Written as the interface token of every request below.
	 */
	public static final String DESCRIPTOR = "com.elvora.control.ISetup";

	/**
	 * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, so this one is 1 and
	 * GETCONFIGURATIONIMPORTRESULTS below is 1 + 64 = 65. Each value must equal the code the
	 * service dispatches on; renumbering or reordering these would send requests to the wrong
	 * handler with arguments it would misread.
	 */
	static final int TRANSACTION_ACTIVATEQUICKSETSERVICE = (IBinder.FIRST_CALL_TRANSACTION);
	static final int TRANSACTION_SELECTREGION = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_GETCURRENTREGION = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_GETSESSION = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_GETQUICKSETVERSIONNAME = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_GETQUICKSETVERSIONCODE = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_GETBLASTERVERSION = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_GETDEVICES = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_REMOVEDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 8);
	static final int TRANSACTION_GETDEVICETYPES = (IBinder.FIRST_CALL_TRANSACTION + 9);
	static final int TRANSACTION_GETMODELSEARCHLOCKSTATUS = (IBinder.FIRST_CALL_TRANSACTION + 10);
	static final int TRANSACTION_GETBRANDS = (IBinder.FIRST_CALL_TRANSACTION + 11);
	static final int TRANSACTION_GETCODESETCOUNTBYBRAND = (IBinder.FIRST_CALL_TRANSACTION + 12);
	static final int TRANSACTION_GETCODESETCOUNT = (IBinder.FIRST_CALL_TRANSACTION + 13);
	static final int TRANSACTION_ADDDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 14);
	static final int TRANSACTION_ADDDEVICEWITHLABEL = (IBinder.FIRST_CALL_TRANSACTION + 15);
	static final int TRANSACTION_EDITDEVICELABEL = (IBinder.FIRST_CALL_TRANSACTION + 16);
	static final int TRANSACTION_TESTCODESET = (IBinder.FIRST_CALL_TRANSACTION + 17);
	static final int TRANSACTION_TESTFUNCTIONSTARTIR = (IBinder.FIRST_CALL_TRANSACTION + 18);
	static final int TRANSACTION_TESTFUNCTIONSTOPIR = (IBinder.FIRST_CALL_TRANSACTION + 19);
	static final int TRANSACTION_REMOVEUNUSEDCODES = (IBinder.FIRST_CALL_TRANSACTION + 20);
	static final int TRANSACTION_GETLASTRESULTCODE = (IBinder.FIRST_CALL_TRANSACTION + 21);
	static final int TRANSACTION_ISONLINEREGISTERED = (IBinder.FIRST_CALL_TRANSACTION + 22);
	static final int TRANSACTION_VALIDATESESSION = (IBinder.FIRST_CALL_TRANSACTION + 23);
	static final int TRANSACTION_RETRIEVEALLTESTKEYS = (IBinder.FIRST_CALL_TRANSACTION + 24);
	static final int TRANSACTION_REGISTERSETUPREADYCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 25);
	static final int TRANSACTION_UNREGISTERSETUPREADYCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 26);
	static final int TRANSACTION_GETDEVICECATEGORIES = (IBinder.FIRST_CALL_TRANSACTION + 27);
	static final int TRANSACTION_GETTESTCODESETFUNCTIONS = (IBinder.FIRST_CALL_TRANSACTION + 28);
	static final int TRANSACTION_TESTFUNCTIONBYKEYIDSTARTIR = (IBinder.FIRST_CALL_TRANSACTION + 29);
	static final int TRANSACTION_GETBRANDXMLFILE = (IBinder.FIRST_CALL_TRANSACTION + 30);
	static final int TRANSACTION_ISSETUPMAPAVAILABLE = (IBinder.FIRST_CALL_TRANSACTION + 31);
	static final int TRANSACTION_CREATESETUPMAP = (IBinder.FIRST_CALL_TRANSACTION + 32);
	static final int TRANSACTION_REPORTTESTRESULT = (IBinder.FIRST_CALL_TRANSACTION + 33);
	static final int TRANSACTION_MOVETONEXTTEST = (IBinder.FIRST_CALL_TRANSACTION + 34);
	static final int TRANSACTION_ADDCURRENTSETUPMAPDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 35);
	static final int TRANSACTION_ADDCURRENTSETUPMAPDEVICEWITHLABEL = (IBinder.FIRST_CALL_TRANSACTION + 36);
	static final int TRANSACTION_GETSETUPMAPSTATUSCODE = (IBinder.FIRST_CALL_TRANSACTION + 37);
	static final int TRANSACTION_SELECTIRPORT = (IBinder.FIRST_CALL_TRANSACTION + 38);
	static final int TRANSACTION_GETIRPORT = (IBinder.FIRST_CALL_TRANSACTION + 39);
	static final int TRANSACTION_STARTIRLEARNING = (IBinder.FIRST_CALL_TRANSACTION + 40);
	static final int TRANSACTION_STOPIRLEARNING = (IBinder.FIRST_CALL_TRANSACTION + 41);
	static final int TRANSACTION_ADDLEARNEDIRFUNCTION = (IBinder.FIRST_CALL_TRANSACTION + 42);
	static final int TRANSACTION_EDITIRFUNCTIONWITHLEARNEDDATA = (IBinder.FIRST_CALL_TRANSACTION + 43);
	static final int TRANSACTION_REMOVEDEVICELEARNEDIRFUNCTION = (IBinder.FIRST_CALL_TRANSACTION + 44);
	static final int TRANSACTION_REGISTERLEARNIRSTATUSCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 45);
	static final int TRANSACTION_UNREGISTERLEARNIRSTATUSCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 46);
	static final int TRANSACTION_ISLEARNINGSUPPORTED = (IBinder.FIRST_CALL_TRANSACTION + 47);
	static final int TRANSACTION_CREATEDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 48);
	static final int TRANSACTION_TESTLEARNEDFUNCTIONSTARTIR = (IBinder.FIRST_CALL_TRANSACTION + 49);
	static final int TRANSACTION_GETTOTALSETUPMAPTESTKEYSCOUNT = (IBinder.FIRST_CALL_TRANSACTION + 50);

	/**
	 * These two take offsets 52 and 53, so their codes are 53 and 54; the next constant continues
	 * at 54, giving 55.
	 */
	static final int TRANSACTION_GETCURRENTSETUPMAPTESTCODESET = (IBinder.FIRST_CALL_TRANSACTION + 52);
	static final int TRANSACTION_GETCURRENTSETUPMAPBESTCANDIDATE = (IBinder.FIRST_CALL_TRANSACTION + 53);

	static final int TRANSACTION_CREATESETUPMAPWITHPRIMARYTESTKEY = (IBinder.FIRST_CALL_TRANSACTION + 54);

	static final int TRANSACTION_GETDEVICECONFIGURATION = (IBinder.FIRST_CALL_TRANSACTION + 55);
	static final int TRANSACTION_IMPORTDEVICECONFIGURATION = (IBinder.FIRST_CALL_TRANSACTION + 56);
	static final int TRANSACTION_UPDATEFIRMWARE = (IBinder.FIRST_CALL_TRANSACTION + 57);

	static final int TRANSACTION_GETLEARNEDDATA = (IBinder.FIRST_CALL_TRANSACTION + 58);

	static final int TRANSACTION_ADDDEVICEBYCODESET = (IBinder.FIRST_CALL_TRANSACTION + 59);

	static final int TRANSACTION_ADDAIRCONDEVICEBYCODESET = (IBinder.FIRST_CALL_TRANSACTION + 60);
	static final int TRANSACTION_ADDAIRCONDEVICEBYINDEX = (IBinder.FIRST_CALL_TRANSACTION + 61);
	static final int TRANSACTION_ADDCURRENTSETUPMAPAIRCONDEVICEWITHLABEL = (IBinder.FIRST_CALL_TRANSACTION + 62);
	static final int TRANSACTION_SETEXPIRATIONFORAIRCONSTATES = (IBinder.FIRST_CALL_TRANSACTION + 63);
	static final int TRANSACTION_GETCONFIGURATIONIMPORTRESULTS = (IBinder.FIRST_CALL_TRANSACTION + 64);

	/**
	 * Used only by setSDKPermission; its code is 1 + 100 = 101, set well apart from the block of
	 * consecutive codes above.
	 */
	static final int TRANSACTION_SETPERMISSION = (IBinder.FIRST_CALL_TRANSACTION + 100);

	/**
	 * Remote handle that every request goes through. It is set once in the constructor and not
	 * reassigned in this class; while it is null, each transacting method skips the request and
	 * returns its fallback.
	 */
	private IBinder _setupService = null;

	/**
	 * Stores the handle as given, with no check; a null handle yields an instance whose calls all
	 * return defaults instead of failing.
	 */
	public ISetup(IBinder service) {
		this._setupService = service;
	}

	/**
	 * Reports false both when no handle was given and when IBinder.isBinderAlive says the hosting
	 * process has gone, so a true result is needed before a call can reach the service.
	 */
	public boolean isServiceAlive() {
		if (_setupService != null) {
			return _setupService.isBinderAlive();
		} else {
			return false;
		}
	}

	/**
	 * Sends only the auth key, with no session. A reply int is read as a boolean, where any
	 * nonzero value means true; false is returned when unbound, when the service says no, or when
	 * the call fails, and those three cases look the same to the caller.
	 */
	public boolean activateQuicksetService(String authKey) throws RemoteException {
		boolean retval = false;

		// Both parcels come from the platform pool and are handed back in the finally block below
		// once the call has finished.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				// The token must be written before any argument because the receiving side checks
				// it first; the arguments then follow in the order the service reads them.
				data.writeInterfaceToken(DESCRIPTOR);

				data.writeString(authKey);

				// A flags value of 0 makes this a blocking two-way call, so the reply parcel is
				// filled by the time transact returns.
				_setupService.transact(ISetup.TRANSACTION_ACTIVATEQUICKSETSERVICE, data, reply, 0);

				// The service writes an exception header ahead of the result, so this read must
				// come first; if the service reported an exception it is rethrown here and caught
				// below.
				reply.readException();

				// Booleans travel as ints on this channel; for example a reply of 2 gives true and
				// 0 gives false.
				retval = (reply.readInt() != 0);
			} catch (Exception e) {
				// RemoteException from transact or readException is also caught here, so it never
				// leaves the method despite its throws clause, and retval keeps false.
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.activateQuicksetService error: " + e.toString());
			} finally {
				// Recycling in finally returns both parcels to the pool on success and on failure
				// alike; neither may be touched after this point.
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends the region as one int and returns the service's int reply unchanged; 1 is returned
	 * when unbound or failing, and the caller cannot tell that from a reply of 1.
	 */
	public int selectRegion(int region) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(region);
				_setupService.transact(ISetup.TRANSACTION_SELECTREGION, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.selectRegion error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		return retval;
	}

	/**
	 * Takes no arguments besides the token and returns the service's int; it falls back to 1, the
	 * same value selectRegion uses.
	 */
	public int getCurrentRegion() throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETCURRENTREGION, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getCurrentRegion error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * The reply is read as a 64-bit long, so the service must write a long here; -1L is the
	 * fallback when unbound or failing.
	 */
	public long getSession() throws RemoteException {
		long retval = -1L;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETSESSION, data, reply, 0);
				reply.readException();
				retval = reply.readLong();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getSession error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Falls back to an empty string on failure, but readString can still give null if the service
	 * wrote a null string, so callers should handle both.
	 */
	public String getQuicksetVersionName() throws RemoteException {
		String retval = "";
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETQUICKSETVERSIONNAME, data, reply, 0);
				reply.readException();
				retval = reply.readString();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getQuicksetVersionName error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Reads one int from the reply; 1 is both the fallback and a value the service could send.
	 */
	public int getQuicksetVersionCode() throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETQUICKSETVERSIONCODE, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getQuicksetVersionCode error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Same shape as getQuicksetVersionName: an empty string on failure, and possibly null if the
	 * service sent a null string.
	 */
	public String getBlasterVersion() throws RemoteException {
		String retval = "";
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETBLASTERVERSION, data, reply, 0);
				reply.readException();
				retval = reply.readString();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getBlasterVersion error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends only the auth key. createTypedArray reads a count and then builds each element with
	 * Device.CREATOR; a count of -1 gives null, as does any failure, while 0 gives an empty array,
	 * so callers must handle null and empty differently.
	 */
	public Device[] getDevices(String authKey) throws RemoteException {
		Device[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETDEVICES, data, reply, 0);
				reply.readException();
				retval = reply.createTypedArray(Device.CREATOR);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getDevices error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Writes session, auth key and device id in that order, the order the service reads them; the
	 * int status reply is returned, with 1 as the fallback.
	 */
	public int removeDevice(long session, String authKey, int deviceId) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(deviceId);
				_setupService.transact(ISetup.TRANSACTION_REMOVEDEVICE, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.removeDevice error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * createStringArray gives null when the service wrote a -1 count, and null is also the
	 * fallback on failure, so a null result does not show which happened.
	 */
	public String[] getDeviceTypes(long session, String authKey) throws RemoteException {
		String[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETDEVICETYPES, data, reply, 0);
				reply.readException();
				retval = reply.createStringArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getDeviceTypes error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Uses -1 as its fallback, unlike most status methods here, which use 1.
	 */
	public int getModelSearchLockStatus() throws RemoteException {
		int retval = -1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETMODELSEARCHLOCKSTATUS, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getModelSearchLockStatus error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * The device type index is sent as a plain int after session and auth key; a null result means
	 * failure or a null array from the service.
	 */
	public String[] getBrands(long session, String authKey, int deviceTypeIndex) throws RemoteException {
		String[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(deviceTypeIndex);
				_setupService.transact(ISetup.TRANSACTION_GETBRANDS, data, reply, 0);
				reply.readException();
				retval = reply.createStringArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getBrands error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Falls back to 0, so an unbound service or a failed call reads the same as a count of zero.
	 */
	public int getCodesetCountByBrand(long session, String authKey, int brandIndex) throws RemoteException {
		int retval = 0;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(brandIndex);
				_setupService.transact(ISetup.TRANSACTION_GETCODESETCOUNTBYBRAND, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getCodesetCountByBrand error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * The model string goes after the brand index; writeString accepts null, so a null model is
	 * sent as a null string rather than failing here.
	 */
	public int getCodesetCount(long session, String authKey, int brandIndex, String model) throws RemoteException {
		int retval = 0;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(brandIndex);
				data.writeString(model);
				_setupService.transact(ISetup.TRANSACTION_GETCODESETCOUNT, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getCodesetCount error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * On success the reply holds a presence flag and then a Device; the flag is checked before
	 * reading so a missing device is not built from leftover bytes.
	 */
	public Device addDevice(long session, String authKey, int codesetIndex) throws RemoteException {
		Device retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(codesetIndex);

				_setupService.transact(ISetup.TRANSACTION_ADDDEVICE, data, reply, 0);

				reply.readException();
				// A flag of 0 means no Device follows, and retval stays null; for example a reply
				// of just 0 returns null without touching Device.CREATOR.
				if (reply.readInt() != 0) {
					retval = Device.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addDevice error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Same as addDevice with the label written last; a null label is allowed by writeString and
	 * sent as a null string.
	 */
	public Device addDeviceWithLabel(long session, String authKey, int codesetIndex, String label) throws RemoteException {
		Device retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(codesetIndex);
				data.writeString(label);

				_setupService.transact(ISetup.TRANSACTION_ADDDEVICEWITHLABEL, data, reply, 0);

				reply.readException();
				if (reply.readInt() != 0) {
					retval = Device.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addDeviceWithLabel error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends session, auth key, device id and the new label, and returns the service's int status,
	 * or 1 when unbound or failing.
	 */
	public int editDeviceLabel(long session, String authKey, int deviceId, String label) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(deviceId);
				data.writeString(label);

				_setupService.transact(ISetup.TRANSACTION_EDITDEVICELABEL, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.editDeviceLabel error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Returns the string array the service sends for this codeset index; null covers both failure
	 * and a null array from the service.
	 */
	public String[] testCodeset(long session, String authKey, int codesetIndex) throws RemoteException {
		String[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(codesetIndex);
				_setupService.transact(ISetup.TRANSACTION_TESTCODESET, data, reply, 0);
				reply.readException();
				retval = reply.createStringArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.testCodeset error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Starts a test with a function index and returns the int status. testFunctionStopIR is the
	 * matching call that sends no index.
	 */
	public int testFunctionStartIR(long session, String authKey, int functionIndex) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(functionIndex);
				_setupService.transact(ISetup.TRANSACTION_TESTFUNCTIONSTARTIR, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.testFunctionStartIR error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends only session and auth key, since it carries no function index; returns the int status,
	 * or 1 on failure.
	 */
	public int testFunctionStopIR(long session, String authKey) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_TESTFUNCTIONSTOPIR, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.testFunctionStopIR error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Carries only session and auth key and returns the service's int status, with 1 as the
	 * fallback.
	 */
	public int removeUnusedCodes(long session, String authKey) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_REMOVEUNUSEDCODES, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.removeUnusedCodes error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Needs no session or auth key; it returns whatever int the service reports, or 1 when unbound
	 * or failing.
	 */
	public int getLastResultcode() throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETLASTRESULTCODE, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getLastResultcode error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Reads the reply int as a boolean, where nonzero is true; false covers both a negative answer
	 * and any failure.
	 */
	public boolean isOnlineRegistered() throws RemoteException {
		boolean retval = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_ISONLINEREGISTERED, data, reply, 0);
				reply.readException();
				retval = (reply.readInt() != 0);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.isOnlineRegistered error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends only the session, with no auth key, and returns the service's int reply, or 1 on
	 * failure.
	 */
	public int validateSession(long session) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				_setupService.transact(ISetup.TRANSACTION_VALIDATESESSION, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.validateSession error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Returns the service's single string reply; an empty string means failure, and null is
	 * possible if the service sent a null string.
	 */
	public String retrieveAllTestKeys(long session, String authKey) throws RemoteException {
		String retval = "";

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_RETRIEVEALLTESTKEYS, data, reply, 0);
				reply.readException();
				retval = reply.readString();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.retrieveAllTestKeys error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		return retval;
	}

	/**
	 * A null callback is sent as a null binder rather than rejected. The method returns nothing
	 * and failures are only logged, so the caller cannot tell whether registration reached the
	 * service.
	 */
	public void registerSetupReadyCallback(ISetupReadyCallback callback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				_setupService.transact(ISetup.TRANSACTION_REGISTERSETUPREADYCALLBACK, data, reply, 0);
				reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.registerSetupReadyCallback error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

	}

	/**
	 * Sends the callback's binder in the same way as registration, with null written for a null
	 * callback; failures are only logged.
	 */
	public void unregisterSetupReadyCallback(ISetupReadyCallback callback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				_setupService.transact(ISetup.TRANSACTION_UNREGISTERSETUPREADYCALLBACK, data, reply, 0);
				reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.unregisterSetupReadyCallback error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

	}

	/**
	 * Same reply handling as getDeviceTypes: a string array, or null on failure or a -1 count.
	 */
	public String[] getDeviceCategories(long session, String authKey) throws RemoteException {
		String[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETDEVICECATEGORIES, data, reply, 0);
				reply.readException();
				retval = reply.createStringArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getDeviceCategories error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * createIntArray reads a count and that many ints; null results from failure or a -1 count,
	 * and an empty array from a count of 0.
	 */
	public int[] getTestCodesetFunctions(long session, String authKey, int codesetIndex) throws RemoteException {
		int[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(codesetIndex);
				_setupService.transact(ISetup.TRANSACTION_GETTESTCODESETFUNCTIONS, data, reply, 0);
				reply.readException();
				retval = reply.createIntArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getTestCodesetFunctions error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Like testFunctionStartIR but sends a key id in place of a function index; returns the int
	 * status or 1.
	 */
	public int testFunctionByKeyIdStartIR(long session, String authKey, int keyId) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(keyId);
				_setupService.transact(ISetup.TRANSACTION_TESTFUNCTIONBYKEYIDSTARTIR, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.testFunctionByKeyIdStartIR error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Returns the raw bytes via createByteArray, or null on failure or when the service wrote a
	 * null array; the bytes are passed on without being parsed.
	 */
	public byte[] getBrandXMLFile(long session, String authKey) throws RemoteException {
		byte[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETBRANDXMLFILE, data, reply, 0);
				reply.readException();
				retval = reply.createByteArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getBrandXMLFile error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends the brand index after session and auth key; a nonzero reply int means true, and false
	 * is also the fallback.
	 */
	public boolean isSetupMapAvailable(long session, String authKey, int brandIndex) throws RemoteException {
		boolean retval = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(brandIndex);
				_setupService.transact(ISetup.TRANSACTION_ISSETUPMAPAVAILABLE, data, reply, 0);
				reply.readException();
				retval = (reply.readInt() != 0);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.isSetupMapAvailable error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Writes brand index, max match tests and max total tests in that order after session and auth
	 * key; the reply is a presence flag and then a SetupMapResult, with null when the flag is 0 or
	 * the call fails.
	 */
	public SetupMapResult createSetupMap(long session, String authKey, int brandIndex, int maxMatchTests, int maxTotalTests) throws RemoteException {
		SetupMapResult retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(brandIndex);
				data.writeInt(maxMatchTests);
				data.writeInt(maxTotalTests);
				_setupService.transact(ISetup.TRANSACTION_CREATESETUPMAP, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = SetupMapResult.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.createSetupMap error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * The boolean is sent as 1 or 0. The reply is read like createSetupMap's, so null means either
	 * that no result came back or that the call failed.
	 */
	public SetupMapResult reportTestResult(long session, String authKey, boolean isWorked) throws RemoteException {
		SetupMapResult retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(isWorked ? 1 : 0);
				_setupService.transact(ISetup.TRANSACTION_REPORTTESTRESULT, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = SetupMapResult.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.reportTestResult error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends only session and auth key and reads an optional SetupMapResult behind a presence flag,
	 * with null when the flag is 0 or the call fails.
	 */
	public SetupMapResult moveToNextTest(long session, String authKey) throws RemoteException {
		SetupMapResult retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_MOVETONEXTTEST, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = SetupMapResult.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.moveToNextTest error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Reads an optional Device the same way as addDevice; null when the flag is 0, when unbound,
	 * or on failure.
	 */
	public Device addCurrentSetupMapDevice(long session, String authKey) throws RemoteException {
		Device retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_ADDCURRENTSETUPMAPDEVICE, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = Device.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addCurrentSetupMapDevice error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Same as addCurrentSetupMapDevice with a label string written after the auth key.
	 */
	public Device addCurrentSetupMapDeviceWithLabel(long session, String authKey, String label) throws RemoteException {
		Device retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeString(label);
				_setupService.transact(ISetup.TRANSACTION_ADDCURRENTSETUPMAPDEVICEWITHLABEL, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = Device.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addCurrentSetupMapDeviceWithLabel error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Falls back to -1, matching getModelSearchLockStatus rather than the methods that fall back
	 * to 1.
	 */
	public int getSetupMapStatusCode(long session, String authKey) throws RemoteException {
		int retval = -1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETSETUPMAPSTATUSCODE, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getSetupMapStatusCode error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends auth key and port name with no session, and returns the int status, or 1 on failure.
	 * The parcels are obtained before retval is set, which changes nothing.
	 */
	public int selectIRPort(String authKey, String portName) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int retval = 1;
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(authKey);
				data.writeString(portName);

				_setupService.transact(ISetup.TRANSACTION_SELECTIRPORT, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.selectIRPort error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Returns the port name string from the service; an empty string on failure, and possibly null
	 * if the service sent null.
	 */
	public String getIRPort() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String retval = "";
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_GETIRPORT, data, reply, 0);
				reply.readException();
				retval = reply.readString();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getIRPort error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Carries session and auth key only and returns the int status; stopIRLearning sends the same
	 * arguments under its own code.
	 */
	public int startIRLearning(long session, String authKey) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int retval = 1;
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);

				_setupService.transact(ISetup.TRANSACTION_STARTIRLEARNING, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.startIRLearning error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Mirrors startIRLearning in its arguments and reply, differing only in the transaction code.
	 */
	public int stopIRLearning(long session, String authKey) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int retval = 1;
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);

				_setupService.transact(ISetup.TRANSACTION_STOPIRLEARNING, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.stopIRLearning error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends the target device id and a label after session and auth key; returns the int status,
	 * or 1 on failure.
	 */
	public int addLearnedIRFunction(long session, String authKey, int deviceId, String label) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int retval = 1;
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(deviceId);
				data.writeString(label);

				_setupService.transact(ISetup.TRANSACTION_ADDLEARNEDIRFUNCTION, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addLearnedIRFunction error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends device id and function id as two ints in that order; the service must read them in the
	 * same order or the ids would be swapped.
	 */
	public int editIRFunctionWithLearnedData(long session, String authKey, int deviceId, int functionId) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int retval = 1;
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(deviceId);
				data.writeInt(functionId);

				_setupService.transact(ISetup.TRANSACTION_EDITIRFUNCTIONWITHLEARNEDDATA, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.editIRFunctionWithLearnedData error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Same argument layout as editIRFunctionWithLearnedData under its own code; returns the int
	 * status, or 1 on failure.
	 */
	public int removeDeviceLearnedIRFunction(long session, String authKey, int deviceId, int functionId) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int retval = 1;
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(deviceId);
				data.writeInt(functionId);

				_setupService.transact(ISetup.TRANSACTION_REMOVEDEVICELEARNEDIRFUNCTION, data, reply, 0);

				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.removeDeviceLearnedIRFunction error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * A null callback is sent as a null binder; nothing is read from the reply beyond the
	 * exception header, and failures are only logged.
	 */
	public void registerLearnIRStatusCallback(ILearnIRStatusCallback callback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);

				_setupService.transact(ISetup.TRANSACTION_REGISTERLEARNIRSTATUSCALLBACK, data, reply, 0);

				reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.registerLearnIRStatusCallback error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}

	/**
	 * Sends the callback's binder under the unregister code; like the other void calls, failures
	 * are only logged.
	 */
	public void unregisterLearnIRStatusCallback(ILearnIRStatusCallback callback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				_setupService.transact(ISetup.TRANSACTION_UNREGISTERLEARNIRSTATUSCALLBACK, data, reply, 0);
				reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.unregisterLearnIRStatusCallback error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}

	/**
	 * Nonzero reply means true; false is also what comes back when unbound or failing.
	 */
	public boolean isLearningSupported() throws RemoteException {
		boolean retval = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				_setupService.transact(ISetup.TRANSACTION_ISLEARNINGSUPPORTED, data, reply, 0);
				reply.readException();
				retval = (reply.readInt() != 0);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.isLearningSupported error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Writes device type, brand and label as three strings in that order after session and auth
	 * key, then reads an optional Device behind a presence flag.
	 */
	public Device createDevice(long session, String authKey, String deviceType, String brand, String label) throws RemoteException {
		Device retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeString(deviceType);
				data.writeString(brand);
				data.writeString(label);

				_setupService.transact(ISetup.TRANSACTION_CREATEDEVICE, data, reply, 0);

				reply.readException();
				if (reply.readInt() != 0) {
					retval = Device.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.createDevice error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends no function or key id, only session and auth key; returns the int status, or 1 on
	 * failure.
	 */
	public int testLearnedFunctionStartIR(long session, String authKey) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_TESTLEARNEDFUNCTIONSTARTIR, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.testLearnedFunctionStartIR error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Falls back to 0, so a failed call reads the same as a count of zero.
	 */
	public int getTotalSetupMapTestKeysCount(long session, String authKey) throws RemoteException {
		int retval = 0;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETTOTALSETUPMAPTESTKEYSCOUNT, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getTotalSetupMapTestKeysCount error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Returns the service's string for the current test codeset; an empty string on failure, and
	 * possibly null if the service sent null.
	 */
	public String getCurrentSetupMapTestCodeset(long session, String authKey) throws RemoteException {
		String retval = "";
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETCURRENTSETUPMAPTESTCODESET, data, reply, 0);
				reply.readException();
				retval = reply.readString();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getCurrentSetupMapTestCodeset error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Same reply handling as getCurrentSetupMapTestCodeset under its own transaction code.
	 */
	public String getCurrentSetupMapBestCandidate(long session, String authKey) throws RemoteException {
		String retval = "";
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETCURRENTSETUPMAPBESTCANDIDATE, data, reply, 0);
				reply.readException();
				retval = reply.readString();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getCurrentSetupMapBestCandidate error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Writes the same arguments as createSetupMap and then the primary test key id, so the service
	 * reads six values after the token; the reply is an optional SetupMapResult.
	 */
	public SetupMapResult createSetupMapWithPrimaryTestKey(long session, String authKey, int brandIndex, int maxMatchTests, int maxTotalTests, int primaryTestKeyId) throws RemoteException {
		SetupMapResult retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(brandIndex);
				data.writeInt(maxMatchTests);
				data.writeInt(maxTotalTests);
				data.writeInt(primaryTestKeyId);
				_setupService.transact(ISetup.TRANSACTION_CREATESETUPMAPWITHPRIMARYTESTKEY, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = SetupMapResult.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.createSetupMapWithPrimaryTestKey error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Returns raw configuration bytes, or null on failure or when the service sent a null array.
	 */
	public byte[] getDeviceConfiguration(long session, String authKey) throws RemoteException {
		byte[] retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETDEVICECONFIGURATION, data, reply, 0);
				reply.readException();
				retval = reply.createByteArray();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getDeviceConfiguration error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * The length is written as its own int ahead of the array, so the service reads a length, then
	 * the array's own length prefix, then the bytes.
	 */
	public int importDeviceConfiguration(long session, String authKey, byte[] configuration) throws RemoteException {
		// Derived so a null array is sent with length 0; for example a 3-byte array sends 3, then
		// 3 again from writeByteArray, then the three bytes.
		int length = configuration == null ? 0 : configuration.length;

		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(length);
				// For a null array, writeByteArray writes a length of -1 and no bytes, while the
				// length written before it is 0.
				data.writeByteArray(configuration);
				_setupService.transact(ISetup.TRANSACTION_IMPORTDEVICECONFIGURATION, data, reply, 0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.importDeviceConfiguration error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * The caller's length is written unchanged and is not checked against firmware.length; then
	 * the array (with its own length prefix) and the callback binder follow. For example, length 4
	 * with a 4-byte array sends 4, 4, the four bytes, then the binder.
	 */
	public int updateFirmware(long session, String authKey, int length, byte[] firmware, IFirmwareUpdateCallback callback) throws RemoteException {
		int retval = 1;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeInt(length);
				data.writeByteArray(firmware);
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				_setupService.transact(ISetup.TRANSACTION_UPDATEFIRMWARE, data, reply,	0);
				reply.readException();
				retval = reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.updateFirmware error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Uses code 101 and sends auth key plus the flag as 1 or 0, with no session; returns the int
	 * status, or 1 on failure.
	 */
	public int setSDKPermission(String authKey, boolean state) throws RemoteException {
        int retval = 1;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        if (_setupService != null) {
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(authKey);
                data.writeInt(state ? 1 : 0);
                _setupService.transact(ISetup.TRANSACTION_SETPERMISSION, data, reply,	0);
                reply.readException();
                retval = reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.setSDKPermission error: " + e.toString());
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return retval;
	}

	/**
	 * Reads an optional LearnedIRData behind a presence flag, with null when the flag is 0, when
	 * unbound, or on failure.
	 */
	public LearnedIRData getLearnedData(long session, String authKey) throws RemoteException {
		LearnedIRData retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				_setupService.transact(ISetup.TRANSACTION_GETLEARNEDDATA, data, reply, 0);
				reply.readException();
				if (reply.readInt() != 0) {
					retval = LearnedIRData.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getLearnedData error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Writes brand, model, label and codeset as four strings in that order; the service must read
	 * them in the same order or the fields would be swapped.
	 */
	public Device addDeviceByCodeset(long session, String authKey, String brand, String model, String label, String codeset) throws RemoteException {
		Device retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeString(brand);
				data.writeString(model);
				data.writeString(label);
				data.writeString(codeset);

				_setupService.transact(ISetup.TRANSACTION_ADDDEVICEBYCODESET, data, reply, 0);

				reply.readException();
				if (reply.readInt() != 0) {
					retval = Device.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addDeviceByCodeset error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Writes label then codeset; the reply flag gates an AirConDevice built with its own CREATOR
	 * rather than Device's.
	 */
	public AirConDevice addAirConDeviceByCodeset(long session, String authKey, String label, String codeset) throws RemoteException {
		AirConDevice retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeString(label);
				data.writeString(codeset);
				_setupService.transact(ISetup.TRANSACTION_ADDAIRCONDEVICEBYCODESET, data, reply, 0);

				reply.readException();
				if (reply.readInt() != 0) {
					retval = AirConDevice.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addAirConDeviceByCodeset error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Label is written before the index, the reverse of the codeset variant's string-then-string
	 * shape, so the service must read a string and then an int here.
	 */
	public AirConDevice addAirConDeviceByIndex(long session, String authKey, String label, int index) throws RemoteException {
		AirConDevice retval = null;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeLong(session);
				data.writeString(authKey);
				data.writeString(label);
				data.writeInt(index);
				_setupService.transact(ISetup.TRANSACTION_ADDAIRCONDEVICEBYINDEX, data, reply, 0);

				reply.readException();
				if (reply.readInt() != 0) {
					retval = AirConDevice.CREATOR.createFromParcel(reply);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.addAirConDeviceByIndex error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
		return retval;
	}

	/**
	 * Sends only the hour count, with no session or auth key, and returns nothing; failures are
	 * only logged.
	 */
	public void setExpirationForAirConStates(int hours) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				data.writeInterfaceToken(DESCRIPTOR);

				data.writeInt(hours);
				_setupService.transact(ISetup.TRANSACTION_SETEXPIRATIONFORAIRCONSTATES, data, reply, 0);

				reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.setExpirationForAirConStates error: " + e.toString());
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}


	/**
	 * The annotation silences the lint hint to use a SparseArray for Integer keys. The result is a
	 * HashMap of Integer to Integer filled from the reply.
	 */
	@SuppressLint("UseSparseArrays")
    public Map<Integer, Integer> getConfigurationImportResults(long session, String authKey) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Created before the call so an empty map, never null, is returned when unbound or
        // failing; an empty map also results if the service sends no entries.
        Map<Integer, Integer> functionsResult = new HashMap<Integer, Integer>();
        if (_setupService != null) {
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(session);
                data.writeString(authKey);
                _setupService.transact(ISetup.TRANSACTION_GETCONFIGURATIONIMPORTRESULTS, data, reply, 0);
                reply.readException();
                // readMap adds the entries to the given map, using Integer's class loader to
                // rebuild the key and value objects. If reading fails partway, the map may already
                // hold the entries read so far.
                reply.readMap(functionsResult, Integer.class.getClassLoader());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getConfigurationImportResults error: "+ e.toString());
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return functionsResult;
    }
}
