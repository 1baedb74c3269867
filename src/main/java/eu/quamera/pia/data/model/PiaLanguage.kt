/*
 * Languages the payment screens can be set to, through PiaInterfaceConfiguration.
 */
package eu.quamera.pia.data.model

enum class PiaLanguage {
    SWEDISH,
    NORWEGIAN
}
