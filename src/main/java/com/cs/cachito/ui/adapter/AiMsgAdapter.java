/*
 * Renders a chat between the user and an AI. Each item becomes either an AI bubble on the left or
 * a user bubble on the right, using one row layout with the other side hidden. AI text that has
 * not been shown yet is typed out one character at a time by the holder. The holder then sets the
 * item's displayed flag, so later binds show the whole text at once. Positions go into view tags
 * for the single click listener. Because items is final, its owner changes that list in place.
 */
package com.cs.cachito.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cs.cachito.R;
import com.cs.cachito.data.AIMsgItem;
import com.cs.cachito.utils.DensityUtil;

import java.util.List;
import java.util.Objects;

public class AiMsgAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List<AIMsgItem> items;
    public OnItemClick itemClickListener;

    public AiMsgAdapter(List<AIMsgItem> items) {
        new Handler();
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ai_msg_item, parent, false);
        itemView.setOnClickListener(this);
        return new RemoteItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RemoteItemHolder remoteItemHolder = (RemoteItemHolder) holder;
        AIMsgItem remoteItem = items.get(position);
        Log.e("remoteItem", remoteItem.getAiText());

        // Non-empty AI text marks an AI message, and empty AI text means the row shows the user's
        // text and avatar instead. Both containers' visibility is set on every bind because a
        // holder can be reused for either kind.
        if (!remoteItem.getAiText().isEmpty()) {
            remoteItemHolder.rightContainer.setVisibility(View.GONE);
            remoteItemHolder.leftContainer.setVisibility(View.VISIBLE);
            // On the first bind of an unshown AI message, the text view is cleared and the typing
            // starts from zero characters. Messages already displayed get their full text
            // directly.
            if (!remoteItem.getDisplayed()) {
                remoteItemHolder.pendingText = remoteItem.getAiText();
                remoteItemHolder.name.setText("");
                remoteItemHolder.animateText();
            } else {
                remoteItemHolder.name.setText(remoteItem.getAiText());
            }
            // An 18 dp radius is half of the 36 dp override, so the avatar is drawn as a circle.
            RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 18.0F));
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners).override(DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 36.0F), DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 36.0F));
            Glide.with(remoteItemHolder.avatar).load(remoteItem.getAiIcon()).apply(options).into(remoteItemHolder.avatar);
        } else {
            remoteItemHolder.leftContainer.setVisibility(View.GONE);
            remoteItemHolder.rightContainer.setVisibility(View.VISIBLE);
            remoteItemHolder.selfTextView.setText(remoteItem.getSelfText());
            RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 18.0F));
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners).override(DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 36.0F), DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 36.0F));
            Glide.with(remoteItemHolder.selfAvatar).load(remoteItem.getSelfIcon()).apply(options).into(remoteItemHolder.selfAvatar);
        }


        // Read back in onClick to find the tapped item in items.
        remoteItemHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final void onClick(View v) {
        if (itemClickListener != null) {
            int position = (int) v.getTag();
            AIMsgItem item = items.get(position);
            itemClickListener.handleItemClick(v, item);
        }
    }


    public void setOnItemClick(OnItemClick listener) {
        itemClickListener = listener;
    }

    public interface OnItemClick {
        void handleItemClick(View view, AIMsgItem item);
    }

    public class RemoteItemHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;

        public final ImageView avatar;
        public final TextView name;
        public final ImageView selfAvatar;
        public final TextView selfTextView;
        public final LinearLayout leftContainer;
        public final LinearLayout rightContainer;
        /**
         * Text the typing animation reveals. onBindViewHolder sets it before calling animateText.
         */
        public String pendingText;

        public RemoteItemHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.aiAvatarIcon);
            name = itemView.findViewById(R.id.tvAiName);
            selfAvatar = itemView.findViewById(R.id.selfIcon);
            selfTextView = itemView.findViewById(R.id.selfText);
            leftContainer = itemView.findViewById(R.id.leftView);
            rightContainer = itemView.findViewById(R.id.rightView);
        }

        // Reveals the pending text one character every 50 ms, then marks the item as displayed
        public final void animateText() {
            if (pendingText != null) {
                // Ends the chain once the holder is no longer bound to a valid adapter position,
                // for example after its row is removed.
                if (getBindingAdapter() == null || getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Each call adds one character and reschedules itself on the main thread. For a
                // 5-character text, five calls 50 ms apart grow the text. The sixth call finds the
                // lengths equal and marks the item displayed, looking it up at the holder's
                // current adapter position.
                if (name.getText().length() < pendingText.length()) {
                    name.setText(pendingText.substring(0, name.getText().length() + 1));
                    new Handler(Looper.getMainLooper()).postDelayed(this::animateText, 50L);
                    return;
                }
                ((AiMsgAdapter) Objects.requireNonNull(getBindingAdapter())).items.get(getBindingAdapterPosition()).setDisplayed(true);
            }
        }
    }
}
