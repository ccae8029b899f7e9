/*
 * Empty class whose only content is Hilt's ComponentTreeDeps annotation.
 */
package com.obvaza.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class ObvazaApplication_ComponentTreeDeps {
}
