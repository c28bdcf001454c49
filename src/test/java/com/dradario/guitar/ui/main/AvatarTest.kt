/*
 * Robolectric tests start the launcher through AppHost and read its avatar view. The SDK's current
 * profile is set or left empty before launch and cleared after each test.
 */
package com.dradario.guitar.ui.main

import android.view.View
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.AppHost
import com.dradario.guitar.ui.view.AvatarView
import com.facebook.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher shows the stored profile's picture as the avatar at its start, and nothing without a profile. */
@RunWith(RobolectricTestRunner::class)
class AvatarTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // AppHost.shared is read only for the side effect of its access, once for the class
            // before any test.
            AppHost.shared
        }
    }

    @Before
    fun setUp() {
        AppHost.setUpProviders()
    }

    @After
    fun tearDown() {
        // Clearing the current profile keeps it from reaching the next test, which expects no
        // avatar.
        Profile.setCurrentProfile(null)
    }

    @Test
    fun aSignedInPlayerSeesTheProfilePicture() {
        Profile.setCurrentProfile(Profile("1234", "Ana", null, "Lee", "Ana Lee", null))
        val avatar = AppHost.startLauncher().get().findViewById<AvatarView>(R.id.iv_avatar)
        assertEquals(View.VISIBLE, avatar.visibility)
        // The URL is built from the profile's id, 1234, and asks for the large picture.
        assertEquals("https://graph.facebook.com/1234/picture?type=large", avatar.avatarUrl)
    }

    @Test
    fun withoutAProfileNoAvatarShows() {
        val avatar = AppHost.startLauncher().get().findViewById<AvatarView>(R.id.iv_avatar)
        assertEquals(View.GONE, avatar.visibility)
    }
}
