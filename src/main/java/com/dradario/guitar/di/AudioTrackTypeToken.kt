/*
 * Subclassing y keeps AudioTrack in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import f.app.events.media.audio.tracks.AudioTrack
import f.f.a.a.y

class AudioTrackTypeToken : y<AudioTrack>()
