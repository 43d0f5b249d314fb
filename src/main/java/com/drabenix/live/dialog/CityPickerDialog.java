/*
 * Bottom-sheet picker that loads a province, city and district tree from the location.json asset
 * and shows each level as a snapping list of names. When a list settles, its centered row picks an
 * entry; that refills the lower lists from the chosen branch, resets them to their first entry and
 * writes all three names into the header texts. The lists share the provinces, cities and
 * districts fields, so each level must be loaded before the one below it. Confirming hands the
 * header texts to an AddressSelectListener and closes the dialog.
 */
package com.drabenix.live.dialog;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.databinding.DialogListBinding;

import adapter.StringAdapter;

import com.google.gson.Gson;
import com.drabenix.live.bean.City;
import com.drabenix.live.bean.District;
import com.drabenix.live.bean.Location;
import com.drabenix.live.bean.Province;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.util.JsonUtils;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import listener.AddressSelectListener;

import java.util.ArrayList;

public class CityPickerDialog extends BaseDialogFragment<DialogListBinding> {
    /**
     * Entries behind the lists now shown; cities and districts are replaced whenever a higher
     * level changes, so indices computed from the lists refer to the current branch.
     */
    private ArrayList<Province> provinces;
    private ArrayList<City> cities;
    private ArrayList<District> districts;
    /**
     * Names that the city and district listeners write into the headers until a scroll on a higher
     * list replaces them.
     */
    private String selectedProvince = "北京";
    private String selectedCity = "北京市";
    private String selectedDistrict = "东城区";
    private AddressSelectListener listener;
    private StringAdapter cityAdapter;
    /**
     * Parsed asset tree; stays null if the fragment had no activity when loadLocation ran.
     */
    private Location location;

    public CityPickerDialog() {
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_address_picker;
    }

