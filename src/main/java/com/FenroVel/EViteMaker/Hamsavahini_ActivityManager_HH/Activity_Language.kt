/*
 * Shows the language step as a vertical list of four fixed language entries, with back, skip and
 * next controls. The adapter callback stores the picked value in selectedLanguage. The next
 * listener receives the "selection" extra and the activity itself, so the stored choice is
 * reachable through that reference when it is clicked.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.invite.ui.ThemeCategoryAdapter
import app.astronomy.BaseActivity
import app.dialogs.CategorySelectionCallback
import app.callbacks.FinishOnClickListener
import app.callbacks.NavigationClickListener
import app.callbacks.StartMainClickListener

import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.CategoryItem

class Activity_Language : BaseActivity() {

    companion object {
        const val DEFAULT_SELECTION = 0
    }
    @JvmField var selectedLanguage = "english"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.astronomy_activity_language)

         // Forwarded unchanged to the next listener; a missing extra becomes an empty string.
         val religionStr: String =
            intent.getStringExtra("selection") ?: ""

        val lblTitle: TextView = findViewById(R.id.lblTitle)
        val lblTitleBelow: TextView = findViewById(R.id.lblTitleBelow)
        val lblSkip: TextView = findViewById(R.id.lblSkip)
        val usersView: RecyclerView = findViewById(R.id.Religion_recyclerView)
        val imageNext: ImageView = findViewById(R.id.ImageNext)
        val imgExit: ImageView = findViewById(R.id.backImage)
        val imgDote: ImageView = findViewById(R.id.imgDot)

        usersView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        imgDote.setBackgroundResource(R.drawable.astronomy_ic_lang)
        lblTitle.text = "Preferred Language?"
        lblTitleBelow.text = "You can easily change after selected"


        imageNext.setOnClickListener(NavigationClickListener(religionStr, this, 0))
        lblSkip.setOnClickListener(StartMainClickListener(this))

        imgExit.setOnClickListener(FinishOnClickListener(this))

        // Only English passes true as the last argument; the other three pass false.
        val languageList = listOf(
            CategoryItem("English", "", R.drawable.astronomy_ic_english, true),
            CategoryItem("हिन्दी", "", R.drawable.astronomy_ic_hindi, false),
            CategoryItem("ગુજરાતી", "", R.drawable.astronomy_ic_gujarati, false),
            CategoryItem("Other", "", R.drawable.astronomy_ic_other, false)
        )

        // Whatever string the adapter reports replaces the previous choice. Nothing else in this
        // class reads it.
        usersView.adapter = ThemeCategoryAdapter(this, languageList, object : CategorySelectionCallback {
            override fun onSelected(language: String) {
                selectedLanguage = language
            }
        })
    }
}
