package com.ixvonix.lib

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's activities (BaseActivity): an AppCompatActivity. */
abstract class BaseCompatActivity : AppCompatActivity()
