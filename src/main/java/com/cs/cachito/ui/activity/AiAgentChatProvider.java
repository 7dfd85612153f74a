/*
 * Lazily yields one of three values for the AI agent chat screen, selected by a fixed index: a
 * chat adapter bound to the current character, the character taken from the intent, or a display
 * title.
 */
package com.cs.cachito.ui.activity;

import com.cs.cachito.data.AiCharacterInfo;
import com.cs.cachito.data.AiCharacterKt;
import com.cs.cachito.ui.adapter.AiAgentChatAdapter;

import kotlin.jvm.functions.Function0;

public final class AiAgentChatProvider implements Function0 {
    public final AiAgentChatActivity activity;
    public final int index;

    public AiAgentChatProvider(AiAgentChatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AiAgentChatActivity self = this.activity;
        int key = this.index;
        switch (key) {
            case 0:
                return new AiAgentChatAdapter(self.getCharacterInfo());
            case 1:
                // A missing "characterInfo" extra falls back to the default character, so index 1
                // never returns null.
                AiCharacterInfo info = self.getIntent().getParcelableExtra("characterInfo");
                return info != null ? info : AiCharacterKt.getDefaultCharacterInfo();
            default:
                // Character id 0 picks the title from the "deviceId" extra: 14 gives "大秀ai" and
                // any other value "失控ai". Otherwise the title is the name, a space and a sex
                // suffix, so sex 1 gives name + " ，男" and any other value name + " ，女".
                return self.getCharacterInfo().getId() == 0 ? (self.getIntent().getIntExtra("deviceId", 0) == 14 ? "大秀ai" : "失控ai") : self.getCharacterInfo().getCharacterName() + " " + (self.getCharacterInfo().getCharacterSex() == 1 ? "，男" : "，女");
        }
    }
}
