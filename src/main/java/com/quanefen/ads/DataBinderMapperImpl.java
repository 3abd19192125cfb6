/*
 * Maps data-binding layouts to bindings. Both first_ad_view and second_ad_view produce an
 * AdViewBinding, and getLayoutId maps their "_0" tags back to layout ids. The base adapters mapper
 * is listed as a dependency so its layouts are resolved as well.
 */
package com.quanefen.ads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.databinding.AdViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * The stored values only mark presence and must be above 0. SparseIntArray.get returns 0 for a
     * missing key, so unknown layouts get null.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.first_ad_view, 1);
        layoutIds.put(R.layout.second_ad_view, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutIds.get(layoutId) > 0 ? new AdViewBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root binding is provided, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/first_ad_view_0".equals(tag)) return R.layout.first_ad_view;
        if ("layout/second_ad_view_0".equals(tag)) return R.layout.second_ad_view;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR id 0 has a name; every other id gives null.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
