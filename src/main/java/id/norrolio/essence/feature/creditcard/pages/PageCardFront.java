/*
 * Shows the front face of the card preview, mirroring the form as the host calls its setters with
 * the four number groups, the holder name and the expiry month and year. Every number group update
 * rejoins all four groups and redraws the brand logo, so the logo follows the whole number typed
 * so far. The logo starts invisible and stays so until a listed brand is detected. Tapping the
 * card hides the soft keyboard.
 */
package id.norrolio.essence.feature.creditcard.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.appmodule.base.activities.BaseFragment;
import com.bradetro.appmodule.base.presenter.Presenter;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.utilities.CardType;

public class PageCardFront extends BaseFragment<Presenter> {

    @BindView(R.id.yyTxt)
    TextView yyTxt;
    @BindView(R.id.mmTxt)
    TextView mmTxt;
    @BindView(R.id.namaTxt)
    TextView namaTxt;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.noKartu1Edit)
    TextView noKartu1Edit;
    @BindView(R.id.noKartu2Edit)
    TextView noKartu2Edit;
    @BindView(R.id.noKartu3Edit)
    TextView noKartu3Edit;
    @BindView(R.id.noKartu4Edit)
    TextView noKartu4Edit;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_card_front, container, false);
        ButterKnife.bind(this, view);
        initSetup();
        return view;
    }

    private void initSetup() {
        // INVISIBLE rather than GONE keeps the logo's space in the layout, so the card does not
        // shift when a brand appears.
        imgView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected Presenter initPresenter() {
        return null;
    }

    @OnClick(R.id.rl_card)
    void onSubmit() {
        HideKeyboardUtility.getInstance().hideKeyboard(getActivity());
    }

    private void checkCardType() {
        // Joins the four groups in order with no separators; groups "4111", "1111", "" and "" give
        // "41111111", and empty groups add nothing.
        String no = "";
        no = no + noKartu1Edit.getText().toString();
        no = no + noKartu2Edit.getText().toString();
        no = no + noKartu3Edit.getText().toString();
        no = no + noKartu4Edit.getText().toString();

        // Only the four brands below get a logo; any other result hides it, so an edit that stops
        // the number matching also removes a logo shown earlier.
        CardType cardType = CardType.detect(no);
        if (cardType.equals(CardType.MASTERCARD)) {
            imgView.setImageResource(R.drawable.ic_mastercard);
            imgView.setVisibility(View.VISIBLE);
        } else if (cardType.equals(CardType.VISA)) {
            imgView.setImageResource(R.drawable.ic_visa);
            imgView.setVisibility(View.VISIBLE);
        } else if (cardType.equals(CardType.DISCOVER)) {
            imgView.setImageResource(R.drawable.ic_discover);
            imgView.setVisibility(View.VISIBLE);
        } else if (cardType.equals(CardType.AMERICAN_EXPRESS)) {
            imgView.setImageResource(R.drawable.ic_amex);
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.INVISIBLE);
        }
    }


    public void onCardNumber1(String text) {
        noKartu1Edit.setText(text);
        checkCardType();
    }

    public void onCardNumber2(String text) {
        noKartu2Edit.setText(text);
        checkCardType();
    }

    public void onCardNumber3(String text) {
        noKartu3Edit.setText(text);
        checkCardType();
    }

    public void onCardNumber4(String text) {
        noKartu4Edit.setText(text);
        checkCardType();
    }

    public void onCardName(String text) {
        namaTxt.setText(text);
    }

    public void onCardYY(String text) {
        yyTxt.setText(text);
    }

    public void onCardMM(String text) {
        mmTxt.setText(text);
    }
}
