/*
 * Shows a user profile fetched through ProfilPresenter and lets the user open an edit screen for
 * it. onCreate binds the views, then initSetup hides both content panels and asks the presenter
 * for the profile. The presenter answers through the View callbacks: setDataProfil fills and
 * reveals profileLayout, while onEmpty reveals emptyLayout. Both paths set isShowMenu, which
 * decides on each menu rebuild whether the edit action appears. A successful edit result runs the
 * same fetch again.
 */
package id.norrolio.essence.feature.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.pojos.profil.ProfilResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.profil.ProfilPresenter;
import id.norrolio.essence.widget.LoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ProfileActivity extends BaseActivity<ProfilPresenter> implements ProfilPresenter.View {

    @BindView(R.id.loadingView)
    LoadingView loadingView;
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
    @BindView(R.id.facebookLayout)
    LinearLayout facebookLayout;
    @BindView(R.id.twitterLayout)
    LinearLayout twitterLayout;
    @BindView(R.id.instagramLayout)
    LinearLayout instagramLayout;
    @BindView(R.id.facebookTxt)
    TextView facebookTxt;
    @BindView(R.id.twitterTxt)
    TextView twitterTxt;
    @BindView(R.id.instagramTxt)
    TextView instagramTxt;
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
    @BindView(R.id.profileLayout)
    LinearLayout profileLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.msgTxt)
    TextView msgTxt;

    /**
     * Last profile shown by setDataProfil and the extra handed to the edit screen; it stays null
     * until the first successful fetch.
     */
    private ProfilResponse.Datum profilData;

    /**
     * The birth date string must match this pattern exactly, literal T and seconds included; sdf1
     * then prints it as day/month/four-digit year and drops the time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Tags the edit screen's launch so onActivityResult reloads only for that result.
     */
    private final int REQUEST_EDIT = 11;

    /**
     * Read only in onCreateOptionsMenu, so each change is followed by invalidateOptionsMenu to
     * take effect.
     */
    private boolean isShowMenu = true;

    @Override
    protected ProfilPresenter initPresenter() {
        return new ProfilPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.menu_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initSetup();
    }

    private void initSetup() {
        toolbarTransTxtBlack();

        // Both panels stay hidden until the presenter reports data or an empty result, leaving
        // only the loading view.
        emptyLayout.setVisibility(View.GONE);
        profileLayout.setVisibility(View.GONE);

        // The retry control in the loading view repeats the same fetch as the initial call below.
        loadingView.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getProfil();
            }
        });

        presenter.getProfil();
    }


    /**
     * Stores the profile for the edit screen, caches a few fields in PrefManager and fills the
     * text and photo views. It then swaps the empty panel for the profile panel and turns the edit
     * action back on.
     */
    private void setDataProfil(ProfilResponse.Datum data) {
        profilData = data;
        //TODO (hide socmed layout..)
        facebookLayout.setVisibility(View.GONE);
        // The social media rows are hidden for every profile, so their text views are never filled
        // here.
        twitterLayout.setVisibility(View.GONE);
        instagramLayout.setVisibility(View.GONE);


        // Saves fields under string keys through PrefManager, so code that reads those keys sees
        // the latest fetched values.
        PrefManager.save("photo", data.getFotoSelfie());
        PrefManager.save("fullname", data.getNama());
        PrefManager.save("photo", data.getFotoSelfie());
        PrefManager.save("address", data.getAddress());


        nameTxt.setText(data.getNama());
        emailTxt.setText(data.getEmail());
        phoneTxt.setText(data.getNoHp());
        addressTxt.setText(data.getAddress());

        placeBirthTxt.setText(data.getTempatLahir());
        genderTxt.setText(data.getJenisKelamin());
        ktpTxt.setText(data.getNik());
        // If the birth date does not match sdf, the exception is only logged and dateBirthTxt
        // keeps its earlier text.
        try {
            dateBirthTxt.setText(sdf1.format(sdf.parse(data.getTanggalLahir())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Loads the photo as a bitmap into the rounded view, showing user_icon while it loads and
        // when loading fails.
        Glide.with(ProfileActivity.this).
                asBitmap().
                load(data.getFotoSelfie()).
                apply(new RequestOptions()
                        .placeholder(R.drawable.user_icon)
                        .error(R.drawable.user_icon))
                .into(imageView);


        // Restores the edit action that onEmpty may have hidden, and the menu rebuild applies it.
        isShowMenu = true;
        emptyLayout.setVisibility(View.GONE);
        profileLayout.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }


    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String err) {
        loadingView.onError(err);
    }

    @Override
    public void onEmpty() {
        // With no profile there is nothing to edit, so the edit action is hidden and the empty
        // panel is shown.
        isShowMenu = false;
        profileLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

        invalidateOptionsMenu();
    }

    @Override
    public void onGetProfilSuccess(ProfilResponse profilResponse) {
        // Only the first entry of the response's data list is displayed.
        setDataProfil(profilResponse.getData().get(0));
    }


    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        menu.findItem(R.id.action_edit).setVisible(isShowMenu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen launched with REQUEST_EDIT returns RESULT_OK; a
        // cancelled edit leaves the shown data as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT) {
            presenter.getProfil();
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up navigation is consumed by going back. The edit action starts the edit screen with
        // profilData as the data extra, then still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_edit) {
            startActivityForResult(getIntent(EditProfilActivity.class).putExtra("data", profilData), REQUEST_EDIT);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * These presenter callbacks are left empty, so they cause no change on this screen.
     */
    @Override
    public void onErrorMsg(String msg) {
    }

    @Override
    public void onUpdateApp() {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }
}
