/*
 * Room DAO for the pending_record table; drainPending reads and deletes records in one transaction
 * and returns everything it removed.
 */
package com.ixvonix.lib

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PendingRecordDao {
    @Insert
    fun insertRecord(record: PendingRecord): Long

    @Query("SELECT * FROM pending_record")
    fun loadAllPending(): ArrayList<PendingRecord>

    @Query("SELECT COUNT(*) FROM pending_record")
    suspend fun countPending(): Int

    @Query("DELETE FROM pending_record WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: ArrayList<Long>)

    /**
     * Room wraps this default method in a transaction, so the loads and deletes in drain commit
     * together or not at all.
     */
    @Transaction
    suspend fun drainPending(): ArrayList<PendingRecord> = PendingRecordDrainer.drain(this)

    class PendingRecordDrainer {
        companion object {
            /**
             * 原子地取出所有待发记录并清空表。
             */
            @Transaction
            suspend fun drain(dao: PendingRecordDao): ArrayList<PendingRecord> {
                val allRecords = arrayListOf<PendingRecord>()

                // 1. 读取全部待发送记录
                while (true){
                    // Repeats until a load comes back empty, deleting only the ids just read on
                    // each pass; allRecords gathers every batch in load order.
                    val pendingRecords = dao.loadAllPending()
                    if(pendingRecords.isEmpty()){
                        break
                    }else{
                        // 2. 提取这些记录的 ID
                        val idsToDelete = pendingRecords.map { it.id } as ArrayList<Long>

                        // 3. 只删除我们刚刚读取到的这些记录
                        dao.deleteByIds(idsToDelete)

                        allRecords += pendingRecords
                    }
                }

                dao.countPending()

                return allRecords
            }
        }
    }
}
