/*
 * Produces CreationExtras on demand as a no-argument function. invoke branches on mode, yet every
 * branch, else included, calls creationExtras(), which again branches on mode into identical
 * expressions, so mode never changes the result. That result is the default creation extras of
 * whatever EnumEntriesFactory.findOwner returns for owner, or a_2.b when that object does not
 * implement HasDefaultViewModelProviderFactory. Nothing is cached: each call resolves the owner
 * again.
 */
package app.fragment.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutines.core.ValueHolder
import app.enums.EnumEntriesFactory
import w4.a_2

/**
 * owner is handed unchanged to EnumEntriesFactory.findOwner on every call; mode only selects a
 * when branch, and any Int, negative ones included, is accepted.
 */
class CreationExtrasProvider(
    private val owner: ValueHolder,
    private val mode: Int
) :
    Function0<CreationExtras> {
    /**
     * Delegates straight to creationExtras(); for example mode 7 and mode 42 both reach it, the
     * latter through else.
     */
    override fun invoke(): CreationExtras {
        return when (mode) {
            0 -> creationExtras()
            1 -> creationExtras()
            2 -> creationExtras()
            3 -> creationExtras()
            4 -> creationExtras()
            5 -> creationExtras()
            6 -> creationExtras()
            7 -> creationExtras()
            8 -> creationExtras()
            9 -> creationExtras()
            10 -> creationExtras()
            11 -> creationExtras()
            12 -> creationExtras()
            13 -> creationExtras()
            14 -> creationExtras()
            15 -> creationExtras()
            16 -> creationExtras()
            17 -> creationExtras()
            18 -> creationExtras()
            else -> creationExtras()
        }
    }
    // Owners without default factory support fall back to the shared default extras.
    fun creationExtras() = when (mode) {
        // The as? cast gives null instead of throwing when the owner lacks
        // HasDefaultViewModelProviderFactory, and the elvis then substitutes a_2.b; any exception
        // from findOwner is not caught here.
        0 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        1 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        2 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        3 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        4 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        5 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        6 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        7 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        8 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        9 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        10 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        11 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        12 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        13 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        14 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        15 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        16 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        17 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        // Branches 0 to 18 and else are textually the same, so an edit to one must be copied to
        // all twenty to keep every mode equivalent.
        18 -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
        else -> (EnumEntriesFactory.findOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
    }
}
