// Stand-in for XPopup (com.github.li-xiaojun:XPopup 2.x): a popup is a view laid over the activity's content with
// a dimmed background. show() inflates getImplLayoutId() into it (once, then onCreate()) and adds it; dismiss()
// removes it. Back and a touch outside dismiss it unless the PopupInfo says otherwise.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private View implView;
    private boolean created;
    private OnBackPressedCallback backCallback;
    private boolean wasLightStatusBar, wasLightNavigationBar;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#7F000000"));
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The layout the popup shows. */
    protected int getImplLayoutId() {
        return -1;
    }

    /** Runs once, after the layout is inflated. */
    protected void onCreate() {
    }

    /** Builds the popup's content; the popups of this library without a layout build it in code. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits in the screen-filling popup. */
    protected void placeImplView(FrameLayout.LayoutParams params) {
    }

    protected View getImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = findActivity(getContext());
        if (!created) {
            implView = createImplView();
            // touches on the content stay in the popup
            implView.setClickable(true);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            placeImplView(params);
            addView(implView, params);
            created = true;
            onCreate();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyBars(activity);
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        restoreBars(findActivity(getContext()));
        ((ViewGroup) getParent()).removeView(this);
    }

    private void applyBars(Activity activity) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        wasLightStatusBar = controller.isAppearanceLightStatusBars();
        wasLightNavigationBar = controller.isAppearanceLightNavigationBars();
        if (popupInfo.isLightStatusBar != 0) {
            controller.setAppearanceLightStatusBars(popupInfo.isLightStatusBar > 0);
        }
        if (popupInfo.isLightNavigationBar != 0) {
            controller.setAppearanceLightNavigationBars(popupInfo.isLightNavigationBar > 0);
        }
    }

    private void restoreBars(Activity activity) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(wasLightStatusBar);
        controller.setAppearanceLightNavigationBars(wasLightNavigationBar);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
