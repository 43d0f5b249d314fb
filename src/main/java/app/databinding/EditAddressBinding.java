/*
 * Abstract base binding for the edit-address screen. It keeps final references to the back button,
 * the avatar, text inputs for name, phone, detail and zip, their labels, divider lines, rows, a
 * save bar and a hint, plus a bindable AddressHandler. A subclass built from an inflated layout
 * passes every view to the constructor and implements setAddress. In the subclass shown, its click
 * wiring calls into the handler held in address.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.live.activity.EditAddressActivity;
import com.drabenix.live.widget.ScaleImageView;

public abstract class EditAddressBinding extends ViewDataBinding {
  @NonNull
  public final ScaleImageView backButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View nameLine;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final View areaLine;

  @NonNull
  public final View detailLine;

  @NonNull
  public final RelativeLayout areaRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText detailInput;

  @NonNull
  public final View saveBar;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final RelativeLayout zipRow;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected EditAddressActivity.AddressHandler address;

  /**
   * Twenty views are assigned strictly by parameter position. Several parameters share the types
   * View, EditText or TextView, so a subclass that passes two of them in swapped order still
   * compiles but binds the wrong widget to the field.
   */
  protected EditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleImageView backButton, ImageView avatar, View nameLine, View phoneLine, View areaLine,
      View detailLine, RelativeLayout areaRow, TextView titleText, EditText nameInput,
      EditText phoneInput, EditText detailInput, View saveBar, TextView nameLabel,
      TextView phoneLabel, TextView areaLabel, TextView detailLabel, TextView saveLabel,
      EditText zipInput, RelativeLayout zipRow, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.avatar = avatar;
    this.nameLine = nameLine;
    this.phoneLine = phoneLine;
    this.areaLine = areaLine;
    this.detailLine = detailLine;
    this.areaRow = areaRow;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.detailInput = detailInput;
    this.saveBar = saveBar;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.areaLabel = areaLabel;
    this.detailLabel = detailLabel;
    this.saveLabel = saveLabel;
    this.zipInput = zipInput;
    this.zipRow = zipRow;
    this.hintText = hintText;
  }

  /**
   * Each concrete binding stores the handler and schedules a rebind. Null is accepted.
   */
  public abstract void setAddress(@Nullable EditAddressActivity.AddressHandler address);
}
