package id.norrolio.essence.object;

import java.io.Serializable;

/**
 * The operator ("INDOSAT", "TELKOMSEL", ...) of a four-digit phone-number prefix such as "0856".
 */
public class PrefixAnipayBean implements Serializable {

    private String prefix;
    private String provider;

    public PrefixAnipayBean(String prefix, String provider) {
        this.prefix = prefix;
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
