package com.ixvonix.lib

/**
 * One state of the search list: how many header rows come before its pictures. Modes are told
 * apart by identity, so two modes with the same header count stay different.
 */
class SearchMode(val headerCount: Int)
