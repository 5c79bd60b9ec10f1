/*
 * Hosts the navigation graph for a single project type taken from the launching intent, and opens
 * the project list screen for that type at startup. The activity is registered on the default
 * EventBus from onCreate until onDestroy. Choosing the new-project menu item posts a "newProject"
 * event that carries the project type for subscribers to act on. The About item opens a separate
 * activity, and permission results are passed on to the PermissionUtils singleton.
 */
package com.zalladex.project.tools.configapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalladex.project.tools.configapp.bus.MsgEvent
import com.zalladex.project.tools.configapp.databinding.ActivityMainLayoutBinding
import com.zalladex.project.tools.configapp.ui.ProjectListFragmentDirections
import com.zalladex.project.tools.configapp.ui.activities.AboutActivity
import com.zalladex.project.tools.configapp.utils.PermissionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity(R.layout.activity_main_layout) {
    private var mBinding: ActivityMainLayoutBinding? = null


    private lateinit var navController: NavController


    private var isOptionsMenuVisible = true

    var mPrjType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before the projectType check, so an activity that finishes at once is
        // registered too; onDestroy still unregisters it.
        EventBus.getDefault().register(this)
        mPrjType = intent.getIntExtra("projectType", -1)
        // Without the "projectType" extra the activity closes before the list screen opens.
        if (mPrjType == -1) {
            finish()
            return
        }


        initNavController()
    }

    private fun initNavController() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Hands back presses to the controller, so Back pops fragment destinations before it
        // leaves the activity.
        navController.setOnBackPressedDispatcher(onBackPressedDispatcher)
        // The global action is built with mPrjType as its argument, so the list screen opens for
        // the type given in the intent.
        val projectListDirect = ProjectListFragmentDirections.actionGlobalMasterProjectListFragment(mPrjType)
        navController.navigate(projectListDirect)

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            Log.e("fvl_log", "onDestinationChanged ${destination.label}")
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, and the default up handling takes
        // over there.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bluetooth_chat, menu)
        // A false result would keep the options menu from showing; the flag starts true.
        return isOptionsMenuVisible
    }

    override fun onOptionsItemSelected(menu: MenuItem): Boolean {
        when (menu.itemId) {
            R.id.menu_new_project -> {
                EventBus.getDefault().post(MsgEvent("newProject", mPrjType))
            }
            R.id.menu_about -> {
                val intent = Intent(this, AboutActivity::class.java)
                startActivity(intent)
            }
            else -> return super.onOptionsItemSelected(menu)
        }
        // Only the two known item ids reach this line; every other id falls through to the
        // superclass result.
        return true
    }


    /**
     * MAIN thread mode delivers events on the main thread, whichever thread posted them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEventChanged(msgEvent: MsgEvent) {
        if (msgEvent.type == "updateMenu") {
            // The payload is only checked to be a Boolean; the menu is left unchanged.
            msgEvent.data as Boolean
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The singleton gets every result so that it can match the request code to its own pending
        // request.
        PermissionUtils.getInstance()
            .onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
