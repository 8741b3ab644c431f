package com.obrevo.mobile.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dx.mobile.annotation.JXC_CAPTCHA;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.risk.DXRisk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A WebView that hosts the captcha and does its own measuring; it also owns a background thread
 * for work off the UI thread.
 */
public class DXCaptchaView extends WebView {
	
	private static final int ORI_HEIGHT = 2;
	private static final int ORI_MULTIPLE = 100;
	private static final double ORI_SCALE = 1.5;
	private static final int ORI_WIDTH = 3;
	public static final String TAG = "DXCaptcha";

	private static boolean sNativeLoaded;

	static {
		// Loaded in a static block so the native methods below are bound before any instance is
		// built. Where the library can't load (a JVM), the native methods are left uncalled.
		try {
			System.loadLibrary("DXCaptcha-1.4.8");
			sNativeLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			sNativeLoaded = false;
		}
	}
	
	private int mWidth = 300;
	private int mLastWidthMode = 0;
	private int mLastHeightMode = 0;
	private WorkingThread mWorkingHandler;
	private String mAppId = null;
	private String mLanguage = "cn";
	private HashMap<String, Object> mCustomConfig = null;
	private String mApiServer = null;
	private String mApiProject = "dx-captcha";
	private HashMap<String, String> mTokenConfig = null;
	private HandlerThread mThread = new HandlerThread("DXWorkingThread");
	private DXCaptchaListener mListener;

	/**
	 * The thread must be started before getLooper() is called, because HandlerThread returns a
	 * null looper until it is running.
	 */
	public DXCaptchaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (sNativeLoaded) innerDXCaptchaView();
		mThread.start();
		mWorkingHandler = new WorkingThread(mThread.getLooper());
	}

	@JXC_CAPTCHA private native void innerDXCaptchaView();

	@JXC_CAPTCHA private native void destoryCaptcha();

	@JXC_CAPTCHA private native void innerOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

	@JXC_CAPTCHA public native void init(String appId);

	@JXC_CAPTCHA public native void initConfig(HashMap<String, Object> config);

	@JXC_CAPTCHA public native void initTokenConfig(HashMap<String, String> tokenConfig);

	@JXC_CAPTCHA public native void initDXCaptchaData();

	/**
	 * Native teardown runs first, while the underlying WebView has not yet been destroyed.
	 */
	@Override
	public void destroy() {
		if (sNativeLoaded) destoryCaptcha();
		super.destroy();
	}

	class WorkingThread extends Handler {
		
		WorkingThread(Looper looper) {
			super(looper);
		}

		@JXC_CAPTCHA private native void initDXCaptchaData();
		@JXC_CAPTCHA private native JSONObject getJSONObjectWithMap(Map<String, Object> customCofig);
		@JXC_CAPTCHA public native void handleMessage(Message msg);
		@JXC_CAPTCHA private native void sendFailedMsgToUI();
	}

	@JXC_CAPTCHA protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

	/**
	 * Any scroll request is pinned to the origin, which keeps the captcha content fixed in place.
	 */
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(0, 0);
	}

	/**
	 * Returning false turns off overscroll for both drag and fling.
	 */
	@Override
	public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		return false;
	}

	@JXC_CAPTCHA public native void startToLoad(DXCaptchaListener listener);

	public DXCaptchaListener getDXCapthchaListener() {
		return mListener;
	}

	/**
	 * UI线程中处理消息
	 */
	public Handler mUIHandler = new Handler(Looper.getMainLooper()) {
		@JXC_CAPTCHA private native void innerHandleMessage(Message msg);
		
		@Override
		public void handleMessage(Message msg) {
			innerHandleMessage(msg);
		}
	};
    
    /**
     * Fetches the token on a new thread because DXRisk.getToken throws when called on the UI
     * thread.
     */
    public void uploadToken() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String token = DXRisk.getToken();
				// With no token, nothing is posted to the UI handler.
				if (token == null) {
					return;
				}
				// Only tokens longer than 40 characters are URL-encoded. If encoding fails, the
				// raw token is sent.
				if (token.length() > 40) {
					try {
						token = URLEncoder.encode(token, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Message code 3 carries the token to the main-looper handler.
				Message msg = mUIHandler.obtainMessage(3);
				msg.obj = token;
				msg.sendToTarget();
			}
		}).start();
    }

}
