/*
 * Shares its AskAgainTextFormatter type argument with ContextHolderToken and differs only by
 * class.
 */
package com.dradario.guitar.di

import com.dradario.guitar.askagain.AskAgainTextFormatter
import f.f.a.a.y

class PlayerStateToken : y<AskAgainTextFormatter>()
