package com.dx.mobile.risk;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dx.mobile.risk.dx.a;

import java.util.HashMap;

public class DXRisk {
	private static final String TAG = "DXRisk";

	private static DXRisk mInstance = null;
	// so层凭证，由createObjectNative返回，之后的native调用都使用此值
	private static long mCookie = -1;
	// 初始化标志，标识是否已经调用过setup
	private static boolean mIsSetup = false;
	private static String mAppId;
	private static HashMap<String, String> mParamsMap;

	private static void loadRiskLibrary() {
		System.loadLibrary("DXRisk-5.0.5");
	}

	private static native long createObjectNative();

	/**
	 * Writes into the shared params map, so LIGHT stays set until getToken removes it. Throws
	 * NullPointerException if setup has not run.
	 */
	public static String getLightToken() {
		mParamsMap.put(DXParam.CONFIG_TOKEN, DXParam.TOKEN_LIGHT);
		return getTokenInternal();
	}

	public static String getToken() {
		mParamsMap.remove(DXParam.CONFIG_TOKEN);
		return getTokenInternal();
	}

	/**
	 * Checks run in order: setup, API level, thread, native handle, appId. The first failed check
	 * throws DXRiskErrorException.
	 */
	private static String getTokenInternal() {
		// 需要在setup之后调用
		if (!mIsSetup) {
			throw new DXRiskErrorException("Before call SDK getToken, Must call setup method!");
		}
		// 要求API 14及以上
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			throw new DXRiskErrorException("SDK version must bigger the 14");
		}
		// 在非UI线程调用
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			throw new DXRiskErrorException("getToken must be called in no-UI thread!");
		}
		// 需要初始化成功
		if(mCookie == -1){
			throw new DXRiskErrorException("DXRisk init error");
		}
		if(TextUtils.isEmpty(mAppId)){
			throw new DXRiskErrorException("DXRisk init error( appId is empty.)");
		}

		String token = null;
		// Calls into native code one at a time across all threads.
		synchronized (DXRisk.class) {
			try {
				token = getTokenNative(mCookie, mParamsMap);
			} catch (Throwable t) {
				throw new DXRiskErrorException("Native Exception", t);
			}
		}
		return token;
	}

	private static native String getTokenNative(long handle, HashMap<String, String> paramsMap);

	private static void init() {
        a.a();
		// Double-checked creation. The constructor throws when the native handle comes back as -1.
		if (mInstance == null) {
			synchronized (DXRisk.class) {
				if (mInstance == null) {
					mInstance = new DXRisk();
				}
			}
		}
	}

	public static boolean setup(Context context, String appId) {
		return setup(context, appId, new HashMap<String, String>());
	}

	/**
	 * Only the first call takes effect. Later calls return true and ignore their appId and map.
	 */
	public static boolean setup(Context context, String appId, HashMap<String, String> paramsMap) {
		if (context == null || TextUtils.isEmpty(appId)) {
			throw new DXRiskErrorException("setup params is null!!");
		}
		if(mIsSetup){
			return true;
		}
		// The flag is set before the native setup thread finishes, so getToken can run while
		// setupNative is still in progress.
		mIsSetup = true;
		a.a(context);
		mAppId = appId;
		// The caller's map is stored and then mutated by the token getters.
		mParamsMap = paramsMap;
		new Thread(new Runnable() {
			@Override
			public void run() {
				long begin = System.currentTimeMillis();
				setupNative(mCookie, mAppId, mParamsMap);
				long end = System.currentTimeMillis();
				Log.i(TAG, "setup cost time: " + (end - begin));
			}
		}).start();
		return mIsSetup;
	}

	private static native void setupNative(long handle, String appId, HashMap<String, String> paramsMap);

	private DXRisk() {
		mCookie = createObjectNative();
		if(mCookie == -1){
			throw new DXRiskErrorException("DXRisk init error.");
		}
	}

	static {
		loadRiskLibrary();
		System.loadLibrary("DxRiskComm-5.0.5");
		DXRisk.init();
	}
}
