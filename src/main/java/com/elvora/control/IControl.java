/*
 * Wraps a remote Binder object and turns each Java call into one synchronous Binder transaction,
 * so callers never handle Parcels themselves. Each call method obtains a request and a reply
 * Parcel, writes the interface token, writes its arguments in a fixed order and transacts with its
 * own code. It then lets readException surface any error the service sent back and, where the
 * method has a result, unmarshals it from the reply. The only shared state is the IBinder given to
 * the constructor; when it is null the transaction is skipped and the method returns its default,
 * or nothing for the void ones. Exceptions raised during a call are caught and logged and also
 * yield that default, and once a transaction is attempted both Parcels are recycled in finally.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

/**
 * Client-side proxy only, with no service logic of its own; each transaction code below has to
 * equal the code the receiving side dispatches on for the matching call.
 */
public class IControl {
   
    /**
     * Written first in every request as the interface token, so the receiving side can check which
     * interface the Parcel was built for.
     */
    public static final String  DESCRIPTOR  = "com.elvora.control.IControl";
    /**
     * Codes count up from IBinder.FIRST_CALL_TRANSACTION, which is 1, so TRANSACTION_SENDIR is 1
     * and TRANSACTION_GETDEVICEAT is 10; inserting or reordering entries would shift the numbers
     * the service sees.
     */
    static final int TRANSACTION_SENDIR = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_SENDIRMACRO = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_SENDIRLIST = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_STOPIR = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_GETRESULTCODESTRING = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_GETFUNCTIONLABEL = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_GETALLFUNCTIONLABELS = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_GETDEVICES = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_GETCOUNT = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_GETDEVICEAT = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_REGISTERCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_UNREGISTERCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_GETLASTRESULTCODE = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_GETFUNCTIONLABELBYDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_GETALLFUNCTIONLABELSBYDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_SENDIRPATTERN = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_SENDIRRCPATTERN = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_SENDIRWITHLEARNEDDATA = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_REGISTERSETUPREADYCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_UNREGISTERSETUPREADYCALLBACK = (IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_GETAIRCONDEVICES = (IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_ACTIVEAIRCONDEVICE = (IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_EXECUTEAIRCONSTATE = (IBinder.FIRST_CALL_TRANSACTION + 22);
    /**
     * Sits at offset 100, giving code 101, outside the contiguous block of codes 1 through 23
     * above.
     */
    static final int TRANSACTION_SETPERMISSION = (IBinder.FIRST_CALL_TRANSACTION + 100);
    
    /**
     * Remote endpoint for every transaction; it is set only by the constructor, so a null here
     * makes every call return its default without contacting the service.
     */
    private IBinder _controlService = null;
    
    /**
     * A null service is accepted; such an instance reports not alive, and all of its calls return
     * defaults.
     */
    public IControl(IBinder service) {
        _controlService = service;
    }
    
    /**
     * Returns false both when no binder was supplied and when isBinderAlive reports that the
     * hosting process has died; a true result does not promise that the next transaction succeeds,
     * since the process can die in between.
     */
    public boolean isServiceAlive() {
        if(this._controlService != null) {
            return this._controlService.isBinderAlive();
        }
        return false;
    }
    
    /**
     * Sends one IRAction and returns the int the service replies with.
     */
    public int sendIR(IRAction action) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Default kept when the binder is null or any step below throws; the other int-returning
        // send calls use the same 1.
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // Nullable Parcelable encoding: a leading 1 means an IRAction follows and a 0
                // means null, so the receiving side knows whether to read an object at all.
                if(action!=null) {
                    _data.writeInt(1);
                    action.writeToParcel(_data, 0);
                } else
                    _data.writeInt(0);
                // Flags 0 makes this a two-way call that blocks the calling thread until the
                // service has written the reply.
                this._controlService.transact(TRANSACTION_SENDIR, _data, _reply, 0);
                // Must come before reading the result, because the reply starts with an exception
                // header; readException rethrows any exception the service recorded, and the catch
                // below logs it and keeps the default.
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.sendIR error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Same wire format as sendIR, an optional IRAction behind a 1 or 0 flag, but sent under
     * TRANSACTION_SENDIRMACRO.
     */
    public int sendIRMacro(IRAction action) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                if(action!=null) {
                    _data.writeInt(1);
                    action.writeToParcel(_data, 0);
                } else
                    _data.writeInt(0);
                this._controlService.transact(TRANSACTION_SENDIRMACRO, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.sendIRMacro error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    
    /**
     * Sends the whole list in one transaction instead of one call per action.
     */
    public int sendIRList(List<IRAction> actions) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // writeTypedList writes the element count and then each IRAction; a null list goes
                // out as count -1, unlike the 1 or 0 flag sendIR uses for a single action.
                _data.writeTypedList(actions);
                this._controlService.transact(TRANSACTION_SENDIRLIST, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.sendIRList error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }

    
    /**
     * Carries nothing beyond the interface token; the reply holds a single int status.
     */
    public int stopIR() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                this._controlService.transact(TRANSACTION_STOPIR, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.stopIR error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Asks the service for text describing resultCode, for example a value obtained from
     * getLastResultcode.
     */
    public String getResultCodeString(int resultCode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Empty string rather than null when unbound or on failure, but a null string written by
        // the service still comes back as null from readString.
        String _result = "";
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(resultCode); 
                this._controlService.transact(TRANSACTION_GETRESULTCODESTRING, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getResultCodeString error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Looks up the label for one function id, starting from the same empty-string default as
     * getResultCodeString.
     */
    public String getFunctionLabel(int functionId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result = "";
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(functionId);
                this._controlService.transact(TRANSACTION_GETFUNCTIONLABEL, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getFunctionLabel error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Batch form of getFunctionLabel that returns all labels in one round trip; the default here
     * is null, not an empty array.
     */
    public String[] getAllFunctionLabels(int[] functionIds) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String[] _result = null;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // writeIntArray puts the length first, so ids {3, 7} go out as 2, 3, 7, and a null
                // array is sent as length -1.
                _data.writeIntArray(functionIds);
                this._controlService.transact(TRANSACTION_GETALLFUNCTIONLABELS, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getAllFunctionLabels error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Returns null when unbound, on error, or when the service wrote a null array.
     */
    public Device[] getDevices() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Device[] _result = null;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                this._controlService.transact(TRANSACTION_GETDEVICES, _data, _reply, 0);
                _reply.readException();
                // createTypedArray reads the length and then builds each element through
                // Device.CREATOR.
                _result = _reply.createTypedArray(Device.CREATOR);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getDevices error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Its default is 0 instead of the 1 used by the other int calls, so an unbound or failing
     * service reports a count of 0.
     */
    public int getCount() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 0;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                this._controlService.transact(TRANSACTION_GETCOUNT, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getCount error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Writes the index as one int after the token and returns null by default.
     */
    public Device getDeviceAt(int index) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Device _result = null;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(index);
                this._controlService.transact(TRANSACTION_GETDEVICEAT, _data, _reply, 0);
                _reply.readException();
                // Reads the nullable flag that sendIR writes on its side: 0 leaves the result
                // null, exactly as an unbound binder would, and any nonzero value makes the rest
                // of the reply decode as a Device.
                if (0 != _reply.readInt())
                    _result = Device.CREATOR.createFromParcel(_reply);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getDeviceAt error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Passes the callback's binder so that the service can call back into this process; no result
     * is read, so the log entry is the only sign of failure.
     */
    public void registerCallback(IControlCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // cb.asBinder() is evaluated only when cb is non-null, so passing null sends a
                // null binder instead of throwing here.
                _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                this._controlService.transact(TRANSACTION_REGISTERCALLBACK, _data, _reply, 0);
                _reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.registerCallback error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
    
    /**
     * Sends cb's binder exactly as registerCallback does, under TRANSACTION_UNREGISTERCALLBACK,
     * and likewise reads only the exception header.
     */
    public void unregisterCallback(IControlCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                this._controlService.transact(TRANSACTION_UNREGISTERCALLBACK, _data, _reply, 0);
                _reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.unregisterCallback error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
    
    /**
     * Fetches a status the service keeps instead of one returned by a specific call; it defaults
     * to 1, like the send methods.
     */
    public int getLastResultcode() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                this._controlService.transact(TRANSACTION_GETLASTRESULTCODE, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getLastResultcode error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Parcel fields are positional, so deviceId has to stay ahead of functionId to match the order
     * in which the receiving side reads them.
     */
    public String getFunctionLabelByDevice(int deviceId, int functionId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result = "";
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(deviceId);
                _data.writeInt(functionId);
                this._controlService.transact(TRANSACTION_GETFUNCTIONLABELBYDEVICE, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getFunctionLabelByDevice error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Combines the device scoping of getFunctionLabelByDevice with the array form of
     * getAllFunctionLabels: one int, then a length-prefixed id array, answered by a single string
     * array or null.
     */
    public String[] getAllFunctionLabelsByDevice(int deviceId, int[] functionIds) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String[] _result = null;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(deviceId);
                _data.writeIntArray(functionIds);
                this._controlService.transact(TRANSACTION_GETALLFUNCTIONLABELSBYDEVICE, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createStringArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getAllFunctionLabelsByDevice error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Sends a raw pattern after its carrier frequency; the array carries its own length, so the
     * service receives both the count and the values, which are passed on without any check here.
     */
    public int sendIRPattern(int carrierFrequency, int[] pattern) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(carrierFrequency);
                _data.writeIntArray(pattern);
                this._controlService.transact(TRANSACTION_SENDIRPATTERN, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.sendIRPattern error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
   
    /**
     * Writes seven fields in fixed order: the frequency, then the make, repeat and break segments,
     * each as a char array followed by a separate length int.
     */
    public int sendIRRCPattern(int carrierFrequency, char[] makeData, int makeLength,
            char[] repeatData, int repeatLength, char[] breakData, int breakLength) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(carrierFrequency);
                // writeCharArray already records the array's own length, so the explicit length
                // ints travel alongside it unchecked; a makeData of 8 chars with makeLength 6
                // sends both 8 and 6.
                _data.writeCharArray(makeData);
                _data.writeInt(makeLength);
                _data.writeCharArray(repeatData);
                _data.writeInt(repeatLength);
                _data.writeCharArray(breakData);
                _data.writeInt(breakLength); 
                this._controlService.transact(TRANSACTION_SENDIRRCPATTERN, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.sendIRRCPattern error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }

    /**
     * Sends a long, a String and a boolean under code 101 and returns the service's int reply, or
     * 1 by default.
     */
    public int setSDKPermission(long session, String authKey, boolean state) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(authKey);
                // The boolean travels as an int, 1 for true and 0 for false.
                _data.writeInt((state) ? 1 : 0);
                this._controlService.transact(TRANSACTION_SETPERMISSION, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.setSDKPermission error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Sends a byte array, written length-first and as -1 when null, followed by id, duration and
     * macromode as ints, then reads one int status.
     */
    public int sendIRWithLearnedData(byte[] learnedData, int id, int duration, boolean macromode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(learnedData);
                _data.writeInt(id);
                _data.writeInt(duration);
                // Same 1 or 0 boolean encoding as setSDKPermission.
                _data.writeInt((macromode) ? 1 : 0);
                this._controlService.transact(TRANSACTION_SENDIRWITHLEARNEDDATA, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.sendIRWithLearnedData error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Same binder-passing pattern as registerCallback but with its own code, so this registration
     * and registerCallback are separate requests on the wire.
     */
    public void registerSetupReadyCallback(ISetupReadyCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                this._controlService.transact(TRANSACTION_REGISTERSETUPREADYCALLBACK, _data, _reply, 0);
                _reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.registerSetupReadyCallback error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
    
    /**
     * Counterpart of registerSetupReadyCallback; sends the callback's binder or null and reads
     * only the exception header.
     */
    public void unregisterSetupReadyCallback(ISetupReadyCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                this._controlService.transact(TRANSACTION_UNREGISTERSETUPREADYCALLBACK, _data, _reply, 0);
                _reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.unregisterSetupReadyCallback error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
    
    /**
     * Same typed-array reply as getDevices, decoded with AirConDevice.CREATOR and null by default.
     */
    public AirConDevice[] getAirConDevices() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        AirConDevice[] _result = null;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                this._controlService.transact(TRANSACTION_GETAIRCONDEVICES, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createTypedArray(AirConDevice.CREATOR);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.getAirConDevices error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Sends deviceId and a callback binder in the same request, so the service receives both in
     * one call; returns the service's int, or 1 by default.
     */
    public int activeAirConDevice(int deviceId, IACStateChangedCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(deviceId);
                _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                this._controlService.transact(TRANSACTION_ACTIVEAIRCONDEVICE, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.activeAirConDevice error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
    
    /**
     * Uses the nullable IRAction encoding of sendIR, a 1 followed by the action or a lone 0, under
     * TRANSACTION_EXECUTEAIRCONSTATE.
     */
    public int executeAirConState(IRAction state) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result = 1;
        if(this._controlService != null) {
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                if(state!=null) {
                    _data.writeInt(1);
                    state.writeToParcel(_data, 0);
                } else
                    _data.writeInt(0);
                this._controlService.transact(TRANSACTION_EXECUTEAIRCONSTATE, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "IControl.executeAirConState error: "+e.toString());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
        return _result;
    }
}
