/*
 * Turns a phone number string into a provider name, a fixed list of amount options and a logo
 * drawable, and reports them through a PulsaResult callback. getProvider takes the first four
 * characters and looks them up in the PrefixProviderPulsa singleton. It then calls either
 * onPrefixNotFound or onNominalResult, on the calling thread before it returns.
 */
package id.norrolio.essence.utilities;

import id.norrolio.essence.R;
import id.norrolio.essence.object.NominalHargaBean;
import id.norrolio.essence.object.PrefixAnipayBean;

import java.util.ArrayList;
import java.util.List;

public class DenomUtility {
    /**
     * Receives the callbacks; each getProvider call makes at most one of them, and some inputs
     * make none.
     */
    private PulsaResult listener;

    public DenomUtility(PulsaResult listener) {
        this.listener = listener;
    }

    /**
     * Input shorter than four characters produces no callback at all, and a null input throws on
     * length(). For example, "08123456" is looked up as "0812".
     */
    public void getProvider(String msisdn){
        if(msisdn.length()>=4){
            // A new list is built on every call, so the listener gets its own list each time.
            List<NominalHargaBean> list = new ArrayList<>();

            // Only an exact four-character key can match, so anything after the prefix does not
            // affect the lookup.
            PrefixAnipayBean bean = PrefixProviderPulsa.getInstance().getProvider(msisdn.substring(0,4));
            if(bean==null){
                listener.onPrefixNotFound();
            }else{
                // The comparisons are case-sensitive and must match the provider strings stored in
                // PrefixProviderPulsa; a found entry whose provider matches none of the five
                // branches produces no callback.
                if(bean.getProvider().equals("INDOSAT")){
                    list.add(new NominalHargaBean("5000"));
                    list.add(new NominalHargaBean("10000"));
                    list.add(new NominalHargaBean("12000"));
                    list.add(new NominalHargaBean("25000"));
                    list.add(new NominalHargaBean("50000"));
                    list.add(new NominalHargaBean("100000"));

                    // The third argument is the drawable resource id of the provider's logo,
                    // passed through as an int.
                    listener.onNominalResult("INDOSAT",list, R.drawable.indosat_ooredoo);
                }else if(bean.getProvider().equals("THREE")){
                    list.add(new NominalHargaBean("1000"));
                    list.add(new NominalHargaBean("3000"));
                    list.add(new NominalHargaBean("5000"));
                    list.add(new NominalHargaBean("10000"));
                    list.add(new NominalHargaBean("20000"));
                    list.add(new NominalHargaBean("50000"));
                    list.add(new NominalHargaBean("100000"));

                    listener.onNominalResult("THREE",list, R.drawable.tri);
                }else if(bean.getProvider().equals("XL")){
                    list.add(new NominalHargaBean("5000"));
                    list.add(new NominalHargaBean("10000"));
                    list.add(new NominalHargaBean("15000"));
                    list.add(new NominalHargaBean("25000"));
                    list.add(new NominalHargaBean("50000"));
                    list.add(new NominalHargaBean("100000"));

                    listener.onNominalResult("XL",list, R.drawable.xl);
                }else if(bean.getProvider().equals("TELKOMSEL")){
                    list.add(new NominalHargaBean("5000"));
                    list.add(new NominalHargaBean("10000"));
                    list.add(new NominalHargaBean("20000"));
                    list.add(new NominalHargaBean("25000"));
                    list.add(new NominalHargaBean("50000"));
                    list.add(new NominalHargaBean("100000"));

                    listener.onNominalResult("TELKOMSEL",list, R.drawable.telkomsel);
                }else if(bean.getProvider().equals("SMARTFREN")){
                    list.add(new NominalHargaBean("5000"));
                    list.add(new NominalHargaBean("10000"));
                    list.add(new NominalHargaBean("20000"));
                    list.add(new NominalHargaBean("50000"));
                    list.add(new NominalHargaBean("100000"));

                    listener.onNominalResult("SMARTFREN",list, R.drawable.smartfren);
                }
            }
        }
    }

    /**
     * Implemented by the caller to receive the outcome of getProvider: either the provider with
     * its amount list and logo, or notice that the prefix is unknown.
     */
    public interface PulsaResult {
        void onNominalResult(String provider, List<NominalHargaBean> list, int drawableLogo);
        void onPrefixNotFound();
    }
}
