package com.obvaza.app.utils
