/*
 * Shows a list of Country items as coloured cards and publishes the one the user taps. Before a
 * holder is created, initInterpolatedColors appends a ramp of colours between two fixed RGB values
 * to a list. onBindViewHolder then reads that list by position to colour each card, so the list is
 * always filled before any bind. The click listener keeps the last two tapped cards and toggles
 * the earlier one and the new one. It then writes the tapped country into a LiveData shared by all
 * instances.
 */
package com.quaravex.controllers.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.quaravex.R
import com.quaravex.controllers.activities.BaseActivity
import com.quaravex.models.dataclasses.Country
import com.google.android.material.card.MaterialCardView

class CountryDisplayAdapter(private val context: BaseActivity, private val data: List<Country>) :
    BaseRecyclerAdapter<CountryDisplayAdapter.CountryDisplayHolder>(context)
{
    companion object{
        /**
         * This is one LiveData for every adapter instance; it is nullable, so writers use a safe
         * call.
         */
        var  currentlySelectedCountry : MutableLiveData<Country>? = MutableLiveData<Country>()
    }

    // card1 is the most recently clicked card, card2 the one clicked before it
    private lateinit var card1 : MaterialCardView
    private lateinit var card2 : MaterialCardView
    /**
     * This list grows on each call to initInterpolatedColors, and binding only reads it by
     * position.
     */
    private var interpolatedColors : MutableList<Int> = mutableListOf()

    class CountryDisplayHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val layoutWidth : Int = itemView.layoutParams.width
        val cityName : TextView                 = itemView.findViewById(R.id.txt_getstarted_card)
        val cardView : MaterialCardView         = itemView.findViewById(R.id.matcard_getstarted_cardview)
    }

    // Builds one background colour per item, blending from blue towards yellow (RGB without alpha)
    fun initInterpolatedColors()
    {
        // With 4 countries, step is 0.25 and the fractions appended are 0.25, 0.5, 0.75, 1.0 and
        // 1.25, because the range 0..data.size is inclusive; on the first call position i gets
        // fraction (i+1)/4.
        var step = (1f / data.size)
        var interp = step

        for (i in 0..data.size)
        {
            var newColor = ColorUtils.blendARGB(
                0x2686C7,
                0xF3C633,
                interp
            )
            interpolatedColors.add(newColor)
            interp += step
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryDisplayHolder
    {
        val v : View = LayoutInflater.from(parent.context).inflate(R.layout.getstarted_card_view, parent, false)
        initInterpolatedColors()
        return CountryDisplayHolder(v)
    }

    override fun onBindViewHolder(holder: CountryDisplayHolder, position: Int)
    {
        val currentCountry = data[position]
        holder.cityName.text = currentCountry.countryName

        // The blend inputs have no alpha byte, so the hex string carries only RGB digits, and
        // parseColor reads six hex digits as an opaque colour.
        var currentColor =
            "#" + Integer.toHexString(interpolatedColors[position])

        var color = Color.parseColor(currentColor)
        // The padding is in pixels, so its visual size depends on screen density.
        holder.cityName.setPadding(48,48,48,48)
        holder.cardView.setBackgroundColor(color)
        holder.cardView.setPreventCornerOverlap(true)

        holder.cardView.setOnClickListener { view: View ->
            val materialCardView = view as MaterialCardView
            // This is the same two-card rotation as the city list: the earlier card is toggled
            // back and the new one toggled on, and a repeated tap on one card toggles it twice.
            if(!::card1.isInitialized)
            {
                card1 = materialCardView
                card1.toggle()
            }
            else if(!::card2.isInitialized)
            {
                card2 = card1
                card1 = materialCardView

                card2.toggle()
                card1.toggle()
            }
            else
            {
                card2 = card1
                card1 = materialCardView
                card2.toggle()
                card1.toggle()
            }
            // This is set after the toggles, whether or not the card ended up checked.
            currentlySelectedCountry?.value = currentCountry
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun inject()
    {

    }
}
