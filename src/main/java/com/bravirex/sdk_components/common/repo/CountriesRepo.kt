/*
 * Supplies the SDK's country catalogue: a fixed table of two-letter codes, dial codes and eKyc
 * flags, with display names read from string resources. The table is kept in a cache that is
 * rebuilt whenever the configured language differs from the one LocaleManager has saved. Every
 * lookup goes through getCountries, so findCountryByCode, filterCountriesByCodes and the splitting
 * methods may first re-apply the saved locale and refill the cache. splitCountries and
 * getSortedCountries take a caller-supplied subset and move default or allowed countries to the
 * front. The companion check needs no instance and looks only at a country code and a document
 * type.
 */
package com.bravirex.sdk_components.common.repo

import android.app.Application
import android.os.Build
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.models.clean.Countries
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.input.Input

/**
 * Holds the Application so string resources can be read and the saved locale re-applied through
 * LocaleManager. Building an instance already calls getCountries once, through defaultCountry, so
 * construction reads resources and may call LocaleManager.setLocale.
 */
class CountriesRepo(val context: Application) {

    /**
     * Static helper, callable without building the catalogue or touching resources.
     */
    companion object {
        /**
         * True only when both conditions hold: the code equals the name of Countries.US or
         * Countries.CA exactly, case-sensitively, and doc is a DrivingLicense, NationalId or
         * CustomDoc. For example, ("US", DrivingLicense) gives true, ("MX", NationalId) gives
         * false, and "CA" with any other Document subtype gives false.
         */
        fun isDocumentSupportedInCountry(selectedCountryCode: String, doc: Document): Boolean {
            // Compares against enum names, so a lowercase or otherwise differently spelled code
            // never matches.
            val supportedForUsAndCa =
                listOf(Countries.US.name, Countries.CA.name).contains(selectedCountryCode)
            return supportedForUsAndCa && (doc is DrivingLicense || doc is NationalId || doc is CustomDoc)
        }
    }

    /**
     * Order is significant: the first entry picks defaultCountry, and splitCountries lists default
     * countries in exactly this order when no country code is given.
     */
    val defaultCountryCodes =
        listOf(
            "US",
            "AR",
            "MX",
            "BR",
            "CL",
            "CO",
            "PE",
            "VE",
        )
    /**
     * Backing store for getCountries. It is the same ArrayList for the life of the repo; a rebuild
     * clears and refills it in place. Callers holding the returned list therefore see its contents
     * change after a language switch.
     */
    val countriesCache: ArrayList<Country> = arrayListOf()
    /**
     * Must stay declared after defaultCountryCodes and countriesCache. Property initializers run
     * top to bottom, and this one calls getCountries, which reads and fills the cache. The value
     * is resolved once, so it keeps the name from construction time even if the cache is later
     * rebuilt in another language.
     */
    val defaultCountry: Country? = findCountryByCode(defaultCountryCodes.first())

    /**
     * A null or empty list means no filter and returns the whole catalogue. Otherwise the result
     * keeps catalogue order, not the order of the argument, and codes that are not in the
     * catalogue are ignored. For example, ["MX", "AR", "ZZ"] gives [AR, MX].
     */
    fun filterCountriesByCodes(list: List<String>?): List<Country> {
        return if (list.isNullOrEmpty()) {
            getCountries()
        } else {
            // Codes are matched exactly, so "mx" selects nothing.
            getCountries().filter { list.contains(it.code) }
        }
    }

