/*
 * Declares a one-method Binder callback through which another process is told that the device list
 * changed. Stub receives incoming transactions and dispatches them to devicesChanged, while Proxy
 * wraps a remote IBinder and sends the call one-way. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps it in a Proxy. Both sides must agree on the
 * descriptor and the transaction code.
 */
package com.elvora.control;

/**
 * <p><b>IControlCallback Instance data Object</b>
 */

public interface IControlCallback extends android.os.IInterface
{
    /**
     * Notifies that the list of devices has been changed.
     * 
     */
    public abstract void devicesChanged() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IControlCallback
	{
		private static final String DESCRIPTOR = "com.elvora.control.IControlCallback";
		static final int TRANSACTION_devicesChanged = (1);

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
		 * Cast an IBinder object into an com.elvora.control.IControlCallback interface, generating
		 * a proxy if needed.
		 */
		public static IControlCallback asInterface(android.os.IBinder obj)
		{
			if ((obj == null))
				return null;
				
			// A non-null result means the binder lives in this process, so calls go directly
			// without parceling.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (((iin != null) && (iin instanceof IControlCallback)))
				return ((IControlCallback) iin);
	
			return new IControlCallback.Stub.Proxy(obj);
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
				case TRANSACTION_devicesChanged:
				{
					// Rejects parcels whose interface token is not this descriptor, which the
					// Proxy writes first.
					data.enforceInterface(DESCRIPTOR);
					this.devicesChanged();
					
					return true;
				}
			}
			// Unknown codes go to the Binder default, which returns false.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IControlCallback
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

			public void devicesChanged() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					// With FLAG_ONEWAY the call returns without waiting, and the reply parcel is
					// null, so no result comes back.
					this.mRemote.transact(Stub.TRANSACTION_devicesChanged,
						_data, null, android.os.IBinder.FLAG_ONEWAY);
				} finally
				{
					// The parcel is recycled in finally so it returns to the pool even when
					// transact throws.
					_data.recycle();
				}
			}
		}
	}
}
