/*
 * Empty y subclass typed with DeepLinkHandler from the links.contract package.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import links.contract.DeepLinkHandler

class MusicTheoryToken : y<DeepLinkHandler>()
