package com.bravirex.sdk_components.core.utils
