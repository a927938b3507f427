package com.ixvonix.lib;

import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * Lambda base created with arity 0. It declares no state and no invoke of its own.
 */
public final class SerializersFactory extends ComposeLambdaBase<KSerializer<?>> implements Callback1<List<? extends KSerializer<?>>, KSerializer<?>>
{
   protected SerializersFactory() {
      super(0);
   }
}