    /**
     * Creates fresh Country objects each time, resolving every name through context.getString, so
     * the names reflect the resource configuration at the moment of the call. Dial codes are not
     * unique: US and CA share 1, and KZ and RU share 7. The number is therefore no key, and
     * lookups here use the code. Entries such as AG carry the whole prefix as one number (1268).
     * Nine entries (BY, CU, IQ, IR, KP, LR, SD, SY, ZW) set eKyc to false; all others set it to
     * true. This list order is the order every caller sees.
     */
    fun buildCountryList() =
        listOf(
            Country("AD", getLocalizedCountryName(R.string.metamap_country_ad), 376, eKyc = true),
            Country("AE", getLocalizedCountryName(R.string.metamap_country_ae), 971, eKyc = true),
            Country("AF", getLocalizedCountryName(R.string.metamap_country_af), 93, eKyc = true),
            Country("AG", getLocalizedCountryName(R.string.metamap_country_ag), 1268, eKyc = true),
            Country("AI", getLocalizedCountryName(R.string.metamap_country_ai), 1264, eKyc = true),
            Country("AL", getLocalizedCountryName(R.string.metamap_country_al), 355, eKyc = true),
            Country("AM", getLocalizedCountryName(R.string.metamap_country_am), 374, eKyc = true),
            Country("AO", getLocalizedCountryName(R.string.metamap_country_ao), 244, eKyc = true),
            Country("AR", getLocalizedCountryName(R.string.metamap_country_ar), 54, eKyc = true),
            Country("AS", getLocalizedCountryName(R.string.metamap_country_as), 1684, eKyc = true),
            Country("AT", getLocalizedCountryName(R.string.metamap_country_at), 43, eKyc = true),
            Country("AU", getLocalizedCountryName(R.string.metamap_country_au), 61, eKyc = true),
            Country("AW", getLocalizedCountryName(R.string.metamap_country_aw), 297, eKyc = true),
            Country("AZ", getLocalizedCountryName(R.string.metamap_country_az), 994, eKyc = true),
            Country("BA", getLocalizedCountryName(R.string.metamap_country_ba), 387, eKyc = true),
            Country("BB", getLocalizedCountryName(R.string.metamap_country_bb), 1246, eKyc = true),
            Country("BD", getLocalizedCountryName(R.string.metamap_country_bd), 880, eKyc = true),
            Country("BE", getLocalizedCountryName(R.string.metamap_country_be), 32, eKyc = true),
            Country("BF", getLocalizedCountryName(R.string.metamap_country_bf), 226, eKyc = true),
            Country("BG", getLocalizedCountryName(R.string.metamap_country_bg), 359, eKyc = true),
            Country("BH", getLocalizedCountryName(R.string.metamap_country_bh), 973, eKyc = true),
            Country("BI", getLocalizedCountryName(R.string.metamap_country_bi), 257, eKyc = true),
            Country("BJ", getLocalizedCountryName(R.string.metamap_country_bj), 229, eKyc = true),
            Country("BM", getLocalizedCountryName(R.string.metamap_country_bm), 1441, eKyc = true),
            Country("BN", getLocalizedCountryName(R.string.metamap_country_bn), 673, eKyc = true),
            Country("BO", getLocalizedCountryName(R.string.metamap_country_bo), 591, eKyc = true),
            Country("BR", getLocalizedCountryName(R.string.metamap_country_br), 55, eKyc = true),
            Country("BS", getLocalizedCountryName(R.string.metamap_country_bs), 1242, eKyc = true),
            Country("BT", getLocalizedCountryName(R.string.metamap_country_bt), 975, eKyc = true),
            Country("BW", getLocalizedCountryName(R.string.metamap_country_bw), 267, eKyc = true),
            Country(
                "BY",
                getLocalizedCountryName(R.string.metamap_country_by),
                375,
                eKyc = false
            ),
            Country("BZ", getLocalizedCountryName(R.string.metamap_country_bz), 501, eKyc = true),
            Country("CA", getLocalizedCountryName(R.string.metamap_country_ca), 1, eKyc = true),
            Country("CD", getLocalizedCountryName(R.string.metamap_country_cd), 243, eKyc = true),
            Country("CF", getLocalizedCountryName(R.string.metamap_country_cf), 236, eKyc = true),
            Country("CG", getLocalizedCountryName(R.string.metamap_country_cg), 242, eKyc = true),
            Country("CH", getLocalizedCountryName(R.string.metamap_country_ch), 41, eKyc = true),
            Country("CI", getLocalizedCountryName(R.string.metamap_country_ci), 225, eKyc = true),
            Country("CL", getLocalizedCountryName(R.string.metamap_country_cl), 56, eKyc = true),
            Country("CM", getLocalizedCountryName(R.string.metamap_country_cm), 237, eKyc = true),
            Country("CN", getLocalizedCountryName(R.string.metamap_country_cn), 86, eKyc = true),
            Country("CO", getLocalizedCountryName(R.string.metamap_country_co), 57, eKyc = true),
            Country("CR", getLocalizedCountryName(R.string.metamap_country_cr), 506, eKyc = true),
            Country(
                "CU",
                getLocalizedCountryName(R.string.metamap_country_cu),
                53,
                eKyc = false
            ),
            Country("CV", getLocalizedCountryName(R.string.metamap_country_cv), 238, eKyc = true),
            Country("CY", getLocalizedCountryName(R.string.metamap_country_cy), 357, eKyc = true),
            Country("CW", getLocalizedCountryName(R.string.metamap_country_cw), 599, eKyc = true),
            Country("CZ", getLocalizedCountryName(R.string.metamap_country_cz), 420, eKyc = true),
            Country("DE", getLocalizedCountryName(R.string.metamap_country_de), 49, eKyc = true),
            Country("DJ", getLocalizedCountryName(R.string.metamap_country_dj), 253, eKyc = true),
            Country("DK", getLocalizedCountryName(R.string.metamap_country_dk), 45, eKyc = true),
            Country("DM", getLocalizedCountryName(R.string.metamap_country_dm), 1767, eKyc = true),
            Country("DO", getLocalizedCountryName(R.string.metamap_country_do), 1849, eKyc = true),
            Country("DZ", getLocalizedCountryName(R.string.metamap_country_dz), 213, eKyc = true),
            Country("EC", getLocalizedCountryName(R.string.metamap_country_ec), 593, eKyc = true),
            Country("EE", getLocalizedCountryName(R.string.metamap_country_ee), 372, eKyc = true),
            Country("EG", getLocalizedCountryName(R.string.metamap_country_eg), 20, eKyc = true),
            Country("ER", getLocalizedCountryName(R.string.metamap_country_er), 291, eKyc = true),
            Country("ES", getLocalizedCountryName(R.string.metamap_country_es), 34, eKyc = true),
            Country("ET", getLocalizedCountryName(R.string.metamap_country_et), 251, eKyc = true),
            Country("FI", getLocalizedCountryName(R.string.metamap_country_fi), 358, eKyc = true),
            Country("FJ", getLocalizedCountryName(R.string.metamap_country_fj), 679, eKyc = true),
            Country("FR", getLocalizedCountryName(R.string.metamap_country_fr), 33, eKyc = true),
            Country("GA", getLocalizedCountryName(R.string.metamap_country_ga), 241, eKyc = true),
            Country("GB", getLocalizedCountryName(R.string.metamap_country_gb), 44, eKyc = true),
            Country("GD", getLocalizedCountryName(R.string.metamap_country_gd), 1473, eKyc = true),
            Country("GE", getLocalizedCountryName(R.string.metamap_country_ge), 995, eKyc = true),
            Country("GH", getLocalizedCountryName(R.string.metamap_country_gh), 233, eKyc = true),
            Country("GM", getLocalizedCountryName(R.string.metamap_country_gm), 220, eKyc = true),
            Country("GN", getLocalizedCountryName(R.string.metamap_country_gn), 224, eKyc = true),
            Country("GQ", getLocalizedCountryName(R.string.metamap_country_gq), 240, eKyc = true),
            Country("GR", getLocalizedCountryName(R.string.metamap_country_gr), 30, eKyc = true),
            Country("GT", getLocalizedCountryName(R.string.metamap_country_gt), 502, eKyc = true),
            Country("GU", getLocalizedCountryName(R.string.metamap_country_gu), 1671, eKyc = true),
            Country("GW", getLocalizedCountryName(R.string.metamap_country_gw), 245, eKyc = true),
            Country("GY", getLocalizedCountryName(R.string.metamap_country_gy), 592, eKyc = true),
            Country("HK", getLocalizedCountryName(R.string.metamap_country_hk), 852, eKyc = true),
            Country("HN", getLocalizedCountryName(R.string.metamap_country_hn), 504, eKyc = true),
            Country("HR", getLocalizedCountryName(R.string.metamap_country_hr), 385, eKyc = true),
            Country("HT", getLocalizedCountryName(R.string.metamap_country_ht), 509, eKyc = true),
            Country("HU", getLocalizedCountryName(R.string.metamap_country_hu), 36, eKyc = true),
            Country("ID", getLocalizedCountryName(R.string.metamap_country_id), 62, eKyc = true),
            Country("IE", getLocalizedCountryName(R.string.metamap_country_ie), 353, eKyc = true),
            Country("IL", getLocalizedCountryName(R.string.metamap_country_il), 972, eKyc = true),
            Country("IN", getLocalizedCountryName(R.string.metamap_country_in), 91, eKyc = true),
            Country(
                "IQ",
                getLocalizedCountryName(R.string.metamap_country_iq),
                964,
                eKyc = false
            ),
            Country(
                "IR",
                getLocalizedCountryName(R.string.metamap_country_ir),
                98,
                eKyc = false
            ),
            Country("IS", getLocalizedCountryName(R.string.metamap_country_is), 354, eKyc = true),
            Country("IT", getLocalizedCountryName(R.string.metamap_country_it), 39, eKyc = true),
            Country("JM", getLocalizedCountryName(R.string.metamap_country_jm), 1876, eKyc = true),
            Country("JO", getLocalizedCountryName(R.string.metamap_country_jo), 962, eKyc = true),
            Country("JP", getLocalizedCountryName(R.string.metamap_country_jp), 81, eKyc = true),
            Country("KE", getLocalizedCountryName(R.string.metamap_country_ke), 254, eKyc = true),
            Country("KG", getLocalizedCountryName(R.string.metamap_country_kg), 996, eKyc = true),
            Country("KH", getLocalizedCountryName(R.string.metamap_country_kh), 855, eKyc = true),
            Country("KI", getLocalizedCountryName(R.string.metamap_country_ki), 686, eKyc = true),
            Country("KM", getLocalizedCountryName(R.string.metamap_country_km), 269, eKyc = true),
            Country("KN", getLocalizedCountryName(R.string.metamap_country_kn), 1869, eKyc = true),
            Country(
                "KP",
                getLocalizedCountryName(R.string.metamap_country_kp),
                850,
                eKyc = false
            ),
            Country("KR", getLocalizedCountryName(R.string.metamap_country_kr), 82, eKyc = true),
            Country("XK", getLocalizedCountryName(R.string.metamap_country_xk), 383, eKyc = true),
            Country("KW", getLocalizedCountryName(R.string.metamap_country_kw), 965, eKyc = true),
            Country("KY", getLocalizedCountryName(R.string.metamap_country_ky), 1345, eKyc = true),
            Country("KZ", getLocalizedCountryName(R.string.metamap_country_kz), 7, eKyc = true),
            Country("LA", getLocalizedCountryName(R.string.metamap_country_la), 856, eKyc = true),
            Country("LB", getLocalizedCountryName(R.string.metamap_country_lb), 961, eKyc = true),
            Country("LC", getLocalizedCountryName(R.string.metamap_country_lc), 1758, eKyc = true),
            Country("LI", getLocalizedCountryName(R.string.metamap_country_li), 423, eKyc = true),
            Country("LK", getLocalizedCountryName(R.string.metamap_country_lk), 94, eKyc = true),
            Country(
                "LR",
                getLocalizedCountryName(R.string.metamap_country_lr),
                231,
                eKyc = false
            ),
            Country("LS", getLocalizedCountryName(R.string.metamap_country_ls), 266, eKyc = true),
            Country("LT", getLocalizedCountryName(R.string.metamap_country_lt), 370, eKyc = true),
            Country("LU", getLocalizedCountryName(R.string.metamap_country_lu), 352, eKyc = true),
            Country("LV", getLocalizedCountryName(R.string.metamap_country_lv), 371, eKyc = true),
            Country("LY", getLocalizedCountryName(R.string.metamap_country_ly), 218, eKyc = true),
            Country("MA", getLocalizedCountryName(R.string.metamap_country_ma), 212, eKyc = true),
            Country("MC", getLocalizedCountryName(R.string.metamap_country_mc), 377, eKyc = true),
            Country("MD", getLocalizedCountryName(R.string.metamap_country_md), 373, eKyc = true),
            Country("ME", getLocalizedCountryName(R.string.metamap_country_me), 382, eKyc = true),
            Country("MF", getLocalizedCountryName(R.string.metamap_country_mf), 590, eKyc = true),
            Country("MG", getLocalizedCountryName(R.string.metamap_country_mg), 261, eKyc = true),
            Country("MK", getLocalizedCountryName(R.string.metamap_country_mk), 389, eKyc = true),
            Country("ML", getLocalizedCountryName(R.string.metamap_country_ml), 223, eKyc = true),
            Country("MM", getLocalizedCountryName(R.string.metamap_country_mm), 95, eKyc = true),
            Country("MN", getLocalizedCountryName(R.string.metamap_country_mn), 976, eKyc = true),
            Country("MO", getLocalizedCountryName(R.string.metamap_country_mo), 853, eKyc = true),
            Country("MP", getLocalizedCountryName(R.string.metamap_country_mp), 1670, eKyc = true),
            Country("MR", getLocalizedCountryName(R.string.metamap_country_mr), 222, eKyc = true),
            Country("MT", getLocalizedCountryName(R.string.metamap_country_mt), 356, eKyc = true),
            Country("MU", getLocalizedCountryName(R.string.metamap_country_mu), 230, eKyc = true),
            Country("MV", getLocalizedCountryName(R.string.metamap_country_mv), 960, eKyc = true),
            Country("MW", getLocalizedCountryName(R.string.metamap_country_mw), 265, eKyc = true),
            Country("MX", getLocalizedCountryName(R.string.metamap_country_mx), 52, eKyc = true),
            Country("MY", getLocalizedCountryName(R.string.metamap_country_my), 60, eKyc = true),
            Country("MZ", getLocalizedCountryName(R.string.metamap_country_mz), 258, eKyc = true),
            Country("NA", getLocalizedCountryName(R.string.metamap_country_na), 264, eKyc = true),
            Country("NE", getLocalizedCountryName(R.string.metamap_country_ne), 227, eKyc = true),
            Country("NG", getLocalizedCountryName(R.string.metamap_country_ng), 234, eKyc = true),
            Country("NI", getLocalizedCountryName(R.string.metamap_country_ni), 505, eKyc = true),
            Country("NL", getLocalizedCountryName(R.string.metamap_country_nl), 31, eKyc = true),
            Country("NO", getLocalizedCountryName(R.string.metamap_country_no), 47, eKyc = true),
            Country("NP", getLocalizedCountryName(R.string.metamap_country_np), 977, eKyc = true),
            Country("NR", getLocalizedCountryName(R.string.metamap_country_nr), 674, eKyc = true),
            Country("NU", getLocalizedCountryName(R.string.metamap_country_nu), 683, eKyc = true),
            Country("NZ", getLocalizedCountryName(R.string.metamap_country_nz), 64, eKyc = true),
            Country("OM", getLocalizedCountryName(R.string.metamap_country_om), 968, eKyc = true),
            Country("PA", getLocalizedCountryName(R.string.metamap_country_pa), 507, eKyc = true),
            Country("PE", getLocalizedCountryName(R.string.metamap_country_pe), 51, eKyc = true),
            Country("PG", getLocalizedCountryName(R.string.metamap_country_pg), 675, eKyc = true),
            Country("PH", getLocalizedCountryName(R.string.metamap_country_ph), 63, eKyc = true),
            Country("PK", getLocalizedCountryName(R.string.metamap_country_pk), 92, eKyc = true),
            Country("PL", getLocalizedCountryName(R.string.metamap_country_pl), 48, eKyc = true),
            Country("PR", getLocalizedCountryName(R.string.metamap_country_pr), 1939, eKyc = true),
            Country("PS", getLocalizedCountryName(R.string.metamap_country_ps), 970, eKyc = true),
            Country("PT", getLocalizedCountryName(R.string.metamap_country_pt), 351, eKyc = true),
            Country("PY", getLocalizedCountryName(R.string.metamap_country_py), 595, eKyc = true),
            Country("QA", getLocalizedCountryName(R.string.metamap_country_qa), 974, eKyc = true),
            Country("RO", getLocalizedCountryName(R.string.metamap_country_ro), 40, eKyc = true),
            Country("RS", getLocalizedCountryName(R.string.metamap_country_rs), 381, eKyc = true),
            Country("RU", getLocalizedCountryName(R.string.metamap_country_ru), 7, eKyc = true),
            Country("RW", getLocalizedCountryName(R.string.metamap_country_rw), 250, eKyc = true),
            Country("SA", getLocalizedCountryName(R.string.metamap_country_sa), 966, eKyc = true),
            Country("SB", getLocalizedCountryName(R.string.metamap_country_sb), 677, eKyc = true),
            Country("SC", getLocalizedCountryName(R.string.metamap_country_sc), 248, eKyc = true),
            Country(
                "SD",
                getLocalizedCountryName(R.string.metamap_country_sd),
                249,
                eKyc = false
            ),
            Country("SE", getLocalizedCountryName(R.string.metamap_country_se), 46, eKyc = true),
            Country("SG", getLocalizedCountryName(R.string.metamap_country_sg), 65, eKyc = true),
            Country("SI", getLocalizedCountryName(R.string.metamap_country_si), 386, eKyc = true),
            Country("SK", getLocalizedCountryName(R.string.metamap_country_sk), 421, eKyc = true),
            Country("SL", getLocalizedCountryName(R.string.metamap_country_sl), 232, eKyc = true),
            Country("SM", getLocalizedCountryName(R.string.metamap_country_sm), 378, eKyc = true),
            Country("SN", getLocalizedCountryName(R.string.metamap_country_sn), 221, eKyc = true),
            Country("SO", getLocalizedCountryName(R.string.metamap_country_so), 252, eKyc = true),
            Country("SR", getLocalizedCountryName(R.string.metamap_country_sr), 597, eKyc = true),
            Country("SS", getLocalizedCountryName(R.string.metamap_country_ss), 211, eKyc = true),
            Country("ST", getLocalizedCountryName(R.string.metamap_country_st), 239, eKyc = true),
            Country("SV", getLocalizedCountryName(R.string.metamap_country_sv), 503, eKyc = true),
            Country(
                "SY",
                getLocalizedCountryName(R.string.metamap_country_sy),
                963,
                eKyc = false
            ),
            Country("SZ", getLocalizedCountryName(R.string.metamap_country_sz), 268, eKyc = true),
            Country("TC", getLocalizedCountryName(R.string.metamap_country_tc), 1649, eKyc = true),
            Country("TD", getLocalizedCountryName(R.string.metamap_country_td), 235, eKyc = true),
            Country("TG", getLocalizedCountryName(R.string.metamap_country_tg), 228, eKyc = true),
            Country("TH", getLocalizedCountryName(R.string.metamap_country_th), 66, eKyc = true),
            Country("TJ", getLocalizedCountryName(R.string.metamap_country_tj), 992, eKyc = true),
            Country("TL", getLocalizedCountryName(R.string.metamap_country_tl), 670, eKyc = true),
            Country("TM", getLocalizedCountryName(R.string.metamap_country_tm), 993, eKyc = true),
            Country("TN", getLocalizedCountryName(R.string.metamap_country_tn), 216, eKyc = true),
            Country("TO", getLocalizedCountryName(R.string.metamap_country_to), 676, eKyc = true),
            Country("TR", getLocalizedCountryName(R.string.metamap_country_tr), 90, eKyc = true),
            Country("TT", getLocalizedCountryName(R.string.metamap_country_tt), 1868, eKyc = true),
            Country("TV", getLocalizedCountryName(R.string.metamap_country_tv), 688, eKyc = true),
            Country("TZ", getLocalizedCountryName(R.string.metamap_country_tz), 255, eKyc = true),
            Country("TW", getLocalizedCountryName(R.string.metamap_country_tw), 886, eKyc = true),
            Country("UA", getLocalizedCountryName(R.string.metamap_country_ua), 380, eKyc = true),
            Country("UG", getLocalizedCountryName(R.string.metamap_country_ug), 256, eKyc = true),
            Country("US", getLocalizedCountryName(R.string.metamap_country_us), 1, eKyc = true),
            Country("UY", getLocalizedCountryName(R.string.metamap_country_uy), 598, eKyc = true),
            Country("UZ", getLocalizedCountryName(R.string.metamap_country_uz), 998, eKyc = true),
            Country("VA", getLocalizedCountryName(R.string.metamap_country_va), 379, eKyc = true),
            Country("VC", getLocalizedCountryName(R.string.metamap_country_vc), 1784, eKyc = true),
            Country("VE", getLocalizedCountryName(R.string.metamap_country_ve), 58, eKyc = true),
            Country("VI", getLocalizedCountryName(R.string.metamap_country_vi), 1340, eKyc = true),
            Country("VN", getLocalizedCountryName(R.string.metamap_country_vn), 84, eKyc = true),
            Country("VU", getLocalizedCountryName(R.string.metamap_country_vu), 678, eKyc = true),
            Country("WS", getLocalizedCountryName(R.string.metamap_country_ws), 685, eKyc = true),
            Country("YE", getLocalizedCountryName(R.string.metamap_country_ye), 967, eKyc = true),
            Country("YT", getLocalizedCountryName(R.string.metamap_country_yt), 262, eKyc = true),
            Country("ZA", getLocalizedCountryName(R.string.metamap_country_za), 27, eKyc = true),
            Country("ZM", getLocalizedCountryName(R.string.metamap_country_zm), 260, eKyc = true),
            Country(
                "ZW",
                getLocalizedCountryName(R.string.metamap_country_zw),
                263,
                eKyc = false
            )
        )

