package com.elvora.control;

/**
 * <p><b>ILearnIRStatusCallback Instance data Object</b>
 *    <p>This interface will be used by control services in learning mode to communicate learning status notifications.</p>
 */

public interface ILearnIRStatusCallback extends android.os.IInterface
{
    /**
     * Notifies that the learning process has completed.
     * 
     * @param result result code of the learning process
     * 
     */
    public abstract void learnIRCompleted(int result) throws android.os.RemoteException;
    
    /**
     * Notifies that the learning session is now ready to accept IR code to be learned
     * 
     * @param sessionid The learning session ID
     * 
     */
    public abstract void learnIRReady(int sessionid) throws android.os.RemoteException;

    /**
     * Receiving end of learning notifications. A subclass implements learnIRCompleted and
     * learnIRReady, and onTransact picks between them by transaction code.
     */
    abstract class Stub extends android.os.Binder implements ILearnIRStatusCallback
	{
		private static final String DESCRIPTOR = "com.elvora.control.ILearnIRStatusCallback";
		/**
		 * Both ends must use the same codes. Renumbering sends a peer's learnIRReady to
		 * learnIRCompleted or the reverse.
		 */
		static final int TRANSACTION_learnIRCompleted = (1);
		static final int TRANSACTION_learnIRReady = (2);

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
		 * Cast an IBinder object into an com.elvora.control.ILearnIRStatusCallback interface, generating
		 * a proxy if needed.
		 */
		public static ILearnIRStatusCallback asInterface(android.os.IBinder obj)
		{
			if ((obj == null))
				return null;
				
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			// A caller in the same process gets the object directly instead of a Proxy.
			if (((iin != null) && (iin instanceof ILearnIRStatusCallback)))
				return ((ILearnIRStatusCallback) iin);
	
			return new ILearnIRStatusCallback.Stub.Proxy(obj);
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
				case TRANSACTION_learnIRCompleted:
				{
					// Checks the interface token before reading the int argument, because Proxy
					// writes the token first.
					data.enforceInterface(DESCRIPTOR);
					this.learnIRCompleted(data.readInt());
					
					return true;
				}
				case TRANSACTION_learnIRReady:
				{
					data.enforceInterface(DESCRIPTOR);
					this.learnIRReady(data.readInt());
					
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ILearnIRStatusCallback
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

			public void learnIRCompleted(int result) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					// Token first, then the int. This must mirror the read order in onTransact.
					_data.writeInterfaceToken(DESCRIPTOR);
					
					_data.writeInt(result);

					// One-way call, so the sender does not wait for the receiver to handle the
					// result.
					this.mRemote.transact(Stub.TRANSACTION_learnIRCompleted,
						_data, null, android.os.IBinder.FLAG_ONEWAY);
					
				} finally
				{
					// Returns the parcel to the pool even if transact throws.
					_data.recycle();
				}
			}
			
			public void learnIRReady(int sessionid) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					
					_data.writeInt(sessionid);

					// One-way call, so there is no reply and the caller does not block.
					this.mRemote.transact(Stub.TRANSACTION_learnIRReady,
						_data, null, android.os.IBinder.FLAG_ONEWAY);
				} finally
				{
					_data.recycle();
				}
			}
		}
	}
}
