package com.bravirex.sdk_components.featue_common.ui.camera
