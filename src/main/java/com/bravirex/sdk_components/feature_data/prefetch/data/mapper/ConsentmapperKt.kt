package com.bravirex.sdk_components.feature_data.prefetch.data.mapper
