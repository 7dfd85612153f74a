// Stand-in for XPopup (com.github.li-xiaojun:XPopup 2.x): told which row of a list popup was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
