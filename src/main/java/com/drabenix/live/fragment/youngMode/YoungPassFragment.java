/*
 * Collects a four-character password and runs one of three steps chosen by the "type" argument:
 * unlock (TYPE_CLOSE), confirm (TYPE_OPEN_CONFIRM), or first entry (TYPE_OPEN_SET or any other
 * value). The first-entry step pushes a new instance of this fragment in confirm mode and passes
 * the typed password along, so turning the mode on takes two screens in a row. Each edit goes
 * through mTextWatcher into inputPassword, which fills the four digit boxes and moves the
 * highlight through onFocusChange. The unlock and confirm steps pop the whole back stack, then
 * write the mode flag to AppStorage, and the confirm step also stores the password.
 */
package com.drabenix.live.fragment.youngMode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.databinding.ProfileFormBase;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.KeyboardUtil;
import com.drabenix.live.util.ToastUtil;

public class YoungPassFragment extends BaseFragment<ProfileFormBase> {
    /**
     * These are the values read from the "type" argument; initView treats any value other than
     * TYPE_CLOSE or TYPE_OPEN_CONFIRM like TYPE_OPEN_SET.
     */
    public static final int TYPE_CLOSE = 1000;  // 关闭
    public static final int TYPE_OPEN_SET = 1001; // 开启
    public static final int TYPE_OPEN_CONFIRM = 1002; //确认

    /**
     * Holds the full current text of the password field and is written only by mTextWatcher. It
     * stays null until the first edit; TextUtils.isEmpty treats both null and "" as empty, so the
     * confirm handler stops in either case.
     */
    private String inputPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_young_pass;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Expects arguments containing an int "type". Only the confirm step gets a "password"
        // string as well, so for the other types password is null.
        Bundle argument = getArguments();
        int type = argument.getInt("type");
        String password = argument.getString("password");

        mBinding.passwordInput.setOnClickListener(v -> {
        });


        // Only the title, the hint and the button label vary by type. The unlock and confirm steps
        // show a confirm label, while the set step shows next step.
        if (type == TYPE_CLOSE) {
            mBinding.titleText.setText(R.string.young_mode_close);
            mBinding.hintText.setText(R.string.young_close_hint);
            mBinding.confirmButton.setText(R.string.confirm);
        } else if (type == TYPE_OPEN_CONFIRM) {
            mBinding.titleText.setText(R.string.young_confirm_password);
            mBinding.hintText.setText(R.string.young_password_hint);
            mBinding.confirmButton.setText(R.string.confirm);
        } else {
            mBinding.titleText.setText(R.string.young_set_password);
            mBinding.hintText.setText(R.string.young_password_hint);
            mBinding.confirmButton.setText(R.string.next_step);
        }

