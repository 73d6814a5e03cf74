package com.lge.hardware.IRBlaster;

import android.util.Log;

import com.elvora.encryption.algorythm.Scrambler;
import com.elvora.encryption.helpers.CallerHelper;

import java.io.IOException;
import java.io.InputStream;

/** Reads and descrambles the token that unlocks additional functionalities (e.g. learning) of the IR blaster.
 * 
 */
class MoreFuncsInitializer {
	private static final String TAG = "Initializer";
	private CallerHelper mHelper = null;
	private byte[] mBuffer = null;
	/**
	 * No shown code sets this flag, so every Log call in this class is skipped while it stays
	 * false.
	 */
	private static boolean mLOG = false;

	/**
	 * If the asset cannot be found, mBuffer stays null and getMoreFuncsToken returns null.
	 */
	public MoreFuncsInitializer() {
		/** Initialize the helper for cryptography */
		mHelper = new CallerHelper();

		/** Try to read token from assets */
		InputStream is = null;
		is = readToken();

		/** Parse the token */
		if (is != null) {
			parseToken(is);
		}
		else {
			if (mLOG) Log.d(TAG, "Problem with resources to initialize additional functionalities (e.g. learning) of IR blaster.");
		}
	}

	/**
	 * A null stream falls back to the bundled asset, just as the no-argument constructor does. A
	 * stream that is given here is read, and closed by parseToken when reading succeeds.
	 */
	public MoreFuncsInitializer(InputStream is) {
		/** Initialize the helper for cryptography */
		mHelper = new CallerHelper();

		/** If no input stream is provided, then try to read token from assets */
		if (is == null) {
			is = readToken();
		}

		/** Parse the token */
		if (is != null) {
			parseToken(is);
		}
		else {
			if (mLOG) Log.d(TAG, "Problem with resources to initialize additional functionalities (e.g. learning) of IR blaster.");
		}
	}

    /**
     * Getter for getting the more funcs token
     *
     * @return String representing the Base64 encoding of the encrypted more funcs token,
     *         <code> null </code> if the initializer failed.
     */
	public String getMoreFuncsToken() {
		// mBuffer is set only when descrambling yields a non-empty array. After any other outcome
		// the token is null.
		if (mBuffer != null) {
			return mHelper.getEncryptedStringBase64(mBuffer);
		}
		else {
			return null;
		}
	}

    /**
     * Parses the input stream for an scrambled authorization token
     *
     * @param is input stream to scrambled authorization token
     */
    private void parseToken(InputStream is) {
		if (mLOG) Log.d(TAG, "parseToken start");

 		int size = 0;

		byte[] data = null;

		try {
			size = is.available();

			data = new byte[size];

			is.read(data);

		    /** Close the input stream */
			is.close();

		    /** Descramble the buffer */
			data = Scrambler.vencr(data);

		} catch (IOException e) {
			e.printStackTrace();

			if (mLOG) Log.d(TAG, "parseToken fail");
		}

		// A null or zero-length result leaves mBuffer null instead of storing an empty token.
		if (data != null && data.length > 0) {
			mBuffer = data;
		}
		else {
			if (mLOG) Log.w(TAG, "Token of additional functionalities had initialization problem.");
		}

		if (mLOG) Log.d(TAG, "parseToken OK");
	}

    /**
     * Aims to read the scrambled authorization data from internal assets
     *
     * @return {@link InputStream} if found, <code> null </code> if not found.
     */
    protected InputStream readToken() {
        // The thread's context class loader is preferred. The fallback applies only when the
        // thread has none.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null)
            classLoader = Class.class.getClassLoader();

        // This returns null when "assets/util" is not on the class path, and both constructors
        // treat that null as failure.
        InputStream is = classLoader.getResourceAsStream("assets/util");

        return is;
    }

}
