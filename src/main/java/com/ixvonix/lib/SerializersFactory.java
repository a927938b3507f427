package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * Lambda base created with arity 0. It declares no state and no invoke of its own, so a subclass
 * gives the invoke.
 */
public abstract class SerializersFactory extends ComposeLambdaBase<KSerializer<?>> implements Function1<List<? extends KSerializer<?>>, KSerializer<?>>
{
   protected SerializersFactory() {
      super(0);
   }
}