    /**
     * Returns the cached catalogue, first re-applying the saved language if the configuration has
     * drifted from it. The cache is rebuilt when it is empty (first call) or when the language
     * differed, so names are re-read after the setLocale call. Example: configuration "en" and
     * saved "es" leads to setLocale(context, "es") and a full rebuild. Equal languages return the
     * existing list untouched.
     */
    fun getCountries(): List<Country> {
        // Получаем текущий язык из конфигурации
        val currentLocale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the configuration holds a locale list, and the first entry is the
                // primary locale.
                context.resources.configuration.locales[0]
            } else {
                // Before API 24 only the single, now deprecated, locale field exists.
                context.resources.configuration.locale
            }

        // Если язык изменился — обновить локаль
        val isLocaleChanged = currentLocale.language != LocaleManager.getSavedLanguage()
        if (isLocaleChanged) {

            // Runs before the rebuild below, so the names built afterwards are read under whatever
            // configuration this call leaves on context.
            LocaleManager.setLocale(context, LocaleManager.getSavedLanguage())
        }
        // Both conditions matter: without the empty check, the first call would return an empty
        // list; without the change check, names would stay in the old language.
        if (countriesCache.isEmpty() || isLocaleChanged) {
            // Cleared in place rather than replaced, because countriesCache is a val and other
            // references to it must stay valid.
            countriesCache.clear()
            countriesCache.addAll(buildCountryList())
        }

