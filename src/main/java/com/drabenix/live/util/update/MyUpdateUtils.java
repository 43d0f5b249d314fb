/*
 * Checks the server for a newer app version and, when one applies, hands it to the update
 * library's prompter. checkUpdate sends a signed request and filters the reply by status, force
 * flag and check interval. It then compares the offered version with a fixed current version and
 * checks the APK URL before building an UpdateEntity for UpdateManager. init sets library-wide
 * defaults with the same prompter type and turns automatic checking off. Automatic checks share a
 * stored last-shown date in AppStorage, which isOverCheckInterval reads and rewrites so that
 * prompts appear at most once per server-given interval.
 */
package com.drabenix.live.util.update;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Pattern;

import appconfig.ApiConfig;

import updater.UpdateManager;

import updateconfig.UpdateConfig;

import updatesetup.UpdateInitializer;

public class MyUpdateUtils {

    String UPDATE_URL = ApiConfig.getBaseUrl()+"api/v2/version/update";
    boolean isAppHasCheck = false ;

    /**
     * @param isAuto false 手动； true 自动
     */
    public static void checkUpdate(final Context activityContext, final boolean isAuto) {

        // The common parameters plus api_v=2 are signed into the body; the signature is built
        // after api_v is added, so it covers that key.
        TreeMap<String, Object> map = RequestParams.buildCommonParams();
        map.put("api_v", 2);

        ApiRequests.checkUpdate(RequestParams.buildSignedBody(map), new BaseObserver<UpdateResp>() {
            // Unlike the other failure messages, this toast appears for automatic checks too.
            @Override public void onError(@NonNull Throwable e) {
                super.onError(e);
                ToastUtil.showShortToast("更新检查失败");
            }

            @Override public void onNext(@NonNull UpdateResp o) {
                super.onNext(o);
                // A missing update block or a status of 0 or below ends the check silently, for
                // manual checks as well.
                if (o.isOk() && o.getUpdate() != null && o.getUpdate().getStatus() > 0) {
                    // The condition below short-circuits, so isOverCheckInterval runs only for
                    // automatic, non-forced checks; only then can it rewrite the stored date.
                    UpdateBean updateBean = o.getUpdate();

                    //是否强制更新
                    if (updateBean.getForce() == 1 || !isAuto || isOverCheckInterval(updateBean.getInterval())) {
                        String curVersionCode = "1.1.7";
                        // Argument order is (offered, current), so this is true only when the
                        // offered version is strictly higher; for example "1.2.0" against "1.1.7"
                        // gives 0 at the first part and 2-1=1 at the second, so true.
                        if (isUpdate(updateBean.getNewVersion(), curVersionCode)) {
                            if (isDownloadUrl(updateBean.getDownloadUrl())) {
                                // hasUpdate is true only for status 1; title and content travel in
                                // one string joined by "&&".
                                UpdateEntity entity = new UpdateEntity()
                                        .setHasUpdate(updateBean.getStatus() == 1)
                                        .setIsIgnorable(false)
                                        .setForce(updateBean.getForce() == 1)
                                        .setVersionName(updateBean.getNewVersion())
                                        .setUpdateContent(updateBean.getTitle() + "&&" + updateBean.getContent())
                                        .setDownloadUrl(updateBean.getDownloadUrl())
                                        .setMd5(updateBean.getMd5());

                                UpdateManager.newBuilder(activityContext)
                                        .setUpdatePrompter(new CustomUpdatePrompter(activityContext))
                                        .build()
                                        .update(entity);
                            } else {
                                // Automatic checks stay silent when the URL fails the check, so
                                // the user sees nothing.
                                if (!isAuto) {
                                    ToastUtil.showShortToast("检查版本更新失败");
                                }
                            }
                        } else {
                            if (!isAuto) {
                                ToastUtil.showShortToast("当前已是最新版本");
                            }
                        }
                    }
                }
            }

        });
    }


    /**
     * With auto-check disabled, the library never checks by itself; only checkUpdate starts a
     * check.
     */
    public static void init(Application application) {
        UpdateInitializer.initialize(application, UpdateConfig.create().setAutoCheckEnabled(false).setUpdatePrompter(new CustomUpdatePrompter(application))
                .setWifiOnly(false)
                .setSilentInstall(false));
    }

    /**
     * Compares dot-separated numeric parts left to right and decides at the first part that
     * differs; equal versions give false. A non-numeric part makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static boolean isUpdate(String currentVersionCode, String lastVersionCode) {
        if (TextUtils.isEmpty(currentVersionCode)) return false;
        String[] verCurrent = currentVersionCode.split("\\.");
        String[] verLest = lastVersionCode.split("\\.");
        int maxArrayLength = verCurrent.length > verLest.length ? verCurrent.length : verLest.length;
        for (int i = 0; i < maxArrayLength; i++) {
            // a part missing from the new version counts as equal, a part missing from the current one as 0
            int c = verCurrent.length <= i ? 0 : Integer.parseInt(verCurrent[i]);
            int t = verCurrent.length <= i || verLest.length <= i ? 0 : Integer.parseInt(verLest[i]);
            int result = c - t;
            if (result > 0) {
                return true;
            } else if (result < 0) {
                return false;
            }
        }
        return false;
    }

    private static boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;

        // Accepts http or https in any letter case, followed by dot-separated host labels and a
        // path, and the text must end in apk.
        String regex = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+.apk$";
        Pattern pattern = Pattern.compile(regex);
        kotlin.text.Regex r = new kotlin.text.Regex(pattern);
        // matches requires the whole string to fit the pattern, not just a substring.
        return r.matches(url);
    }

    private static final String KEY_AUTO_UPDATE_SHOW = "KEY_AUTO_UPDATE_SHOW";

    /**
     * 检查更新时间间隔
     * @param day 天
     */
    private static Boolean isOverCheckInterval(int day) {
        // Dates are stored at day precision, so a record read back parses to midnight of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String record = AppStorage.getAutoUpdateShow();
        String today = sdf.format(new Date());
        if (record != null) {
            try {
                sdf.parse(today);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // c1 is the current moment; c2 becomes the stored day's midnight plus the interval.
            // For example, with an interval of 2, the result is true from midnight two days after
            // the stored day. An interval of 0 always gives true.
            Calendar c1 = Calendar.getInstance(Locale.CHINA);

            Calendar c2 = Calendar.getInstance(Locale.CHINA);
            try {
                c2.setTime(sdf.parse(record));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c2.add(Calendar.DAY_OF_MONTH, day);

            //这次检查时间大于缓存的时间加间隔就过期了
            boolean over = c1.compareTo(c2) >= 0;
            if (over) {
                // The date is refreshed only when a prompt is allowed, so the interval counts from
                // the last allowed prompt, not the last check.
                AppStorage.setAutoUpdateShow(today);
            }
            return over;
        }
        //首次发送的时候，认为过期了
        AppStorage.setAutoUpdateShow(today);
        return true;
    }

}
