/*
 * Fragment counterpart of the base activity: onCreate obtains the presenter from the subclass
 * hook, and onDestroy unsubscribes its composite subscription when it holds any. The remaining
 * helpers rely on getActivity or getContext, so they are meant for use while the fragment is
 * attached.
 */
package com.bradetro.appmodule.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.presenter.Presenter;

public abstract class BaseFragment<P extends Presenter> extends Fragment {
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView, so view setup code can already use
        // presenter.
        presenter = initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            if (presenter.getCompositeSubscription() != null)
                if (presenter.getCompositeSubscription().hasSubscriptions())
                    presenter.getCompositeSubscription().unsubscribe();
    }

    public void showLoginExpired(Class cls) {
        startActivity(new Intent(getActivity(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Toast.makeText(getContext(), "Session Expired", Toast.LENGTH_LONG).show();
    }

    public void showToast(String pesan) {
        Toast.makeText(getContext(), pesan, Toast.LENGTH_LONG).show();
    }

    /**
     * Searches within the supplied view, usually the root inflated in onCreateView; as in the
     * activity version, the cast is unchecked.
     */
    public <T extends View> T $(View view, @IdRes int resId) {
        return (T) view.findViewById(resId);
    }

    public Intent getIntent(Class cls) {
        return new Intent(getActivity(), cls);
    }

    public void showMessage(int tipe, String pesan){
        new DialogPesan(getContext())
                .setTipePesan(tipe)
                .setPesan(pesan)
                .show();
    }
}
