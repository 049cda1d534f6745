/*
 * Storage contract keyed by StoreKey for queries, counts, timestamp updates, bulk saves and
 * deletes; it extends Closeable, so it is closed after use.
 */
package persistence;

import model.EntryData;
import model.StoreKey;

import java.io.Closeable;

public interface DataStore extends Closeable
{
	QueryResult queryCursor(StoreKey query, EntryData config);

	Iterable getAll();
	long countRows(StoreKey query);

	void updateTimestamp(StoreKey entity, long timestamp);

	Iterable findAll(StoreKey query);
	void saveAll(Iterable entities);

	int size();

	void deleteAll(Iterable entities);

	boolean exists(StoreKey entity);
}
