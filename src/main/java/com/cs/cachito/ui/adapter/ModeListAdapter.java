/*
 * Shows ModeX entries as mode rows followed by one footer row, and can pair each row with the
 * CachitoMode at the same index to show a second play button. Both lists are owned outside and set
 * through setters. getItemCount adds one row for the footer, and getItemViewType returns 2 for
 * that last index and 1 for every other index. A tap or long press on a row's background, and a
 * tap on the second button, go to the OnItemClick listener. The notify-state methods flip click
 * flags, and the next bind turns them into pause or play icons and the selected background.
 */
package com.cs.cachito.ui.adapter;

import R1.l_2;

import Y1.D_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.cs.cachito.R;
import com.cs.cachito.data.CachitoMode;
import com.cs.cachito.data.ModeX;
import com.cs.cachito.utils.DensityUtil;

import h2.i_2;

import java.util.ArrayList;
import java.util.List;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public class ModeListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnItemClick onItemClick;

    /**
     * A tap on the row background sets this to true and a tap on the second button sets it to
     * false, and isPj is always set to the opposite value.
     */
    private boolean isSx;

    private boolean isPj;


    public static interface OnItemClick {

        /**
         * Called for a tap on the row background, with the ModeX entry and the holder's binding
         * position read at tap time.
         */
        void handleLeftItemClick(View view, ModeX item, int position);

        /**
         * Called for a tap on the second button, with the CachitoMode at the same index as the
         * row.
         */
        void handleRightItemClick(View view, CachitoMode item, int position);

        /**
         * Called for a long press on the row background, and the press is consumed because the
         * lambda returns true.
         */
        void handleLongItemClick(View view, ModeX item, int position);


    }

    public List<ModeX> getModeXES() {
        return modeXES;
    }

    public List<CachitoMode> getCachitoModes() {
        return cachitoModes;
    }

    /**
     * Both lists start empty, so getItemCount is 1 (the footer alone) before data arrives, while
     * setModeXES(null) gives 0 rows.
     */
    private List<ModeX> modeXES = new ArrayList<>();

    private List<CachitoMode> cachitoModes = new ArrayList<>();

    public void setCachitoModes(List<CachitoMode> cachitoModes) {
        this.cachitoModes = cachitoModes;
    }

    public void setModeXES(List<ModeX> modeXES) {
        this.modeXES = modeXES;
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders, view type 2, receive no binding, and only mode rows are filled.
        if (holder.getItemViewType() == 1) {

            ModeListAdapter.ModeItemHolder holders = ((ModeListAdapter.ModeItemHolder) holder);
            ModeX dIYData = getModeXES().get(holders.getBindingAdapterPosition());
            ModeItemHolder.getModeNameTv(holders).setText(dIYData.getName());

            // A clicked entry shows the pause icon and the highlight background. A background of 0
            // removes the highlight, and this is overwritten below when a CachitoMode list is
            // present.
            ModeItemHolder.getShuxiBofangIv(holders).setImageResource(dIYData.getClick() ? R.mipmap.icon_new_mode_pause : R.mipmap.icon_new_mode_bofang);
            ModeItemHolder.getSelectBg(holders).setBackgroundResource(dIYData.getClick() ? R.mipmap.icon_select_bofang : 0);
            D_2 roundedCorners = new D_2(DensityUtil.dip2px(holders.itemView.getContext(), 4));
            i_2 options = new i_2().e(l_2.a).v(new Y1.i_2(), roundedCorners).j(DensityUtil.dip2px(holders.itemView.getContext(), 46), DensityUtil.dip2px(holders.itemView.getContext(), 46));
            c_2.e(holders.itemView).c(dIYData.getPic()).a(options)
                    .B(ModeItemHolder.getNewModeIv(holders));
            // Listeners are reattached on every bind so a recycled holder drops its previous row's
            // entry. They capture dIYData but read the position only when tapped.
            ModeItemHolder.getSelectBg(holders).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    ModeListAdapter.setSx(ModeListAdapter.this, true);
                    ModeListAdapter.setPj(ModeListAdapter.this, false);
                    onItemClick.handleLeftItemClick(v, dIYData, holders.getBindingAdapterPosition());
                }
            });

            ModeItemHolder.getSelectBg(holders).setOnLongClickListener(v -> {
                onItemClick.handleLongItemClick(v, dIYData, holders.getBindingAdapterPosition());
                return true;
            });

            // The second button appears only when a CachitoMode list has been supplied. It is
            // indexed with the same position as modeXES, so that list needs at least as many
            // entries as there are mode rows.
            if (getCachitoModes().size() > 0) {
                ModeItemHolder.getPaojiBofangIv(holders).setVisibility(View.VISIBLE);
                CachitoMode cachitoMode = getCachitoModes().get(holders.getBindingAdapterPosition());
                ModeItemHolder.getPaojiBofangIv(holders).setImageResource(cachitoMode.getClick() ? R.mipmap.icon_new_mode_pause : R.mipmap.icon_new_mode_bofang);
                // The highlight combines both flags, so a row whose ModeX is off but whose
                // CachitoMode is on still gets the selected background.
                ModeItemHolder.getSelectBg(holders).setBackgroundResource((dIYData.getClick() || cachitoMode.getClick()) ? R.mipmap.icon_select_bofang : 0);

                ModeItemHolder.getPaojiBofangIv(holders).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModeListAdapter.setSx(ModeListAdapter.this, false);
                        ModeListAdapter.setPj(ModeListAdapter.this, true);
                        onItemClick.handleRightItemClick(v, cachitoMode, holders.getBindingAdapterPosition());
                    }
                });
            } else {
                // GONE removes the button and its space, and a hidden button cannot be tapped even
                // though its old listener stays attached.
                ModeItemHolder.getPaojiBofangIv(holders).setVisibility(View.GONE);
            }
            // The tag holds the index passed to this bind, for code that reads it from the row
            // view.
            holders.itemView.setTag(position);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 is a mode row, and any other value, which is 2 from getItemViewType, inflates
        // the footer.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mode_item_new, parent, false);
            return new ModeItemHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mode_botm, parent, false);
        return new BottomView(itemView);

    }


    // The last position is the footer view
    @Override
    public int getItemViewType(int position) {
        // With three modes getItemCount is 4, so index 3 is the footer (2) and indices 0 to 2 are
        // mode rows (1).
        if (position == (getItemCount() - 1)) {
            return 2;
        } else {
            return 1;
        }
    }

    public class BottomView extends RecyclerView.ViewHolder {
        public BottomView(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return modeXES == null ? 0 : modeXES.size() + 1;
    }

    /**
     * At most one CachitoMode is kept clicked: every entry whose id differs from the target is
     * cleared, and then the target is toggled, so tapping a playing entry stops it. Out-of-range
     * positions, including the footer index, are ignored.
     */
    public void itemCachitoModeNotifyState(int position) {
        if (position < 0 || position >= cachitoModes.size()) return;
        for (CachitoMode jCMode : cachitoModes) {
            if (jCMode.getId() != cachitoModes.get(position).getId())
                jCMode.setClick(false);
        }
        cachitoModes.get(position).setClick(!cachitoModes.get(position).getClick());
        notifyDataSetChanged();
    }

    /**
     * Renames one mode in place and redraws all rows, and out-of-range positions such as the
     * footer index do nothing.
     */
    public void itemModeName(int position, String name) {
        if (position < 0 || position >= modeXES.size()) return;
        modeXES.get(position).setName(name);
        notifyDataSetChanged();
    }

    /**
     * Applies the same single-selection toggle to the ModeX list. The two lists are toggled
     * independently, so a ModeX and a CachitoMode can both be marked at once.
     */
    public void itemModeNotifyState(int position) {
        if (position < 0 || position >= modeXES.size()) return;
        for (ModeX dIYData : modeXES) {
            if (dIYData.getId() != modeXES.get(position).getId())
                dIYData.setClick(false);
        }
        modeXES.get(position).setClick(!modeXES.get(position).getClick());
        notifyDataSetChanged();
    }

    /**
     * The static setters let the anonymous click listeners write the private flags.
     */
    public static void setPj(ModeListAdapter modeListAdapter, boolean pj) {
        modeListAdapter.isPj = pj;
    }

    public static void setSx(ModeListAdapter modeListAdapter, boolean sx) {
        modeListAdapter.isSx = sx;
    }

    public static OnItemClick getOnItemClick(ModeListAdapter modeListAdapter) {
        return modeListAdapter.onItemClick;
    }

    /**
     * Holder that caches the row's views, looked up once at inflation and read through the static
     * getters.
     */
    public class ModeItemHolder extends RecyclerView.ViewHolder {
        private final ImageView newModeIv;
        private final VoiceWaveView voiceWaveView0;
        private final TextView modeNameTv;
        private final AppCompatImageView shuxiBofangIv;
        private final AppCompatImageView paojiBofangIv;
        private final RelativeLayout selectBg;


        public ModeItemHolder(View itemView) {
            super(itemView);
            newModeIv = itemView.findViewById(R.id.newModeIv);
            voiceWaveView0 = itemView.findViewById(R.id.voiceWaveView0);
            modeNameTv = itemView.findViewById(R.id.modeNameTv);
            shuxiBofangIv = itemView.findViewById(R.id.shuxiBofangIv);
            paojiBofangIv = itemView.findViewById(R.id.paojiBofangIv);
            selectBg = itemView.findViewById(R.id.selectBg);
        }

        public static AppCompatImageView getPaojiBofangIv(ModeItemHolder modeItemHolder) {
            return modeItemHolder.paojiBofangIv;
        }

        public static AppCompatImageView getShuxiBofangIv(ModeItemHolder modeItemHolder) {
            return modeItemHolder.shuxiBofangIv;
        }

        public static ImageView getNewModeIv(ModeItemHolder modeItemHolder) {
            return modeItemHolder.newModeIv;
        }

        public static RelativeLayout getSelectBg(ModeItemHolder modeItemHolder) {
            return modeItemHolder.selectBg;
        }

        public static TextView getModeNameTv(ModeItemHolder modeItemHolder) {
            return modeItemHolder.modeNameTv;
        }
    }
}
