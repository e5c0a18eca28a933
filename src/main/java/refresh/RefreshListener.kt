/*
 * A shorter name for SwipeRefreshLayout's listener, whose onRefresh runs on a pull.
 */
package refresh

typealias RefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
