/*
 * Runs the screen where the signed-in user edits their name, address and photo. On start the
 * presenter fills the fields through setData and may lock name and surname. On save it reads them
 * back through getProfile. Photo picking asks for storage permission first, then opens EasyImage's
 * chooser and hands the first chosen file to presenter.imagePicked. Any successful change sets a
 * RESULT_OK intent carrying PROFILE_IS_CHANGED_KEY = true. The activity itself stores no profile
 * state; the fields are the only copy until the presenter reads them.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Profile;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class ProfileEditActivity extends BaseActivity implements ProfileMvpView {

    /**
     * Extra that setResultIntent always sets to true; it is never set to false, so its presence
     * alone marks a change.
     */
    public static final String PROFILE_IS_CHANGED_KEY = "profile_is_changed";
    /**
     * Public request code; nothing in this class uses it.
     */
    public static final int PROFILE_EDIT_REQUEST_CODE = 103;

    /**
     * Passed to EasyImage when opening the chooser; onActivityResult does not filter on it and
     * hands every result to EasyImage.
     */
    private static final int SELECT_IMAGES = 102;
    /**
     * Lets onRequestPermissionsResult recognise the storage request made in addPhoto; results with
     * any other code are ignored there.
     */
    private final static int WRITE_EXT_STORAGE_REQUEST_CODE = 101;

    @BindView(R.id.title_toolbar)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photoUserView)
    RoundedImageView photoUserView;
    @BindView(R.id.name_etv)
    EditText nameInput;
    @BindView(R.id.surname_etv)
    EditText surnameInput;
    @BindView(R.id.country_etv)
    EditText countryInput;
    @BindView(R.id.city_etv)
    EditText cityInput;
    @BindView(R.id.street_etv)
    EditText streetInput;
    @BindView(R.id.zip_etv)
    EditText zipCodeInput;

    /**
     * Null until getActivityComponent().inject(this) runs in onCreate, so nothing may touch it
     * earlier.
     */
    @Inject
    ProfileMvpPresenter<ProfileMvpView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // Injection must come before onAttach, since presenter is null until here.
        getActivityComponent().inject(this);
        // Views must be bound before setUp, because setUp uses toolbar and presenter.init writes
        // into the EditTexts through setData.
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns this toolbar after setSupportActionBar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Requires both the bound views and an attached presenter, hence its place at the end of
        // onCreate.
        presenter.init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow just closes the screen; a result already set by setResultIntent is
                // still delivered to the launching activity.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Profile getProfile() {
        // Raw text with no trimming or validation; blank fields arrive as empty strings.
        String name = nameInput.getText().toString();
        String surname = surnameInput.getText().toString();
        String country = countryInput.getText().toString();
        String city = cityInput.getText().toString();
        String street = streetInput.getText().toString();
        String zipCode = zipCodeInput.getText().toString();
        return new Profile(name, surname, country, city, street, zipCode);
    }

    @Override
    public void onError(ExceptionType type) {
        // Only NOT_INTERNET and API get specific messages; every other ExceptionType falls through
        // to the generic one.
        switch (type) {
            case NOT_INTERNET:
                onError(R.string.not_network);
                break;
            case API:
                onError(R.string.could_not_connect_to_server);
                break;
            default:
                onError(R.string.some_error);
                break;
        }
    }

    @Override
    public void setProfilePhoto(Object photo) {
        // Takes Object so both a file path String from imagePicked and whatever Profile.getPhoto
        // returns can be loaded; Glide resolves the model type.
        Glide.with(this)
                .load(photo)
                .into(photoUserView);
    }

    @Override
    public void setData(Profile profile) {
        nameInput.setText(profile.getName());
        surnameInput.setText(profile.getSurname());
        countryInput.setText(profile.getCountry());
        cityInput.setText(profile.getCity());
        streetInput.setText(profile.getStreet());
        zipCodeInput.setText(profile.getZipcode());
        // The photo goes through setProfilePhoto, so the initial fill and later picks share one
        // loading path.
        setProfilePhoto(profile.getPhoto());
    }

    @Override
    public void setResultIntent() {
        Intent intent = new Intent();
        intent.putExtra(PROFILE_IS_CHANGED_KEY, true);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void disableNameSurnameInput() {
        // Called by the presenter for users of type customer, leaving only the address fields
        // editable.
        nameInput.setEnabled(false);
        surnameInput.setEnabled(false);
    }

    @OnClick(R.id.add_photo)
    void addPhoto() {
        // Checked on every tap. If granted, the chooser opens at once; otherwise it opens later
        // from onRequestPermissionsResult, once the user allows the permission.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionsSafely(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXT_STORAGE_REQUEST_CODE);
        } else {//permission had been granted before
            EasyImage.openChooserWithGallery(this, getString(R.string.image_select), SELECT_IMAGES);
        }
    }

    @OnClick(R.id.save_profile)
    void save() {
        presenter.updateProfile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == WRITE_EXT_STORAGE_REQUEST_CODE) {
            // Re-checks the permission instead of reading grantResults, so an empty result array
            // from a dismissed dialog is treated as denied.
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyImage.openChooserWithGallery(this, getString(R.string.image_select), SELECT_IMAGES);
            } else {
                Toast.makeText(this, R.string.no_permission_to_read_storage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is offered to EasyImage, which calls back only
        // through the callbacks below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. The presenter moves and stores it, then the
                // result is flagged as changed.
                presenter.imagePicked(imageFiles.get(0));
                setResultIntent();
                showMessage(R.string.photo_succesfully_updated);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Only a cancelled camera capture leaves a file EasyImage reserved; it is deleted
                // when present so it does not stay on disk.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ProfileEditActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });

    }
}
