// Stand-in for the Moloco SDK's VAST ad loading job (compiled into the app under this name): there
// is no network or player, so the parsed ad becomes the presenter's ad instance at once.
package com.ixvonix.lib;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LoadAdTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final VastAdPresenter presenter;
    public final Context context;
    public final Integer width;
    public final Integer height;

    public LoadAdTask(VastAdPresenter presenter, Context context, Integer width, Integer height, Continuation<?> continuation) {
        this.presenter = presenter;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (presenter.vastModel != null) {
            presenter.adState.setValue(new AdInstance(presenter.vastModel, width, height));
        }
        return Unit.INSTANCE;
    }
}
