/*
 * Writes a batch of SearchEvent objects into the default Realm in one transaction on a background
 * thread. If the batch holds at least one non-null event, it reports through the AsyncCallback; an
 * empty batch is only logged to Crashlytics.
 */
package com.quaravex.models.v2

import android.os.AsyncTask
import com.quaravex.models.v1.SearchEvent
import com.quaravex.repositories.AsyncCallback
import com.quaravex.repositories.BaseRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm

/**
 * Saves an array of events to the Realm offline database
 *
 * @property callback lambda [AsyncCallback] for returning data from AsyncTask
 */
class SaveEventsTask(var callback: AsyncCallback<Boolean>)
	: AsyncTask<SearchEvent, Void, Void>() {

	override fun doInBackground(vararg list: SearchEvent): Void? {
		val evs = listOf(*list)
		val realm = Realm.getDefaultInstance()
		try {
			realm.beginTransaction()
			// copyToRealmOrUpdate overwrites stored events that share a primary key, so saving the
			// same batch again updates rows instead of adding them.
			realm.copyToRealmOrUpdate(evs)
			realm.commitTransaction()
		} catch (ignored: Exception) {
			// Rolling back keeps the Realm from being left in an open write; the error itself is
			// dropped.
			realm.cancelTransaction()
		}
		val list2: List<SearchEvent> = evs.filterNotNull()
		if (list2.isNotEmpty()) {
			invokeSuccess(list2)
		} else {
			FirebaseCrashlytics.getInstance().log("evs list is empty!")
		}
		return null
	}

	private fun invokeSuccess(list: List<SearchEvent>) {
		BaseRepository.invokeSuccess(callback, list.size > 0)
	}
}
