/*
 * Builds the account page inside HomeActivity, with the user's name and photo and a menu whose
 * entries open other screens or log out. initSetup fills menuBeanList and the adapter once for
 * each view. onResume, setUserVisibleHint and onActivityResult then refresh the name, the photo
 * and the unread badge on the notification entry. Logging out goes through a confirmation dialog
 * and then LogoutUserPresenter, whose callbacks show and hide the progress dialog and send the
 * user to LoginActivity with the task cleared.
 */
package id.norrolio.essence.feature.home.userpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.widget.ImageRounded;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.about.AboutActivity;
import id.norrolio.essence.feature.chat.ChatActivity;
import id.norrolio.essence.feature.faq.FaqActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.notification.NotificationActivity;
import id.norrolio.essence.feature.password.ChangePasswordActivity;
import id.norrolio.essence.feature.pin.ChangePinActivity;
import id.norrolio.essence.feature.profile.ProfileActivity;
import id.norrolio.essence.feature.resident.ResidentActivity;
import id.norrolio.essence.feature.riwayat.RiwayatActivity;
import id.norrolio.essence.feature.setting.SettingActivity;
import id.norrolio.essence.holder.SettingBindView;
import id.norrolio.essence.object.MenuBean;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.presenter.logout.LogoutUserPresenter;
import id.norrolio.essence.realm.RealmHelper;

import java.util.ArrayList;
import java.util.List;

public class PageProfile extends BaseFragment<LogoutUserPresenter> implements LogoutUserPresenter.View {

    @BindView(R.id.imageView)
    ImageRounded imageView;

    @BindView(R.id.nameTxt)
    TextView nameTxt;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Passed to the adapter in initSetup. getNotifCount changes an entry in it and then notifies
     * the adapter.
     */
    private List<MenuBean> menuBeanList;

    private BaseRecyclerAdapter adapter;

    private ProgressDialog progressDialog;

    /**
     * Request codes for startActivityForResult; of the two, only REQUEST_NOTIF is acted on in
     * onActivityResult.
     */
    private final int REQUEST_NOTIF = 11;
    private final int REQUEST_SWITCH = 10;

    private HomeActivity parent;

    /**
     * Non-null only after onCreateView has run; setUserVisibleHint relies on this to tell whether
     * the view exists.
     */
    private RealmHelper helper;

