/*
 * Holds a fixed table mapping four-character number prefixes to PrefixAnipayBean entries, filled
 * once in the private constructor and reached through a lazily created singleton. getProvider is a
 * plain map lookup, so callers such as DenomUtility must pass the bare four-character prefix, not
 * a full number.
 */
package id.norrolio.essence.utilities;

import id.norrolio.essence.object.PrefixAnipayBean;

import java.util.HashMap;
import java.util.Map;

public class PrefixProviderPulsa {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PrefixProviderPulsa instance;
    /**
     * Keyed by prefix; each bean stores the same prefix again together with its provider string.
     */
    private Map<String,PrefixAnipayBean> map = new HashMap<>();

    public static PrefixProviderPulsa getInstance() {
        if(instance==null){
            instance = new PrefixProviderPulsa();
        }
        return instance;
    }

    /**
     * Registers 34 prefixes across five provider strings, all beginning with "08". The provider
     * strings here must match the literals DenomUtility compares against, or found prefixes
     * produce no callback there.
     */
    private PrefixProviderPulsa() {
        map.put("0856",new PrefixAnipayBean("0856","INDOSAT"));
        map.put("0857",new PrefixAnipayBean("0857","INDOSAT"));
        map.put("0858",new PrefixAnipayBean("0858","INDOSAT"));
        map.put("0855",new PrefixAnipayBean("0855","INDOSAT"));
        map.put("0814",new PrefixAnipayBean("0814","INDOSAT"));
        map.put("0815",new PrefixAnipayBean("0815","INDOSAT"));
        map.put("0816",new PrefixAnipayBean("0816","INDOSAT"));

        map.put("0896",new PrefixAnipayBean("0896","THREE"));
        map.put("0897",new PrefixAnipayBean("0897","THREE"));
        map.put("0898",new PrefixAnipayBean("0898","THREE"));
        map.put("0899",new PrefixAnipayBean("0899","THREE"));
        map.put("0895",new PrefixAnipayBean("0895","THREE"));

        map.put("0811",new PrefixAnipayBean("0811","TELKOMSEL"));
        map.put("0812",new PrefixAnipayBean("0812","TELKOMSEL"));
        map.put("0813",new PrefixAnipayBean("0813","TELKOMSEL"));
        map.put("0821",new PrefixAnipayBean("0821","TELKOMSEL"));
        map.put("0822",new PrefixAnipayBean("0822","TELKOMSEL"));
        map.put("0823",new PrefixAnipayBean("0823","TELKOMSEL"));
        map.put("0851",new PrefixAnipayBean("0851","TELKOMSEL"));
        map.put("0852",new PrefixAnipayBean("0852","TELKOMSEL"));
        map.put("0853",new PrefixAnipayBean("0853","TELKOMSEL"));

        map.put("0817",new PrefixAnipayBean("0817","XL"));
        map.put("0818",new PrefixAnipayBean("0818","XL"));
        map.put("0819",new PrefixAnipayBean("0819","XL"));
        map.put("0859",new PrefixAnipayBean("0859","XL"));
        map.put("0877",new PrefixAnipayBean("0877","XL"));
        map.put("0878",new PrefixAnipayBean("0878","XL"));

        map.put("0881",new PrefixAnipayBean("0881","SMARTFREN"));
        map.put("0882",new PrefixAnipayBean("0882","SMARTFREN"));
        map.put("0883",new PrefixAnipayBean("0883","SMARTFREN"));
        map.put("0884",new PrefixAnipayBean("0884","SMARTFREN"));
        map.put("0887",new PrefixAnipayBean("0887","SMARTFREN"));
        map.put("0888",new PrefixAnipayBean("0888","SMARTFREN"));
        map.put("0889",new PrefixAnipayBean("0889","SMARTFREN"));
    }

    /**
     * Despite the parameter name, only an exact key matches: "0812" returns an entry, but
     * "08123456" or an unlisted prefix returns null.
     */
    public PrefixAnipayBean getProvider(String msisdn) {
        return map.get(msisdn);
    }
}
