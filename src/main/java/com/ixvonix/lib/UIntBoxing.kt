@file:JvmName("UIntBoxing")

package com.ixvonix.lib

/** A UInt boxed as an object, the form Java code holds it in. */
fun boxUInt(value: Int): Any = value.toUInt()

/** The int bits of a boxed UInt. */
fun unboxUInt(value: Any): Int = (value as UInt).toInt()
