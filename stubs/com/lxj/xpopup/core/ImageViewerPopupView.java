// Stand-in for XPopup (not served by Maven Central): a full-screen pager of images over a coloured background.
// Fields keep the names the callers set: z = the images (urls or other sources the loader takes),
// C = the page shown first, A = the loader that puts image z[n] into a view, G = background colour,
// F = the caller's extra view over the pager (optional), B = the caller's listener (kept, not used),
// y = colour evaluator, D and E_3 = flags the caller sets (kept, not used).
// The content container carries the numeric id 2131362230, under which the caller looks it up.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    /** Loads one image into a page. */
    public interface ImageLoader {
        void loadImage(int position, Object source, ImageView view);
    }

    public ArgbEvaluator y;
    public List<? super String> z = new ArrayList<>();
    public ImageLoader A;
    public Object B;
    public int C;
    public boolean D;
    public boolean E_3;
    public android.view.View F;
    public int G = 0xFF000000;
    public ViewPager2 pager;

    public ImageViewerPopupView(Context context) {
        super(context);
        placeContent(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        s.setId(2131362230);
    }

    @Override
    public void r() {
        super.r();
        setBackgroundColor(G);
        pager = new ViewPager2(getContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> c());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (A != null) {
                    A.loadImage(position, z.get(position), (ImageView) holder.itemView);
                }
            }

            @Override
            public int getItemCount() {
                return z.size();
            }
        });
        s.addView(pager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (F != null) {
            F.setVisibility(VISIBLE);
            F.setAlpha(1f);
        }
    }

    @Override
    public void onCreate() {
        pager.setCurrentItem(C, false);
    }
}
