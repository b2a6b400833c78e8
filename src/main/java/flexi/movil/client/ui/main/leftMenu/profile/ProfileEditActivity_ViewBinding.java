/*
 * Connects ProfileEditActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id and casts it to the field's type. It then wires add_photo to addPhoto and
 * save_profile to save through debouncing listeners. unbind undoes all of this and may run only
 * once per binding.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import flexi.movil.client.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that bindings are already cleared.
     */
    private ProfileEditActivity target;

    /**
     * Holds the add_photo view only so unbind can detach its click listener.
     */
    private View view2131361822;

    /**
     * Holds the save_profile view only so unbind can detach its click listener.
     */
    private View view2131362015;

    @UiThread
    public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
        // Uses the window's decor view as the search root, so any id inside the activity's content
        // is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.photoUserView = Utils.findRequiredViewAsType(source, R.id.photoUserView, "field 'photoUserView'", RoundedImageView.class);
        target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_etv, "field 'nameInput'", EditText.class);
        target.surnameInput = Utils.findRequiredViewAsType(source, R.id.surname_etv, "field 'surnameInput'", EditText.class);
        target.countryInput = Utils.findRequiredViewAsType(source, R.id.country_etv, "field 'countryInput'", EditText.class);
        target.cityInput = Utils.findRequiredViewAsType(source, R.id.city_etv, "field 'cityInput'", EditText.class);
        target.streetInput = Utils.findRequiredViewAsType(source, R.id.street_etv, "field 'streetInput'", EditText.class);
        target.zipCodeInput = Utils.findRequiredViewAsType(source, R.id.zip_etv, "field 'zipCodeInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_photo, "method 'addPhoto'");
        view2131361822 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not normally
        // call addPhoto or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_profile, "method 'save'");
        view2131362015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileEditActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the state reads as unbound from this point on.
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.photoUserView = null;
        target.nameInput = null;
        target.surnameInput = null;
        target.countryInput = null;
        target.cityInput = null;
        target.streetInput = null;
        target.zipCodeInput = null;

        // Detaching the listeners drops their references to the target activity.
        view2131361822.setOnClickListener(null);
        view2131361822 = null;
        view2131362015.setOnClickListener(null);
        view2131362015 = null;
    }
}
