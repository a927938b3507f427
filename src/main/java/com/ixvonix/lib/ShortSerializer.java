/*
 * kotlinx.serialization serializer for Short values, described as the primitive kind SHORT under
 * the serial name "kotlin.Short". deserialize boxes decoder.decodeShort; serialize narrows any
 * Number to a short before encoding it.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class ShortSerializer implements KSerializer {
      @NotNull
      public static final ShortSerializer INSTANCE = new ShortSerializer();
      @NotNull
      public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

      @Override
      public final Object deserialize(Decoder decoder) {
          KotlinChecks.checkNotNullParameter(decoder, "decoder");
          return Short.valueOf(decoder.decodeShort());
      }

      @Override
      @NotNull
      public final SerialDescriptor getDescriptor() {
          return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, Object obj) {
          // Narrowing wraps rather than clamps: an Integer 40000 encodes as -25536 (40000 -
          // 65536), and a Double 3.9 encodes as 3. The cast runs before the encoder check, so a
          // non-Number obj throws ClassCastException first.
          short mValue = ((Number) obj).shortValue();
          KotlinChecks.checkNotNullParameter(encoder, "encoder");
          encoder.encodeShort(mValue);
      }
  }
