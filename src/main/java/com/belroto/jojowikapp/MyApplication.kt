package com.belroto.jojowikapp

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class) // shortcut when using Hilt for Dependence Injection
class MyApplication : Hilt_MyApplication() {



}
