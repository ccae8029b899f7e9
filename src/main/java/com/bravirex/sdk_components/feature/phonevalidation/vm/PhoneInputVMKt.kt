package com.bravirex.sdk_components.feature.phonevalidation.vm
