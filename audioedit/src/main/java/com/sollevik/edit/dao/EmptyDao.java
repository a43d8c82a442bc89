/*
 * Room DAO interface that declares no queries or operations.
 */
package com.sollevik.edit.dao;

import androidx.room.Dao;

@Dao
public interface EmptyDao {
}
