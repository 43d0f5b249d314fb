package listener;

/** A province / city / district was picked (CityPickerDialog). */
public interface AddressSelectListener {
    void onAddressSelected(String province, String city, String district);
}
