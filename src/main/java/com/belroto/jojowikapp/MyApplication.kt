package com.belroto.jojowikapp

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp // shortcut when using Hilt for Dependence Injection
class MyApplication : Application() {



}
