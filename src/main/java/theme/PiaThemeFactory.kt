/*
 * Maps a company owner key to a logo name and theme properties taken from a JSON table on the
 * classpath. Keys the table lacks fall back to the DEFAULT_BRAND entry, and the result travels as
 * a ThemeRequest.
 */
package theme

import app.consent.NetsSdkThemeProperties
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Looks up a brand's look for the payment screens by its company owner key (upper case), from
 * the brand table shipped in theme/brands.json. An unknown or empty key gets the app's own brand,
 * Filmstaden.
 */
class PiaThemeFactory(val kind: Int) {
    fun create(companyOwner: String): ThemeRequest {
        // Keys match exactly, so case and spacing must agree with the table. If DEFAULT_BRAND
        // itself is absent, getValue throws NoSuchElementException.
        val brand = brands[companyOwner] ?: brands.getValue(DEFAULT_BRAND)
        return ThemeRequest(brand.logoName, brand.theme)
    }

    private class Brand(val logoName: String, val theme: NetsSdkThemeProperties)

    companion object {
        private const val DEFAULT_BRAND = "FILMSTADEN"

        /**
         * Read once on first use under lazy's default lock. If the resource is missing, !! throws
         * NullPointerException, and because lazy keeps no result after a failure, the next access
         * tries again.
         */
        private val brands: Map<String, Brand> by lazy {
            PiaThemeFactory::class.java.getResourceAsStream("/theme/brands.json")!!.reader().use {
                Gson().fromJson(it, object : TypeToken<Map<String, Brand>>() {}.type)
            }
        }
    }
}
