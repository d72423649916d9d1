package com.alvaza.sport.core

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.m(value: T) {
    this.value = value
}
