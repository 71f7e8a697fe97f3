package com.quaravex.models.dataclasses

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

data class City (
    val countryCode: String,
    val cityName: String,
    val latitude: Double,
    val longitude: Double,
    val unsplash: String
) {
    /**
     * A value of -1 means the distance to the user has not been set yet.
     */
    var distanceToUser: Float = -1f
    /**
     * Null until setImage is called; a city whose picture failed to load shows none.
     */
    @Transient var image: Drawable? = null
        private set

    fun setImage(_image: BitmapDrawable) {
        image = _image
    }
}