        // Returns the mutable cache itself typed as List, not a copy.
        return countriesCache
    }

    /**
     * Linear, case-sensitive search of the catalogue, returning the first match or null. Because
     * every catalogue code is a non-null literal, a null argument always returns null. Each call
     * goes through getCountries, so it may trigger a locale check and rebuild.
     */
    fun findCountryByCode(countryCode: String?): Country? {
        return getCountries().firstOrNull { it.code == countryCode }
    }

    /**
     * Picks the first input that has a non-null country code and looks only that code up. If that
     * code is not in the catalogue, the result is null, even when a later input has a valid code.
     * For example, inputs with codes [null, "ZZ", "MX"] return null, because "ZZ" is chosen and
     * not found.
     */
    fun findCountryFromInputs(inputs: List<Input>): Country? {
        return inputs.firstOrNull { it.inputData?.countryCode != null }
            ?.inputData
            ?.countryCode
            ?.let { findCountryByCode(it) }
    }

    /**
     * Resolves against the context's current resources, so the language depends on the
     * configuration in effect at call time.
     */
    fun getLocalizedCountryName(id: Int): String {
        return context.getString(id)
    }

    /**
     * Splits source into a front group and a rest group. With no countryCode, the front is the
     * default countries present in source, in defaultCountryCodes order, and allowedRegions is
     * ignored. With a countryCode, the front is allowedRegions present in source, preceded by the
     * selected country if it is not already among them; the rest is everything else. Front entries
     * are fetched from the catalogue by code, not taken from source.
     */
    fun splitCountries(
        countryCode: String?,
        source: List<Country>,
        allowedRegions: List<String>
    ): Pair<MutableList<Country>, MutableList<Country>> {
        // A null code selects the default-country split; any non-null code, even one missing from
        // the catalogue, takes the second branch.
        return if (countryCode == null) {
            // Keeps the order of defaultCountryCodes, not of source. For example, source [AR, DE,
            // US] gives a front of [US, AR].
            val defaultCountryList =
                defaultCountryCodes
                    .filter { code -> source.any { it.code == code } }
                    .mapNotNull { findCountryByCode(it) }
                    .toMutableList()

            // Keeps source order and drops any default code, so in the example above the rest is
            // [DE]. Together with the front list, each source entry whose code is in the catalogue
            // appears exactly once.
            val others =
                source.filter { it.code !in defaultCountryCodes }.toMutableList()

            defaultCountryList to others
        } else {
            // Returned as the second element, the rest group. It excludes allowed regions and the
            // selected code, which are placed in the front group instead.
            val priority =
                source
                    .filter { it.code !in allowedRegions }
                    .filter { it.code != countryCode }
                    .toMutableList()

            // Follows allowedRegions order and skips regions absent from source. Duplicate codes
            // in allowedRegions are kept as repeated entries.
            val allowedRegionsList =
                allowedRegions
                    .filter { region -> source.any { it.code == region } }
                    .mapNotNull { findCountryByCode(it) }
                    .toMutableList()

            // The selected country goes to index 0 only if it is in the catalogue, contained in
            // source and not already in the front list. For example, code "MX", allowedRegions
            // ["AR","BR"] and source [AR, BR, DE, MX] give a front of [MX, AR, BR] and a rest of
            // [DE]. With code "BR", BR stays at its allowedRegions position: [AR, BR].
            findCountryByCode(countryCode)?.let { country ->
                if (source.contains(country) && country !in allowedRegionsList) {
                    allowedRegionsList.add(0, country)
                }
            }

            // First is the front group, second is the rest. getSortedCountries relies on this
            // position order.
            allowedRegionsList to priority
        }
    }

    /**
     * Produces one list: the front group from splitCountries followed by the rest, each keeping
     * its own internal order. For the "MX" example above, the result is [MX, AR, BR, DE]. The
     * returned list is freshly built on each call, so changing it does not touch the cache.
     */
    fun getSortedCountries(
        countryCode: String?,
        source: List<Country>,
        allowedRegions: List<String>
    ): List<Country> {
        // Destructures by position: priority receives the front group and others receives the
        // rest, whatever the local names inside splitCountries.
        val (priority, others) = splitCountries(countryCode, source, allowedRegions)
        // Inserts the front group at index 0 of the rest list and returns that same mutable list.
        return others.apply { addAll(0, priority) }
    }
}
