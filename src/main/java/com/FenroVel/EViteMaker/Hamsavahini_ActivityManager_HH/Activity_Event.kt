/*
 * Builds the event-selection step. It reads a religion index, a religion key and a language key
 * from the launching intent. It uses them to look up that religion's event names in the chosen
 * language from a nested table, pairs each name with the icon at the same position, and shows the
 * result in a two-column grid through EventAdapter. One mutable set is shared by the three
 * extra-row listeners, the submit listener and the eventTotal lambda, so they all work on the same
 * selection state. toggleSelection flips one extra row between selected and unselected, keeping
 * the set and the row's look in step.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.invite.ui.EventAdapter
import app.astronomy.BaseActivity
import app.callbacks.ActionClickListener
import app.callbacks.ClickHandler
import app.callbacks.EventExtraClickListener
import app.callbacks.EventExtraClickListener2
import app.callbacks.EventSelectClickListener
import app.callbacks.EventSubmitClickListener

import com.FenroVel.EViteMaker.R
import com.FenroVel.EViteMaker.models.EventItem

class Activity_Event : BaseActivity() {
    companion object {
        /**
         * Religion index used when the intent has no "selection" extra or gives a value of 3 or
         * more; either way the first table entry is used.
         */
        const val DEFAULT_SELECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.astronomy_activity_event)

        val recyclerView = findViewById<RecyclerView>(R.id.SecondRecyclerview)
        val layHaldi = findViewById<RelativeLayout>(R.id.rlExtra1)
        val laytwo = findViewById<RelativeLayout>(R.id.rlExtra2)
        val layselect = findViewById<RelativeLayout>(R.id.rlExtra3)
        val imgHaldi = findViewById<ImageView>(R.id.plus1)
        val imgTwo = findViewById<ImageView>(R.id.plus2)
        val imgThree = findViewById<ImageView>(R.id.plus3)
        val imgExit = findViewById<ImageView>(R.id.backImage)
        val imageNext = findViewById<ImageView>(R.id.ImageNext)
        val lblSkip = findViewById<TextView>(R.id.lblSkip)
        val lblEventTotalNumber = findViewById<TextView>(R.id.lblEventTotalNumber)

        recyclerView.layoutManager = GridLayoutManager(this, 2)

        // Used as the key inside the chosen religion map, such as "varKeyHindu" for index 0. If it
        // does not match that map's single key, the lookup yields null and no events are listed.
        val selectedlang = intent.getStringExtra("religionKey") ?: ""
        // Picks the language list inside the religion entry, such as "varKeyLanguageHindi". An
        // unknown key leaves languageNames null, so themes stays empty.
        val selectedKey = intent.getStringExtra("langkey") ?: ""
        val selectedReligion = intent.getIntExtra("selection", DEFAULT_SELECTION)
        // Not used for the lookup; it is passed straight to the submit listener.
        val strVal = intent.getStringExtra("category") ?: ""

        // Starts at zero and changes only when eventTotal runs or one of the listeners that
        // receive this label writes to it.
        lblEventTotalNumber.text = "0"

        // Values 0 to 2 select the Hindu, Muslim or Punjabi entry. For example, 5 fails the test
        // and becomes 0.
        val religionIndex = selectedReligion.takeIf { it < 3 } ?: DEFAULT_SELECTION

        val themes = ArrayList<EventItem>()
        // Filled by indexing the table below by religionIndex and then reading the selectedlang
        // key from that map. The result is the list of single-key maps holding the language names,
        // Icons and Hex, or null when the key is absent.
        val eventList: List<Any?>?
        val languageNames: List<String>?
        val imageResIds: IntArray?


        // One entry per religion; each holds the event names per language key, the icons and the colours
        eventList = listOf<Map<String, Any>>(
            mapOf("varKeyHindu" to listOf<Map<String, List<Any>>>(mapOf("varKeyLanguageEnglish" to listOf<String>("Engagement",
                "Haldi",
                "Mehandi",
                "Sangeet",
                "Baraat",
                "Wedding",
                "Varmala",
                "Phera",
                "Reception"))
                , mapOf("varKeyLanguageHindi" to listOf<String>("सगाई",
                "हल्दी",
                "मेहंदी",
                "संगीत",
                "बारात",
                "शादी",
                "वरमाला",
                "फेरे",
                "स्वागत"))
                , mapOf("varKeyLanguageGujarati" to listOf<String>("સગાઈ",
                "હલ્દી",
                "મહેંદી",
                "સંગીત",
                "જાન",
                "લગ્ન",
                "વરમાળા",
                "ફેરા",
                "સ્વાગત"))
                , mapOf("varKeyOther" to listOf<String>("Engagement",
                "Haldi",
                "Mehandi",
                "Sangeet",
                "Baraat",
                "Wedding",
                "Varmala",
                "Phera",
                "Reception",
                "Extra 1",
                "Extra 2",
                "Extra 3"))
                , mapOf("Icons" to listOf<Int>(R.drawable.astronomy_ic_sagai,
                R.drawable.astronomy_ic_haldi,
                R.drawable.astronomy_ic_mehndi,
                R.drawable.astronomy_ic_sangit,
                R.drawable.astronomy_ic_julus_ghodi,
                R.drawable.astronomy_ic_gang,
                R.drawable.astronomy_ic_varmala,
                R.drawable.ic_wedding_om,
                R.drawable.astronomy_ic_wedding))
                , mapOf("Hex" to listOf<String>("854F00",
                "6A7400",
                "640085",
                "4F00A8",
                "006F85",
                "86004C",
                "854F00",
                "6A7400",
                "640085",
                "004060",
                "004060",
                "004060")))),
            mapOf("varKeyMuslim" to listOf<Map<String, List<Any>>>(mapOf("varKeyLanguageEnglish" to listOf<String>("Engagement",
            "Haldi",
            "Mehandi",
            "Nikah",
            "Walima")), mapOf("varKeyLanguageHindi" to listOf<String>("सगाई",
            "हल्दी",
            "मेहंदी",
            "निकाह",
            "वलीमा")), mapOf("varKeyLanguageGujarati" to listOf<String>("સગાઈ",
            "હલ્દી",
            "મહેંદી",
            "નિકાહ",
            "વાલીમા")), mapOf("varKeyOther" to listOf<String>("Engagement",
            "Haldi",
            "Mehandi",
            "Nikah",
            "Walima")), mapOf("Icons" to listOf<Int>(R.drawable.astronomy_ic_sagai,
            R.drawable.astronomy_ic_haldi,
            R.drawable.astronomy_ic_mehndi,
            R.drawable.astronomy_ic_gang,
            R.drawable.astronomy_ic_varmala)), mapOf("Hex" to listOf<String>("854F00",
            "6A7400",
            "640085",
            "4F00A8",
            "006F85",
            "004060",
            "004060",
            "004060")))),
            mapOf("varKeyPunjabi" to listOf<Map<String, List<Any>>>(mapOf("varKeyLanguageEnglish" to listOf<String>("Engagement",
            "Mehandi",
            "Sangeet",
            "Baraat",
            "Anand Karaj",
            "Reception"))
            , mapOf("varKeyLanguageHindi" to listOf<String>("सगाई",
            "मेहंदी",
            "संगीत",
            "बारात",
            "आनंद कारज",
            "स्वागत"))
            , mapOf("varKeyLanguageGujarati" to listOf<String>("સગાઈ",
            "મહેંદી",
            "સંગીત",
            "જાન",
            "આનંદ કરજ",
            "સ્વાગત"))
            , mapOf("varKeyOther" to listOf<String>("Engagement",
            "Mehandi",
            "Sangeet",
            "Baraat",
            "Anand Karaj",
            "Reception"))
            , mapOf("Icons" to listOf<Int>(R.drawable.astronomy_ic_sagai,
            R.drawable.astronomy_ic_mehndi,
            R.drawable.astronomy_ic_sangit,
            R.drawable.astronomy_ic_julus_ghodi,
            R.drawable.astronomy_ic_gang,
            R.drawable.astronomy_ic_wedding))
            , mapOf("Hex" to listOf<String>("854F00",
            "6A7400",
            "640085",
            "4F00A8",
            "006F85",
            "86004C",
            "004060",
            "004060",
            "004060"))))
        )[religionIndex][selectedlang] as? List<Any?>

        // Scans the single-key maps for the one keyed by selectedKey. For example, index 2 with
        // "varKeyLanguageEnglish" yields the six Punjabi event names.
        languageNames = (eventList?.firstOrNull { (it as Map<*, *>).containsKey(selectedKey) } as Map<*, *>?)
            ?.get(selectedKey) as List<String>?

        imageResIds = ((eventList?.firstOrNull { (it as Map<*, *>).containsKey("Icons") } as Map<*, *>?)
            ?.get("Icons") as List<*>?)?.filterIsInstance<Number>()?.map { it.toInt() }?.toIntArray()
        // Holds the ids that toggleSelection adds and removes for the extra rows. This one
        // instance is handed to every listener below and read by eventTotal.
        val selectedThemeSet = mutableSetOf<Int>()

        // Pairs the name at each position with the icon at the same position. In the Hindu English
        // list, "Haldi" at index 1 gets astronomy_ic_haldi.
        languageNames?.forEachIndexed { index, name ->
            themes.add(EventItem(
                name,
                imageResIds!![index]
            ))
        }
        // Shows the selected extras plus the count passed in. With two ids in the set and a count
        // of 3, the label reads 5.
        val eventTotal: (Int) -> Unit = { count ->
            lblEventTotalNumber.text = (selectedThemeSet.size + count).toString()
        }
        // The adapter receives eventTotal, so the label is recomputed only when that lambda is
        // invoked.
        val bottomAdapter = EventAdapter(this, themes, eventTotal)

        recyclerView.adapter = bottomAdapter

        // All three extra rows start with the plus icon, the same icon toggleSelection gives an
        // unselected row.
        imgTwo.setBackgroundResource(R.drawable.astronomy_plus)
        imgHaldi.setBackgroundResource(R.drawable.astronomy_plus)
        imgThree.setBackgroundResource(R.drawable.astronomy_plus)


        // Each extra row gets its own listener class, but all three receive the same set, label
        // and adapter, so they act on one shared selection state.
        layHaldi.setOnClickListener(
            EventExtraClickListener(
                this,
                layHaldi,
                imgHaldi,
                selectedThemeSet,
                lblEventTotalNumber,
                bottomAdapter
            )
        )

        laytwo.setOnClickListener(
            EventExtraClickListener2(
                this,
                laytwo,
                imgTwo,
                selectedThemeSet,
                lblEventTotalNumber,
                bottomAdapter
            )
        )
        layselect.setOnClickListener(
            EventSelectClickListener(
                this,
                layselect,
                imgThree,
                selectedThemeSet,
                lblEventTotalNumber,
                bottomAdapter
            )
        )

        imgExit.setOnClickListener(ClickHandler(this, 0))
        // Receives the shared set, label and adapter along with the two keys and the category. The
        // strings are the values captured when onCreate ran.
        imageNext.setOnClickListener(
            EventSubmitClickListener(
                lblEventTotalNumber,
                this,
                bottomAdapter,
                selectedThemeSet,
                selectedKey,
                selectedlang,
                strVal
            )
        )

        lblSkip.setOnClickListener(ActionClickListener(this, 0))

    }

    // Adds or removes an extra event from the selection and updates its background and icon
    fun toggleSelection(
        layout: RelativeLayout,
        image: ImageView,
        drawableId: Int,
        selectedSet: MutableSet<Int>
    ) {
        // Membership decides the direction, so each call flips the row and a second call with the
        // same id undoes the first. The count label is not touched here, so the shown total
        // changes only when eventTotal or a listener updates it.
        if (drawableId in selectedSet) {
            selectedSet.remove(drawableId)
            layout.setBackgroundResource(R.drawable.astronomy_unselected_view)
            image.setBackgroundResource(R.drawable.astronomy_plus)
        } else {
            selectedSet.add(drawableId)
            layout.setBackgroundResource(R.drawable.astronomy_selected_view)
            image.setBackgroundResource(R.drawable.astronomy_minus)
        }
    }

}