    @Override
    protected int getStyleResId() {
        return R.style.BottomDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Back presses and outside touches cannot close it, so only the confirm and cancel
        // handlers dismiss it; loadLocation must run before setupPickers, which reads location.
        setCancelable(false);
        loadLocation();
        setupPickers();
        binding.setItem(new ConfirmHandler());
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    private void loadLocation() {
        if (getActivity() == null) {
            return;
        }
        String text = JsonUtils.readAssetText(getActivity(), "location.json");
        location = new Gson().fromJson(text, Location.class);
    }

    /**
     * Builds the province names and sets the provinces field that getCityItems reads.
     */
    private ArrayList<String> getProvinceItems() {
        ArrayList<String> items = new ArrayList<>();
        provinces = location.getProvinces();
        for (Province item : provinces) {
            items.add(item.getName());
        }
        // Three blank rows at each end let the first and last real entries reach the center row; a
        // real entry at index i sits at adapter position i + 3.
        items.add(0, "");
        items.add(0, "");
        items.add(0, "");
        items.add("");
        items.add("");
        items.add("");
        return items;
    }

    private ArrayList<String> getCityItems(int province) {
        ArrayList<String> items = new ArrayList<>();
        // Replaces cities, which getDistrictItems and the city listener then index into.
        cities = provinces.get(province).getCities();
        for (City item : cities) {
            items.add(item.getName());
        }
        items.add(0, "");
        items.add(0, "");
        items.add(0, "");
        items.add("");
        items.add("");
        items.add("");
        return items;
    }

    private ArrayList<String> getDistrictItems(int city) {
        ArrayList<String> items = new ArrayList<>();
        districts = cities.get(city).getDistricts();
        for (District item : districts) {
            items.add(item.getName());
        }
        items.add(0, "");
        items.add(0, "");
        items.add(0, "");
        items.add("");
        items.add("");
        items.add("");
        return items;
    }

    private void setupPickers() {
        StringAdapter provinceAdapter = new StringAdapter(getContext());
        provinceAdapter.setItems(getProvinceItems());
        // The snap helper settles a scroll with one row centered, so the middle of the visible
        // range names that row.
        SnapHelper snapHelper1 = new LinearSnapHelper();
        snapHelper1.attachToRecyclerView(binding.listThree);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.listThree.setLayoutManager(layoutManager);
        binding.listThree.setAdapter(provinceAdapter);
        binding.listThree.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped and snapping has centered a row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager iManager = (LinearLayoutManager) manager;
                        int last = iManager.findLastVisibleItemPosition();
                        int first = iManager.findFirstVisibleItemPosition();
                        // Midpoint of the visible range, minus the three leading blanks, gives the
                        // entry index: with rows 2 to 8 visible, position 5 picks province 2.
                        int position = (first + last) / 2;
                        // getCityItems must run before getDistrictItems(0), since the latter reads
                        // the cities it sets.
                        cityAdapter.setItems(getCityItems(position -3));
                        districtAdapter.setItems(getDistrictItems(0));
                        selectedProvince = provinces.get(position-3).getName();
                        selectedCity = cities.get(0).getName();
                        selectedDistrict = districts.get(0).getName();
                        binding.textFive.setText(selectedProvince);
                        binding.textTwo.setText(selectedCity);
                        binding.textFour.setText(selectedDistrict);
                        // Returns the lower lists to their top so their shown rows match the first
                        // entries just selected.
                        binding.listOne.scrollToPosition(0);
                        binding.listTwo.scrollToPosition(0);
                    }
                }
            }
        });
        // The province listener above reads this field only when a scroll event arrives, by which
        // point it has been assigned.
        cityAdapter = new StringAdapter(getContext());
        cityAdapter.setItems(getCityItems(0));
        SnapHelper snapHelper2 = new LinearSnapHelper();
        snapHelper2.attachToRecyclerView(binding.listOne);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        binding.listOne.setLayoutManager(layoutManager2);
        binding.listOne.setAdapter(cityAdapter);
        binding.listOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Unlike the province listener, this runs on every scroll state change, not only
                // when idle, recomputing from the rows visible at that moment.
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager iManager = (LinearLayoutManager) manager;
                    int last = iManager.findLastVisibleItemPosition();
                    int first = iManager.findFirstVisibleItemPosition();
                    int position = (first + last) / 2;
                    // Same offset as the province list: centered adapter position minus three is
                    // the city index within the current province.
                    districtAdapter.setItems(getDistrictItems(position - 3));
                    selectedCity = cities.get(position - 3).getName();
                    selectedDistrict = districts.get(0).getName();
                    binding.textFive.setText(selectedProvince);
                    binding.textTwo.setText(selectedCity);
                    binding.textFour.setText(selectedDistrict);
                    binding.listTwo.scrollToPosition(0);
                }
            }
        });
        // Like cityAdapter, set after the listeners that read it; getDistrictItems(0) uses the
        // cities left by getCityItems(0), so it shows the first province's first city's districts.
        districtAdapter = new StringAdapter(getContext());
        districtAdapter.setItems(getDistrictItems(0));
        SnapHelper snapHelper3 = new LinearSnapHelper();
        snapHelper3.attachToRecyclerView(binding.listTwo);
        binding.listTwo.setAdapter(districtAdapter);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        binding.listTwo.setLayoutManager(layoutManager3);
        binding.listTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager iManager = (LinearLayoutManager) manager;
                    int last = iManager.findLastVisibleItemPosition();
                    int first = iManager.findFirstVisibleItemPosition();
                    int position = (first + last) / 2;
                    // Only the district changes; province and city are rewritten from the stored
                    // selections so all three headers stay in step.
                    selectedDistrict = districts.get(position - 3).getName();
                    binding.textFive.setText(selectedProvince);
                    binding.textTwo.setText(selectedCity);
                    binding.textFour.setText(selectedDistrict);
                }
            }
        });
    }

    private StringAdapter districtAdapter;

    /**
     * Bound to the layout through binding.setItem, whose views call these methods.
     */
    public class ConfirmHandler {
        public void onConfirmClick() {
            // Without a listener the confirm does nothing and the dialog stays open.
            if (listener == null) return;
            // Reads the header texts, not the selected fields, so the names sent are exactly what
            // the user sees.
            String o = binding.textFive.getText().toString();
            String t = binding.textTwo.getText().toString();
            String t2 = binding.textFour.getText().toString();
            // Any empty part shows a toast and keeps the dialog open for another choice.
            if (TextUtils.isEmpty(o) || TextUtils.isEmpty(t) || TextUtils.isEmpty(t2)) {
                ToastUtil.showShortToast("请选择地址");
                return;
            }
            listener.onAddressSelected(o, t, t2);
            dismiss();
        }

        public void onCancelClick() {
            dismiss();
        }
    }
}
