/*
 * Checks the APK signing certificate in onCreate, then sets up storage, update checks and night
 * mode, then initializes WebRTC. The process exits if the build is debuggable, a debugger
 * attaches, or /proc reports a tracer. The static instance is set only after the signature check
 * passes and is cleared in onTerminate, so getInstance returns null before onCreate reaches that
 * point. A background thread repeats the debugger and tracer checks every 100 ms for the life of
 * the process. Default pull-to-refresh header and footer factories are registered once, when the
 * class loads.
 */
package com.drabenix.live;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Debug;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.drabenix.live.util.Loto;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.Md5Util;
import com.drabenix.live.util.update.MyUpdateUtils;
import com.drabenix.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

import org.webrtc.PeerConnectionFactory;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyApplication extends MultiDexApplication {

    /**
     * Volatile so that the watchdog thread and other threads see the reference written in
     * onCreate.
     */
    private static volatile MyApplication instance;

    public static MyApplication getInstance() { return instance; }

    static {
        // Registered in a static initializer so every SmartRefreshLayout created later, on any
        // screen, gets the classic header and footer without setup per layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex is loaded.
        MultiDex.install(base);
    }

    /**
     * 签名校验
     */
    public void enforceSignature() {
        // A missing or mismatched signature, or any exception while reading it, counts as invalid
        // and ends the process after a short toast.
        if (!hasValidSignature()) {
            ToastUtil.showShortToast("这是被篡改签名的包，请到正规渠道下载");
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 签名校验
     */
    private boolean hasValidSignature() {
        try {
            // Only the first certificate returned for this package is compared.
            Signature[] signatures = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                // The certificate's char string is MD5-hashed and compared with the fixed digest,
                // ignoring case. An empty array falls through to false.
                return "035FB37677B8A8302875975F03F55EFF".equalsIgnoreCase(Md5Util.md5(signatures[0].toCharsString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检测进程是否被跟踪（TracerPid 不为 0）
     */
    private boolean isBeingTraced() {
        // Reads this process's kernel status file, whose TracerPid line holds the pid of the
        // tracing process, or 0 when there is none.
        String status = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(status);

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] strings = line.split(":");
                    // Expects exactly one colon, as in "TracerPid:\t0". A line with more colons is
                    // skipped, and a non-numeric value throws and ends in false through the catch.
                    if (strings.length == 2) {
                        String pid = strings[1].trim();
                        if (Integer.parseInt(pid) != 0) {
                            return true;
                        }
                    }
                }
            }

            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDebuggable() {
        // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute for the installed package.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new com.scwang.smartrefresh.layout.footer.ClassicsFooter(context);
    }

    private void initStorage() {
        // MMKV is initialized first so it is ready before the AppStorage init calls that follow.
        MMKV.initialize(this);
        AppStorage.initSystem();
        AppStorage.initUser();
        AppStorage.initConfig();
    }

    /**
     * 初始化WebRTC
     */
    private void initWebRtc() {
        // WebRTC's global initialization must happen before any PeerConnectionFactory is built,
        // and it uses the application context.
        PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory.InitializationOptions.builder(getApplicationContext())
                .createInitializationOptions();
        PeerConnectionFactory.initialize(options);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) { super.onConfigurationChanged(newConfig); }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before instance is assigned, so a failed check exits without ever publishing the
        // instance.
        enforceSignature();
        Loto.initialize(this);

        instance = this;

        initStorage();

        MyUpdateUtils.init(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Debuggable builds exit here, before the watchdog thread or WebRTC starts.
        if (isDebuggable()) System.exit(0);
        // 每 100ms 检查一次调试器与进程跟踪
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop never ends on its own, and an interrupt is only logged, so the thread
                // stops only when the process exits.
                while (true) {
                    try {
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) System.exit(0);
                        if (isBeingTraced()) System.exit(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
        // One immediate tracer check on the main thread, because the watchdog's first check waits
        // 100 ms.
        if (isBeingTraced()) System.exit(0);
        initWebRtc();
    }

    @Override
    public void onLowMemory() { super.onLowMemory(); }
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Cleared before exit so getInstance returns null from this point on.
        instance = null;
        System.exit(0);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}
