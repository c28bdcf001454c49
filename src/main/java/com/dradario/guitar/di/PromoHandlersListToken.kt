package com.dradario.guitar.di

import f.core.events.custom.promo.handlers.PromoHandler
import f.f.a.a.y

/**
 * PromoHandlerCollectionFactory looks this up under the TAG_CUSTOM_PROMO_HANDLERS tag.
 */
class PromoHandlersListToken : y<List<PromoHandler>>()
