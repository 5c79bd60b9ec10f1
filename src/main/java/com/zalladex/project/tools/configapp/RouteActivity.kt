package com.zalladex.project.tools.configapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalladex.project.tools.configapp.databinding.ActivityRouteLayoutBinding
import com.zalladex.project.tools.configapp.ui.activities.AboutActivity

/**
 * Project type codes sent to MainActivity as the "projectType" extra. The click handlers below
 * pass these same values as literals, so changing a code here means changing it there too.
 */
const val PrjTypeHospital = 0
const val PrjTypeVilla = 1

const val PrjTypeCommunity = 2
const val PrjTypeOffice = 3
class RouteActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityRouteLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRouteLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initViews()
    }

    /**
     * Each project button opens MainActivity with its type code: hospital 0, community 2, villa 1,
     * office 3. The about icon opens AboutActivity with no extra.
     */
    private fun initViews(){
        mBinding.prjHospital.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", 0)
            startActivity(intent)
        }
        mBinding.prjCommunity.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", 2)
            startActivity(intent)
        }
        mBinding.prjVilla.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", 1)
            startActivity(intent)
        }
        mBinding.prjOffice.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("projectType", 3)
            startActivity(intent)
        }
        mBinding.ivAbout.setOnClickListener {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }

    }

}
