/*
 * Shows a list of JCMode entries as numbered pills, with at most one of them marked selected.
 * onBindViewHolder reads each entry's position number and click flag to choose the label text and
 * the border drawable. It forwards a tap to the OnItemClick listener with the adapter position.
 * itemModeNotifyState moves the selection by rewriting click flags in the shared list and
 * redrawing every row. The tap handler calls the listener directly, so setOnItemClick has to run
 * before any row can be tapped.
 */
package com.cs.cachito.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;
import com.cs.cachito.data.JCMode;

import java.util.List;

public class BaseModeListAdapter
  extends RecyclerView.Adapter<BaseModeListAdapter.ModeItemHolder> {
  /**
   * The list is held by reference, so changes the caller makes show on the next bind, and
   * itemModeNotifyState mutates its entries in place.
   */
  private final List<JCMode> baseModes;
  
  private OnItemClick onItemClick;

  public void onBindViewHolder(ModeItemHolder holder, int position) {
    JCMode jCMode = baseModes.get(position);
    // The label is the entry's own position number, not the adapter index, and concatenating with
    // "" turns the int into text.
    ModeItemHolder.getBaseModeTxt(holder).setText("" + jCMode.getPosition());
    if (jCMode.isClick()) {
      ModeItemHolder.getBaseModeTxt(holder).setBackgroundResource(R.drawable.text_radius_border_selected);
    } else {
      ModeItemHolder.getBaseModeTxt(holder).setBackgroundResource(R.drawable.text_radius_border);
    } 
    // The divider is hidden on the last item
    ModeItemHolder.getFailLine(holder).setVisibility((position == baseModes.size() - 1) ? 8 : 0);
    
    // The lambda captures the position passed to this bind, and itemModeNotifyState rebinds every
    // row through notifyDataSetChanged.
    holder.itemView.setOnClickListener(view -> {
      onItemClick.handleItemClick(view, position);
    });
    // The tag stores the same index as a boxed Integer for code that reads it from the view.
    holder.itemView.setTag(Integer.valueOf(position));
  }


  public ModeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_base_mode_item, parent, false);
    return new ModeItemHolder(view);
  }

  
  public BaseModeListAdapter(List<JCMode> baseModes) {
    this.baseModes = baseModes;
  }
  public int getItemCount() {
    return baseModes.size();
  }

  /**
   * Entries are compared by getPosition, so every entry with a different number is cleared and the
   * tapped one is toggled, and entries sharing its number keep their flag. For example, flags
   * [true,false,false] with a tap on index 1 become [false,true,false], and a second tap on index
   * 1 leaves all of them false.
   */
  public void itemModeNotifyState(int position) {
    for (JCMode jCMode : baseModes) {
      if (jCMode.getPosition() != ((JCMode)baseModes.get(position)).getPosition())
        jCMode.setClick(false); 
    } 
    ((JCMode)baseModes.get(position)).setClick(!((JCMode)baseModes.get(position)).isClick());
    notifyDataSetChanged();
  }

  public void setOnItemClick(OnItemClick onItemClick) {
    this.onItemClick = onItemClick;
  }
  
  /**
   * Holder that caches the label and divider views, looked up once at inflation and read through
   * the static getters.
   */
  public class ModeItemHolder
    extends RecyclerView.ViewHolder {
    private final TextView baseModeTxt;
    private final View failLine;
    
    public ModeItemHolder(View view) {
      super(view);
      this.baseModeTxt = view.<TextView>findViewById(R.id.baseModeTxt);
      this.failLine = view.findViewById(R.id.failLine);
    }

    public static TextView getBaseModeTxt(ModeItemHolder holder) {
      return holder.baseModeTxt;
    }

    public static View getFailLine(ModeItemHolder holder) {
      return holder.failLine;
    }
  }
  public static interface OnItemClick {
    void handleItemClick(View view, int position);
  }
}
