/*
 * Reports one data-binding mapper through a(), the androidx base-adapters DataBinderMapperImpl;
 * each call builds a new list and a new mapper.
 */
package com.velrivan.mapgame;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import s0.a_2;

public class DataBinderMapperImpl extends a_2 {
    @Override
    public final List a() {
        ArrayList result = new ArrayList(1);
        androidx.databinding.library.baseAdapters.DataBinderMapperImpl dataBinderMapper =
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
        result.add(dataBinderMapper);
        return result;
    }

    static {
        new SparseIntArray(0);
    }
}
