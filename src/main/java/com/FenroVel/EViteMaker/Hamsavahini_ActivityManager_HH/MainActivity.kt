/*
 * Shows a vertical list of event categories and wires the screen's next and skip controls. The
 * activity builds a fixed list of eight CategoryItem entries and one CategoryItemAdapter over that
 * list when the instance is constructed. onCreate then inflates the layout, finds the views, gives
 * the RecyclerView a layout manager and the adapter, and attaches the two click listeners, each
 * built with this activity and an integer argument.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.astronomy.BaseActivity
import app.callbacks.DialogActionClickListener
import app.callbacks.SwitchClickListener2
import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.CategoryItem
import app.invite.ui.CategoryItemAdapter

class MainActivity : BaseActivity() {
    companion object {
        const val startPosition = 0
    }

    /**
     * Fixed, immutable order of entries: only the first two start with isChecked true, and an
     * empty description string marks entries with no subtitle.
     */
    @JvmField val categoryItems = listOf(
        CategoryItem(
            "Wedding",
            "",
            R.drawable.ic_editor_wedding,
            true
        ),
        CategoryItem(
            "Wedding Events",
            "Ex Engagement , Reception , Save the Date etc.",
            R.drawable.ic_editor_sangeet,
            true
        ),
        CategoryItem(
            "Birthday",
            "",
            R.drawable.ic_editor_birthday,
            false
        ),
        CategoryItem(
            "Anniversary",
            "",
            R.drawable.ic_editor_anniversary,
            false
        ),
        CategoryItem(
            "Baby shower",
            "",
            R.drawable.ic_editor_blessings,
            false
        ),
        CategoryItem(
            "House Warming",
            "",
            R.drawable.ic_editor_housewarming,
            false
        ),
        CategoryItem(
            "Kids",
            "Ex Naming, Mundan ,Thread  ,Half Saree etc.",
            R.drawable.ic_editor_kids,
            false
        ),
        CategoryItem(
            "Others",
            "",
            R.drawable.ic_editor_others,
            false
        )
    )

    /**
     * Built during construction, before onCreate, so it holds the activity and list before any
     * view exists; it is attached to the RecyclerView only at the end of onCreate.
     */
    @JvmField val adapter = CategoryItemAdapter(this, categoryItems)

    @SuppressLint("SuspiciousIndentation", "MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Must run before the findViewById calls, which otherwise find nothing and make the
        // listener and adapter assignments below fail.
        setContentView(R.layout.activity_category)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val imageNext = findViewById<ImageView>(R.id.ImageNext)
        val lblSkip = findViewById<TextView>(R.id.lblSkip)

        // Vertical and not reversed, so the first entry of categoryItems is shown at the top.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        imageNext.setOnClickListener(DialogActionClickListener(this, 1))

        lblSkip.setOnClickListener(SwitchClickListener2(this, 0))


        recyclerView.adapter = adapter
    }
}
