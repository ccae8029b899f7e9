package com.bravirex.sdk_components.feature_data.document.domain.model

/**
 * The Canadian provinces and territories. The constant name (the postal code) is the region sent with a document;
 * title is what the pick list shows.
 */
enum class Province(val title: String) {
    AB("Alberta"),
    BC("British Columbia"),
    MB("Manitoba"),
    NB("New Brunswick"),
    NL("Newfoundland and Labrador"),
    NS("Nova Scotia"),
    NT("Northwest Territories"),
    NU("Nunavut"),
    ON("Ontario"),
    PE("Prince Edward Island"),
    QC("Quebec"),
    SK("Saskatchewan"),
    YT("Yukon")
}
