package app.fetch

/**
 * Mode 0 fetches items for the value; any other mode fetches only pending items.
 */
class RetryCallLambda(
    private val mode : Int,
    private val repository: OrderDetailsRepository
){
    // The second argument is accepted but not used
    suspend operator fun invoke(value: Int, unusedValue: Int) = if(mode == 0)
        repository.ordersService.fetchItems(value)
    else
        repository.ordersService.fetchItemsByStatus("pending", value)
}
