/*
 * Binding for the two ad view layouts: it tags the root so the data binding library can find this
 * binding from the view again, and every hook reports no variables, no observed fields and no
 * pending work.
 */
package com.quanefen.ads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of first_ad_view and second_ad_view. The layouts declare no variables, so there is
 * nothing to bind.
 */
public class AdViewBinding extends ViewDataBinding {

    public AdViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has a
        // change to report.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
