/*
 * Acts as a lazy factory that builds a list adapter for a screen, chosen by an index fixed at
 * construction. Indices 2 to 7 yield a DeviceModeListAdapter, 8 and 10 a CustomModeListAdapter,
 * and 9, 11 and 12 a DiscoverModeListAdapter. Indices 0, 1 and 14 yield their own adapter types.
 * Index 13 yields Unit and any index outside 0 to 14 yields null, so callers must cast the result
 * to the type that matches the index they passed.
 */
package com.cs.cachito.ui.activity;

import com.cs.cachito.ui.adapter.AiConversationListAdapter;
import com.cs.cachito.ui.adapter.CouponListAdapter;
import com.cs.cachito.ui.adapter.CustomModeListAdapter;
import com.cs.cachito.ui.adapter.DeviceModeListAdapter;
import com.cs.cachito.ui.adapter.DiscoverModeListAdapter;
import com.cs.cachito.ui.adapter.WuliuListAdapter;
import com.cs.cachito.ui.fragment.control.ControlCommonFragment;
import com.cs.cachito.ui.fragment.control.ControlDaXiuFragment;
import com.cs.cachito.ui.fragment.control.ControlManbuFragment;
import com.cs.cachito.ui.fragment.control.ControlShiKongFragment;
import com.cs.cachito.ui.fragment.control.ControlShikong4Fragment;
import com.cs.cachito.ui.fragment.control.ControlTouHuanFragment;
import com.cs.cachito.ui.fragment.discover.CollectionModeFragment;
import com.cs.cachito.ui.fragment.discover.MineModeFragment;
import com.cs.cachito.ui.fragment.discover.RecommendModeFragment;
import com.cs.cachito.ui.popup.AiChatDrawerPopup;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterFactory2 implements Function0 {
    public final int index;

    public AdapterFactory2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every call constructs a new object and nothing is cached in this class, so two invokes
        // with the same index give two distinct adapters.
        switch (index) {
            case 0:
                return new CouponListAdapter();
            case 1:
                return new WuliuListAdapter();
            case 2:
                // Cases 2 through 7 differ only in which control fragment's Companion they read.
                // Each one returns a new no-argument DeviceModeListAdapter.
                ControlCommonFragment.Companion commonCompanion = ControlCommonFragment.Companion;
                return new DeviceModeListAdapter();
            case 3:
                ControlDaXiuFragment.Companion daXiuCompanion = ControlDaXiuFragment.Companion;
                return new DeviceModeListAdapter();
            case 4:
                ControlManbuFragment.Companion manbuCompanion = ControlManbuFragment.Companion;
                return new DeviceModeListAdapter();
            case 5:
                ControlShiKongFragment.Companion shiKongCompanion = ControlShiKongFragment.Companion;
                return new DeviceModeListAdapter();
            case 6:
                ControlShikong4Fragment.Companion shikong4Companion = ControlShikong4Fragment.Companion;
                return new DeviceModeListAdapter();
            case 7:
                ControlTouHuanFragment.Companion touHuanCompanion = ControlTouHuanFragment.Companion;
                return new DeviceModeListAdapter();
            case 8:
                // Cases 8 and 9 both read CollectionModeFragment's Companion but return different
                // adapters: 8 gives a CustomModeListAdapter and 9 a DiscoverModeListAdapter. Cases
                // 10 and 11 repeat that pairing for MineModeFragment.
                CollectionModeFragment.Companion collectionCompanion = CollectionModeFragment.Companion;
                return new CustomModeListAdapter();
            case 9:
                CollectionModeFragment.Companion collectionCompanion2 = CollectionModeFragment.Companion;
                return new DiscoverModeListAdapter();
            case 10:
                MineModeFragment.Companion mineCompanion = MineModeFragment.Companion;
                return new CustomModeListAdapter();
            case 11:
                MineModeFragment.Companion mineCompanion2 = MineModeFragment.Companion;
                return new DiscoverModeListAdapter();
            case 12:
                RecommendModeFragment.Companion recommendCompanion = RecommendModeFragment.Companion;
                return new DiscoverModeListAdapter();
            case 13:
                // Index 13 returns Unit.INSTANCE instead of an adapter, so its caller must not
                // cast the result to an adapter type.
                AiChatDrawerPopup.Companion popupCompanion = AiChatDrawerPopup.Companion;
                return Unit.INSTANCE;
            case 14:
                AiChatDrawerPopup.Companion popupCompanion2 = AiChatDrawerPopup.Companion;
                return new AiConversationListAdapter();
            // An unknown index returns null rather than throwing, so a wrong index only shows up
            // later as a null where the result is used.
            default:
                return null;
        }
    }
}
