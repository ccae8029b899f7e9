/*
 * Upload state whose toJson encodes a MediaObtainedData built from the given source string.
 */
package com.bravirex.sdk_components.analytics.events.uploadState

class MediaObtained(private val source:String) : ComplexUploadState<MediaObtainedData>(MediaObtainedData.serializer()){

    override fun buildData() : MediaObtainedData = MediaObtainedData(source = source)

}
