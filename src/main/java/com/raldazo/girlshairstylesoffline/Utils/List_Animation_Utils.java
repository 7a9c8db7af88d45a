/*
 * Wraps a RecyclerView adapter in animation adapters from the wasabeef library so items fade in,
 * or fade and scale in, when shown; callers use the returned wrapper in place of the original
 * adapter.
 */
package com.raldazo.girlshairstylesoffline.Utils;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class List_Animation_Utils {

    public static RecyclerView.Adapter addScaleandAlphaAnim(RecyclerView.Adapter adapter){
        AlphaInAnimationAdapter alphaadapter = new AlphaInAnimationAdapter(adapter);
        // The scale adapter wraps the alpha adapter, which wraps the original, so both animations
        // apply to each item.
        return new ScaleInAnimationAdapter(alphaadapter);
    }

    public static AlphaInAnimationAdapter addAlphaAnim(RecyclerView.Adapter adapter){
        return new AlphaInAnimationAdapter(adapter);
    }
}
