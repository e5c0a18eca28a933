package app.fetch

/**
 * Mode 0 fetches items for the value; any other mode fetches only pending items.
 */
class RetryCallLambda(
    private val mode : Int,
    private val repository: ProductDataSource
){
    // The second argument is accepted but not used
    suspend operator fun invoke(value: Int, unusedValue: Int) = if(mode == 0)
        repository.contentService.fetchItems(value)
    else
        repository.contentService.fetchItemsByStatus("pending", value)
}
