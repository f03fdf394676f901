package id.norrolio.essence.utilities;

import java.util.regex.Pattern;

/**
 * Card brand told from the leading digits of a card number, so it works on a number still being
 * typed.
 */
public enum CardType {

    VISA("^4[0-9]*$"),
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]*$"),
    AMERICAN_EXPRESS("^3[47][0-9]*$"),
    DISCOVER("^(6011|64[4-9]|65)[0-9]*$"),
    /** Too few digits yet, or a brand the app does not show. */
    UNKNOWN(null);

    private final Pattern pattern;

    CardType(String regex) {
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    /**
     * Never null: anything that matches no brand is UNKNOWN.
     */
    public static CardType detect(String cardNumber) {
        for (CardType cardType : values()) {
            if (cardType.pattern != null && cardType.pattern.matcher(cardNumber).matches()) {
                return cardType;
            }
        }
        return UNKNOWN;
    }
}
