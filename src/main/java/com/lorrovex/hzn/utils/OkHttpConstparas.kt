/*
 * Holds one nullable server base address string in a singleton.
 */
package com.lorrovex.hzn.utils

object OkHttpConstparas {
    val SERVERIP: String? = "https://api-v1.example/"
}
