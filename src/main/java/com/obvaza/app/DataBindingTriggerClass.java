/*
 * Empty class whose only content is androidx data binding's BindingBuildInfo annotation.
 */
package com.obvaza.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {

}
