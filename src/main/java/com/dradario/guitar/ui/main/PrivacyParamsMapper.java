package com.dradario.guitar.ui.main;

import com.dradario.gdpr.base.ConsentState;
import com.dradario.gdpr.st.PrivacySettingsFeature;

/**
 * Converts privacy settings into the ConsentState the consent view expects.
 */
final class PrivacyParamsMapper<T, R> implements io.reactivex.functions.Function<PrivacySettingsFeature, ConsentState> {
    public static final PrivacyParamsMapper INSTANCE = new PrivacyParamsMapper<>();

    @Override
    public final ConsentState apply(PrivacySettingsFeature it) {
        // The mapper of the same name in gdpr.st holds the conversion.
        return com.dradario.gdpr.st.PrivacyParamsMapper.toPrivacyParams(it);
    }
}
