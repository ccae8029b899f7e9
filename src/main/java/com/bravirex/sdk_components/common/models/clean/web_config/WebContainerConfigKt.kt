package com.bravirex.sdk_components.common.models.clean.web_config
