package com.elmerio.features.store.orders

import androidx.appcompat.app.z_2

import com.elmerio.bases.BaseViewModel

import paging.OrdersPagingSource

import app.fetch.OrderDetailsRepository
import repository.OrdersPageLoader

import app.orders.parcel.OrdersEventForwarder

/**
 * fetchOrders and fetchOrdersPage differ only in the index passed to OrdersPageLoader and
 * OrdersEventForwarder; each pair must share the same index.
 */
class OrdersViewModel(private val ordersRepository:OrderDetailsRepository): BaseViewModel(){

    fun fetchOrders() {
        collectOnSuccess(
            z_2(OrdersPagingSource(), OrdersPageLoader(ordersRepository, 0)).e,
            OrdersEventForwarder(this, 0)
        )
    }
    fun fetchOrdersPage() {
        collectOnSuccess(
            z_2(OrdersPagingSource(), OrdersPageLoader(ordersRepository, 1)).e,
            OrdersEventForwarder(this, 1)
        )
    }



}
