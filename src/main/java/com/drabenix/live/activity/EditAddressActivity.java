/*
 * One screen both creates and edits a shipping address. The "type" extra picks the mode, and in
 * edit mode the "address" parcelable fills the inputs. CityPickerDialog reports the chosen region
 * back through onAddressSelected. saveAddress validates the inputs, builds the signed request and
 * calls create or update; both report to addressCallback, which shows a toast and closes the
 * screen on success.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import app.databinding.EditAddressBinding;

import com.drabenix.live.bean.Address;
import com.drabenix.live.dialog.CityPickerDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.AddressResp;
import com.drabenix.live.util.KeyboardUtil;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import listener.AddressSelectListener;

import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * 新增地址，修改地址
 */
public class EditAddressActivity extends BaseActivity<EditAddressBinding> implements
		AddressSelectListener {
	/**
	 * 1000 means create and is also the default when the extra is missing. Any other value takes
	 * the edit path in the UI and sends an update, but the _id is added only when the value is
	 * exactly 1001.
	 */
	private int mode;
	/**
	 * These are the region parts sent to the server, not the title text. They come from the loaded
	 * address or from the picker.
	 */
	private String province, city, district;
	private Address address;
	/**
	 * Shared by create and update. On success it shows a toast and finishes; on failure the screen
	 * stays open so the user can try again.
	 */
	private final BaseObserver<AddressResp> addressCallback = new BaseObserver<AddressResp>() {
		@Override
		public void onNext(@androidx.annotation.NonNull AddressResp addressResp) {
			super.onNext(addressResp);
			if (addressResp.isOk()) {
				if (mode == 1000) {
					ToastUtil.showShortToast("地址创建成功");
				} else {
					ToastUtil.showShortToast("地址修改成功");
				}
				finish();
			} else {
				if (mode == 1000) {
					ToastUtil.showShortToast("地址创建失败");
				} else {
					ToastUtil.showShortToast("地址修改失败");
				}
			}
		}
	};

	@Override
	protected void initView2() {
		int statusBarHeight = getStatusBarHeight2();
		binding.saveBar.getLayoutParams().height = statusBarHeight;
		binding.saveBar.invalidate();
		binding.setAddress(new AddressHandler());

		binding.zipInput.requestFocus();

		Intent intent = getIntent();
		mode = intent.getIntExtra("type", 1000);
		if (mode == 1000) {
			address = new Address();
			binding.hintText.setText(R.string.address_add);
		} else {
			binding.hintText.setText(R.string.address_edit);
			// This may be null in edit mode. The inputs then stay empty, yet saving still goes
			// through the update call without an _id.
			address = intent.getParcelableExtra("address");
			if (address != null) {
				// Each stored field goes into the input that saveAddress later reads it back from:
				// name into phoneInput, mobile into nameInput, and title into zipInput.
				binding.zipInput.setText(address.getTitle());
				binding.phoneInput.setText(address.getName());
				binding.nameInput.setText(address.getMobile());
				binding.titleText.setText(String.format("%s - %s - %s", address.getProvince(),
						address.getCity(),
						address.getDistrict()));
				province = address.getProvince();
				city = address.getCity();
				district = address.getDistrict();
				binding.detailInput.setText(address.getPlace());
				binding.titleText.setTextColor(Color.BLACK);
				binding.titleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				binding.titleText.setCompoundDrawables(null, null, null, null);
				// The avatar's selected state is the default-address toggle; saveAddress sends it
				// as default_address 1 or 0.
				binding.avatar.setSelected(address.isDefault());
			}
		}
	}

	@Override
	public void onAddressSelected(String province, String city, String district) {
		this.province = province;
		this.city = city;
		this.district = district;
		//更新文案
		binding.titleText.setTextColor(Color.BLACK);
		binding.titleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		binding.titleText.setText(String.format("%s - %s - %s", province, city, district));
		binding.titleText.setCompoundDrawables(null, null, null, null);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_address;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	public class AddressHandler {

		public void onBackClick() {
			finish();
		}

		public void toggleDefault() {
			binding.avatar.setSelected(!binding.avatar.isSelected());
		}

		public void saveAddress() {
			String zip = binding.zipInput.getText().toString();
			String name = binding.phoneInput.getText().toString();
			String mobile = binding.nameInput.getText().toString();
			String title = binding.titleText.getText().toString();
			String place = binding.detailInput.getText().toString();

			// The checks run in order, and the first one that fails shows its toast and stops the
			// save. The mobile check rejects fewer than 11 characters, so 10 digits fail and 11
			// pass, with no upper limit.
			if (TextUtils.isEmpty(name)) {
				ToastUtil.showShortToast("请填写收件人");
			} else if (TextUtils.isEmpty(mobile)) {
				ToastUtil.showShortToast("请填写联系电话");
			} else if (mobile.length() < 11) {
				ToastUtil.showShortToast("请填写正确的联系电话");
			} else if (!title.contains("-")) {
				ToastUtil.showShortToast("请填选择所在地区");
			} else if (TextUtils.isEmpty(place)) {
				ToastUtil.showShortToast("请填详细地址");
			} else {
				TreeMap addressJson = new TreeMap();
				// The optional title field is sent only when zipInput is not empty.
				if (!TextUtils.isEmpty(zip)) {
					addressJson.put("title", zip);
				}
				addressJson.put("name", name);
				addressJson.put("mobile", mobile);
				addressJson.put("province", province);
				addressJson.put("city", city);
				addressJson.put("district", district);
				addressJson.put("place", place);
				if (mode == 1001 && address != null) {
					// 是修改
					addressJson.put("_id", address.get_id());
				}

				TreeMap<String, Object> params = RequestParams.buildCommonParams();
				// The address map is nested under "address" and signed together with the common
				// parameters and the default flag.
				params.put("address", addressJson);
				params.put("default_address", binding.avatar.isSelected() ? 1 : 0);
				RequestBody requestBody = RequestParams.buildSignedBody(params);
				if (mode == 1000) {
					// 是创建
					ApiRequests.createAddress(requestBody, addressCallback);
				} else {
					ApiRequests.updateAddress(requestBody, addressCallback);
				}
			}
		}

		public void pickRegion() {
			// Uses the same 500 ms debounce as the other screens. The keyboard is hidden first so
			// the picker dialog isn't covered.
			if (System.currentTimeMillis() - lastBackPressTime > 500L) {
				KeyboardUtil.hideKeyboard(EditAddressActivity.this);

				CityPickerDialog cityPickerDialog = new CityPickerDialog();
				cityPickerDialog.setListener(EditAddressActivity.this);
				cityPickerDialog.showWithTag(getSupportFragmentManager());
				lastBackPressTime = System.currentTimeMillis();
			}
		}
	}
}