        // Every edit, deletions included, goes through mTextWatcher, so inputPassword always
        // mirrors the field.
        mBinding.passwordInput.addTextChangedListener(mTextWatcher);
        mBinding.confirmButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(inputPassword)) {
                ToastUtil.showShortToast("密码不能为空");
                return;
            }

            // Any length of 4 or more passes this check; shorter input such as "123" stops here
            // with a toast.
            if (inputPassword.length() < 4) {
                ToastUtil.showShortToast("密码必须为4位数");
                return;
            }

            if (type == TYPE_CLOSE) {//解锁
                // Compares the stored password with the typed one. On a mismatch the screen stays
                // open for another try and nothing is changed.
                if (!AppStorage.getPassword().equals(inputPassword)) {
                    ToastUtil.showShortToast("密码不正确");
                    return;
                }

                // Without an attached activity there is no fragment manager to pop, so the step
                // ends and the mode stays as it was.
                if (getActivity() == null) {
                    return;
                }

                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, and with a null name it pops
                // every entry on the activity's back stack. The toast and the mode change follow
                // the pop.
                getActivity().getSupportFragmentManager().popBackStack(null, 1);
                ToastUtil.showShortToast("青少年模式已关闭");
                AppStorage.setYoungMode(false);
            } else if (type == TYPE_OPEN_CONFIRM) { //确认
                // password is the value carried over from the set step. For example, setting
                // "1234" and then entering "1243" shows the mismatch toast and keeps this screen
                // open.
                if (!password.equals(inputPassword)) {
                    ToastUtil.showShortToast("两次密码不一致");
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                //密码存储到本地
                getActivity().getSupportFragmentManager().popBackStack(null, 1);
                // The mode flag and the password are written only after both entries match and an
                // activity is present, so every early return leaves storage unchanged.
                AppStorage.setYoungMode(true);
                AppStorage.setPassword(inputPassword);
                ToastUtil.showShortToast("青少年模式已开启");
            } else { // 设置再确认一次
                // The set step stores nothing. The typed password goes in the bundle to a fresh
                // instance in confirm mode, which is stacked on top of this one.
                Bundle bundle = new Bundle();
                bundle.putInt("type", YoungPassFragment.TYPE_OPEN_CONFIRM);
                bundle.putString("password", inputPassword);
                Fragment fragment = new YoungPassFragment();
                fragment.setArguments(bundle);
                addFragmentToBackStack(R.id.container, fragment);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: it shows the keyboard for the password field and marks the first
        // digit box as selected.
        KeyboardUtil.showKeyboard(mBinding.passwordInput);
        mBinding.firstDigit.setSelected(true);
    }

    /**
     * Initialized as a field, so it already exists when initView registers it. Its callbacks touch
     * mBinding only after that registration.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rebuilds all four boxes from the whole string on each change. For example, "472"
            // puts 4, 7 and 2 in the first three boxes and clears the fourth.
            inputPassword = s.toString();
            int length = inputPassword.length();
            // Lengths above 4 match no case, so the boxes keep their previous contents and the
            // highlight does not move.
            switch (length) {
                case 0:
                    mBinding.firstDigit.setText(null);
                    mBinding.secondDigit.setText(null);
                    mBinding.thirdDigit.setText(null);
                    mBinding.fourthDigit.setText(null);
                    onFocusChange();
                    break;
                // With one character the whole string is the first digit, so no substring is
                // taken.
                case 1:
                    mBinding.firstDigit.setText(inputPassword);
                    mBinding.secondDigit.setText(null);
                    mBinding.thirdDigit.setText(null);
                    mBinding.fourthDigit.setText(null);
                    onFocusChange();
                    break;
                case 2:
                    mBinding.firstDigit.setText(inputPassword.substring(0, 1));
                    mBinding.secondDigit.setText(inputPassword.substring(1, 2));
                    mBinding.thirdDigit.setText(null);
                    mBinding.fourthDigit.setText(null);
                    onFocusChange();
                    break;
                case 3:
                    mBinding.firstDigit.setText(inputPassword.substring(0, 1));
                    mBinding.secondDigit.setText(inputPassword.substring(1, 2));
                    mBinding.thirdDigit.setText(inputPassword.substring(2, 3));
                    mBinding.fourthDigit.setText(null);
                    onFocusChange();
                    break;
                case 4:
                    mBinding.firstDigit.setText(inputPassword.substring(0, 1));
                    mBinding.secondDigit.setText(inputPassword.substring(1, 2));
                    mBinding.thirdDigit.setText(inputPassword.substring(2, 3));
                    mBinding.fourthDigit.setText(inputPassword.substring(3, 4));
                    onFocusChange();
                    break;
            }
        }
    };

    // Highlights the digit box that receives the next character
    private void onFocusChange() {
        // The selected box index equals the current length; for example, length 2 selects only
        // thirdDigit. Length 4 has no fifth box, so it shares the fourth-box case with length 3,
        // and any other length leaves the selection unchanged.
        int length = inputPassword.length();
        switch (length) {
            case 0:
                mBinding.firstDigit.setSelected(true);
                mBinding.secondDigit.setSelected(false);
                mBinding.thirdDigit.setSelected(false);
                mBinding.fourthDigit.setSelected(false);
                break;
            case 1:
                mBinding.firstDigit.setSelected(false);
                mBinding.secondDigit.setSelected(true);
                mBinding.thirdDigit.setSelected(false);
                mBinding.fourthDigit.setSelected(false);
                break;
            case 2:
                mBinding.firstDigit.setSelected(false);
                mBinding.secondDigit.setSelected(false);
                mBinding.thirdDigit.setSelected(true);
                mBinding.fourthDigit.setSelected(false);
                break;
            case 3:
            case 4:
                mBinding.firstDigit.setSelected(false);
                mBinding.secondDigit.setSelected(false);
                mBinding.thirdDigit.setSelected(false);
                mBinding.fourthDigit.setSelected(true);
                break;
        }
    }

}
