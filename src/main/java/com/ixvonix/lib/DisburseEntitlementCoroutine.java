/*
 * Records a purchase's entitlement in the local database as the coroutine body that
 * IabRepository.disburseNonConsumableEntitlement launches on the IO dispatcher. create copies the
 * captured purchase into a fresh instance bound to a new continuation, invoke runs that copy
 * directly through invokeSuspend, and invokeSuspend writes one IabInfo row per product id. Writes
 * are serialized on the shared ResultSource.INSTANCE lock, and the body never suspends, so it
 * finishes in one call and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.IabInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.iab.IABRepository$disburseNonConsumableEntitlement$2", f = "IABRepository.kt", l = {}, m = "invokeSuspend")
public final class DisburseEntitlementCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Purchase to record; create hands it to each new copy.
    public final IabPurchase purchase;

    public DisburseEntitlementCoroutine(IabPurchase purchase, Continuation<? super DisburseEntitlementCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.purchase = purchase;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DisburseEntitlementCoroutine(this.purchase, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result, so nothing is written after an
        // upstream error.
        ResultKt.throwOnFailure(result);
        ResultSource resultSource = ResultSource.INSTANCE;
        final IabPurchase purchase = this.purchase;
        // Locking the shared ResultSource.INSTANCE keeps concurrent disbursements from
        // interleaving their inserts.
        synchronized (resultSource) {
            for (String productId : purchase.products) {
                IabInfoDao dao = AppDatabase.Companion.getInstance().iabInfoDao();
                String purchaseToken = purchase.purchaseToken;
                int acknowledged = purchase.acknowledged ? 1 : 0;
                int purchaseState = purchase.purchaseState;
                IabInfo info = new IabInfo(acknowledged, purchaseState, 16, productId, purchaseToken);
                IabInfoDao_Impl daoImpl = (IabInfoDao_Impl) dao;
                // Each product commits in its own transaction, and endTransaction in finally
                // closes it even when the insert throws, leaving rows for earlier products
                // committed.
                daoImpl.__db.assertNotSuspendingTransaction();
                daoImpl.__db.beginTransaction();
                try {
                    daoImpl.__insertionAdapterOfIabInfo.insertAndReturnId(info);
                    daoImpl.__db.setTransactionSuccessful();
                } finally {
                    daoImpl.__db.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisburseEntitlementCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
