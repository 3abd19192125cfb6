package com.quanefen.ads;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.c {

    /**
     * Each layout gets a fixed index, 1 or 2. The capacity of 2 matches the entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.first_ad_view, 1);
        layoutIds.put(R.layout.second_ad_view, 2);
    }

    @Override
    public List<androidx.databinding.c> a() {
        ArrayList<androidx.databinding.c> result = new ArrayList<>(1);
        // Returns exactly one nested mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
