/*
 * Builds one WebView with JavaScript and DOM storage turned on, and passes it into a Compose
 * navigation graph whose "web" route shows it. File picks from the page go through the file-level
 * fileUploadCallback. onShowFileChooser stores the page's callback and launches a chooser, and
 * onActivityResult answers that callback once and then clears it. The WebView must exist before
 * setContent runs.
 */
package com.aldevia.lto.lottery

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.aldevia.lto.lottery.ui.theme.TrainingPlanTodayTheme

import java.io.File

/**
 * Read by onActivityResult as a fallback file when an OK result carries no data URI.
 */
private var cameraImagePath: String? = null
/**
 * Links the launched chooser to its result; onActivityResult ignores any other request code.
 */
private val fileChooserRequestCode = 1
/**
 * Pending page callback between chooser launch and result; nulled after each answer so it is never
 * answered twice.
 */
private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
private var uploadMessage: ValueCallback<Uri>? = null
private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"


class MainActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myWebView: WebView

    @SuppressLint("MissingInflatedId")
    @OptIn(ExperimentalMaterialApi::class)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Initialize WebView
        myWebView = WebView(this)
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.domStorageEnabled = true

        // Set WebChromeClient to handle file requests
        myWebView.webChromeClient = object : WebChromeClient() {
            // Handle file upload (Android 5.0+)
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {

                // Stored before launching so onActivityResult can reach it; a newer request
                // overwrites any earlier callback still waiting.
                fileUploadCallback = filePathCallback

                // Proceed with file chooser logic
                val intent = fileChooserParams?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).apply {
                    // Used only when fileChooserParams is null: accepts any MIME type.
                    type = "*/*"
                }

                // If no app can handle the intent, the callback is answered with null at once so
                // the page is not left waiting, the stored copy is dropped, and true is returned
                // because the callback has had its one answer.
                try {
                    startActivityForResult(intent, fileChooserRequestCode)
                } catch (e: Exception) {
                    filePathCallback?.onReceiveValue(null)
                    fileUploadCallback = null
                    return true
                }
                // True tells the WebView that the app owns the callback and will answer it later.
                return true
            }

        }

        setContent {
            TrainingPlanTodayTheme {
                NavApp(myWebView)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            // RESULT_OK with a data URI gives a one-element array of it; a cancel gives null,
            // which the page reads as no file chosen.
            val result = if (resultCode == Activity.RESULT_OK) {
                val data = data?.data
                if (data == null) {
                    // Fall back to the captured camera photo if no file was selected
                    val photoFile = File(cameraImagePath ?: "")
                    if (photoFile.exists()) {
                        arrayOf(Uri.fromFile(photoFile))
                    } else {
                        null
                    }
                } else {
                    arrayOf(data)
                }
            } else {
                null
            }
            fileUploadCallback?.onReceiveValue(result)
            // Cleared so a later result with the same request code cannot reach a spent callback.
            fileUploadCallback = null
        }
    }


}

@ExperimentalMaterialApi
@Composable
fun NavApp(webView: WebView) {
    val navController = rememberNavController()
    NavigationHost(navController, webView)
}

@ExperimentalMaterialApi
@Composable
fun NavigationHost(navController: NavController, webView: WebView) {
    // The cast works because rememberNavController returns a NavHostController; any other
    // NavController would throw ClassCastException.
    NavHost(navController as NavHostController, startDestination = "main") {
        composable("main") {
            MainPage(navController)
        }
        composable("plan") {
            PlanPage(navController)
        }
        composable("workout") {
            WorkoutPage(navController)
        }
        composable("web") {
            // Reuses the activity's single WebView instance, so the loaded page is the same one
            // each time.
            WebViewPage(webView = webView, url = "")
        }
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    val navController = rememberNavController()
    TrainingPlanTodayTheme {
        MainPage(navController)
    }
}
