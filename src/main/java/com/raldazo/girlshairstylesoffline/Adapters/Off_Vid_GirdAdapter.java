/*
 * Feeds a RecyclerView with picture cells, each an ImageView whose height is derived from half the
 * screen width. In local mode it holds exactly one cell per picture and loads each image through
 * GridView_Activity_Model from an assets path built from the folder and the picture's uri.
 * Otherwise it reports one cell more than the picture list, sizes cells by each picture's ratio
 * and disables the trailing cell. Taps go, with the cell's position, to the listener set through
 * setOnRecycleViewItemClickListener.
 */
package com.raldazo.girlshairstylesoffline.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.girlshairstylesoffline.Helpers.OnRecycleViewItemClickListener;
import com.raldazo.girlshairstylesoffline.Models.GridView_Activity_Model;
import com.raldazo.girlshairstylesoffline.Models.Picture_Bean_Model;
import com.raldazo.girlshairstylesoffline.R;

import java.util.List;

public class Off_Vid_GirdAdapter extends RecyclerView.Adapter<Off_Vid_GirdAdapter.ViewHolder>{
    private boolean isLocal;
    private String folder;
    private int category;
    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnRecycleViewItemClickListener onRecycleViewItemClickListener;
    public void setOnRecycleViewItemClickListener(OnRecycleViewItemClickListener Listener) {
        this.onRecycleViewItemClickListener = Listener;
    }
    private List<Picture_Bean_Model.Picture> pictureBeans;
    private Context mContext;

    public Off_Vid_GirdAdapter(Context context, List<Picture_Bean_Model.Picture> pictureBeans, int category, String folder,
                               boolean isLocal){
        this.mContext=context;
        this.pictureBeans = pictureBeans;
        this.isLocal = isLocal;
        this.folder = folder;
        this.category = category;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.pic_items);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.off_vid_list_items,parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Log.d("url", "is local: " + Boolean.toString(this.isLocal));
        if(isLocal) {
            // Half the screen width divided by 0.71 gives a portrait cell; on a 1080-pixel-wide
            // screen that is 540 / 0.71 ≈ 760.6, cut to 760 pixels.
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, (int)(((double)(getScreenWidth(mContext)/2)) / 0.71)));
            String imageurl = "assets://"+folder+"/"+pictureBeans.get(position).getUri();
            Log.d("url", imageurl);
            GridView_Activity_Model.getInstance().showGridLocalImageAsyn(holder.image,imageurl);


        } else {
            // The bounds check matters because the trailing cell's index equals the list size;
            // that cell and any picture with ratio 0 fall back to the 0.71 default height, which
            // also avoids dividing by zero.
            if(position < pictureBeans.size() && pictureBeans.get(position).getWvHradio() != 0){
                holder.image.setLayoutParams(new FrameLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, (int) ((getScreenWidth(mContext)/2) / pictureBeans.get(position).getWvHradio())));
            } else {
                holder.image.setLayoutParams(new FrameLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, (int)(((double)(getScreenWidth(mContext)/2)) / 0.71)));
            }
            // the extra trailing cell is not clickable
            if(position == pictureBeans.size()) {
                holder.image.setEnabled(false);

            } else {
                holder.image.setEnabled(true);
            }
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onRecycleViewItemClickListener!=null) {
                    // position is the adapter index captured at bind time, so for real pictures it
                    // matches the index in pictureBeans.
                    onRecycleViewItemClickListener.recycleViewItemClickListener(holder.image, position);
                }
            }
        });
    }

    public int getItemCount() {

        if(isLocal) {
            return pictureBeans.size();
        } else {
            // The extra count is the trailing cell that onBindViewHolder disables.
            return pictureBeans.size()+1;
        }
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display, read from the WindowManager service.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

}
