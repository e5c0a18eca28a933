package com.elmerio.models

/**
 * The list of home page components.
 */
class HomePageList : ArrayList<HomePageModel>()
