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
     * Reading image before setImage has been called throws UninitializedPropertyAccessException.
     */
    @Transient lateinit var image: Drawable
        private set

    fun setImage(_image: BitmapDrawable) {
        image = _image
    }
}
