// Stand-in for the citypicker wheel (liji.library.dev:citypickerview, also bundled in DialogX CityPicker): told
// when the wheel's current item changes.
package com.lljjcoder.style.citypickerview.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
