package com.elvora.control;

/**
 * <p><b>IFirmwareUpdateCallback Instance data Object</b>
 *    <p>This interface will be used by control services to notify about firmware update progress.</p>
 */

public interface IFirmwareUpdateCallback extends android.os.IInterface
{
    /**
     * Notifies a firmware update progress.
     * 
     * @param value progress value
     */
    public abstract void updateProgress(int value) throws android.os.RemoteException;
    
    /**
     * Notifies a firmware update has finished.
     * 
     * @param result result code of the update
     */
    public abstract void updateFinished(int result) throws android.os.RemoteException;

    /**
     * Receiving end of firmware update notifications. A subclass implements updateProgress and
     * updateFinished, and onTransact dispatches to them by code.
     */
    abstract class Stub extends android.os.Binder implements IFirmwareUpdateCallback
	{
		private static final String DESCRIPTOR = "com.elvora.control.IFirmwareUpdateCallback";
		/**
		 * These codes must match on both ends of the connection. Changing either value misroutes
		 * calls from peers built against the old numbers.
		 */
		static final int TRANSACTION_updateProgress = (1);
		static final int TRANSACTION_updateFinished = (2);

		/**
		 * Construct the stub at attach it to the interface.
		 * 
		 * @hide
		 */
		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.elvora.control.IFirmwareUpdateCallback interface, generating
		 * a proxy if needed.
		 */
		public static IFirmwareUpdateCallback asInterface(android.os.IBinder obj)
		{
			if ((obj == null))
				return null;
				
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			// A same-process caller gets the local object itself, so no Proxy or parcel is
			// involved.
			if (((iin != null) && (iin instanceof IFirmwareUpdateCallback)))
				return ((IFirmwareUpdateCallback) iin);
	
			return new IFirmwareUpdateCallback.Stub.Proxy(obj);
		}

		/**
		 * @hide
		 */
		public android.os.IBinder asBinder()
		{
			return this;
		}

		/**
		 * @hide
		 */
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags)
				throws android.os.RemoteException
		{
			switch (code)
			{
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_updateProgress:
				{
					// The token check must come before readInt. Proxy writes the token first and
					// the int second, and the reads must follow that order.
					data.enforceInterface(DESCRIPTOR);
					this.updateProgress(data.readInt());
					
					return true;
				}
				case TRANSACTION_updateFinished:
				{
					data.enforceInterface(DESCRIPTOR);
					this.updateFinished(data.readInt());
					
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IFirmwareUpdateCallback
		{
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote)
			{
				this.mRemote = remote;
			}

			public android.os.IBinder asBinder()
			{
				return this.mRemote;
			}

			public java.lang.String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			public void updateProgress(int progress) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					// The write order is token, then int. onTransact reads in exactly this order.
					_data.writeInt(progress);
					
					// One-way call, so it returns as soon as the transaction is queued. A slow
					// receiver never blocks the notifier, and nothing is returned.
					this.mRemote.transact(Stub.TRANSACTION_updateProgress, _data, null, android.os.IBinder.FLAG_ONEWAY);
				} 
				finally
				{
					// Runs even when transact throws, so the pooled parcel is always returned.
					_data.recycle();
				}
			}
			
			public void updateFinished(int result) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(result);
					
					this.mRemote.transact(Stub.TRANSACTION_updateFinished, _data, null, android.os.IBinder.FLAG_ONEWAY);
				} 
				finally
				{
					_data.recycle();
				}
			}
		}
	}
}
