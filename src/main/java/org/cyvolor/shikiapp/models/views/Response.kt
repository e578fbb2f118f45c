package org.cyvolor.shikiapp.models.views

import org.cyvolor.shikiapp.models.data.Club

/**
 * The club page's load state: Loading, then either Error or Success with the club.
 */
sealed interface Response {
    data object Loading : Response
    data object Error : Response
    /**
     * Only Success carries data. Loading and Error hold no details.
     */
    data class Success(val club: Club) : Response
}
