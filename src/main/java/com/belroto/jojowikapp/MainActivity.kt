/*
 * Starts the app's Compose UI: when the activity is created, it sets its content to the app theme
 * wrapping the navigation graph, with Hilt providing injection through the generated base class.
 */
package com.belroto.jojowikapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.belroto.jojowikapp.navigation.InitNavGrap
import com.belroto.jojowikapp.ui.theme.JojoWikAppTheme
import dagger.hilt.android.AndroidEntryPoint

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    // Using AndroidX Navigation Component
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            JojoWikAppTheme {
                // The field is only assigned once this block first composes, so reading it earlier
                // throws because it is lateinit.
                navController = rememberNavController()

                InitNavGrap(navController)

            }

        }
    }
}
