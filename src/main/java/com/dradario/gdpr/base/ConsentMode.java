package com.dradario.gdpr.base;

/**
 * How the consent dialog may be left: STRICT keeps it open until the player answers; SOFT also
 * lets back close it, leaving the answer open so the dialog comes again next time.
 */
public enum ConsentMode {
    STRICT,
    SOFT
}
