/*
 * A config service whose isXXX flag is hard-coded to false.
 */
package com.fenrivel.novel.component.impl;

import com.fenrivel.novel.component.impl.brickservice.BsConfigService;

public final class FizzoConfig implements BsConfigService {
    @Override
    public boolean isXXX() {
        return false;
    }
}
