package com.norsalix.art.model

/** The card events the library shows. */
open class CardList {
    var cardList: ArrayList<CardEventInfo> = ArrayList()
}
