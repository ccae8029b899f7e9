package com.bravirex.sdk_components.common.logger
