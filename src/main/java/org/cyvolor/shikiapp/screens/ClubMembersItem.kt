/*
 * Builds the lazy-list row for one paged club member. It shows the nickname and the image.x160
 * picture through OneLineImage. A tap navigates to that user's UserScreenDestination by id.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.generated.destinations.UserScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.User

fun ClubMembersItem(members: LazyPagingItems<User>, navigator: DestinationsNavigator): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val user = members[index]
        if(user != null){
            // A null entry is a placeholder whose page has not loaded, so no row is drawn for it
            // yet.
            OneLineImage(
                text = user.nickname,
                image = user.image.x160,
                modifier = Modifier.clickable {
                    // The click lambda captures this row's user, so the id passed matches the row
                    // that was tapped.
                    navigator.navigate(UserScreenDestination(user.id))
                }
            )
        }
}
