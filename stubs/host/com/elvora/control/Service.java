/*
 * Stand-in for the control service, the separate app that owns the IR hardware and its code
 * database. One service whose two binders answer the transaction codes of IControl and ISetup
 * (told apart by the bind action), reading and writing in the order the proxies use. It keeps
 * the registered devices and air conditioners, the last result code, the region, the session,
 * the IR port and its policy state, the registered callbacks, and a log of what the blaster
 * emitted. It is never activated: every call that carries an authentication key is refused.
 */
package com.elvora.control;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Service extends android.app.Service {
    private static Service sCurrent;

    private final List<Device> mDevices = new ArrayList<Device>();
    private final List<AirConDevice> mAirConDevices = new ArrayList<AirConDevice>();
    private final List<String> mLog = new ArrayList<String>();
    private final List<IBinder> mControlCallbacks = new ArrayList<IBinder>();
    private final List<IBinder> mSetupReadyCallbacks = new ArrayList<IBinder>();
    private final List<IBinder> mLearnStatusCallbacks = new ArrayList<IBinder>();
    private int mNextDeviceId = 1;
    private int mNextFunctionId = 1;
    private int mLastResult = ResultCode.SUCCESS;
    private int mRegion = RegionCode.USA;
    private final long mSession = System.currentTimeMillis();
    private String mIrPort = "IR0";
    private boolean mIrPortDisabled = false;

    private final Binder mControl = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags);
            synchronized (Service.this) {
                data.enforceInterface(IControl.DESCRIPTOR);
                return control(code, data, reply) || super.onTransact(code, data, reply, flags);
            }
        }
    };

    private final Binder mSetup = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags);
            synchronized (Service.this) {
                data.enforceInterface(ISetup.DESCRIPTOR);
                return setup(code, data, reply);
            }
        }
    };

    /** The running stand-in, for the settings app's screen that registers devices in it. */
    public static Service current() {
        return sCurrent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sCurrent = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return ISetup.DESCRIPTOR.equals(intent.getAction()) ? mSetup : mControl;
    }

    /** Registers a device whose functions carry the given labels; returns its id. */
    public synchronized int addDevice(String typeName, String brand, String model, String... labels) {
        Device device = new Device();
        device.Id = mNextDeviceId++;
        device.Name = typeName;
        device.DeviceTypeName = typeName;
        device.Brand = brand;
        device.Model = model;
        device.Functions = new int[labels.length];
        for (int i = 0; i < labels.length; i++) {
            IRFunction function = new IRFunction();
            function.Id = mNextFunctionId++;
            function.Name = labels[i];
            device.Functions[i] = function.Id;
            device.KeyFunctions.add(function);
        }
        mDevices.add(device);
        devicesChanged();
        return device.Id;
    }

    /** Registers an air conditioner with button functions of the given names; returns its id. */
    public synchronized int addAirConDevice(String name, String brand, String... functionNames) {
        AirConDevice device = new AirConDevice();
        device.Id = mNextDeviceId++;
        device.Name = name;
        device.Brand = brand;
        device.DeviceTypeName = "AirCon";
        for (String functionName : functionNames) {
            device.AirConFunctions.add(new AirConFunction(mNextFunctionId++, functionName,
                    AirConDefines.WidgetTypes.BUTTON, 0, true));
        }
        mAirConDevices.add(device);
        devicesChanged();
        return device.Id;
    }

    /** Disables or enables the IR port, as a device policy does. */
    public synchronized void setIrPortDisabled(boolean disabled) {
        mIrPortDisabled = disabled;
    }

    /** What the blaster emitted, oldest first. */
    public synchronized List<String> getLog() {
        return new ArrayList<String>(mLog);
    }

    public synchronized int getLastResult() {
        return mLastResult;
    }

    private void devicesChanged() {
        for (IBinder binder : mControlCallbacks) {
            if (binder == null) continue;
            try {
                IControlCallback.Stub.asInterface(binder).devicesChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private Device findDevice(int id) {
        for (Device device : mDevices) {
            if (device.Id == id) return device;
        }
        return null;
    }

    private AirConDevice findAirCon(int id) {
        for (AirConDevice device : mAirConDevices) {
            if (device.Id == id) return device;
        }
        return null;
    }

    private String findLabel(Device device, int functionId) {
        for (IRFunction function : device.KeyFunctions) {
            if (function.Id == functionId) return function.Name;
        }
        return null;
    }

    private String findLabel(int functionId) {
        for (Device device : mDevices) {
            String label = findLabel(device, functionId);
            if (label != null) return label;
        }
        return null;
    }

    private boolean hasFunction(IRAction action) {
        Device device = (action == null) ? null : findDevice(action.DeviceId);
        return device != null && findLabel(device, action.Function) != null;
    }

    /** Refused while the port is disabled, else one log entry; the result is also the last code. */
    private int emit(String entry) {
        if (mIrPortDisabled) return mLastResult = ResultCode.IR_PORT_DISABLED;
        mLog.add(entry);
        return mLastResult = ResultCode.SUCCESS;
    }

    private static IRAction readAction(Parcel data) {
        return (data.readInt() != 0) ? IRAction.CREATOR.createFromParcel(data) : null;
    }

    private static String describe(IRAction action) {
        return action.DeviceId + "/" + action.Function + " " + action.Duration + "ms";
    }

    private void answer(Parcel reply, int result) {
        reply.writeNoException();
        reply.writeInt(result);
    }

    private void answer(Parcel reply, String result) {
        reply.writeNoException();
        reply.writeString(result);
    }

    /** Every call that carries an authentication key ends here: the service is never activated. */
    private boolean refuse(Parcel reply) {
        mLastResult = ResultCode.INVALID_AUTHENTICATION_KEY;
        reply.writeException(new SecurityException(ResultCode.getString(mLastResult)));
        return true;
    }

    private void readySetup(Parcel data, Parcel reply) throws RemoteException {
        IBinder binder = data.readStrongBinder();
        mSetupReadyCallbacks.add(binder);
        if (binder != null) {
            ISetupReadyCallback.Stub.asInterface(binder).QSSetupIsReady(
                    mIrPortDisabled ? ResultCode.IR_PORT_DISABLED : ResultCode.SUCCESS);
        }
        reply.writeNoException();
    }

    private boolean control(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case IControl.TRANSACTION_SENDIR:
            case IControl.TRANSACTION_SENDIRMACRO: {
                IRAction action = readAction(data);
                String kind = (code == IControl.TRANSACTION_SENDIR) ? "IR " : "MACRO ";
                answer(reply, hasFunction(action) ? emit(kind + describe(action))
                        : (mLastResult = ResultCode.NOTFOUND));
                return true;
            }
            case IControl.TRANSACTION_SENDIRLIST: {
                List<IRAction> actions = data.createTypedArrayList(IRAction.CREATOR);
                int result = (actions == null || actions.isEmpty()) ? ResultCode.NOTFOUND : ResultCode.SUCCESS;
                StringBuilder entry = new StringBuilder("LIST");
                for (int i = 0; actions != null && i < actions.size(); i++) {
                    if (!hasFunction(actions.get(i))) result = ResultCode.NOTFOUND;
                    else entry.append(' ').append(describe(actions.get(i)));
                }
                answer(reply, (result == ResultCode.SUCCESS) ? emit(entry.toString()) : (mLastResult = result));
                return true;
            }
            case IControl.TRANSACTION_STOPIR:
                answer(reply, mLastResult = ResultCode.SUCCESS);
                return true;
            case IControl.TRANSACTION_GETRESULTCODESTRING:
                answer(reply, ResultCode.getString(data.readInt()));
                return true;
            case IControl.TRANSACTION_GETFUNCTIONLABEL: {
                String label = findLabel(data.readInt());
                mLastResult = (label != null) ? ResultCode.SUCCESS : ResultCode.NOTFOUND;
                answer(reply, label);
                return true;
            }
            case IControl.TRANSACTION_GETFUNCTIONLABELBYDEVICE: {
                Device device = findDevice(data.readInt());
                int functionId = data.readInt();
                String label = (device != null) ? findLabel(device, functionId) : null;
                mLastResult = (label != null) ? ResultCode.SUCCESS : ResultCode.NOTFOUND;
                answer(reply, label);
                return true;
            }
            case IControl.TRANSACTION_GETALLFUNCTIONLABELS:
            case IControl.TRANSACTION_GETALLFUNCTIONLABELSBYDEVICE: {
                Device device = (code == IControl.TRANSACTION_GETALLFUNCTIONLABELS) ? null
                        : findDevice(data.readInt());
                int[] ids = data.createIntArray();
                String[] labels = (ids == null) ? null : new String[ids.length];
                mLastResult = (labels == null) ? ResultCode.ERROR : ResultCode.SUCCESS;
                for (int i = 0; labels != null && i < ids.length; i++) {
                    labels[i] = (code == IControl.TRANSACTION_GETALLFUNCTIONLABELS) ? findLabel(ids[i])
                            : (device != null) ? findLabel(device, ids[i]) : null;
                    if (labels[i] == null) mLastResult = ResultCode.NOTFOUND;
                }
                reply.writeNoException();
                reply.writeStringArray(labels);
                return true;
            }
            case IControl.TRANSACTION_GETDEVICES:
                mLastResult = ResultCode.SUCCESS;
                reply.writeNoException();
                reply.writeTypedArray(mDevices.toArray(new Device[0]), 0);
                return true;
            case IControl.TRANSACTION_GETCOUNT:
                answer(reply, mDevices.size());
                return true;
            case IControl.TRANSACTION_GETDEVICEAT: {
                int index = data.readInt();
                reply.writeNoException();
                if (index >= 0 && index < mDevices.size()) {
                    mLastResult = ResultCode.SUCCESS;
                    reply.writeInt(1);
                    mDevices.get(index).writeToParcel(reply, 0);
                } else {
                    mLastResult = ResultCode.NOTFOUND;
                    reply.writeInt(0);
                }
                return true;
            }
            case IControl.TRANSACTION_REGISTERCALLBACK:
                mControlCallbacks.add(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case IControl.TRANSACTION_UNREGISTERCALLBACK:
                mControlCallbacks.remove(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case IControl.TRANSACTION_GETLASTRESULTCODE:
                answer(reply, mLastResult);
                return true;
            case IControl.TRANSACTION_SENDIRPATTERN: {
                int frequency = data.readInt();
                answer(reply, emit("PATTERN " + frequency + "Hz " + Arrays.toString(data.createIntArray())));
                return true;
            }
            case IControl.TRANSACTION_SENDIRRCPATTERN: {
                StringBuilder entry = new StringBuilder("RC PATTERN " + data.readInt() + "Hz");
                for (String part : new String[] {" make ", " repeat ", " break "}) {
                    char[] chars = data.createCharArray();
                    entry.append(part).append(chars == null ? "" : new String(chars)).append('/').append(data.readInt());
                }
                answer(reply, emit(entry.toString()));
                return true;
            }
            case IControl.TRANSACTION_SENDIRWITHLEARNEDDATA: {
                byte[] learned = data.createByteArray();
                int id = data.readInt();
                int duration = data.readInt();
                boolean macro = data.readInt() != 0;
                answer(reply, (learned == null || learned.length == 0) ? (mLastResult = ResultCode.ERROR)
                        : emit("LEARNED " + id + " " + learned.length + " bytes " + duration + "ms"
                                + (macro ? " macro" : "")));
                return true;
            }
            case IControl.TRANSACTION_REGISTERSETUPREADYCALLBACK:
                readySetup(data, reply);
                return true;
            case IControl.TRANSACTION_UNREGISTERSETUPREADYCALLBACK:
                mSetupReadyCallbacks.remove(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case IControl.TRANSACTION_GETAIRCONDEVICES:
                mLastResult = ResultCode.SUCCESS;
                reply.writeNoException();
                reply.writeInt(mAirConDevices.size());
                for (AirConDevice device : mAirConDevices) {
                    reply.writeInt(1);
                    writeAirCon(reply, device);
                }
                return true;
            case IControl.TRANSACTION_ACTIVEAIRCONDEVICE: {
                int id = data.readInt();
                data.readStrongBinder();
                answer(reply, mLastResult = (findAirCon(id) != null) ? ResultCode.SUCCESS : ResultCode.NOTFOUND);
                return true;
            }
            case IControl.TRANSACTION_EXECUTEAIRCONSTATE: {
                IRAction state = readAction(data);
                AirConDevice device = (state == null) ? null : findAirCon(state.DeviceId);
                AirConFunction function = (device == null) ? null : device.getFunctionById(state.Function);
                answer(reply, (function == null) ? (mLastResult = ResultCode.NOTFOUND)
                        : emit("AIRCON " + device.Name + " " + function.Name + " " + state.Duration + "ms"));
                return true;
            }
            case IControl.TRANSACTION_SETPERMISSION:
                return refuse(reply);
        }
        return false;
    }

    /** The layout that AirConDevice.readFromParcel and AirConFunction.readFromParcel read. */
    private static void writeAirCon(Parcel reply, AirConDevice device) {
        reply.writeInt(device.Id);
        reply.writeString(device.Name);
        reply.writeString(device.Brand);
        reply.writeString(device.Model);
        reply.writeString(device.DeviceTypeName);
        reply.writeString(device.Version);
        reply.writeInt(device.AirConFunctions.size());
        if (device.AirConFunctions.isEmpty()) return;
        reply.writeInt(device.AirConFunctions.size());
        for (AirConFunction function : device.AirConFunctions) {
            reply.writeString(AirConFunction.class.getName());
            reply.writeInt(function.Id);
            reply.writeString(function.Name);
            reply.writeInt(function.WidgetType);
            reply.writeInt(function.FunctionType);
            reply.writeInt(function.Enabled ? 1 : 0);
            reply.writeInt(function.Fixed ? 1 : 0);
        }
    }

    private boolean setup(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case ISetup.TRANSACTION_SELECTREGION: {
                int region = data.readInt();
                boolean known = region >= RegionCode.USA && region <= RegionCode.RUSSIA;
                if (known) mRegion = region;
                answer(reply, mLastResult = known ? ResultCode.SUCCESS : ResultCode.ERROR);
                return true;
            }
            case ISetup.TRANSACTION_GETCURRENTREGION:
                answer(reply, mRegion);
                return true;
            case ISetup.TRANSACTION_GETSESSION:
                reply.writeNoException();
                reply.writeLong(mSession);
                return true;
            case ISetup.TRANSACTION_GETQUICKSETVERSIONNAME:
                answer(reply, "1.0");
                return true;
            case ISetup.TRANSACTION_GETQUICKSETVERSIONCODE:
                answer(reply, 1);
                return true;
            case ISetup.TRANSACTION_GETBLASTERVERSION:
                answer(reply, "stand-in blaster 1.0");
                return true;
            case ISetup.TRANSACTION_GETMODELSEARCHLOCKSTATUS:
                answer(reply, 0);
                return true;
            case ISetup.TRANSACTION_GETLASTRESULTCODE:
                answer(reply, mLastResult);
                return true;
            case ISetup.TRANSACTION_ISONLINEREGISTERED:
                answer(reply, 0);
                return true;
            case ISetup.TRANSACTION_VALIDATESESSION:
                data.readLong();
                answer(reply, ResultCode.QUICKSETSERVICESNOTACTIVATED);
                return true;
            case ISetup.TRANSACTION_REGISTERSETUPREADYCALLBACK:
                readySetup(data, reply);
                return true;
            case ISetup.TRANSACTION_UNREGISTERSETUPREADYCALLBACK:
                mSetupReadyCallbacks.remove(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case ISetup.TRANSACTION_GETIRPORT:
                answer(reply, mIrPort);
                return true;
            case ISetup.TRANSACTION_REGISTERLEARNIRSTATUSCALLBACK:
                mLearnStatusCallbacks.add(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case ISetup.TRANSACTION_UNREGISTERLEARNIRSTATUSCALLBACK:
                mLearnStatusCallbacks.remove(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case ISetup.TRANSACTION_ISLEARNINGSUPPORTED:
                answer(reply, 1);
                return true;
            case ISetup.TRANSACTION_SETEXPIRATIONFORAIRCONSTATES:
                data.readInt();
                reply.writeNoException();
                return true;
        }
        return refuse(reply);
    }
}
