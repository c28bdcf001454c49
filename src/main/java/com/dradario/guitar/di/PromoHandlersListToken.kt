/*
 * Subclass of y over List of PromoFlowStep, resolved by PromoHandlerCollectionFactory.
 */
package com.dradario.guitar.di

import lib.core.promos.engine.flow.step.PromoFlowStep
import f.f.a.a.y

class PromoHandlersListToken : y<List<PromoFlowStep>>()
