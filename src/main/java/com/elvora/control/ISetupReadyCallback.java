package com.elvora.control;

/**
 * <p><b>ISetupReadyCallback Instance data Object</b>
 *    <p>This interface will be used by control services to communicate Quick Setup services.</p>
 */

public interface ISetupReadyCallback extends android.os.IInterface
{
    /**
     * Notifies that the Quick Setup service are ready.
     * 
     * @param result result code of the setup
     */
    public abstract void QSSetupIsReady(int result) throws android.os.RemoteException;

    /**
     * Receiving end of the setup ready notification. A subclass implements QSSetupIsReady, and
     * onTransact calls it for code 1.
     */
    abstract class Stub extends android.os.Binder implements ISetupReadyCallback
	{
		private static final String DESCRIPTOR = "com.elvora.control.ISetupReadyCallback";
		/**
		 * Must match on both ends. Proxy sends this code and onTransact dispatches on it.
		 */
		static final int TRANSACTION_QSSetupIsReady = (1);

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
		 * Cast an IBinder object into an com.elvora.control.ISetupReadyCallback interface, generating
		 * a proxy if needed.
		 */
		public static ISetupReadyCallback asInterface(android.os.IBinder obj)
		{
			if ((obj == null))
				return null;
				
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			// A same-process caller gets the local object back, so no parceling happens.
			if (((iin != null) && (iin instanceof ISetupReadyCallback)))
				return ((ISetupReadyCallback) iin);
	
			return new ISetupReadyCallback.Stub.Proxy(obj);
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
				case TRANSACTION_QSSetupIsReady:
				{
					// Checks the token before reading the result int, since Proxy writes the token
					// first.
					data.enforceInterface(DESCRIPTOR);
					this.QSSetupIsReady(data.readInt());
					
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ISetupReadyCallback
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

			public void QSSetupIsReady(int result) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					// Write order is token, then result, matching the reads in onTransact.
					_data.writeInterfaceToken(DESCRIPTOR);
					
					_data.writeInt(result);
					
					// One-way call, so it returns without waiting for QSSetupIsReady to run.
					this.mRemote.transact(Stub.TRANSACTION_QSSetupIsReady,
						_data, null, android.os.IBinder.FLAG_ONEWAY);
				} finally
				{
					// Recycled in finally, so a throwing transact still returns the parcel to the
					// pool.
					_data.recycle();
				}
			}
		}
	}
}
