/*
 * Single-method callback that receives a User once it is available.
 */
package callback;

import com.drabenix.live.bean.User;

/** Receives the freshly loaded user after user/info (BaseActivity.refreshUserInfoWithCallback). */
public interface UserInfoCallback {
    void onUserInfo(User user);
}