    public PageProfile() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_account, container, false);
        ButterKnife.bind(this, v);

        parent = (HomeActivity) getActivity();

        initSetup();

        return v;
    }

    private void initSetup() {
        progressDialog = new ProgressDialogLoading(getContext());
        helper = new RealmHelper();
        menuBeanList = new ArrayList<>();
        // Each entry's id, not its position, picks the action in the click handler, and the order
        // of add() is the display order. is_teknisi hides the PIN and apartment entries, so
        // positions differ by user type. For example, ids run 2,3,6,5,4,8,10,7 normally but
        // 2,5,4,8,10,7 for a technician, which moves id 4 from position 4 to position 2.
        menuBeanList.add(new MenuBean(2, R.drawable.ic_change_password, getString(R.string.change_password)));
        if (!PrefManager.grabBoolean("is_teknisi")) {
            menuBeanList.add(new MenuBean(3, R.drawable.ic_pin, getString(R.string.change_pin)));
            menuBeanList.add(new MenuBean(6, R.drawable.ic_apartment, getString(R.string.apartment)));
        }
        menuBeanList.add(new MenuBean(5, R.drawable.ic_history_black_24dp, getString(R.string.history)));
        menuBeanList.add(new MenuBean(4, R.drawable.ic_notifications_none_black_24dp, getString(R.string.menu_notifications)));
        menuBeanList.add(new MenuBean(8, R.drawable.ic_info_outline_black2_24dp, getString(R.string.menu_information)));
        menuBeanList.add(new MenuBean(10, R.drawable.ic_settings, getString(R.string.menu_settings)));
        menuBeanList.add(new MenuBean(7, R.drawable.ic_logout, getString(R.string.menu_logout)));
        adapter = new BaseRecyclerAdapter<>(menuBeanList).onCreateVHolder(new SettingBindView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int pos, boolean isLongClick, int itemViewType) {
                // Dispatch uses the id of the entry at the tapped position, so hiding or
                // reordering entries does not change which screen an entry opens.
                if (menuBeanList.get(pos).getId() == 0) {
                    startActivity(getIntent(ProfileActivity.class));
                } else if (menuBeanList.get(pos).getId() == 1) {
                    startActivity(getIntent(AboutActivity.class));
                } else if (menuBeanList.get(pos).getId() == 2) {
                    startActivity(getIntent(ChangePasswordActivity.class));
                } else if (menuBeanList.get(pos).getId() == 3) {
                    startActivity(getIntent(ChangePinActivity.class));
                } else if (menuBeanList.get(pos).getId() == 4) {
                    // Started for a result so that a return with RESULT_OK recounts the unread
                    // badge.
                    startActivityForResult(getIntent(NotificationActivity.class), REQUEST_NOTIF);
                } else if (menuBeanList.get(pos).getId() == 5) {
                    startActivity(getIntent(RiwayatActivity.class));
                } else if (menuBeanList.get(pos).getId() == 6) {
                    startActivityForResult(getIntent(ResidentActivity.class), REQUEST_SWITCH);
                } else if (menuBeanList.get(pos).getId() == 7) {
                    // Logout does not start directly; the dialog asks the user first.
                    showKonfirmDialog();
                } else if (menuBeanList.get(pos).getId() == 8) {
                    startActivity(getIntent(FaqActivity.class));
                } else if (menuBeanList.get(pos).getId() == 9) {
                    startActivity(getIntent(ChatActivity.class));
                } else if (menuBeanList.get(pos).getId() == 10) {
                    startActivity(getIntent(SettingActivity.class));
                }
            }
        });

        // Together with the next line, this lets the scroll view take focus itself ahead of its
        // children, so a child such as the RecyclerView does not take focus when the page is laid
        // out.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusableInTouchMode(true);
    }

    /**
     * The YES handler dismisses alertDialog, captured from this method, and then asks the
     * presenter to log out; NO only dismisses. The button labels are fixed strings, not string
     * resources.
     */
    private void showKonfirmDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle(getString(R.string.confirmation));
        alertDialog.setMessage(getString(R.string.are_you_want_logout));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        presenter.logoutUser();
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        nameTxt.setText(PrefManager.grabString("fullname"));
        // Glide shows user_icon while the photo loads and when loading fails.
        Glide.with(this).asBitmap().load(PrefManager.grabString("photo")).apply(new RequestOptions().placeholder(R.drawable.user_icon).error(R.drawable.user_icon)).into(imageView);
        // The badge is recounted on every resume, which covers returning from any screen opened
        // from the menu.
        getNotifCount();
    }

    /**
     * Reads the unread total from RealmHelper, sets it on the first entry with id 4 and then
     * notifies the whole adapter. Both user types get an id 4 entry, so the loop always finds one:
     * at index 4 in the full list and at index 2 for a technician.
     */
    private void getNotifCount() {
        int count = (int) helper.getNotifUnread("notification", PrefManager.grabString("username"));
        for (int a = 0; a < menuBeanList.size(); a++) {
            if (menuBeanList.get(a).getId() == 4) {
                menuBeanList.get(a).setNotifCount(count);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @OnClick({R.id.profileBtn})
    void onSubmit(View v) {
        if (v.getId() == R.id.profileBtn) {
            startActivity(getIntent(ProfileActivity.class));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // helper is set in initSetup, so hints that arrive before the view is created are skipped.
        if (isVisibleToUser && helper != null) {
            // Only a building_management user gets the back button turned on. Nothing here turns
            // it off for other users.
            if (PrefManager.grabString("user_type_name").equalsIgnoreCase("building_management")) {
                parent.setShowBackButton(true);
            }
            nameTxt.setText(PrefManager.grabString("fullname"));
            Glide.with(this).asBitmap().load(PrefManager.grabString("photo")).apply(new RequestOptions().placeholder(R.drawable.user_icon).error(R.drawable.user_icon)).into(imageView);
            getNotifCount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return does nothing, and of the two request codes only REQUEST_NOTIF
        // triggers a recount.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_NOTIF) {
                getNotifCount();
            }
        }
    }

    @Override
    protected LogoutUserPresenter initPresenter() {
        return new LogoutUserPresenter(this);
    }

    @Override
    public void onLogoutSuccess(DefaultResponsePojos res) {
        // NEW_TASK together with CLEAR_TASK discards the existing activity stack, so Back from
        // LoginActivity cannot return to the logged-in screens.
        startActivity(getIntent(LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onUpdateApp() {
    }

    @Override
    public void onShowProgress() {
        // progressDialog is created in initSetup, so these callbacks need the view to have been
        // built first.
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String errMsg) {
        // A logout error takes the same route to LoginActivity as a success, so the user lands on
        // the login screen either way.
        startActivity(getIntent(LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // Hands LoginActivity to the base fragment's showLoginExpired.
        showLoginExpired(LoginActivity.class);
    }
}
