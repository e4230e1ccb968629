/*
 * Provides a stateless singleton function that builds an InfiniteDoubleColumnsWithLightHolder from
 * a parent ViewGroup. The short video tab hands INSTANCE to a TypedHolderFactory paired with
 * InfiniteDoubleColumnsWithLightHolder.LightCellData.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithLightHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfiniteDoubleColumnsWithLightHolderFactory extends Lambda<Object> implements Function1<ViewGroup, Object> {
    public static final InfiniteDoubleColumnsWithLightHolderFactory INSTANCE = new InfiniteDoubleColumnsWithLightHolderFactory();

    public InfiniteDoubleColumnsWithLightHolderFactory() {
        // An arity of 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public Object invoke(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        // A null parent fails this check before a holder is constructed.
        Intrinsics.checkNotNullParameter(viewGroup2, "it");
        return new InfiniteDoubleColumnsWithLightHolder(viewGroup2);
    }
}
