package com.lge.hardware.IRBlaster;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.lge.qremote.settings.provider.QRemoteSettingsContract;
import com.elvora.control.IControl;
import com.elvora.control.IControlCallback;
import com.elvora.control.ILearnIRStatusCallback;
import com.elvora.control.ISetup;
import com.elvora.control.ISetupReadyCallback;
import com.elvora.control.LearnedIRData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class IRBlaster {
    private static final String TAG = "IRBlaster";
    protected Context mContext;
    protected IControl mIControl;
    
    private Device[] mDevices = null;
    private final int DEFAULT_IR_DURATION = 300;
    private final int MAX_DEVICES_TO_STORE = 24;
    protected static boolean sLog = true;
    private static final String sQremotePckgName = "com.lge.qremote";

    /**
     * To check IR function exists
     */
    @Deprecated
    public static final String IRBLASTER = "android.hardware.irblaster";
    /**
     * To get IR permission
     */
    @Deprecated
    public static final String IRBLASTER_PERM = "android.hardware.IRBLASTERpermission";

    // Control part of API
    protected boolean mIControlConnected = false;
    private boolean mIControlInit = false;

    private static String UEICONTROLPACKAGE_CURRENT;
    private static final String UEICONTROLSERVICENAME = "com.elvora.control.Service";

    protected IRBlasterCallback mIRBlasterCallback;
    
    protected static final String INTENT_ACTION_DEVICE_ADDED = "com.lge.qremote.action.DeviceAdded";
    protected static final String RES_DEV_ID = "openSdkDeviceId";

    protected ISetup mISetup;

    /**
     * Provides the token required by the setup (learning and device creation) operations.
     */
    protected  MoreFuncsInitializer mMoreFuncsInitializer = null;

    /**
     * Result codes from validateSession that hasValidSession handles.
     */
    private static final int QUICKSETSERVICESNOTACTIVATED = -1;
    private static final int INVALID_SESSION              = 6;

    private boolean mISetupConnected = false;
    private boolean mQSServicesReady = false;

    private static final int MAXRETRIES = 3;

    /**
     * 0 means no session yet. It is replaced once the setup service connects.
     */
    protected long mSessionId = 0;

    private boolean mHasValidSession;
    private int     mRetries = 0;

    /**
     * Every operation starts from FAILURE and overwrites it on success.
     */
    protected int mLastResult = ResultCode.FAILURE;

    protected  BroadcastReceiver mDeviceAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // -1 means the device id extra is missing, and such broadcasts are only logged.
                int devId = intent.getIntExtra(RES_DEV_ID, -1);
                if (devId != -1) {
                    Log.i(TAG, "Broadcast received, added device ID broad = " + devId);
                    if (mIRBlasterCallback != null) {
                        mIRBlasterCallback.newDeviceId(devId);
                    } else {
                        Log.e(TAG, "IRBlasterCallback is not registered.");
                    }
                } else {
                    Log.e(TAG, "Broadcast received, wrong device ID.");
                }
            }
        }
    };

    IControlCallback mIControlCallback = new IControlCallback() {
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void devicesChanged() throws RemoteException {
            if(sLog) Log.d(TAG," device LIst changed  IControCallback");
        }
    };

    ServiceConnection mControlServiceConnection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            // Rebinds first and starts a new readiness poll. The control fields are reset after
            // that call returns.
            handleServicesDisconnected();
            if (sLog) Log.d(TAG, "IControl disconnected");
            mIControl = null;
            mIControlConnected = false;
        }
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (sLog)
              Log.d(TAG, "IControl Connected");
          mIControl = new IControl(service);
          mIControlConnected = true;
          try {
              mIControl.registerCallback(mIControlCallback);
          } catch (RemoteException e) {
              Log.e(TAG, e.getMessage());
              e.printStackTrace();
          }
        }
    };

    private ServiceConnection mSetupServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (sLog)
                Log.d(TAG, "ISetup disconnected.");
            mISetupConnected = false;
            mQSServicesReady = false;
            mISetup = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (sLog)
                Log.d(TAG, "Connect setup service...");
            try {
                // mISetup must be assigned before getSession and getLastResultCodeSetup. Both go
                // through hasValidSession, which rebinds and returns 0 or failure while mISetup is
                // null.
                mISetup = new ISetup(service);
                mISetupConnected = true;
                mSessionId = getSession();
                mLastResult = getLastResultCodeSetup();
                if (sLog)
                    Log.i(TAG, "Setup service session ID obtained [" + mSessionId + "].");
                // The ready callback is what sets mQSServicesReady and starts the readiness poll.
                // If anything above throws, it is never registered and this binding never reports
                // ready.
                mISetup.registerSetupReadyCallback(mIServicesReadyCallback);
                if (sLog)
                    Log.d(TAG, "HW ready callback registered.");
            } catch (Exception e) {
                if (sLog)
                    Log.d(TAG, e.toString());
            }
        }
    };

    private ISetupReadyCallback mIServicesReadyCallback = new ISetupReadyCallback.Stub() {
        @Override
        public void QSSetupIsReady(int statusCode) {
            try {
                if (sLog)
                    Log.d(TAG, "QS SDK Services callback: StatusCode = " + statusCode);
                // A non-zero converted status is passed to failure(), but activation and the
                // readiness poll still go ahead.
                int convStatusCode = ResultCodeConverter.matchToExternalResultCode(statusCode);
                if (mIRBlasterCallback != null && convStatusCode != ResultCode.SUCCESS)
                    mIRBlasterCallback.failure(convStatusCode);
                boolean result = activateQuicksetService();
                mLastResult = getLastResultCodeSetup();
                if (sLog)
                    Log.d(TAG, "Activate quicksetservices " + result + " : " + mLastResult);
                mQSServicesReady = true;
                if (sLog)
                    Log.d(TAG, "Unregistering ISetupReadyCallback...");
                // Unregistered after the first notification, so activation and the poll start run
                // once per binding.
                mISetup.unregisterSetupReadyCallback(mIServicesReadyCallback);
                if (sLog)
                    Log.d(TAG, "HW ready callback unregistered.");
                startReadinessPoll();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    ILearnIRStatusCallback mILearnIRStatusCallback = new ILearnIRStatusCallback.Stub() {
        @Override
        public void learnIRCompleted(int resultCode) throws RemoteException {
            if(sLog)
                Log.d(TAG, "learnIRCompleted  ReadyCallback...");
            // Forwards the raw completion code. learnIRReady below is ignored.
            mIRBlasterCallback.learnIRCompleted(resultCode);
        }
        @Override
        public void learnIRReady(int sessionId) throws RemoteException {
        }
    };

    /**
     * The policy text is taken from the qremote package's own resources. If that package or the
     * string is missing, nothing is shown.
     */
    private void showIrPolicyToast() {
        String pckName = sQremotePckgName;
        PackageManager pckMng = mContext.getPackageManager();
        Resources resrces = null;
        try {
            // Check if qremote exists
            resrces = pckMng.getResourcesForApplication(pckName);
        } catch (PackageManager.NameNotFoundException e1) {
            if(sLog) {
                Log.w(TAG, pckName + " package can not be found, string resources " +
                           "won't be extracted.");
            }
        }
        if (resrces != null) {
            int id = resrces.getIdentifier("ir_3rdapp_mdm_policy", "string", pckName);
            if (id != 0) {
                String resStr = null;
                try {
                    resStr = resrces.getString(id);
                    if (resStr == null) {
                        if (sLog)
                            Log.w(TAG, "The resource string for IR policy is not found.");
                    } else {
                        if (sLog)
                            Log.i(TAG, "The resource is obtained : " + resStr);
                        Toast.makeText(mContext, resStr, Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    if (sLog) Log.i(TAG, "This resource ID for IR policy is not found : " + id);
                }
            } else {
                if (sLog) Log.i(TAG, "The resource with ir_3rdapp_mdm_policy name is not found.");
            }
        }
    }

    /**
     * Instance creation is deprecated.
     * Use {@link com.lge.hardware.IRBlaster.IRBlaster#getIRBlaster(Context, IRBlasterCallback)} instead.
     * @deprecated
     */
    @Deprecated
    public IRBlaster () {
        Log.d(TAG, "IRBlaster()");
    }

    /**
     * Creates an instance of the IRBlaster informing about readines through the IRBlasterCallback
     * class.
     *
     * @param context The context
     * @param cb A IRBlasterCallback object.
     */
    protected IRBlaster (Context context, IRBlasterCallback cb) {
        if (sLog)
            Log.d(TAG, "IRBlaster(context, callback)");
        mContext = context;
        mMoreFuncsInitializer = new MoreFuncsInitializer();
        prepareInternals(cb);
    }

    /**
     * Same as {@link com.lge.hardware.IRBlaster.IRBlaster#IRBlaster(Context, IRBlasterCallback)},
     * but initializes the additional functionalities from the given stream.
     */
    protected IRBlaster (Context context, IRBlasterCallback cb, InputStream is) {
        if (sLog)
            Log.d(TAG, "IRBlaster(context, callback)");
        mContext = context;
        mMoreFuncsInitializer = new MoreFuncsInitializer(is);
        prepareInternals(cb);
    }

    /**
     * The callback is stored before binding because the readiness poll started by the bindings
     * calls it.
     */
    protected void prepareInternals(IRBlasterCallback cb) {
        registerIRBlasterReadyCallback(cb);
        bindServices(mContext);
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_ACTION_DEVICE_ADDED);
        // close() unregisters this receiver, so each instance has to be closed exactly once.
        mContext.registerReceiver(mDeviceAddedReceiver, filter);
    }

    /**
     * Create an instance of the IRBlaster and gets readiness callback when IRBlaster is ready
     * for the operation.
     * Checks that IR Blaster SDK is installed on the device. If not - informs user about it.
     * On the devices with IR hardware and QuickSetSDK installed
     * this method will return an instance of the {@link IRBlaster IRBlaster} class.
     *
     * @param context The context.
     * @param cb A IRBlasterCallback object.
     * @return An instance of class or null if IR blaster is not available.
     */
    public static IRBlaster getIRBlaster(Context context, IRBlasterCallback cb) {
        if (isSdkSupported(context)) {
            return new IRBlaster(context, cb);
        } else {
            return null;
        }
    }

    public int getDefaultDuration() {
        return DEFAULT_IR_DURATION;
    }

    /**
     * Get a list of Devices which are actually registered in the application DB.
     *
     * @return the list of registered devices
     */
    public Device[] getDevices() {
        // Shows only devices that exist both in the settings provider (excluding type 'Flexible')
        // and in the control service. Names come from the provider row. Returns null when the
        // provider has no rows, when control is unavailable, or when the service reports none. If
        // the two lists share no id, the result is an empty array. The result also replaces the
        // cached mDevices.
        if (!hasValidControl()) {
            if (sLog) Log.w(TAG, "getDevices failed, invalid control environment settings.");
            return null;
        }
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cr = resolver.query(QRemoteSettingsContract.DevicesColumns.CONTENT_URI_NO_ROOM,
                    new String[] { "device_id",
                        "device_name", "room_key" },
                    "device_type_name <> 'Flexible'", null, null);
        try {
            if (cr == null || cr.getCount() <= 0) {
                if (sLog) Log.d(TAG, "There are no items in the tblDevices.");
                return null;
            }
            SparseArray<String> deviceIds = new SparseArray<String>(cr.getCount());
            while (cr.moveToNext()) {
                deviceIds.put(cr.getInt(cr.getColumnIndex(
                                "device_id")),
                        cr.getString(cr.getColumnIndex("device_name")));
            }
            if (sLog) Log.d(TAG, "getDevices of control.");
            com.elvora.control.Device [] devices;
            try {
               devices =  mIControl.getDevices();
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }
            mLastResult = getLastResultCodeControl();
            if (devices != null && devices.length > 0) {
                Device[] devicesExt = TypeConverter.convertDeviceArrayFromInternal(devices);
                List<Device> deviceList = new ArrayList<Device>();
                for (Device d : devicesExt) {
                    // Keyed lookup in the provider ids. Service devices that are missing from the
                    // settings DB are dropped.
                    if (d != null && deviceIds.indexOfKey(d.Id) >= 0) {
                        d.fillLocalizedName(mContext, deviceIds.get(d.Id));
                        deviceList.add(d);
                    }
                }
                if (sLog) Log.d(TAG, "Obtained devices count [" + deviceList.size() + "].");
                mDevices = new Device[deviceList.size()];
                mDevices = deviceList.toArray(mDevices);
                return mDevices;
            } else {
                return null;
            }
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    /**
     * Provides a counter number that shows how many registrations are possible from that moment
     * to an allowed number of device registered per user.
     *
     * @return the count of the devices available for registration at that moment.
     */
    public int getRemainedDevicesCount() {
        // Free slots out of MAX_DEVICES_TO_STORE. For example, 5 registered devices leave 24 - 5 =
        // 19. A null device list (no devices) gives 24. More than 24 registered devices give a
        // negative number.
        int result = MAX_DEVICES_TO_STORE;
        Device[] dev = getDevices();
        if (dev != null)result = MAX_DEVICES_TO_STORE - dev.length;
        return result;
    }

    /**
     * Get a label name of the function for a device.
     *
     * @param deviceId Device id
     * @param functionId Function id
     * @return Localized label for a function
     * @throws RemoteException
     */
    public String getFunctionLabel(int deviceId, int functionId) throws RemoteException{
        if (!hasValidControl()) {
            return null;
        }
        String funcLabel = mIControl.getFunctionLabelByDevice(deviceId, functionId);
        mLastResult = getLastResultCodeControl();
        return funcLabel;
    }

    /**
     * Get a list of functions specified by function ids for a device.
     *
     * @param deviceId Device id
     * @param functionCategoryExtIds Function ids
     * @return Function label list.
     * @throws RemoteException
     */
    public String[] getAllFunctionLabels(int deviceId, int[] functionCategoryExtIds)
        throws RemoteException {
        if (!hasValidControl()) {
            return null;
        }
        String[] funcLabels = mIControl.getAllFunctionLabelsByDevice(deviceId, functionCategoryExtIds);
        mLastResult = getLastResultCodeControl();
        return funcLabels;
    }

    /**
     * Send infrared signal from the IR transmitter.
     *
     * @param frequency Carrier frequency to use
     * @param pattern Signal pattern
     * @return result code.
     */
    public int sendIRPattern(int frequency, int pattern[]) {
        try {
            // Unlike the other send methods, this one does not check hasValidControl before
            // calling the service.
            int result = mIControl.sendIRPattern(frequency, pattern);
            mLastResult = ResultCodeConverter.matchToExternalResultCode(result);
            if (mLastResult == ResultCode.IR_BLASTER_NOT_ALLOWED)
                showIrPolicyToast();
            Log.d(TAG, "Send IR Pattern: " + mLastResult + " - " +
                        ResultCode.getString(mLastResult));
        } catch (RemoteException ex) {
            mLastResult = ResultCode.FAILURE;
            ex.printStackTrace();
        }
        return mLastResult;
    }

    /**
     * Send a single infrared button press signal.
     *
     * @param actionIn IRAction which has following information:
     *      duration, devicId, functionIds(array of function IDs),
     *      val (current volume, channel value, etc).
     * @return Success if any function is processed successfully
     */
    public int sendIR(IRAction actionIn) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidControl()) {
                // mLastResult starts at FAILURE and keeps that value when control is
                // unavailable.
                mLastResult = mIControl.sendIR(TypeConverter.convertIrActionToInternal(actionIn));
                mLastResult = ResultCodeConverter.matchToExternalResultCode(mLastResult);
                // The policy refusal is checked here too, after conversion to the external
                // code.
                if (mLastResult == ResultCode.IR_BLASTER_NOT_ALLOWED)
                    showIrPolicyToast();
            }
            if (sLog) Log.d(TAG, "IR sent, result: " + getResultCodeString(mLastResult));
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "Send IR failed: " + e.getMessage());
        }
        return mLastResult;
    }

    /**
     * Sends predefined macro infrared signal from the IR transmitter.
     *
     * @param actionIn Macro action which shall be defined, including duration and
     *                 macro function Id to be lunched.
     * @return Success if any function is processed successfully
     */
    public int sendIRMacro(IRAction actionIn) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidControl()) {
                mLastResult = mIControl.sendIRMacro(TypeConverter.convertIrActionToInternal(actionIn));
                mLastResult = ResultCodeConverter.matchToExternalResultCode(mLastResult);
                if (mLastResult == ResultCode.IR_BLASTER_NOT_ALLOWED)
                    showIrPolicyToast();
            }
            if (sLog) Log.d(TAG, "IR sent, result: " + getResultCodeString(mLastResult));
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "Send IR failed: " + e.getMessage());
        }
        return mLastResult;
    }

    /**
     * Send a list of function ids of infrared signal from the IR transmitter.
     *
     * @param actions List of IR actions to be sent.
     * @return result code.
     */
    public int sendIRList(List<IRAction> actions) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidControl()) {
                mLastResult = mIControl.sendIRList(TypeConverter.convertIrActionListToInternal(actions));
                mLastResult = ResultCodeConverter.matchToExternalResultCode(mLastResult);
                if (mLastResult == ResultCode.IR_BLASTER_NOT_ALLOWED)
                    showIrPolicyToast();
            }
            if (sLog) Log.d(TAG, "IR sent, result: " + getResultCodeString(mLastResult));
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "Send IR failed: " + e.getMessage());
        }
        return mLastResult;
    }

    /**
     * Stop infrared sending
     *
     * @return Success if infrared transmitter stop successful
     */
    public int stopIR() {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidControl()) {
                mLastResult = mIControl.stopIR();
                mLastResult = ResultCodeConverter.matchToExternalResultCode(mLastResult);
            }
            if (sLog) Log.d(TAG, "IR stopped, result: " + getResultCodeString(mLastResult));
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "Stop IR failed: " + e.getMessage());
        }
        return mLastResult;
    }

    public int testLearnedFunctionStartIr() {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                return (mLastResult = mISetup.testLearnedFunctionStartIR(mSessionId,
                    mMoreFuncsInitializer.getMoreFuncsToken()));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    public int testFunctionStopIr() {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                mLastResult = mISetup.testFunctionStopIR(mSessionId, mMoreFuncsInitializer.getMoreFuncsToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    public Device createDevice(String deviceCategory, String typeName, String localizedName) {
        try {
            if (!hasValidSession()) {
                return null;
            }
            // Creates the device in the setup service and then records it in the settings provider
            // with room_key -1 (no room). The converted device is returned even when the service
            // gave a null device or an id of -1.
            com.elvora.control.Device dev =
                    mISetup.createDevice(mSessionId, mMoreFuncsInitializer.getMoreFuncsToken(),
                    deviceCategory, typeName, localizedName);
            mLastResult = getLastResultCodeSetup();
            if (dev != null && dev.Id != -1) {
                Uri uri = QRemoteSettingsContract.Devices.insertDevice(mContext, dev.Id, localizedName,
                                           deviceCategory,
                                           typeName, false, false,
                                           -1);
                if (uri != null) {
                    Log.i(TAG, "New device [" + dev.Id + "] was inserted in DB.");
                }

            } else {
                Log.w(TAG, "Problem to create a device for learning, the device is null or its ID is invalid.");
            }
            return TypeConverter.convertDeviceFromInternal(dev);
        } catch (RemoteException e) {
            e.printStackTrace();
            mLastResult = ResultCode.FAILURE;
            return null;
        }
    }

    public boolean isLearningSupported() {
        try {
            if (!hasValidSession()) return false;
            boolean result = mISetup.isLearningSupported();
            mLastResult = getLastResultCodeSetup();
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            mLastResult = ResultCode.FAILURE;
        }
        return false;
    }

    protected void registerLearnIrStatusCallback() throws RemoteException {
        if (hasValidSession()) {
           mISetup.registerLearnIRStatusCallback(mILearnIRStatusCallback);
        }
    }

    /**
     * Remove Learned function with id and device id
     * @param deviceId Device id
     * @param functionId Function id
     * @return Failure/Success
     */
    public int removeDeviceLearnedIrFunction(int deviceId, int functionId) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                mLastResult = mISetup.removeDeviceLearnedIRFunction(mSessionId,
                        mMoreFuncsInitializer.getMoreFuncsToken(),  deviceId, functionId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    /**
     * Edit IRFunction with learned data
     * @param deviceId Device id
     * @param functionId Function id
     * @return Failure or Success
     */
    public int editIrFunctionWithLearnedData(int deviceId, int functionId) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                mLastResult = mISetup.editIRFunctionWithLearnedData(mSessionId,
                        mMoreFuncsInitializer.getMoreFuncsToken(), deviceId, functionId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    /**
     * Add Learned function with device id
     * @param deviceId Device id
     * @param name Function Name
     * @return Function id
     */
    public int addLearnedIrFunction(int deviceId, String name) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                // Returns the new function id when the session is valid. Otherwise it returns the
                // result code FAILURE, which uses the same return channel.
                int addedFuncId = mISetup.addLearnedIRFunction(mSessionId,
                        mMoreFuncsInitializer.getMoreFuncsToken(),  deviceId, name);
                mLastResult = getLastResultCodeSetup();
                return addedFuncId;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    /**
     * Stop IR learning on QuickSetService side.
     * @return Failure/Success
     */
    public int stopIrLearning() {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                mLastResult = mISetup.stopIRLearning(mSessionId, mMoreFuncsInitializer.getMoreFuncsToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    /**
     * Start IR learning on QuickSetService side.
     * @return Failure/Success/IR_BLASTER_NOT_ALLOWED
     */
    public int startIrLearning() {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                // Setup-service codes are stored as received, without ResultCodeConverter, and
                // IR_BLASTER_NOT_ALLOWED is still treated as the policy refusal.
                mLastResult = mISetup.startIRLearning(mSessionId, mMoreFuncsInitializer.getMoreFuncsToken());
                if (mLastResult == ResultCode.IR_BLASTER_NOT_ALLOWED)
                    showIrPolicyToast();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mLastResult;
    }

    /**
     * Send the infrared learned signal from the IR transmitter.
     *
     * @param learnedData Learned signal data
     * @param id Id of the learned signal
     * @param duration Time in milliseconds until operation is terminated
     * @param macromode Whether the signal is sent in macro mode
     * @return Success if infrared transmitter is available and blasting operation is successful
     */
    public int sendIrWithLearnedData(byte[] learnedData, int id, int duration, boolean macromode) {
        mLastResult = ResultCode.FAILURE;
        try {
            if (hasValidControl()) {
                mLastResult = mIControl.sendIRWithLearnedData(learnedData, id, duration, macromode);
                mLastResult = ResultCodeConverter.matchToExternalResultCode(mLastResult);
                if (mLastResult == ResultCode.IR_BLASTER_NOT_ALLOWED)
                    showIrPolicyToast();
            }
            if (sLog) Log.d(TAG, "send IR with learned data, result: " + getResultCodeString(mLastResult));
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "send IR with learned data failed: " + e.getMessage());
        }
        return mLastResult;
    }

    /**
     * Get the result of the infrared learning.
     * @return Returns learned data.
     */

    public LearnedIrData getLearnedData() {
        try {
            if (!hasValidSession()) {
                return null;
            }
            LearnedIRData learnedData = mISetup.getLearnedData(mSessionId,
                                            mMoreFuncsInitializer.getMoreFuncsToken());
            mLastResult = getLastResultCodeSetup();
            return TypeConverter.convertLearnedIrDataFromInternal(learnedData);
        } catch (RemoteException e) {
            mLastResult = ResultCode.FAILURE;
            Log.e(TAG, "get learned IR data failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Get a device from a registered devices collection specified by device id.
     *
     * @param id Device id
     * @return Device
     */
    public Device getDeviceById(int id) {
        Device[] devices = this.getDevices();
        if (devices != null && devices.length > 0) {
            for (Device d : devices) {
                if (d != null && d.Id == id) {
                    if(sLog) Log.d(TAG, "Success getDeviceById(): ID [" + d.Id + "].");
                    return d;
                }
            }
        } else {
            Log.i(TAG, "The device list is empty.");
        }
        return null;
    }

    /**
     * Get a device from a registered devices collection by index.
     *
     * @param idx The index of list Array.
     * @return Device from the List
     */
    public Device getDeviceAt(int idx) {
        // The list is fetched again on every call. The index refers to that fresh list.
        Device[] devices = this.getDevices();
        if (devices != null && idx < devices.length)
            return devices[idx];
        return null;
    }

    /**
     * Get the registered devices which have no room assigned.
     */
    public Device[] getDevicesOpen() {
        // A room_key of -1 marks a device with no room. Only such devices that also pass
        // getDevices are returned, and the result replaces the cached mDevices. No control check
        // is made here because getDevices makes it.
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cr = resolver.query(QRemoteSettingsContract.DevicesColumns.CONTENT_URI_NO_ROOM,
                         new String[] { "device_id", "room_key" },
                         null, null, null);
        try {
            if (cr == null || cr.getCount() <= 0) {
                if (sLog) Log.d(TAG, "There are no items in the tblDevices.");
                return null;
            }
            ArrayList<Integer> deviceIds = new ArrayList<Integer>(cr.getCount());
            ArrayList<Integer> deviceRoomsIds = new ArrayList<Integer>(cr.getCount());
            while (cr.moveToNext()) {
                deviceIds.add(cr.getInt(cr.getColumnIndex(
                                      "device_id")));
                deviceRoomsIds.add(cr.getInt(cr.getColumnIndex(
                                      "room_key")));
            }
            Device[] devices = getDevices();
            if (devices != null) {
                List<Device> deviceList = new ArrayList<Device>();
                for (Device d : devices) {
                    if (d != null && deviceIds.contains(d.Id)) {
                        // The two lists are filled in step, so the index of the id in deviceIds
                        // selects its room_key.
                        int rId = deviceRoomsIds.get(deviceIds.indexOf(d.Id)).intValue();
                        if (rId == -1)
                            deviceList.add(d);
                    }
                }
                if (sLog) Log.d(TAG, "Obtained devices count [" + deviceList.size() + "].");
                mDevices = new Device[deviceList.size()];
                mDevices = deviceList.toArray(mDevices);
                return mDevices;
            } else {
                return null;
            }
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }


    private SparseArray<String> mRoomsMap = null;

    /**
     * Get the room name of a device.
     *
     * @param devId Device Id
     * @return Room Name
     */
    public String getRoomForDevice(int devId) {
        String pckName = sQremotePckgName;
        ContentResolver resolver = mContext.getContentResolver();
        PackageManager pckMng = mContext.getPackageManager();
        Resources resrces = null;
        try {
            // Check if qremote exists
            resrces = pckMng.getResourcesForApplication(pckName);
        } catch (PackageManager.NameNotFoundException e1) {
            if(sLog) {
                Log.w(TAG, pckName + " package can not be found, string resources " +
                           "won't be extracted.");
            }
        }
        Cursor crDev = resolver.query(QRemoteSettingsContract.DevicesColumns.CONTENT_URI_NO_ROOM,
                    new String[] { "device_id",
                        "room_key" },
                        null, null, null);
        Cursor crRoom = null;
        // The room map is built once per instance and then reused, so rooms added or renamed later
        // are not seen by this instance.
        if (mRoomsMap == null) {
            crRoom = resolver.query(QRemoteSettingsContract.Rooms.CONTENT_URI,
                new String[] { "room_id",
                    "room_name" }, null, null,
                    "room_id ASC");
        }
        try {
            if (mRoomsMap == null && crRoom != null && crRoom.getCount() > 0) {
                try {
                    mRoomsMap = new SparseArray<String>(crRoom.getCount());
                    while (crRoom.moveToNext()) {
                        String roomNameColValue = crRoom.getString(crRoom.getColumnIndex(
                                "room_name"));
                        if(resrces != null) {
                            // Stored room names may be resource names from the qremote package.
                            // Those are shown as localized strings, and names the user edited are
                            // kept as stored.
                            int id = resrces.getIdentifier(roomNameColValue, "string", pckName);
                            if (id != 0) {
                                String resStr = null;
                                // Check if a room has been edited
                                // the room name can be same with the existing resource name
                                try {
                                    resStr = resrces.getString(id);
                                    if (resStr == null) {
                                        if (sLog)
                                            Log.w(TAG, "The resource string is not found. It's" +
                                                  " the edited room name: " + roomNameColValue);
                                    } else {
                                        if (sLog)
                                            Log.i(TAG, "The resource is obtained : " + resStr);
                                        roomNameColValue = resStr;
                                    }
                                } catch (Resources.NotFoundException e) {
                                    if (sLog) Log.i(TAG, "This resource ID is not found : " + id);
                                }
                            } else {
                                if (sLog) Log.i(TAG,
                                    "This is not the name of the resource. It's the edited room name: "
                                    + roomNameColValue);
                            }
                        } else {
                            if(sLog) Log.w(TAG, "Can't translate room name, Resources of "
                                           + sQremotePckgName + " are not obtained.");
                        }
                        mRoomsMap.put(crRoom.getInt(crRoom.getColumnIndex("room_id")),
                               roomNameColValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if(sLog)Log.d(TAG, "The rooms map is filled or the query of the rooms is failed.");
            }
            // Returns null when the device id is not found, when the rooms map could not be built,
            // or when the device's room_key has no entry in the map (including -1).
            if (crDev != null && crDev.getCount() > 0) {
                while (crDev.moveToNext()) {
                    if (devId ==
                                crDev.getInt(crDev.getColumnIndex("device_id"))) {
                        if (mRoomsMap != null) {
                            return mRoomsMap.get(crDev.getInt(crDev.getColumnIndex(
                                                        "room_key")));
                        } else {
                            if (sLog) Log.d(TAG, "Fail to find rooms in the map.");
                        }
                    }
                }
            } else {
                if (sLog) Log.d(TAG, "There are no items in the tblDevices.");
                return null;
            }
        } finally {
            if (crDev != null) {
                crDev.close();
            }
            if (crRoom != null) {
                crRoom.close();
            }
        }
        return null;
    }

    /**
     * Translate result code into string.
     *
     * @param resultCode The result code.
     * @return Error code string.
     */
    public String getResultCodeString(int resultCode) {
        return ResultCode.getString(resultCode);
    }

    /**
     * Get the last result code.
     *
     * @return The last error code.
     */
    public int getLastResultcode() {
        return mLastResult;
    }

    /**
     * Converts the control-service code to the external code. It returns FAILURE when control
     * is unavailable or the call fails.
     */
    protected int getLastResultCodeControl() {
        int result = ResultCode.FAILURE;
        try {
            if (hasValidControl()) {
                result = mIControl.getLastResultcode();
                result = ResultCodeConverter.matchToExternalResultCode(result);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "getLastResultcode() failed: " + e.getMessage());
        }
        return result;
    }

    /**
     * Returns the setup-service code unconverted. It returns FAILURE when there is no valid
     * session or the call fails.
     */
    protected int getLastResultCodeSetup() {
        int result = ResultCode.FAILURE;
        try {
            if (hasValidSession()) {
                result = mISetup.getLastResultcode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Close the connection(s) service with ir blaster service.
     *
     * Note: DO NOT call any IRBlaster operations after calling this API
     */
    public void close() {
        // Callbacks are unregistered while the binders are still bound. The unbinds, the receiver
        // removal and the null context then leave the instance unusable, as the class comment
        // says.
        try {
            if (mIControl != null) {
                unregisterCallback(mIControlCallback);
            }
            if (mISetup != null) {
                unregisterSetupReadyCallback(mIServicesReadyCallback);
                unregisterLearnIRStatusCallback();
            }
            if(sLog) Log.d(TAG, "close()");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        unbindServices();
        unbindProServices();
        if (mContext != null) {
            mContext.unregisterReceiver(mDeviceAddedReceiver);
        }
        mContext = null;
        mIRBlasterCallback = null;
    }

    protected void registerCallback(IControlCallback mControlCallback) throws RemoteException {
        if (hasValidControl()) {
            mIControl.registerCallback(mControlCallback);
        }
    }

    protected void unregisterCallback(IControlCallback mControlCallback) throws RemoteException {
        if (hasValidControl()) {
            mIControl.unregisterCallback(mControlCallback);
        }
    }

    protected void registerSetupReadyCallback(ISetupReadyCallback cb) throws RemoteException {
        if (hasValidSession()) {
            mISetup.registerSetupReadyCallback(cb);
        }
    }

    protected void unregisterSetupReadyCallback(ISetupReadyCallback cb) throws RemoteException {
        if (hasValidSession()) {
            mISetup.unregisterSetupReadyCallback(cb);
        }
    }

    protected void unregisterLearnIRStatusCallback() throws RemoteException {
        if (hasValidSession()) {
           mISetup.unregisterLearnIRStatusCallback(mILearnIRStatusCallback);
        }
    }


    /**
    * Launch the QuickSet add device activity
    * with some extra data in a start intent, that informs about the OpenSDK usage.
    * @return {@code ResultCode.}<b>SUCCESS</b> if the activity was started successfully.
    * {@code ResultCode.}<b>FAILURE</b> otherwise
    */
    public int addDevice() {
        int result = ResultCode.FAILURE;
        try {
            Intent intent =
                new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            // The flag tells the qremote add-device screen that it was opened through this SDK.
            intent.putExtra("openSDK", true);
            getmContext().startActivity(intent);
            result = ResultCode.SUCCESS;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
             Log.e(TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }
        return result;
    }

    /**
     * Add TV device directly.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addTvDevice() {
        return addDeviceWithType("TV");
    }

    /**
     * Add STB device directly.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addStbDevice() {
        return addDeviceWithType("STB");
    }

    /**
     * Add  device directly.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addDeviceWithType(String type) {
        int result = ResultCode.FAILURE;
        try {
            Intent intent =
                new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            intent.putExtra("openSdkDeviceCategory", type);
            mContext.startActivity(intent);
            result = ResultCode.SUCCESS;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }
        return result;
    }

    /**
     * Add device into the default room.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addDeviceDefaultRoom() {
        int result = ResultCode.FAILURE;
        try {
            Intent intent =
                new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            // Room id 1 is the default room, according to the method comment.
            intent.putExtra("openSdkRoomId", 1);
            mContext.startActivity(intent);
            result = ResultCode.SUCCESS;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }
        return result;
    }

    /**
     * Add TV device directly into the default room.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addTvDeviceDefaultRoom() {
        return addDeviceWithTypeDefaultRoom("TV");
    }

    /**
     * Add STB device directly into the default room.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addStbDeviceDefaultRoom() {
        return addDeviceWithTypeDefaultRoom("STB");
    }

    /**
     * Add  device directly into the default room.
     * See {@link com.lge.hardware.IRBlaster.IRBlaster#addDevice()}
     */
    public int addDeviceWithTypeDefaultRoom(String type) {
        int result = ResultCode.FAILURE;
        try {
            Intent intent =
                new Intent("com.lge.qremote.intent.action.ADD_DEVICE");
            intent.putExtra("openSDK", true);
            intent.putExtra("openSdkDeviceCategory", type);
            intent.putExtra("openSdkRoomId", 1);
            mContext.startActivity(intent);
            result = ResultCode.SUCCESS;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "Activity com.lge.qremote.intent.action.ADD_DEVICE not found");
        }
        return result;
    }



    /**
     * Deletes the device with the given id from the device list in DB, if which have no room assigned.
     * Use {@link com.lge.hardware.IRBlaster.IRBlaster#deleteAnyDevice(int)} to delete any device
     * (with the defined room too).
     *
     * @param id Device ID
     * @return {@code ResultCode.}<b>SUCCESS</b> is returned if the delete operation was successful.
     * {@code ResultCode.}<b>BLOCKED</b> otherwise, including when the device has a room assigned.
     */
    public int deleteDevice(int id) {
        return deleteDevice(id, false);
    }

    /**
     * Deletes the device with the given id from the device list in DB, whether or not
     * it has a room assigned.
     * Use {@link com.lge.hardware.IRBlaster.IRBlaster#deleteDevice(int)} to delete only devices
     * without room assigned.
     *
     * @param id Device ID
     * @return {@code ResultCode.}<b>SUCCESS</b> is returned if the delete operation was successful.
     * {@code ResultCode.}<b>BLOCKED</b> otherwise.
     */
    public int deleteAnyDevice(int id) {
        return deleteDevice(id, true);
    }
    /**
     * The default result is BLOCKED. With an empty or missing provider result the method
     * returns it without deleting anything.
     */
    private int deleteDevice(int id, boolean canAny) {

        int result = ResultCode.BLOCKED;
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cr = resolver.query(QRemoteSettingsContract.DevicesColumns.CONTENT_URI_NO_ROOM,
                                   new String[] { "device_id", "room_key" },
                                   null, null, null);
        if(sLog) Log.e(TAG,"DELETE DEVICE ID   ENTER   ");
        try {
            if (cr != null && cr.getCount() > 0) {

                ArrayList<Integer> deviceIds = new ArrayList<Integer>(cr.getCount());
                ArrayList<Integer> deviceRoomsIds = new ArrayList<Integer>(cr.getCount());
                while (cr.moveToNext()) {
                    deviceIds.add(cr.getInt(cr.getColumnIndex(
                            "device_id")));
                    deviceRoomsIds.add(cr.getInt(cr.getColumnIndex(
                           "room_key")));
                }

                // An unknown id gives index -1. get() then throws, and the outer catch turns that
                // into BLOCKED.
                int indexDevice = deviceIds.indexOf(id);
                int indexRoom = deviceRoomsIds.get(indexDevice).intValue();
                if(sLog) Log.e(TAG,"DELETE DEVICE ID   room   "+indexRoom);
                // Without canAny, only devices whose room_key is -1 (no room) may be deleted.
                if (canAny || indexRoom == -1) {
                    try {
                        QRemoteSettingsContract.Devices.deleteDevice(mContext, id);
                        result = ResultCode.SUCCESS;
                    }
                    catch (ActivityNotFoundException e) {
                                 e.printStackTrace();
                                 if(sLog) Log.e(TAG, "Activity com.lge.qremote.intent.action.DELETE_DEVICE not found");
                    }
                } else {
                    return ResultCode.BLOCKED;
                }
            }
        } catch (Exception e) {
            return ResultCode.BLOCKED;
        } finally {
            if (cr != null) {
                cr.close();
            }
        }

        return result;
    }

    /**
     * Change a device's name in DB.
     *
     * @param deviceId id of the device to change it's name
     * @param newName new name of the device
     * @return Result code. Returns {@code ResultCode.}<b>FAILURE</b> if either
     *      invalid ID was sent or the null name.
     */
    public int editDeviceName(int deviceId, String newName) {
        int result = ResultCode.FAILURE;
        ContentResolver resolver = mContext.getContentResolver();
        if (newName != null) {
            ContentValues cv = new ContentValues(1);
            cv.put("device_name", newName);
            // -1 is rejected as an invalid id before the provider is queried.
            if (deviceId != -1) {
                String where = "device_id=" + deviceId;
                int updRows = resolver.update(QRemoteSettingsContract.DevicesColumns.CONTENT_URI,
                                              cv, where, null);
                // Success requires exactly one updated row. An unknown id updates nothing and
                // leaves the result at FAILURE.
                if(updRows == 1) {
                    if(sLog) Log.i(TAG, "Device [" + deviceId + "] name updated with [" + newName + "]");
                    result = ResultCode.SUCCESS;
                }
            } else {
                if(sLog) Log.w(TAG, "Invalid ID [" + deviceId + "].");
            }
        } else {
            if(sLog) Log.w(TAG, "Name is not defined.");
        }
        return result;
    }

    /**
     * Check whether QuickSetService is installed on the device.
     *
     * @param context
     * @return The result of the test
     */
    public static boolean isSdkSupported(Context context) {
        //Check if App exists
        if (!isInstalledApp(context, sQremotePckgName)) {
                // Start the call of download service from installer
            Intent intent = new Intent("com.lge.appbox.commonservice.update");
            ComponentName cn = new ComponentName("com.lge.appbox.client",
                    "com.lge.appbox.service.AppBoxCommonService");
            intent.setComponent(cn);
            intent.putExtra("packagename", sQremotePckgName);
            intent.putExtra("type", "download");
            context.startService(intent);
            return false;
        }

        //Check if App is disabled
        if (isDisabledApp(context, sQremotePckgName)) {
            //Start the call of enable service from installer
            Intent intent = new Intent("com.lge.appbox.commonservice.update");
            ComponentName cn = new ComponentName("com.lge.appbox.client",
                    "com.lge.appbox.service.AppBoxCommonService");
            intent.setComponent(cn);
            intent.putExtra("packagename", sQremotePckgName);
            intent.putExtra("type", "enable");
            context.startService(intent);
            return false ;
        }

        // This static value is what bindServices uses as the control package. It is set only here.
        UEICONTROLPACKAGE_CURRENT = IrBlasterVersion.getPackageName(context);
        if (UEICONTROLPACKAGE_CURRENT != null) return true;

        // Reaching this point means qremote is present but no control package was found. The
        // dialog is shown on the given context and false is returned.
        final String model = Build.MODEL;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(model);
        alertDialogBuilder
                .setMessage(Html.fromHtml("<b>QuickSetSDK is not installed</b>"))
                .setCancelable(false)
                .setPositiveButton(Html.fromHtml("<b>OK</b>"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        return false;
    }


    /**
     * Register IRBlasterCallback.
     *
     * @param mIRBlasterCallback
     */
    public void registerIRBlasterReadyCallback (IRBlasterCallback mIRBlasterCallback) {
        this.mIRBlasterCallback = mIRBlasterCallback;
    }

    protected long getSession() throws RemoteException {
        if (hasValidSession()) {
            return mISetup.getSession();
        }
        return 0;
    }

    /**
     *  @deprecated
     */
    @Deprecated
    public Context getmContext() {
        return mContext;
    }

    /**
     *  @deprecated
     */
    @Deprecated
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     *  @deprecated
     */
    @Deprecated
    public static String getUeicontrolpackage() {
        return UEICONTROLPACKAGE_CURRENT;
    }

    /**
     *  @deprecated
     */
    @Deprecated
    public static String getUeicontrolservicename() {
        return UEICONTROLSERVICENAME;
    }

    protected static String getUeiControlPackage() {
        return UEICONTROLPACKAGE_CURRENT;
    }

    protected static String getUeiControlServiceName() {
        return UEICONTROLSERVICENAME;
    }

    /**
     * bindService to UEIcontrol package
     */
    protected void bindServices(Context context) {

        // Both bindings target the same service class and differ only by action. The action tells
        // the service which interface to return. The package comes from the static value set in
        // isSdkSupported, so that method has to have run first. A still connected control binding
        // is not delivered again, so its binder is kept.
        if (!mIControlConnected) mIControl = null;
        Intent intentControl = new Intent("com.elvora.control.IControl");
        intentControl.setClassName(getUeiControlPackage(), getUeiControlServiceName());
        context.bindService(intentControl, mControlServiceConnection, Context.BIND_AUTO_CREATE);

        mISetup = null;
        Intent intentSetup = new Intent("com.elvora.control.ISetup");
        intentSetup.setClassName(getUeiControlPackage(), getUeiControlServiceName());
        context.bindService(intentSetup, mSetupServiceConnection, Context.BIND_AUTO_CREATE);

        if(sLog) Log.d(TAG,"IRBlaster bindServices() ");
    }

    /**
     * unbind  to  service
     */
    protected void unbindServices() {
        if (sLog)
            Log.d(TAG, "IRBlaster unbind control services...");
        // An explicit unbind does not deliver onServiceDisconnected, so the control state is
        // cleared here by hand.
        mContext.unbindService(mControlServiceConnection);
        // To handle IRBlaster disconnection
        mIControlConnected = false;
        mIControl = null;
    }

    /**
     * Unbind  to pro service
     */
    protected void unbindProServices() {
        if (sLog)
            Log.d(TAG, "IRBlaster unbind setup services...");
        mContext.unbindService(mSetupServiceConnection);
        mISetupConnected = false;
        mISetup = null;
    }

    private void handleServicesDisconnected() {
        bindServices(mContext);
        startReadinessPoll();
    }

    // Polls for up to 10 seconds until both services are ready, then notifies the callback.
    private void startReadinessPoll() {
        // Runs on its own thread so the binder callbacks that start it are not blocked. It gives
        // up silently after 10 seconds, and then IRBlasterReady is never called. Every disconnect
        // and every setup-ready event starts another such thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                long wait = System.currentTimeMillis();

                boolean app_installed = false;
                try {
                   mContext.getPackageManager().getPackageInfo(getUeiControlPackage(),
                                                    PackageManager.GET_ACTIVITIES);
                   app_installed = true;
                }
                catch (PackageManager.NameNotFoundException e) {
                   app_installed = false;
                }

                if(app_installed == true) {
                    try {
                        // This goes through hasValidSession, so the first pass may block on
                        // session retries or throw. A throw ends the poll early through the catch
                        // below.
                        registerLearnIrStatusCallback();
                        while ((System.currentTimeMillis() - wait) < 10000) {
                            if (sLog) {
                                Log.d(TAG, "Setup service ready [" + mQSServicesReady +
                                           "] and connected [" + mISetupConnected + "].");
                                Log.d(TAG, "Control service connected [" + mIControlConnected +
                                           "] and initialized [" + mIControlInit + "].");
                            }

                            // A successful stopIR is the only sign that the control side is
                            // usable, so it is sent every 50 ms until it succeeds. Once set,
                            // mIControlInit is never cleared in this class.
                            if (stopIR() == ResultCode.SUCCESS) {
                              mIControlInit = true;
                            }

                            // IRBlasterReady fires only when both bindings are up, the setup
                            // service has reported ready and the control probe has succeeded.
                            // After a reconnect it fires again.
                            if (mISetupConnected && mIControlConnected &&
                                    mQSServicesReady && mIControlInit) {
                                mIRBlasterCallback.IRBlasterReady();
                                break;
                            } else {
                                Thread.sleep(50);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {

                    if(sLog)
                        Log.e(TAG, "No IR blaster SDK found.");
                }
            }
        };
        thread.start();
    }



    /**
     * Activate blaster in QuickSetService.
     *
     * @return The result of the activation request.
     */
    private boolean activateQuicksetService() {
        boolean result = false;
        try {
            if (mISetup != null && mMoreFuncsInitializer.getMoreFuncsToken() != null) {
                result = mISetup.activateQuicksetService(mMoreFuncsInitializer.getMoreFuncsToken());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks and repairs the setup session before any setup call, so it can have side effects. A
     * missing setup binder triggers a rebind and a new readiness poll and returns false. Result 6
     * renews the session id. Result -1 activates the service. Result 9 retries. Any other non-zero
     * code throws RemoteException. Because of the retries it can block the calling thread for
     * about three seconds.
     */
    protected boolean hasValidSession() throws RemoteException {

        mHasValidSession = false;

        if (sLog)  Log.d(TAG, "has ValidSession() start");

        // Setup operations need the token from this initializer, so a default one is created on
        // demand. A null token makes the session invalid without the service ever being asked.
        if (mMoreFuncsInitializer == null) {
            mMoreFuncsInitializer = new MoreFuncsInitializer();
        }

        if (mMoreFuncsInitializer == null ||
                mMoreFuncsInitializer.getMoreFuncsToken() == null) {
            if (sLog) Log.w(TAG, "Additional functionalities are not initialized to support setup operations.");
            return mHasValidSession;
        }

        if (mISetup != null) {
            int resultCode = mISetup.validateSession(mSessionId);
            if (resultCode != 0) {
                if (sLog) Log.e(TAG, "Invalid session result: " + resultCode);

                if (resultCode == INVALID_SESSION) {
                    if (sLog) Log.i(TAG, "Renew setup session.");
                    // A renewed id of 0 counts as failure, since 0 is also what getSession returns
                    // when no session can be obtained.
                    if ((mSessionId = mISetup.getSession()) == 0) {
                        throw new RemoteException("IRBlaster not ready");
                    } else {
                        mHasValidSession = true;
                    }
                } else if (resultCode == QUICKSETSERVICESNOTACTIVATED) {
                    // Returns true straight away after activation, without checking the session
                    // again.
                    if (activateQuicksetService()) {
                        if (sLog)
                            Log.d(TAG, "Blaster activated.");
                        return true;
                    }
                    else {
                        if (sLog)
                            Log.e(TAG, "Failed to activate blaster. ");
                        throw new RemoteException("IRBlaster not ready");
                    }
                }
                else if (resultCode == 9) {
                    // Not ready yet: retry after a short wait
                    if (mRetries < MAXRETRIES) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mRetries++;
                        return hasValidSession();
                    } else {
                        mRetries = 0;
                        throw new RemoteException("IRBlaster not ready");
                    }
                } else {
                    throw new RemoteException("IRBlaster not ready");
                }

            }  else {
                  mHasValidSession = true;
                  mRetries = 0;
            }
        } else {
            handleServicesDisconnected();
            return false;
        }

        return mHasValidSession;
    }

    private static boolean isInstalledApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isDisabledApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // A package that cannot be found counts as not disabled. The check above reports it as
        // missing.
        boolean isDisabled = false;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            if (ai.enabled == false)
                isDisabled = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return isDisabled;
    }

    /**
     * Both the binder and the connected flag are required, because disconnect handling resets them
     * in separate steps.
     */
    private boolean hasValidControl() {
        if (mIControl == null || !mIControlConnected) {
            return false;
        } else {
            return true;
        }
    }
}
