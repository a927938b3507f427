package com.ixvonix.lib

/** A value shared between a job and the callbacks that fill it in. */
class RefHolder<T>(@JvmField var value: T)
