/*
 * Builds an activity's or fragment's ViewModel and ViewBinding by reflection, from the concrete
 * classes its subclass passes as generic arguments. typeArguments walks the owner's superclass
 * chain once and caches every class argument it finds. createViewModel takes the first ViewModel
 * subclass in that list and gets it from the store owner's ViewModelProvider. createViewBinding
 * and inflateBinding take the first ViewBinding subclass and call its static inflate method.
 */
package com.meldelor.coin.lib.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Creates the ViewModel and the ViewBinding of a BaseActivity / BaseFragment from the concrete type
 * arguments its class passes up the generic superclass chain (e.g. BaseActivity<XViewModel,
 * ActivityXBinding>).
 */
class Initializer<VB : ViewBinding>(private val owner: Any) {

    /**
     * Arguments are collected nearest class first. For class XActivity : BaseActivity<XViewModel,
     * ActivityXBinding>() the list starts [XViewModel, ActivityXBinding], followed by whatever
     * BaseActivity passes further up. The list is computed once, on first use.
     */
    private val typeArguments: List<Class<*>> by lazy {
        val classes = ArrayList<Class<*>>()
        var type: Class<*>? = owner.javaClass
        while (type != null && type != Any::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                // Type variables and wildcards match neither branch and are skipped. A
                // parameterized argument such as List<String> adds its raw class, List.
                superType.actualTypeArguments.forEach { argument ->
                    when (argument) {
                        is Class<*> -> classes.add(argument)
                        is ParameterizedType -> (argument.rawType as? Class<*>)?.let { classes.add(it) }
                    }
                }
            }
            type = type.superclass
        }
        classes
    }

    private fun bindingClass(): Class<*> {
        return typeArguments.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            ?: throw IllegalStateException("No ViewBinding type argument on ${owner.javaClass.name}")
    }

    /**
     * The ViewModel of the class's ViewModel type argument, from storeOwner's ViewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> createViewModel(storeOwner: ViewModelStoreOwner): VM {
        val viewModelClass = typeArguments.firstOrNull { ViewModel::class.java.isAssignableFrom(it) }
            ?: throw IllegalStateException("No ViewModel type argument on ${owner.javaClass.name}")
        return ViewModelProvider(storeOwner)[viewModelClass as Class<VM>]
    }

    /**
     * Calls the binding's static inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun createViewBinding(inflater: LayoutInflater): VB {
        val method = bindingClass().getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // Boolean::class.javaPrimitiveType is the primitive boolean, which getMethod must match
        // exactly. The method is static, so it is invoked with a null receiver.
        val method = bindingClass().getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return method.invoke(null, inflater, parent, attachToParent) as VB
    }
}
