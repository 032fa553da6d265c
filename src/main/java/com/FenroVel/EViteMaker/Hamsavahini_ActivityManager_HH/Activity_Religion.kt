/*
 * Shows the religion step, reusing the language screen layout with its own title texts and icon.
 * The "selection" extra decides which language the seven religion names appear in, and each name
 * is paired with an icon by position. The adapter callback stores the picked value in
 * selectedReligion. The next listener is built with the activity, the "selection" extra and the
 * "selectionvale" extra, so those two strings are fixed when the screen opens.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.invite.ui.CategoryMenuAdapter
import app.astronomy.BaseActivity
import app.dialogs.CategorySelectionCallback
import app.callbacks.FinishOnClickListener
import app.callbacks.ReligionEventClickListener
import app.callbacks.SwitchClickListener

import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.CategoryItem

class Activity_Religion : BaseActivity() {


    companion object {
        const val DEFAULT_SELECTION = 0
    }

    @JvmField var selectedReligion = "0"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Same layout as the language step; only the texts, the dot icon and the list contents
        // differ.
        setContentView(R.layout.astronomy_activity_language)

        val selectedEvent: String =
            intent.getStringExtra("selection") ?: ""

        // Not used on this screen apart from being handed to the next listener.
        val str: String = intent.getStringExtra("selectionvale") ?: ""

        val usersView = findViewById<RecyclerView>(R.id.Religion_recyclerView)
        val imageNext = findViewById<ImageView>(R.id.ImageNext)
        val imgExit = findViewById<ImageView>(R.id.backImage)
        val imgDote = findViewById<ImageView>(R.id.imgDot)
        val lblTitle = findViewById<TextView>(R.id.lblTitle)
        val lblSkip = findViewById<TextView>(R.id.lblSkip)
        val lblTitleBelow = findViewById<TextView>(R.id.lblTitleBelow)

        imgDote.setBackgroundResource(R.drawable.astronomy_ic_lang2)


        usersView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


        // The two strings are the intent values captured now. The live choice is reachable only
        // through the activity passed alongside them.
        imageNext.setOnClickListener(ReligionEventClickListener(this, selectedEvent, str))

        imgExit.setOnClickListener(FinishOnClickListener(this))

        lblSkip.setOnClickListener(SwitchClickListener(this,0))

        lblTitle.text = "What is Your Religion?"
        lblTitleBelow.text = "Your details enhance your app experience."
        val religionTranslations = mapOf(
            "varKeyLanguageEnglish" to listOf("Hindu", "Muslim", "Punjabi - Sikh", "Buddhism", "Christianity", "Jain", "Other"),
            "varKeyLanguageHindi" to listOf("हिंदू", "मुसलमान", "पंजाबी - सिख", "बुद्ध", "ईसाई", "जैन", "अन्य"),
            "varKeyLanguageGujarati" to listOf("હિંદુ", "મુસ્લીમ", "પંજાબી - શીખ", "બૌદ્ધ", "ખ્રીસ્તી", "જૈન", "અન્ય")
        )



        // "0", "1" and "2" choose English, Hindi and Gujarati. Any other value, including a
        // missing extra, falls back to English.
        val titles = when (selectedEvent) {
            "0" -> religionTranslations["varKeyLanguageEnglish"]
            "1" -> religionTranslations["varKeyLanguageHindi"]
            "2" -> religionTranslations["varKeyLanguageGujarati"]
            else -> religionTranslations["varKeyLanguageEnglish"]
        } ?: emptyList()

        // Kept in the same order as each name list, so index 2 pairs "Punjabi - Sikh" with the
        // Sikh icon.
        val icons = listOf(
            R.drawable.astronomy_hindu, R.drawable.astronomy_ic_muslim, R.drawable.astronomy_ic_sikh,
            R.drawable.astronomy_ic_buddista, R.drawable.astronomy_ic_christian, R.drawable.astronomy_ic_jain,
            R.drawable.astronomy_ic_other_religion
        )

        // getOrElse gives the placeholder for any index past the seven icons. The last argument is
        // true at odd positions, such as index 1 (Muslim) and 3 (Buddhism), and false at even
        // ones.
        val themes = titles.mapIndexed { index, title ->
            CategoryItem(
                title,
                "",
                icons.getOrElse(index) { R.drawable.astronomy_placeholder_one },
                index % 2 == 1
            )
        }

        usersView.adapter = CategoryMenuAdapter(this, themes, object : CategorySelectionCallback {
            override fun onSelected(language: String) {
                selectedReligion = language
            }
        })
    }
}
