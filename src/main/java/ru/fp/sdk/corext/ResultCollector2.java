/*
 * Collects paired batches of items and sync records from a flow and stores them through
 * BatchedItemRepository in a single suspending call. Items are mapped using configuration read
 * from the repository's lazyUpdates, while each record contributes only a fresh timestamped
 * identifier. Empty pairs finish immediately without storing anything.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import continuation.Continuation;
import core.PairValue;
import core.UnitValue;
import flow.ValueCollector;
import intrinsics.CoroutineIntrinsics;
import kotlin.collections.u_2;

public final class ResultCollector2 implements ValueCollector {

    public final BatchedItemRepository repository;

    public ResultCollector2(BatchedItemRepository repo) {
        this.repository = repo;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PairValue pair2 = (PairValue) value;
        List<Identified> items = (List<Identified>) pair2.first();
        List<SyncRecord2> records = (List<SyncRecord2>) pair2.second();
        // Nothing is stored when both lists are empty, so the repository is not touched.
        if (items.isEmpty() && records.isEmpty()) {
            return UnitValue.value;
        }
        BatchedItemRepository repo = this.repository;
        ArrayList arrayList = new ArrayList();
        for (Identified customer : items) {
            // The configuration is read again for each item, and a new PublicKeyDataGetter is
            // built from it before mapping.
            u_2.F(arrayList, ItemMapper.map(customer, new PublicKeyDataGetter((ConfigHolder) repo.lazyUpdates.getValue())));
        }
        List<SyncRecord2> list = records;
        ArrayList timestampedIds = new ArrayList(u_2.A(list, 10));
        Iterator<SyncRecord2> it = list.iterator();
        while (it.hasNext()) {
            // The record's contents are unused; each one yields exactly one TimestampedId, so the
            // id count equals the record count.
            it.next();
            long currentTimeMillis = System.currentTimeMillis();
            String str = UUID.randomUUID().toString();
            timestampedIds.add(new TimestampedId(currentTimeMillis, str));
        }
        Object result = BatchedItemRepository.storeBatch(this.repository, arrayList, timestampedIds, continuation);
        // Returning the suspension marker unchanged lets the caller's coroutine suspend until
        // storeBatch resumes it; any other result completes with the unit value.
        return result == CoroutineIntrinsics.suspendedMarker() ? result : UnitValue.value;
    }
}
