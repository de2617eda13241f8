/*
 * Connects a list of Images rows to a RecyclerView. onCreateViewHolder inflates one item layout
 * per holder, and onBindViewHolder fills its name, thumbnail and overlay from the row at the given
 * position. Each holder listens for taps on its whole item view and forwards them to the
 * ClickListener set through setClickListener. Taps made before a listener is set are ignored.
 */
package com.fenvolor.drawing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Grid adapter over the rows of ScrollingActivity. A tap on a row is passed to the click listener
 * with the row's position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    /**
     * Keeps the caller's list reference rather than a copy. The item count and the bound rows
     * always reflect the list's current contents.
     */
    private List<Images> imagesList;
    private Context context;
    private ClickListener clickListener;

    public ImageAdapter(List<Images> imagesList, Context context) {
        this.imagesList = imagesList;
        this.context = context;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getIcon and getOverlay are drawable resource ids, so they go straight to
        // setImageResource.
        Images images = imagesList.get(position);
        holder.name.setText(images.getName());
        holder.icon.setImageResource(images.getIcon());
        holder.overlay.setImageResource(images.getOverlay());
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        ImageView icon, overlay;

        /**
         * Views are looked up once per holder and reused on every rebind. The click listener is
         * also attached only once, to the item's root view.
         */
        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            icon = view.findViewById(R.id.icon);
            overlay = view.findViewById(R.id.overlay);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, not when the holder is bound. A holder
            // that has been recycled for another row therefore reports that other row.
            if (clickListener != null) {
                clickListener.itemClicked(v, getAdapterPosition());
            }
        }
    }
}
