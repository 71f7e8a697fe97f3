/*
 * Shows a list of City items as cards and publishes the one the user taps. onCreateViewHolder
 * inflates a card layout, and onBindViewHolder fills it from the list entry at that position and
 * attaches a click listener. The listener keeps the last two tapped cards so it can flip both,
 * then writes the tapped city into a LiveData shared by every adapter instance.
 */
package com.quaravex.controllers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.quaravex.R
import com.quaravex.controllers.activities.BaseActivity
import com.quaravex.models.dataclasses.City
import com.google.android.material.card.MaterialCardView

class CityDisplayAdapter(private val context: BaseActivity, private val data: List<City>) :
    BaseRecyclerAdapter<CityDisplayAdapter.CityDisplayHolder>(context)
{
    companion object{
        /**
         * It sits in the companion, so one LiveData is shared by all adapters and outlives any one
         * of them; it is nullable, so writers use a safe call.
         */
        var  currentlySelectedCity : MutableLiveData<City>? = MutableLiveData<City>()
    }

    // card1 is the most recently clicked card, card2 the one clicked before it
    private lateinit var card1 : MaterialCardView
    private lateinit var card2 : MaterialCardView

    class CityDisplayHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val cityName : TextView = itemView.findViewById(R.id.txt_getstarted_card)
        var cityPicture : ImageView = itemView.findViewById(R.id.imgView_getstarted_card)
        val cardView : MaterialCardView = itemView.findViewById(R.id.matcard_getstarted_cardview)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityDisplayHolder
    {
        val v : View = LayoutInflater.from(parent.context).inflate(R.layout.getstarted_card_view, parent, false)
        return CityDisplayHolder(v)
    }

    override fun onBindViewHolder(holder: CityDisplayHolder, position: Int)
    {
        val currentCity = data[position]
        holder.cityName.text = currentCity.cityName

        holder.cityPicture.setImageDrawable(currentCity.image)

        holder.cardView.setOnClickListener { view: View ->
            val materialCardView = view as MaterialCardView
            // On the first tap only the tapped card is toggled, since there is no earlier card to
            // turn back.
            if(!::card1.isInitialized)
            {
                card1 = materialCardView
                card1.toggle()
            }
            else if(!::card2.isInitialized)
            {
                // The earlier card is toggled back and the new one toggled on; if the same card is
                // tapped twice, both toggles hit one view and its state stays as it was.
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
            // This is set whether or not the card ended up checked, so observers hear of every
            // tap.
            currentlySelectedCity?.value = currentCity
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun inject()
    {

    }
}
