/*
 * Pages short manga records for one list, fixed when the view model is built.
 */
package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.data.MangaShort
import org.cyvolor.shikiapp.network.paging.MangaPaging
import org.cyvolor.shikiapp.network.paging.PAGE_LIMIT

/**
 * The manga list, or the ranobe list when ranobe is true.
 */
class MangaListViewModel(ranobe: Boolean) : ViewModel() {
    /**
     * pageSize comes from the same PAGE_LIMIT that MangaPaging imports, so the pager and the
     * source agree on page size.
     */
    val list: Flow<PagingData<MangaShort>> =
        Pager(PagingConfig(pageSize = PAGE_LIMIT, enablePlaceholders = false)) {
            // Each refresh creates a new paging source with the same ranobe flag.
            MangaPaging(ranobe)
        }.flow.cachedIn(viewModelScope)
}
