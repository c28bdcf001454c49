package app.migration

/**
 * Where the session number starts when it is first kept: at zero, from the legacy store, or at a
 * fixed number.
 */
sealed class SessionNumberMigrationStrategy {
    object FreshInstall : SessionNumberMigrationStrategy()

    object LegacyMigration : SessionNumberMigrationStrategy()

    class FixedSessionNumber(val sessionNumber: Int) : SessionNumberMigrationStrategy()
}
