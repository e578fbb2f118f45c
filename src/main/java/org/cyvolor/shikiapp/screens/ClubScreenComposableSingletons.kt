package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each key identifies the restart group of the wrapped lambda.
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
public object ClubScreenComposableSingletons {
    /**
     * Each field wraps one lambda once, so recompositions reuse the same instance instead of
     * allocating a new one. The false argument marks the lambda as not tracked, and each integer
     * key must stay unique within this object so restart groups do not collide.
     */
    @JvmField
    public var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(193906374, false, ClubScreenLambda1) as Function2<Composer, Int, Unit>

    /**
     * The numbering of fields does not follow the lambda names; lambda2 wraps ClubScreenLambda11,
     * so match by the wrapped value, not by suffix.
     */
    @JvmField
    public var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1697183689, false, ClubScreenLambda11) as Function2<Composer, Int, Unit>

    /**
     * Fields three through fourteen take a LazyItemScope receiver, so they fit only lazy list item
     * slots, not staggered grid ones.
     */
    @JvmField
    public var lambda3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-914431656, false, ClubScreenLambda12) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1466061439, false, ClubScreenLambda13) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda5: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1534109627, false, ClubScreenLambda14) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda6: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1685645518, false, ClubScreenLambda15) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda7: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1565110595, false, ClubScreenLambda16) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda8: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(894612646, false, ClubScreenLambda17) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda9: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(2135951456, false, ClubScreenLambda18) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda10: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(327710231, false, ClubScreenLambda2) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda11: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-605901486, false, ClubScreenLambda3) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda12: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(572134089, false, ClubScreenLambda4) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda13: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1628204239, false, ClubScreenLambda5) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda14: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-206303304, false, ClubScreenLambda6) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * From here on the receiver is LazyStaggeredGridItemScope; swapping one of these into a lazy
     * list would fail the cast at call time.
     */
    @JvmField
    public var lambda15: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1770745174, false, ClubScreenLambda7) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda16: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-755993951, false, ClubScreenLambda8) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>

    @JvmField
    public var lambda17: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(2064871911, false, ClubScreenLambda9) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>

    /**
     * The unchecked cast only changes the static type; a receiver mismatch would show up as a
     * runtime error, not at compile time.
     */
    @JvmField
    public var lambda18: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1856840656, false, ClubScreenLambda10) as Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>
}
