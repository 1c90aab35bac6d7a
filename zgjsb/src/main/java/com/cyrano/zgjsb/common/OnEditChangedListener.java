/*
 * Gives empty bodies for all three TextWatcher callbacks, so an anonymous subclass overrides only
 * the one it needs. Being abstract, it must be subclassed even when nothing is overridden.
 */
package com.cyrano.zgjsb.common;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnEditChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
