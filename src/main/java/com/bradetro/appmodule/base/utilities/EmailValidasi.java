package com.bradetro.appmodule.base.utilities;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidasi {

    /**
     * Empty or malformed addresses are invalid. The address is checked as typed, without trimming.
     */
    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
