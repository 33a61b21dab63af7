// Stand-in for paging-runtime-ktx 2.1.2 (not on Maven Central): the one extension the app calls,
// handed on to paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
