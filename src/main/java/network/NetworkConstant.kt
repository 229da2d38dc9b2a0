/*
 * Holds a base address as a compile-time constant, inlined where used.
 */
package network

object NetworkConstant {
    const val NewIp = "https://api.example/"
}
