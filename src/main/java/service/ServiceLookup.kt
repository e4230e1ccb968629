package service

import kotlin.reflect.KClass
import services.ServiceLocator

/** The app's implementation of a service interface, or null. */
fun getService(clazz: KClass<*>): Any? = ServiceLocator.getService(clazz.java)
