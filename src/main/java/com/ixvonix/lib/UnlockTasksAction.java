/*
 * Callback that receives a Boolean. On true, it unlocks everything in the shared PrincessEventInfo
 * and then refreshes the lock state of the fragment's task views. On false, it changes nothing. It
 * always returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.List;

public final class UnlockTasksAction extends ComposeLambdaBase implements Function1
{
    public final PrincessEventFragment fragment;

    public UnlockTasksAction(PrincessEventFragment fragment)
    {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj)
    {
        Boolean unlocked = (Boolean) obj;
        KotlinChecks.checkNotNullExpressionValue(unlocked, "it");
        if (unlocked) {
            PrincessEventInfo.Companion.getPrincessEventInfo().unlockAll();
            int i = 0;
            do {
                PrincessEventFragment princessEventFragment = fragment;
                // Indices 0 through 6 are visited, seven in all; an index with no view is skipped.
                PrincessEventTaskView principleTaskView = princessEventFragment.getPrincessTaskView(i);
                if (principleTaskView != null) {
                    List unlockedTaskIdList = PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList();
                    PaintingTaskBrief taskBrief = principleTaskView.getTaskBrief();
                    // A view is locked unless its task id is in the unlocked list, which is
                    // re-read for each view. A view without a task brief passes a null id to the
                    // lookup.
                    principleTaskView.setLock(!CollectionUtils.contains(unlockedTaskIdList, taskBrief != null ? taskBrief.getId() : null));
                }
                i++;
            } while (i < 7);
        }
        return Unit.INSTANCE;
    }
}
