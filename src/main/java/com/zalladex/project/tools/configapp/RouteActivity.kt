/*
 * Shows a project chooser through view binding. Four buttons each start MainActivity with an Int
 * under "projectType", and a fifth view starts AboutActivity with no extras. The activity keeps no
 * state beyond its binding.
 */
package com.zalladex.project.tools.configapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalladex.project.tools.configapp.databinding.ActivityRouteLayoutBinding
import com.zalladex.project.tools.configapp.ui.activities.AboutActivity

/**
 * Project type codes sent to MainActivity as the "projectType" extra.
 */
const val PrjTypeHospital = 0
/**
 * The extra carries only this number, so each of the four values must stay distinct.
 */
const val PrjTypeVilla = 1

const val PrjTypeCommunity = 2
const val PrjTypeOffice = 3
class RouteActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityRouteLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before initViews runs because every listener there reads views
        // through it. Calling initViews first would throw for an uninitialized lateinit.
        mBinding = ActivityRouteLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initViews()
    }

    /**
     * Each project button opens MainActivity with its type code. The about icon opens
     * AboutActivity with no extra.
     */
    private fun initViews(){
        mBinding.prjHospital.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            // Each click builds a new Intent. Hospital sends 0, villa 1, community 2 and office 3.
            intent.putExtra("projectType", PrjTypeHospital)
            startActivity(intent)
        }
        mBinding.prjCommunity.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", PrjTypeCommunity)
            startActivity(intent)
        }
        mBinding.prjVilla.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", PrjTypeVilla)
            startActivity(intent)
        }
        mBinding.prjOffice.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", PrjTypeOffice)
            startActivity(intent)
        }
        mBinding.ivAbout.setOnClickListener {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }

    }

}
