/*
 * Empty y subclass whose type argument is the imported auth manager class.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.FacebookAuthManager
import f.f.a.a.y

class MenuToken : y<FacebookAuthManager>()
