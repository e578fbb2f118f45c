/*
 * Holds eighteen shared composable lambda objects for the club screens: two with no receiver,
 * twelve lazy list item bodies taking LazyItemScope and four staggered grid item bodies taking
 * LazyStaggeredGridItemScope. Each field is built once, when the object initializes. It hands a
 * package-level lambda and a fixed key to composableLambdaInstance, then casts the result to the
 * plain function shape that the compiled composable uses. Callers read these fields rather than
 * creating new lambda objects during composition.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each key identifies the restart group of the wrapped lambda.
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object ClubScreenComposableSingletons {
    /**
     * Once compiled, a composable with no arguments takes the Composer and an Int of change flags,
     * which is why the cast targets Function2<Composer, Int, Unit>.
     */
    @JvmField
    public var emptyClubTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(193906374, false, EmptyClubTitle) as Function2<Composer, Int, Unit>

    /**
     * The false argument is the tracked flag of composableLambdaInstance, so this instance does
     * not track the scopes that invoke it.
     */
    @JvmField
    public var emptyClubDialogTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1697183689, false, EmptyClubDialogTitle) as Function2<Composer, Int, Unit>

    /**
     * A composable with a receiver gains that receiver as its first parameter, so an item body
     * bound to LazyItemScope becomes Function3<LazyItemScope, Composer, Int, Unit>.
     */
    @JvmField
    public var clubAnimeErrorItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-914431656, false, ClubAnimeErrorItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubAnimeLoadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1466061439, false, ClubAnimeLoadingItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubAnimeAppendLoadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1534109627, false, ClubAnimeAppendLoadingItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubAnimeAppendErrorItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1685645518, false, ClubAnimeAppendErrorItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubMembersErrorItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1565110595, false, ClubMembersErrorItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubMembersLoadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(894612646, false, ClubMembersLoadingItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubMembersAppendLoadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(2135951456, false, ClubMembersAppendLoadingItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubMembersAppendErrorItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(327710231, false, ClubMembersAppendErrorItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubCharactersErrorItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-605901486, false, ClubCharactersErrorItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubCharactersLoadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(572134089, false, ClubCharactersLoadingItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubCharactersAppendLoadingItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1628204239, false, ClubCharactersAppendLoadingItem) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Wraps ClubCharactersAppendErrorItem, which only calls ErrorScreen; the other LazyItemScope
     * fields follow the same pattern.
     */
    @JvmField
    public var clubCharactersAppendErrorItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-206303304, false, ClubCharactersAppendErrorItem) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var clubImagesErrorItem: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1770745174, false, ClubImagesErrorItem) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>

    /**
     * ClubImagesLoadingItem takes a LazyStaggeredGridItemScope receiver, so this field and the
     * other images fields cast to a Function3 with that scope first.
     */
    @JvmField
    public var clubImagesLoadingItem: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-755993951, false, ClubImagesLoadingItem) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>

    @JvmField
    public var clubImagesAppendLoadingItem: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(2064871911, false, ClubImagesAppendLoadingItem) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>

    @JvmField
    public var clubImagesAppendErrorItem: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1856840656, false, ClubImagesAppendErrorItem) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>
}
