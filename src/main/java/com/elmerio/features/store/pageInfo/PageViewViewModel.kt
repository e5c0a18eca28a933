/*
 * Starts two independent collections from the store repository for one page id, the page body and
 * the page content body, each routed through collectSafely to a PageViewResponseHandler told apart
 * only by its integer argument.
 */
package com.elmerio.features.store.pageInfo

import com.elmerio.bases.BaseViewModel

import app.fetch.StoreRepository2

import app.pageinfo.PageViewResponseHandler

class PageViewViewModel(internal val storeRepository: StoreRepository2) : BaseViewModel() {
    fun loadPage(pageId:String) {
        collectSafely(
            flow = storeRepository.fetchPageBody(pageId),
            onSuccess = PageViewResponseHandler(this, 0)
        )
    }

    fun loadPageContent(pageId:String) {
        collectSafely(
            flow = storeRepository.fetchPageContentBody(pageId),
            onSuccess = PageViewResponseHandler(this, 1)
        )
    }

}
