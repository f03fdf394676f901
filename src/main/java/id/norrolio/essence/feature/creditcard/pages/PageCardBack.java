/*
 * Shows the back face of the card preview: the host pushes the CVV in through onCvvCode, and
 * tapping the card hides the soft keyboard. onCvvCode works only after onCreateView has bound
 * cvvTxt.
 */
package id.norrolio.essence.feature.creditcard.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;

public class PageCardBack extends BaseFragment<Presenter> {

    @BindView(R.id.cvvTxt)
    TextView cvvTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_page_card_back, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }



    @OnClick(R.id.rl_card)
    void onSubmit() {
        HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
    }

    public void onCvvCode(String cvv) {
        cvvTxt.setText(cvv);
    }
}
