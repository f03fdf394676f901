/*
 * Shows one member's details on a read-only screen, taken from the serializable "data" intent
 * extra. onCreate binds the views, sets up the toolbar and then calls initSetup, which fills the
 * text views, loads the selfie photo and reformats the birth date. The edit menu item opens
 * EditMemberActivity with the same record. When that screen returns RESULT_OK, this screen also
 * returns RESULT_OK and closes, so its caller learns the member changed.
 */
package id.norrolio.essence.feature.myunit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.pojos.member.MemberListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetailMemberActivity extends BaseActivity<Presenter> {

    @BindView(R.id.imageView)
    ImageRounded imageView;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.emailTxt)
    TextView emailTxt;
    @BindView(R.id.phoneTxt)
    TextView phoneTxt;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.placeBirthTxt)
    TextView placeBirthTxt;
    @BindView(R.id.dateBirthTxt)
    TextView dateBirthTxt;
    @BindView(R.id.genderTxt)
    TextView genderTxt;
    @BindView(R.id.ktpTxt)
    TextView ktpTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.levelTxt)
    TextView levelTxt;

    /**
     * The record passed in by the caller, shown here and forwarded unchanged to the edit screen.
     */
    private MemberListResponse.Datum data;
    /**
     * Request code that onActivityResult checks to recognise the edit screen's result.
     */
    private static final int REQUEST_EDIT = 1;
    /**
     * Reads the server birth date, e.g. "1990-05-17T00:00:00"; sdf1 then writes it for display as
     * "17/05/1990".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected Presenter initPresenter() {
        // No presenter is created because nothing in this class calls one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dtail_member);
        // Binding must come before initSetup, which writes into the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.member_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // The extra must be present; if it is missing, data is null and the next line throws
        // NullPointerException.
        data = (MemberListResponse.Datum) getIntent().getSerializableExtra("data");
        nameTxt.setText(data.getNama());
        levelTxt.setText(data.getLevel());
        ktpTxt.setText(data.getNik());
        emailTxt.setText(data.getEmail());
        phoneTxt.setText(data.getNoHp());
        addressTxt.setText(data.getAddress());
        genderTxt.setText(data.getJenisKelamin());
        placeBirthTxt.setText(data.getTempatLahir());
        // Loads the photo as a bitmap, showing user_icon while it loads and again if the load
        // fails.
        Glide.with(this).
                asBitmap().
                load(data.getFotoSelfie())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon)
                )
                .into(imageView);
        try {
            // A null or empty date shows a blank field; a malformed one throws ParseException,
            // which is only logged, so the field keeps its layout text.
            if (data.getTanggalLahir() != null && !data.getTanggalLahir().isEmpty()) {
                dateBirthTxt.setText(sdf1.format(sdf.parse(data.getTanggalLahir())));
            } else {
                dateBirthTxt.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Puts the record under the same "data" key that EditMemberActivity reads.
            startActivityForResult(getIntent(EditMemberActivity.class)
                    .putExtra("data", data), REQUEST_EDIT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit closes this screen; a cancelled edit leaves it open with the old
        // values.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_profile supplies the action_edit item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
