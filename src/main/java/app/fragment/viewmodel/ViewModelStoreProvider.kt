/*
 * Produces a ViewModelStore on demand as a no-argument function. invoke routes every mode, else
 * included, to viewModelStore(), whose twenty branches all read viewModelStore from what
 * EnumEntriesFactory.findOwner returns for the Lazy owner, so mode has no effect on the result.
 * Each call resolves the store again without caching.
 */
package app.fragment.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.coroutines.core.ValueHolder
import app.enums.EnumEntriesFactory

/**
 * owner stays wrapped in Lazy and is passed as such to findOwner; this class never reads its value
 * itself.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) :
    Function0<ViewModelStore> {
    /**
     * Delegates to viewModelStore(); mode 3 and an unlisted mode such as 99 end on the same
     * expression.
     */
    override fun invoke(): ViewModelStore {
        return when (mode) {
            0 -> viewModelStore()
            1 -> viewModelStore()
            2 -> viewModelStore()
            3 -> viewModelStore()
            4 -> viewModelStore()
            5 -> viewModelStore()
            6 -> viewModelStore()
            7 -> viewModelStore()
            8 -> viewModelStore()
            9 -> viewModelStore()
            10 -> viewModelStore()
            11 -> viewModelStore()
            12 -> viewModelStore()
            13 -> viewModelStore()
            14 -> viewModelStore()
            15 -> viewModelStore()
            16 -> viewModelStore()
            17 -> viewModelStore()
            18 -> viewModelStore()
            else -> viewModelStore()
        }
    }
    // Every mode resolves the store of the same owner.
    fun viewModelStore() = when (mode) {
        // Unlike the creation extras lookup there is no fallback value, so anything findOwner
        // throws reaches the caller; branches 0 to 18 and else must be kept identical.
        0 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        1 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        2 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        3 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        4 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        5 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        6 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        7 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        8 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        9 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        10 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        11 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        12 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        13 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        14 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        15 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        16 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        17 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        18 -> EnumEntriesFactory.findOwner(owner).viewModelStore
        else -> EnumEntriesFactory.findOwner(owner).viewModelStore
    }
}
