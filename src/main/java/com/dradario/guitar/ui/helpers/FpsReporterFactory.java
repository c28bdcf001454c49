package com.dradario.guitar.ui.helpers;

/**
 * Factory for choosing the proper {@link FpsReporter}.
 */
public final class FpsReporterFactory {
    /**
     * Creates {@link FpsReporter}.
     * @param disableLogging Defines the {@link FpsReporter} type.
     * @return {@link FpsReporter.NoOp} if {@code disableLogging} is true, {@link FpsReporter.Logging} otherwise.
     */
    public static FpsReporter create(boolean disableLogging) {
        // Each call returns a new reporter, and each Logging instance keeps its own FPSLogger
        // timing.
        return disableLogging ? new FpsReporter.NoOp() : new FpsReporter.Logging();
    }
}
