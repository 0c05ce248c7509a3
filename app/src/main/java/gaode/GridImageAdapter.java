/*
 * Shows the pictures of a LocalMedia list as grid cells, followed by one camera cell while there
 * is room. getItemCount and getItemViewType decide the cells together: position list.size() is the
 * camera cell, and it exists only while the list is below selectMax. Taps go out through two
 * listeners: the camera cell calls openPicture, a picture cell calls onItemClick, and its delete
 * icon calls onDelete. The adapter never changes the list itself, so callers who edit getData must
 * notify it.
 */
package gaode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvarix.fourping.R;
import com.obvarix.fourping.databinding.GvFilterImageBinding;

import java.util.List;

/**
 * Photo grid of the problem forms: one cell per picture of the live list, then an add cell while
 * the list is below selectMax.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private List<LocalMedia> list;
    /**
     * Default cap of nine pictures; once the list reaches the cap, the camera cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OnItemDeleteClickListener mItemDeleteListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    public interface OnItemDeleteClickListener {
        void onItemClick(View v, int position);

        void onDelete(View v, int position);
    }

    public GridImageAdapter(Context context, List<LocalMedia> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the list reference and redraws every cell.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The adapter's own list; callers add and remove through it. */
    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.mItemDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, three pictures give four cells, the last being the camera
        // cell; nine pictures give nine cells and no camera cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index after the last picture is the camera cell; when the list is full that
        // position is never asked for, since getItemCount stops at list.size().
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set on every bind because one holder layout serves both cell kinds and holders are
        // recycled between them.
        holder.binding.tvDuration.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.binding.fiv.setImageResource(R.drawable.picture_icon_camera);
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.binding.ivDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.openPicture();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Shows the compressed file once compression has run, and the original path otherwise.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.binding.fiv);
        holder.binding.ivDel.setVisibility(View.VISIBLE);
        holder.binding.ivDel.setOnClickListener(v -> {
            if (mItemDeleteListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after earlier cells are removed.
                mItemDeleteListener.onDelete(v, holder.getAbsoluteAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
