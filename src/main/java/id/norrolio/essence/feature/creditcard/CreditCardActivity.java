/*
 * Collects card details in four 4-digit number fields plus month, year, name and CVV, mirroring
 * each field into card front and back fragments shown in a flipping ViewPager. Text watchers push
 * each field's text to its page and move focus to the next field. Focus and keyboard listeners
 * flip between the pages, with isFront tracking which is shown. Submitting builds a payment
 * request from the bill passed in as "data". The presenter's success opens AuthKartuKreditActivity
 * for REQUEST_PAY_CC, and a RESULT_OK result from it carries the confirmed data into
 * CreditCardSuccessActivity.
 */
package id.norrolio.essence.feature.creditcard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.ViewPagerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.appmodule.base.utilities.HideKeyboardUtility;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.creditcard.pages.PageCardBack;
import id.norrolio.essence.feature.creditcard.pages.PageCardFront;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.object.BillingInformation;
import id.norrolio.essence.pojos.creditcard.KartuKreditResponsePojo;
import id.norrolio.essence.pojos.creditcard.KonfirmCcResponsePojo;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.presenter.creditcard.PaymentCCPresenter;
import id.norrolio.essence.utilities.KeyboardUtils;
import id.norrolio.essence.utilities.screen.VerticalFlipTransformation;
import id.norrolio.essence.widget.CardViewPager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CreditCardActivity extends BaseActivity<PaymentCCPresenter> implements PaymentCCPresenter.View {

    public CreditCardActivity(){

    }
    @BindView(R.id.viewPager)
    CardViewPager viewPager;
    @BindView(R.id.lanjutBtn)
    Button lanjutBtn;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.noKartu1Edit)
    EditText noKartu1Edit;

    @BindView(R.id.noKartu2Edit)
    EditText noKartu2Edit;

    @BindView(R.id.noKartu3Edit)
    EditText noKartu3Edit;
    @BindView(R.id.noKartu4Edit)
    EditText noKartu4Edit;

    @BindView(R.id.mmEdit)
    EditText mmEdit;

    @BindView(R.id.yyEdit)
    EditText yyEdit;
    @BindView(R.id.namaEdit)
    EditText namaEdit;
    @BindView(R.id.cvvEdit)
    EditText cvvEdit;

    @BindView(R.id.inputMsg)
    TextInputLayout inputMsg;



    /**
     * Mirrors the page on screen (0 is the front, 1 the back), so flips only call setCurrentItem
     * when the page actually changes.
     */
    private boolean isFront = true;
    /**
     * Must match the check in onActivityResult, or the authentication result is ignored.
     */
    private final int REQUEST_PAY_CC = 22;
    private PageCardFront pageCardFront;
    private PageCardBack pageCardBack;
    /**
     * The bill from the "data" extra; onSubmit reads only the first residential entry's due dates.
     */
    private TagihanListResponse.Datum data;
    private ViewPagerAdapter pagerAdapter;
    private DecimalFormat df;
    private ProgressDialog progressDialog;

    @Override
    protected PaymentCCPresenter initPresenter() {
        return new PaymentCCPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        ButterKnife.bind(this);
        initSetup();

    }

    private void initSetup() {
        toolbarTransTxtBlack();
        // The pattern has no fraction digits, so amounts are rounded to whole numbers and grouped
        // by thousands. replaces then strips the separators, for example 150000.0 becomes
        // "150,000" and then "150000".
        df = new DecimalFormat("#,###,###");
        data = (TagihanListResponse.Datum) getIntent().getSerializableExtra("data");
        progressDialog = new ProgressDialogLoading(this);
        noKartu1Edit.addTextChangedListener(textWatcher1);
        noKartu2Edit.addTextChangedListener(textWatcher2);
        noKartu3Edit.addTextChangedListener(textWatcher3);
        noKartu4Edit.addTextChangedListener(textWatcher4);
        mmEdit.addTextChangedListener(textWatcherMM);
        yyEdit.addTextChangedListener(textWatcherYY);
        namaEdit.addTextChangedListener(textWatcherNama);
        cvvEdit.addTextChangedListener(textWatcherCvv);
        setupViewPager();
        cvvEdit.setOnFocusChangeListener(onFocusChangeListener);
        namaEdit.setOnFocusChangeListener(onFocusChangeListener);
        noKartu1Edit.setOnFocusChangeListener(onFocusChangeListener);
        noKartu2Edit.setOnFocusChangeListener(onFocusChangeListener);
        noKartu3Edit.setOnFocusChangeListener(onFocusChangeListener);
        noKartu4Edit.setOnFocusChangeListener(onFocusChangeListener);
        mmEdit.setOnFocusChangeListener(onFocusChangeListener);
        yyEdit.setOnFocusChangeListener(onFocusChangeListener);

        // While the keyboard is up the submit button is hidden. When it closes, the button returns
        // and the card is reset to its front.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                lanjutBtn.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                if (!isVisible) {
                    viewPager.setCurrentItem(0);
                    isFront = true;
                }
            }
        });
    }

    /**
     * One handler serves both views: tapping the background only hides the keyboard.
     */
    @OnClick({R.id.lanjutBtn, R.id.mainLayout})
    void onSubmit(View v) {
        if (v.getId() == R.id.mainLayout) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
        } else if (v.getId() == R.id.lanjutBtn) {
            HideKeyboardUtility.getInstance().hideKeyboard(this);
            if (!isValidInput()) return;

            // Parsing with "yy" and writing with "yyyy" expands the two-digit year with
            // SimpleDateFormat's rule of placing it within 80 years before and 20 years after the
            // present.
            SimpleDateFormat readFormat = new SimpleDateFormat("yy");
            SimpleDateFormat writeFormat = new SimpleDateFormat("yyyy");
            ArrayList<BillingInformation> list = new ArrayList<>();
            double total = 0;
            // Each due date becomes a BillingInformation with its amount formatted and stripped,
            // while total sums the raw doubles. For example, 100000 and 50000 give a total of
            // 150000, sent as "150000".
            for (TagihanListResponse.Duedate d : data.getResidential().get(0).getDuedate()) {
                list.add(new BillingInformation(d.getBillingInformationId() + "", replaces(df.format(d.getBillingAmount())),
                        d.getProduk(), d.getJenisProduk(), d.getKodeProduk(), d.getBillingCode()));
                total += d.getBillingAmount();
            }
            try {
                String formattedDate = writeFormat.format(readFormat.parse(yyEdit.getText().toString()));
                // The card number is sent as one 16-digit string formed from the four fields, and
                // the same stripped total fills both amount arguments.
                presenter.payment(replaces(df.format(total)), Constants.CC_TIPE, Constants.CC_TIPE, namaEdit.getText().toString(),
                        noKartu1Edit.getText().toString() + noKartu2Edit.getText() + noKartu3Edit.getText() + noKartu4Edit.getText(),
                        mmEdit.getText().toString(), formattedDate, cvvEdit.getText().toString(), "Pembayaran Tagihan",
                        replaces(df.format(total)), list);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Focus advances when the field reaches exactly 4 characters. The page is updated on
            // every change, deletions included.
            if (s.length() == 4)
                noKartu2Edit.requestFocus();
            pageCardFront.onCardNumber1(noKartu1Edit.getText().toString());
        }
    };
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 4)
                noKartu3Edit.requestFocus();
            pageCardFront.onCardNumber2(noKartu2Edit.getText().toString());
        }
    };
    private TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 4)
                noKartu4Edit.requestFocus();

            pageCardFront.onCardNumber3(noKartu3Edit.getText().toString());
        }
    };
    private TextWatcher textWatcher4 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The last group moves focus on to the month field once it has 4 or more characters.
            if (s.length() >= 4)
                mmEdit.requestFocus();
            pageCardFront.onCardNumber4(noKartu4Edit.getText().toString());
        }
    };
    private TextWatcher textWatcherMM = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A 2-character month moves focus to the year field, which then moves it to the name
            // field.
            if (s.length() == 2)
                yyEdit.requestFocus();
            pageCardFront.onCardMM(s.toString());
        }
    };

    private TextWatcher textWatcherYY = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 2)
                namaEdit.requestFocus();
            pageCardFront.onCardYY(s.toString());
        }
    };


    private TextWatcher textWatcherNama = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            pageCardFront.onCardName(s.toString());
        }
    };

    private TextWatcher textWatcherCvv = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The CVV is the only field written to the back page.
            pageCardBack.onCvvCode(s.toString());
        }
    };

    /**
     * Removes both comma and dot, so grouping separators vanish whichever symbol the default
     * locale uses for DecimalFormat.
     */
    private String replaces(String cardNumber) {
        cardNumber = cardNumber.replace(",", "");
        cardNumber = cardNumber.replace(".", "");
        return cardNumber;
    }


    /**
     * Only lengths are checked: a non-empty name and CVV, 2-character month and year, and four
     * 4-character number groups. Contents and month range are not checked.
     */
    private boolean isValidInput() {
        if (namaEdit.getText().length() > 0 &&
                cvvEdit.getText().length() > 0
                && mmEdit.getText().length() == 2
                && yyEdit.getText().length() == 2
                && noKartu1Edit.getText().length() == 4
                && noKartu2Edit.getText().length() == 4
                && noKartu3Edit.getText().length() == 4
                && noKartu4Edit.getText().length() == 4) {
            inputMsg.setErrorEnabled(false);
            return true;
        } else {
            // One shared error on inputMsg covers any failing field; a later valid submit clears
            // it.
            inputMsg.setError("Please fill all field");
        }

        return false;
    }

    // Flips the card to its back while the CVV field has focus, and to its front for the other fields
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Gaining focus on CVV flips to the back, and gaining focus on any other field flips
            // to the front. Losing focus never flips.
            if (view.getId() == R.id.cvvEdit) {
                if (b && isFront) {
                    viewPager.setCurrentItem(1);
                    isFront = false;
                }
            } else {
                if (b && !isFront) {
                    viewPager.setCurrentItem(0);
                    isFront = true;
                }
            }
        }
    };

    /**
     * Adding the front before the back makes their indices 0 and 1, which the flip code relies on.
     */
    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pageCardFront = new PageCardFront();
        pageCardBack = new PageCardBack();
        pagerAdapter.addFragment(pageCardFront, "Card Front");
        pagerAdapter.addFragment(pageCardBack, "Card Back");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new VerticalFlipTransformation());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent carries "dataCC", set by AuthKartuKreditActivity.onSuccess; its
        // invoice number, total and masked card number fill the success screen's extras.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY_CC) {
            KonfirmCcResponsePojo.Datum gson = (KonfirmCcResponsePojo.Datum) data.getSerializableExtra("dataCC");
            String desk = "Terima Kasih telah melakukan pembayaran, saat ini status tagihan <b>#" + gson.getInvoiceNumber() + "</b> sudah <b>Lunas</b>. Bukti pembayaran telah dikirim ke alamat email Anda.";
            String total = df.format(gson.getTotalRpAmount());
            String maskedCardNumber = gson.getMaskedCardNumber();
            startActivity(getIntent(CreditCardSuccessActivity.class).putExtra("desk", desk).putExtra("total", total).putExtra("no_kartu", maskedCardNumber));
        }
    }


    @Override
    public void onSuccess(KartuKreditResponsePojo kartuKreditResponsePojo) {
        // The first data item's authentication URL and id go out as the "url" and "id" extras that
        // AuthKartuKreditActivity.initSetup reads.
        startActivityForResult(getIntent(AuthKartuKreditActivity.class).putExtra("url", kartuKreditResponsePojo.getData().get(0).getPayerAuthenticationUrl()).putExtra("id", kartuKreditResponsePojo.getData().get(0).getAuthenticationId()), REQUEST_PAY_CC);
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        showLoginExpired(LoginActivity.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back before the default handling runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
