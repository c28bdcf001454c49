/*
 * Empty y subclass typed with NoteTraining from the guitarkit.content package.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import guitarkit.content.NoteTraining

class NoteTrainingToken : y<NoteTraining>()
