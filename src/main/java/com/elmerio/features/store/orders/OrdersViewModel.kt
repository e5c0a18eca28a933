/*
 * Builds paged order streams from the order repository and hands them to the base class's
 * collectOnSuccess with an OrdersEventForwarder, the two methods differing only in the integer
 * given to both the page loader and the forwarder.
 */
package com.elmerio.features.store.orders

import androidx.paging.Pager

import com.elmerio.bases.BaseViewModel

import androidx.paging.PagingConfig

import app.fetch.OrderDetailsRepository
import repository.OrdersPageLoader

import app.orders.parcel.OrdersEventForwarder

class OrdersViewModel(private val ordersRepository:OrderDetailsRepository): BaseViewModel(){

    fun fetchOrders() {
        collectOnSuccess(
            Pager(PagingConfig(12), null, OrdersPageLoader(ordersRepository, 0)).flow,
            OrdersEventForwarder(this, 0)
        )
    }
    fun fetchOrdersPage() {
        collectOnSuccess(
            Pager(PagingConfig(12), null, OrdersPageLoader(ordersRepository, 1)).flow,
            OrdersEventForwarder(this, 1)
        )
    }



}
