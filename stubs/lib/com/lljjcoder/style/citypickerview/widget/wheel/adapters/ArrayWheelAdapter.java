// Stand-in for the citypicker wheel (liji.library.dev:citypickerview, also bundled in DialogX CityPicker): the
// items of a WheelView, each shown in the item layout (setItemResource) in its text view (setItemTextResource),
// or in a plain TextView.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {

    private final Context context;
    private final List<T> items;
    private int itemResourceId;
    private int itemTextResourceId;
    private int textColor = 0xFF585858;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getItemsCount() {
        return items.size();
    }

    public CharSequence getItemText(int index) {
        T item = items.get(index);
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    /** Makes the view of one item; its text view is returned by {@link #getTextView(View)}. */
    public View createItemView(ViewGroup parent) {
        if (itemResourceId != 0) {
            return LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public TextView getTextView(View itemView) {
        TextView textView = itemTextResourceId != 0 ? itemView.findViewById(itemTextResourceId) : (TextView) itemView;
        textView.setTextColor(textColor);
        return textView;
    }
}
